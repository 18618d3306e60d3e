package com.dravivan.sdklib.module.friend.service;

import com.dravivan.sdklib.yueyunsdk.common.service.BaseProcess;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceProcess;

/**
 * Dispatches each friend-module response to the handler for its cid. A cid with no case here is
 * ignored.
 */
public class FriendProcess extends BaseProcess {
    private final IFriendServiceProcess process = FriendServiceProcess.getInstance();

    //单例
    private static volatile FriendProcess instance = null;

    private FriendProcess() {
        super();
    }

    /**
     * Double-checked locking. The volatile field makes a fully built instance visible to other
     * threads.
     */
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

        switch (cid) {
            case 8:
                process.handleGetUserBasicInfo2(sharedRspParam);
                break;
            case 9:
                process.handleGetUserExtraInfo(sharedRspParam);
                break;
            case 12:
                process.handleBindPhone(sharedRspParam);
                break;
            case 11:
                process.handleModifyPwd(sharedRspParam);
                break;
            case 13:
                process.handleModifyNick(sharedRspParam);
                break;
            case 24:
                process.handleModifyOtherInfo(sharedRspParam);
                break;
            case 14:
                process.handleGetCode(sharedRspParam);
                break;
            case 10:
                process.handleModifyExtra(sharedRspParam);
                break;
            case 1:
                process.handleSearchFriend2(sharedRspParam);
                break;
            case 2:
                process.handleAddFriend(sharedRspParam);
                break;
            case 18:
                process.handleAddFriendPass(sharedRspParam);
                break;
            case 5:
                process.handleDelFriend(sharedRspParam);
                break;
            case 17:
                // Only this cid and 6, 22 and 3 are acknowledged, each after its handler returns.
                // All other cids send no ack.
                process.handleFullSync(sharedRspParam);
                process.ack(sharedRspParam);
                break;
            case 6:
                process.handleFriendIncrementPush(sharedRspParam);
                process.ack(sharedRspParam);
                break;

            case 19:
                process.handleUploadNewHeadPost(sharedRspParam);
                break;

            case 22:
                process.handleFriendInfoChanged(sharedRspParam);
                process.ack(sharedRspParam);
                break;

            case 3:
                process.handleFriendInvitePush(sharedRspParam);
                process.ack(sharedRspParam);
                break;

            case 7:
                // This handler receives only the raw param, not the whole response.
                process.handleFriendOnlineStatusPush(sharedRspParam.getParam());

                break;
            case 4:
                process.handleReplyInvite(sharedRspParam);

                break;
            case 15:
                process.handleUserBasicInfoBatchAndPush2(sharedRspParam);
                break;
            case 21:
                process.handleAddFriendRemark(sharedRspParam);
                break;
            case 16:
                process.handleFriendPost(sharedRspParam);
                break;
        }
    }

    @Override
    protected BaseServiceProcess getServiceProcess() {
        return FriendServiceProcess.getInstance();
    }
}
