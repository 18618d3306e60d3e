/*
 * Routes group responses to their handlers: one shared GroupProcess reads the command id of the
 * response in sharedRspParam and passes that response to the matching GroupServiceProcess method.
 * The instance is created lazily on the first getInstance call.
 */
package com.elnovio.groupsdklib.service;

import com.dravivan.sdklib.yueyunsdk.common.service.BaseProcess;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceProcess;
import com.elnovio.groupsdklib.constant.GroupDefine;

public class GroupProcess extends BaseProcess {

    /**
     * Volatile, so a thread that sees it non-null in the unlocked check also sees a fully
     * constructed object.
     */
    private static volatile GroupProcess instance;

    private static final String  TAG= GroupProcess.class.getSimpleName();

    /**
     * Fetched once when the single instance is built; every dispatch in taskProcess goes through
     * it.
     */
    private GroupServiceProcess process = GroupServiceProcess.getInstance();

    private GroupProcess(){

    }

    public static GroupProcess getInstance() {
        // Double-checked locking: the outer test skips the lock once created, and the inner test
        // stops two threads that both passed it from each building an instance.
        if(instance==null){
            synchronized (GroupProcess.class) {
                if (instance == null) {
                    instance = new GroupProcess();
                }
            }
        }
        return instance;
    }


    @Override
    protected void taskProcess() {
        // A cid that matches no case is ignored and no handler runs.
        switch (sharedRspParam.getCid()) {
            case GroupDefine.CID_CREATE_GROUP:
                process.handleCreateGroupRsp(sharedRspParam);
                break;
            case GroupDefine.CID_GROUP_INVITE:
                process.handleInviteMemberRsp(sharedRspParam);
                break;
            case GroupDefine.CID_EXIT_GROUP:
                process.handleExitGroup(sharedRspParam);
                break;

            case GroupDefine.CID_DISBAND_GROUP:
                process.handleDisbandGroup(sharedRspParam);
                break;
            case GroupDefine.CID_BROADCAST_GROUP_INFO_CHANGE:
                process.handleBroadcastGroupInfoChange(sharedRspParam);
                break;

            case GroupDefine.CID_KICK_OUT_GROUP:
                process.handleKickMemberRsp(sharedRspParam);
                break;

            case GroupDefine.CID_GET_MY_GROUPS:
                process.handleGetMyGroups(sharedRspParam);
                break;

            case GroupDefine.CID_MODIFY_GROUP_INFO:
                process.handleModifyGroupInfo(sharedRspParam);
                break;


            case GroupDefine.CID_GET_GROUP_INFO:
                process.handleGetGroupInfo(sharedRspParam);
                break;

            // Last case, so no break is needed.
            case GroupDefine.CID_GET_GROUP_MEMBERS_NEW:
                process.handleGetGroupMembersNew(sharedRspParam);
        }
    }

    @Override
    protected BaseServiceProcess getServiceProcess() {
        return GroupServiceProcess.getInstance();
    }


}
