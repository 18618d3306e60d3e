/*
 * Routes each friend-module message to a handler on the FriendServiceProcess singleton, using the
 * command id in the shared response parameter. Push messages (full sync, incremental friend push,
 * friend info change, invite push) are handled first and then acknowledged by calling ack.
 * Requests and replies are only handled. Status pushes pass only their payload. The class is a
 * double-checked lazy singleton.
 */
package com.dravivan.sdklib.module.friend.service;

import com.dravivan.sdklib.yueyunsdk.common.service.BaseProcess;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceProcess;
import com.dravivan.sdklib.yueyunsdk.friend.constant.FriendDefine;

public class FriendProcess extends BaseProcess {
    /**
     * This is the same singleton that getServiceProcess returns, so dispatch and the base class
     * work on one object.
     */
    private final IFriendServiceProcess process = FriendServiceProcess.getInstance();

    //单例
    private static volatile FriendProcess instance = null;

    private FriendProcess() {
        super();
    }

    public static FriendProcess getInstance() {
        if (instance == null) {
            synchronized (FriendProcess.class) {
                if (instance == null) {
                    instance = new FriendProcess();
                }
            }
        }
        return instance;
    }

    @Override
    protected void taskProcess() {
        int cid = this.sharedRspParam.getCid();

        // There is no default branch, so a command id that matches no case is silently ignored.
        switch (cid) {
            case FriendDefine.CID_GET_USER_BASIC_INFO:
                process.handleGetUserBasicInfo2(sharedRspParam);
                break;
            case FriendDefine.CID_GET_USER_EXTRA_INFO:
                process.handleGetUserExtraInfo(sharedRspParam);
                break;
            case FriendDefine.CID_BIND_PHONE:
                process.handleBindPhone(sharedRspParam);
                break;
            case FriendDefine.CID_MODIFY_PASSWORD:
                process.handleModifyPwd(sharedRspParam);
                break;
            case FriendDefine.CID_MODIFY_NICK:
                process.handleModifyNick(sharedRspParam);
                break;
            case FriendDefine.CMD_USER_MODIFY_OTHER:
                process.handleModifyOtherInfo(sharedRspParam);
                break;
            case FriendDefine.CID_GET_AUTHEN_CODE:
                process.handleGetCode(sharedRspParam);
                break;
            case FriendDefine.CID_MODIFY_USER_INFO:
                process.handleModifyExtra(sharedRspParam);
                break;
            case FriendDefine.CID_SEARCH_USER:
                process.handleSearchFriend2(sharedRspParam);
                break;
            case FriendDefine.CID_ADD_FRIEND:
                process.handleAddFriend(sharedRspParam);
                break;
            case FriendDefine.CID_FRIEND_ADD_PASS:
                process.handleAddFriendPass(sharedRspParam);
                break;
            case FriendDefine.CID_DEL_FRIEND:
                process.handleDelFriend(sharedRspParam);
                break;
            // The ack comes after the handler, so the push is acknowledged only once it has been
            // processed.
            case FriendDefine.CMD_USER_RELA_PRI_ALL_PUSH:
                process.handleFullSync(sharedRspParam);
                process.ack(sharedRspParam);
                break;
            case FriendDefine.CID_FRIEND_INCREMENT_PUSH:
                process.handleFriendIncrementPush(sharedRspParam);
                process.ack(sharedRspParam);
                break;

            case FriendDefine.CID_UPLOAD_HEAD_POST_TCP:
                process.handleUploadNewHeadPost(sharedRspParam);
                break;

            case FriendDefine.CMD_USER_RELA_FRI_CH_NY:
                process.handleFriendInfoChanged(sharedRspParam);
                process.ack(sharedRspParam);
                break;

            case FriendDefine.CID_ADD_FRIEND_PUSH:
                process.handleFriendInvitePush(sharedRspParam);
                process.ack(sharedRspParam);
                break;

            case FriendDefine.CID_FRIEND_STATUS_PUSH:
                // Only the raw payload is passed, not the whole response, and no ack is sent.
                process.handleFriendOnlineStatusPush(sharedRspParam.getParam());

                break;
            // A reply to an invite is handled without an ack, unlike the invite push above.
            case FriendDefine.CID_ADD_FRIEND_REPLAY:
                process.handleReplyInvite(sharedRspParam);

                break;
            case FriendDefine.CID_GET_USER_BASIC_INFO_BATCH:
                process.handleUserBasicInfoBatchAndPush2(sharedRspParam);
                break;
            case FriendDefine.CMD_USER_RELA_FRI_REMARK:
                process.handleAddFriendRemark(sharedRspParam);
                break;
            case FriendDefine.CID_FRIEND_POST:
                process.handleFriendPost(sharedRspParam);
                break;
        }
    }

    /**
     * Gives the base class the same FriendServiceProcess instance that the dispatch calls use.
     */
    @Override
    protected BaseServiceProcess getServiceProcess() {
        return FriendServiceProcess.getInstance();
    }
}
