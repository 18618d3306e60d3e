/*
 * Declares ten handlers, each taking the RspParam of one reply or broadcast for a group operation:
 * fetching my groups, creating, modifying, fetching info, inviting, kicking, exiting, disbanding
 * and fetching members.
 */
package com.elnovio.groupsdklib.service;

import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;

public interface IGroupServiceProcess {

    void handleGetMyGroups(RspParam rspParam);

    void handleBroadcastGroupInfoChange(RspParam rspParam);

    void handleCreateGroupRsp(RspParam rspParam);

    void handleModifyGroupInfo(RspParam rspParam);

    void handleGetGroupInfo(RspParam rspParam);

    void handleInviteMemberRsp(RspParam rspParam);

    void handleKickMemberRsp(RspParam rspParam);

    void handleExitGroup(RspParam rspParam);

    void handleDisbandGroup(RspParam rspParam);

    void handleGetGroupMembersNew(RspParam rspParam);

}
