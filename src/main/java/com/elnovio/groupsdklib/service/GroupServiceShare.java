/*
 * Holds process-wide bookkeeping for group requests behind a lazily created singleton: two sets of
 * group ids and one list of group ids. Every access goes through synchronized methods, so all
 * three share the instance lock. getService hands the GroupService singleton to the base class.
 */
package com.elnovio.groupsdklib.service;

import com.dravivan.sdklib.yueyunsdk.common.service.BaseService;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceShare;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class GroupServiceShare extends BaseServiceShare {

    public static final String TAG = "GroupServiceShare";

    /**
     * Volatile so the double-checked locking in getInstance never publishes a partly built
     * instance to another thread.
     */
    private static volatile GroupServiceShare instance;

    private Set<String> reqGroupInfoIds;
    private Set<String> reqGroupMembersIds;
    private List<String> delGroupList;

    private GroupServiceShare() {
        reqGroupInfoIds = new HashSet<>();
        reqGroupMembersIds = new HashSet<>();
        delGroupList = new ArrayList<>();
    }

    @Override
    protected BaseService getService() {
        return GroupService.getInstance();
    }

    public static GroupServiceShare getInstance() {
        if (instance == null) {
            synchronized (GroupServiceShare.class) {
                if (instance == null) {
                    instance = new GroupServiceShare();
                }
            }
        }
        return instance;
    }

    public synchronized boolean isGroupDel(String groupId){
        return delGroupList.contains(groupId);
    }

    public synchronized void addDelGroup(String groupId){
        delGroupList.add(groupId);
    }

    public synchronized void removeDelGroup(String groupId){
        // List.remove drops only the first match. An id added twice through addDelGroup keeps
        // isGroupDel true until it has been removed twice.
        delGroupList.remove(groupId);
    }

    public synchronized boolean addReqGroupInfoId(String groupId) {
        // Set.add returns true only when the id was absent, so a caller gets true once per id
        // until removeReqGroupInfoId runs. The members set behaves the same way.
        return reqGroupInfoIds.add(groupId);
    }

    public synchronized void removeReqGroupInfoId(String groupId) {
        reqGroupInfoIds.remove(groupId);
    }

    public synchronized boolean addReqGroupMembersId(String groupId) {
        YLog.d(TAG, "addReqGroupMembersId: " + groupId );
        return reqGroupMembersIds.add(groupId);
    }

    public synchronized void removeReqGroupMembersId(String groupId) {
        YLog.d(TAG, "removeReqGroupMembersId: " + groupId );
        reqGroupMembersIds.remove(groupId);
    }
}
