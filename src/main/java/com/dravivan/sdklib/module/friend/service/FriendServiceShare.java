/*
 * Keeps process-wide friend state in one lazily created singleton: lists of deleted friends,
 * online entries and users reported missing, plus sets of friend ids and pending basic-info
 * request keys. The getters hand out the stored collections themselves, so every caller works on
 * the same instances. Only userNotExistList is wrapped as a synchronized list. The friend-synced
 * flag is not held in memory. It is read and written through JSPUtil under a key built from the
 * current self id, so each account keeps its own flag.
 */
package com.dravivan.sdklib.module.friend.service;

import com.dravivan.sdklib.utils.JSPUtil;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseService;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceShare;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class FriendServiceShare extends BaseServiceShare {

    /**
     * volatile so that the double-checked creation in getInstance publishes a fully built object
     * to other threads.
     */
    private static volatile FriendServiceShare instance;

    /**
     * 已删除的好友列表
     */
    private List<String> delFriendList = new ArrayList<>();
    /**
     * 好友在线状态
     */
    private List<String> onlines = new ArrayList<>();

    /**
     * 好友编号集合
     */
    private Set<String> myFriendSet = new HashSet<>();

    /**
     * 不存在的用户列表
     */
    private volatile List<String> userNotExistList;
    /**
     * 批量获取用户基本资料请求
     */
    private Set<String> reqUserBasicInfoSet = new HashSet<>();

    /**
     * Returns the stored list itself, so a change made by one caller is seen by every other
     * holder.
     */
    List<String> getDelFriendList() {
        return delFriendList;
    }

    @Override
    protected BaseService getService() {
        return FriendService.getFriendService();
    }


    private FriendServiceShare() {
        userNotExistList = Collections.synchronizedList(new ArrayList<String>());
    }

    public static FriendServiceShare getInstance() {
        if (instance == null) {
            synchronized (FriendServiceShare.class) {
                if (instance == null) {
                    instance = new FriendServiceShare();
                }
            }
        }
        return instance;
    }


    public List<String> getUserNotExistList() {
        return userNotExistList;
    }

    /**
     * 获取保存用户在线状态List
     */
    public List<String> getOnlines() {
        return onlines;
    }

    public void setOnlines(List<String> onlines) {
        this.onlines = onlines;
    }

    /**
     * Returns false when req is already in the set, so a caller can skip a duplicate until
     * removeUserBasicReq takes it out.
     */
    public boolean addUserBasicReq(String req) {
        return reqUserBasicInfoSet.add(req);
    }

    public void removeUserBasicReq(String req) {
        reqUserBasicInfoSet.remove(req);
    }

    public boolean addMyFriendSetReq(String id) {
        return myFriendSet.add(id);
    }

    /**
     * The key is the self id followed by friend_synced, so id 123 gives 123friend_synced. Returns
     * false when the flag was never set.
     */
    public boolean isFriendSynced() {
        return (boolean) JSPUtil.get(YueyunClient.getInstance().getAppContext(), YueyunClient.getInstance().getSelfId() + "friend_synced", false);
    }

    public void setFriendSynced() {
        JSPUtil.put(YueyunClient.getInstance().getAppContext(), YueyunClient.getInstance().getSelfId() + "friend_synced", true);
    }
}
