package com.elnovio.groupsdklib.service;

import com.dravivan.sdklib.yueyunsdk.common.service.BaseProcess;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceProcess;

public class GroupProcess extends BaseProcess {

    /**
     * volatile lets the unlocked null check in getInstance work, because no thread can see a
     * non-null instance before its constructor has finished.
     */
    private static volatile GroupProcess instance;

    private static final String  TAG= GroupProcess.class.getSimpleName();

    private GroupServiceProcess process = GroupServiceProcess.getInstance();

    private GroupProcess(){

    }

    public static GroupProcess getInstance() {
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
        // Routes the shared response by command id. Ids with no case, such as 3 or 7, are dropped
        // silently.
        switch (sharedRspParam.getCid()) {
            case 1:
                process.handleCreateGroupRsp(sharedRspParam);
                break;
            case 2:
                process.handleInviteMemberRsp(sharedRspParam);
                break;
            case 4:
                process.handleExitGroup(sharedRspParam);
                break;

            case 5:
                process.handleDisbandGroup(sharedRspParam);
                break;
            case 6:
                process.handleBroadcastGroupInfoChange(sharedRspParam);
                break;

            case 8:
                process.handleKickMemberRsp(sharedRspParam);
                break;

            case 9:
                process.handleGetMyGroups(sharedRspParam);
                break;

            case 10:
                process.handleModifyGroupInfo(sharedRspParam);
                break;


            case 11:
                process.handleGetGroupInfo(sharedRspParam);
                break;

            // This is the last case, so its missing break causes no fall-through. A case added
            // below it would need one.
            case 15:
                process.handleGetGroupMembersNew(sharedRspParam);
        }
    }

    @Override
    protected BaseServiceProcess getServiceProcess() {
        return GroupServiceProcess.getInstance();
    }


}
