/*
 * Receives the friend module's server replies and pushes, applies them to local friend data
 * (repository, tables, memory cache and request-time log) and announces each change to listeners
 * through notifyUI. Most handlers pass an RspHandle to commonHandle; its onSuccess, and in two
 * handlers its onFailure, holds the local work for that reply. Request-side arguments such as a
 * new nick or a deleted friend's id are read back with getParam(msgId). State shared across
 * handlers lives in the FriendServiceShare singleton: the synced flag, the deleted-friend list,
 * the online list, the not-exist list and the pending basic-info requests. A full sync arrives in
 * pages through handleFullSync, and its final page wakes a thread waiting on this instance's
 * monitor, as syncModuleData2 also does when the sync is already done.
 */
package com.dravivan.sdklib.module.friend.service;

import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseIntArray;

import com.dravivan.sdklib.component.cache.MemoryCacheManager;
import com.dravivan.sdklib.component.sdk.SdkProtocol;
import com.dravivan.sdklib.module.auth.remote.parsers.GetCodeParser;
import com.dravivan.sdklib.module.common.ReqTimeManager;
import com.dravivan.sdklib.module.friend.FriendReqTimeKey;
import com.dravivan.sdklib.module.friend.local.FriendTableManager;
import com.dravivan.sdklib.module.friend.remote.parses.BaseQueryParser;
import com.dravivan.sdklib.module.friend.remote.parses.BatchPushParser;
import com.dravivan.sdklib.module.friend.remote.parses.ExtraQueryParser;
import com.dravivan.sdklib.module.friend.remote.parses.FriendInviteParser;
import com.dravivan.sdklib.module.friend.remote.parses.FullSyncParser;
import com.dravivan.sdklib.module.friend.remote.parses.PartSyncParser;
import com.dravivan.sdklib.module.friend.remote.parses.SearchUserParser;
import com.dravivan.sdklib.module.friend.remote.parses.StatusParser;
import com.dravivan.sdklib.module.friend.remote.parses.TimestampParser;
import com.dravivan.sdklib.utils.JSPUtil;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.auth.entities.UserBasicBean;
import com.dravivan.sdklib.yueyunsdk.auth.entities.UserExtraBean;
import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceProcess;
import com.dravivan.sdklib.yueyunsdk.common.service.RspHandle;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.friend.constant.FriendDefine;
import com.dravivan.sdklib.yueyunsdk.friend.entities.FriendChangedBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.FriendInvite;
import com.dravivan.sdklib.yueyunsdk.friend.entities.FriendInviteChangeBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.FriendSyncBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.IFriendInviteAgreeStatus;
import com.dravivan.sdklib.yueyunsdk.friend.entities.PushOneFriendEntry;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;
import com.dravivan.sdklib.yueyunsdk.utils.DateUtil;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The private constructor and getInstance keep one instance, so its monitor is a single shared
 * object for the wait/notify handshake with the sync code.
 */
final class FriendServiceProcess extends BaseServiceProcess implements FriendDefine, IFriendServiceProcess {

    /**
     * volatile makes sure a thread that reads a non-null value here also sees the fully built
     * object, which the double-checked locking in getInstance relies on.
     */
    private static volatile FriendServiceProcess instance;

    public static final String TAG = FriendServiceProcess.class.getSimpleName();

    /**
     * The second null check, made while holding the class lock, stops two threads that both saw
     * null from each building an instance.
     */
    static FriendServiceProcess getInstance(){
        if (instance == null){
            synchronized (FriendServiceProcess.class){
                if (instance == null){
                    instance = new FriendServiceProcess();
                }
            }
        }
        return instance;
    }

    private FriendServiceProcess(){
    }

    /**
     * Each call returns the same FriendServiceShare singleton, so state written by one handler is
     * seen by the others.
     */
    @Override
    public FriendServiceShare getServiceShare(){
        return FriendServiceShare.getInstance();
    }

    /**
     * Drops the signed-in user's stored data before requesting self info again, so the reply fills
     * it afresh rather than being merged with old values; the null callback means no caller is
     * told of the result.
     */
    @Override
    public void beforeSyncModuleData() {
        YLog.d(TAG, "beforeSyncModuleData: ");
        int userId = YueyunClient.getInstance().getSelfId();
        removeUserData(userId);
        FriendManager.getService().reqSelfInfo2(null);
    }

    /**
     * Starts the friend sync by sending the friend-post request with 0 and no callback.
     */
    @Override
    protected void syncModuleData() {
        YLog.d("FriendServiceProcess syncModuleData()");
        FriendManager.getServiceInner().reqFriendPost(0, null);
    }

    /**
     * When the friend list is already synced nothing is requested, so this path calls notify
     * itself; a thread waiting on this monitor is then woken whether the sync ran now or earlier.
     * The synchronized block is needed because notify without holding the monitor throws
     * IllegalMonitorStateException.
     */
    @Override
    protected void syncModuleData2() {
        YLog.d(TAG, "syncModuleData2: ");
        if(!getServiceShare().isFriendSynced()){
            YLog.d(TAG, "syncModuleData2  friendSynced  false: ");
            FriendManager.getServiceInner().reqFriendPost(0, null);
        }else{
            YLog.d(TAG, "syncModuleData2  friendSynced  true: ");
            synchronized (this){
                notify();
            }
        }

    }

    @Override
    public void onStatusChanged() {
        YLog.d(TAG, "onStatusChanged: ");
    }

    /*************************************************************
     * 内部方法
     */

    private void removeUserData(int userId){
        FriendDataRepository.getInstance().removeUserData(userId);
    }
    /*************************************************************
     * 添加好友通过
     */

    @Override
    public void handleAddFriendPass(RspParam param) {
        // A fiid of zero or below ends the handler before commonHandle runs. On success the friend
        // is added through the same steps as an add push, so an id already stored as a friend
        // changes nothing.
        YLog.d(TAG, "handleAddFriendPass: ");
        final int friendId = param.getFiid();
        if (friendId <= 0){
            YLog.e(TAG, "handleAddFriendPass param error");
            return;
        }
        commonHandle(param, new RspHandle() {
            @Override
            public Object onSuccess() {
                handleFriendIncrement(friendId);
                YLog.d(TAG, "handleAddFriendPass: end");
                return null;
            }
        });

    }

    /*************************************************************
     * 上传用户头像
     */

    @Override
    public void handleUploadNewHeadPost(RspParam param) {
        // The argument saved under this msgId must be a non-empty String, otherwise the reply is
        // dropped. On success the signed-in user's stored data is removed and self info fetched
        // again; listeners get a user-change notify only for a non-null bean, and an error is just
        // logged.
        Object paemObj = getParam(param.getMsgId());
        if (TextUtils.isEmpty((String) paemObj)){
            YLog.e("handleUploadNewHeadPost local param error");
            return;
        }
        commonHandle(param, new RspHandle() {
            @Override
            public Object onSuccess() {
                removeUserData(YueyunClient.getInstance().getSelfId());
                FriendManager.getService().reqSelfInfo2(new IFriendCallback.UserBasicCallback2() {
                    @Override
                    public void callbackSucc(IUserBasicBean bean) {
                        if (bean != null){
                            UserChangedBean changedBean = new UserChangedBean(bean);
                            notifyUI(FriendDefine.NOTIFY_ID_USER_CHANGE_NOTIFY2, changedBean);
                        }
                    }

                    @Override
                    public void callbackErr(int errcode) {
                        YLog.e(TAG, "handleUploadNewHeadPost#reqSelfInfo err :" + errcode);
                    }
                });
                return null;
            }
        });
    }

    /*************************************************************
     * 全量同步
     */

    @Override
    public void handleFullSync(RspParam param) {
        // An empty payload returns here; doFullSync checks the same condition again for its own
        // callers.
        if (TextUtils.isEmpty(param.getParam())){
            return;
        }
        doFullSync(param);
    }

    /*************************************************************
     * 添加好友备注
     */

    @Override
    public void handleAddFriendRemark(RspParam param) {
        // A successful reply needs no local change, so onSuccess only returns null.
        commonHandle(param, new RspHandle() {
            @Override
            public Object onSuccess() {
                return null;
            }
        });
    }

    /*************************************************************
     * 好友信息变化推送
     */

    @Override
    public void handleFriendInfoChanged(RspParam param) {
        // The push does not carry the new data; on success the user's basic info is requested
        // again by fiid, with no callback.
        commonHandle(param, new RspHandle() {
            @Override
            public Object onSuccess() {
                final int userId = param.getFiid();
                FriendService.getFriendService().reqUserBasicImpl2(userId, null);
                return null;
            }
        });
    }

    @Override
    public void handleBuyVIP(RspParam param) {

    }

    @Override
    public void handleBuyVipPush(String json) {

    }

    /*************************************************************
     * 内部方法
     */
    private void doFullSync(RspParam param){
        // The msgId is built from the full id bytes with the platform default charset and is used
        // only as the key given to addMyFriendSetReq.
        String paramData = param.getParam();
        byte[] msgIdBytes = param.getMsgIdFullBytes();
        String msgId = new String(msgIdBytes);
        if (TextUtils.isEmpty(paramData)){
            return;
        }
        List<String> userIds = new ArrayList<>();
        // The parser appends this page's ids to userIds and returns a timestamp; zero means more
        // pages follow. For example, pages returning 0, 0 and then a non-zero value append three
        // batches of ids, and only the third runs the finishing steps below.
        long timestamp = FullSyncParser.parseUserIds(paramData, userIds);
        //第一页重置
        if (getServiceShare().addMyFriendSetReq(msgId)){
            // When addMyFriendSetReq returns true for this msgId, the stored ids are wiped before
            // this page is added, so the synced set replaces the old one instead of mixing with
            // it.
            FriendDataRepository.getInstance().deleteFriendIds();
        }
        FriendDataRepository.getInstance().addFriendIds(userIds);
        YLog.d("timestamp "+timestamp);
        if (timestamp != 0){
            //全部同步结束, 通知上层查询好友列表
            getServiceShare().setFriendSynced();
            // The id set is read after this page's add, so it holds the ids from every page; it is
            // copied into a list for the batch request.
            Set<String> friendList = FriendDataRepository.getInstance().reqGetMyFriendIdsData();
            List<String> needReqBasicList = new ArrayList<>(friendList);
            List<UserBasicBean> userBasicBeans = FriendDataRepository.getInstance().queryAllFriends();
            // Listeners first get the friends as stored locally; basic info for every id is then
            // requested in one batch, which is skipped when the set is empty.
            notifyUI(FriendDefine.NOTIFY_ID_FRIEND_SYNC_NOTIFY, new FriendSyncBean(userBasicBeans));
            if (!needReqBasicList.isEmpty()){
                //继续同步基本信息
                FriendManager.getService().reqUserBasicInfoBatch2(needReqBasicList, null);
            }
            // The server timestamp of the finished sync is recorded under a fixed request-time
            // key.
            ReqTimeManager.getInstance().addOrUpdateLog("318767120_reqFriendSync", timestamp);
            // getInstance() is the same object as this, so this notify wakes a thread waiting on
            // the same monitor that syncModuleData2 notifies.
            synchronized (getInstance()){
                YLog.protocolLog("friend notify");
                getInstance().notify();
            }
        }
    }

    /**
     * A null parse result is logged and dropped. Push type 1 adds the friend, type 2 deletes it,
     * and any other value is only logged.
     */
    @Override
    public void handleFriendIncrementPush(RspParam param) {
        PushOneFriendEntry entry = PartSyncParser.parseUserIds(param);
        if(entry == null){
            YLog.e(TAG,"handleFriendIncrementPush: error");
            return;
        }
        int friendId = entry.getIid();
        if(entry.getPushType() == 1){
            //新增好友
            handleFriendIncrement(friendId);
        }else if(entry.getPushType() == 2){
            //删除好友
            handleFriendDelete(friendId);
        }else{
            YLog.e("error push type");
        }
    }
    /**
     * The id is also kept as a string in the shared deleted-friend list, and listeners get a
     * change bean with a null first argument and a bean holding only the id; for friend 42 that is
     * "42" in the list and UserBasicBean(42).
     */
    private void handleFriendDelete(int friendId){
        FriendDataRepository.getInstance().deleteFriend(friendId);
        getServiceShare().getDelFriendList().add(String.valueOf(friendId));
        UserBasicBean simpleBasicBean = new UserBasicBean(friendId);
        notifyUI(FriendDefine.NOTIFY_ID_FRIEND_CHANGE_NOTIFY2, new FriendChangedBean(null, simpleBasicBean));
    }
    /**
     * Returning when the id is already a friend makes repeated add pushes do nothing, so listeners
     * see no second round of notifies. Otherwise the friend is stored, its invite marked agreed
     * and its id taken off the deleted list before any notify is sent.
     */
    private void handleFriendIncrement(int friendId){
        if(FriendDataRepository.getInstance().isFriendExist(friendId)){
            return;
        }
        FriendDataRepository.getInstance().addFriend(friendId);
        FriendDataRepository.getInstance().updateInviteStatus(friendId, IFriendInviteAgreeStatus.STATUS_AGREE);
        //如果被重新添加,缓存列表
        getServiceShare().getDelFriendList().remove(String.valueOf(friendId));

        // The invite is queried after its status update, so the invite notify carries the agreed
        // status.
        FriendInvite friendInvite = FriendDataRepository.getInstance().queryInvite(friendId);
        FriendInviteChangeBean changeBean = new FriendInviteChangeBean();
        changeBean.setUpdateInvite(friendInvite);
        notifyUI(FriendDefine.NOTIFY_ID_FRIEND_INVITE_NOTIFY, changeBean);

        // The unread count is computed after the status change, so it reflects the agreed invite.
        notifyUI(FriendDefine.NOTIFY_ID_INVITE_UNREAD_COUNT_CHANGE, FriendDataRepository.getInstance().queryUnreadInviteCount());

        // Basic info is fetched asynchronously; the friend-change notify, with the bean as first
        // argument, is sent only for a non-null reply, and an error is only logged.
        FriendManager.getService().reqUserBasic2(friendId, new IFriendCallback.UserBasicCallback2() {
            @Override
            public void callbackSucc(IUserBasicBean bean) {
                if (bean == null){
                    YLog.e(TAG, "handleFriendIncrementPush PUSH_TYPE_ADD_FRIEND reqUserBasic2 null:");
                    return;
                }
                FriendChangedBean changedBean = new FriendChangedBean(bean, null);
                notifyUI(FriendDefine.NOTIFY_ID_FRIEND_CHANGE_NOTIFY2, changedBean);
            }

            @Override
            public void callbackErr(int errcode) {
                YLog.e(TAG, "handleFriendIncrementPush PUSH_TYPE_ADD_FRIEND reqUserBasic2 :" +errcode);
            }
        });
    }

    /**
     * The parser fills the online and offline id lists and returns the status array that is passed
     * to listeners as is.
     */
    @Override
    public void handleFriendOnlineStatusPush(String param) {
        List<String> onLineList = new ArrayList<>();
        List<String> offLineList = new ArrayList<>();
        SparseIntArray array = StatusParser.parseStatus(param, onLineList, offLineList);

        // The contains check adds an id only if absent, so the shared online list holds each id
        // once; offline ids are then removed. For example, online ["7"], offline ["9"] and a
        // shared list ["9"] leave ["7"].
        for (int i = 0; i < onLineList.size(); i++){
            if(!getServiceShare().getOnlines().contains(onLineList.get(i))){
                (getServiceShare().getOnlines()).add(onLineList.get(i));
            }
        }

        for (int i = 0; i < offLineList.size(); i++){
            getServiceShare().getOnlines().remove(offLineList.get(i));
        }

        notifyUI(FriendDefine.NOTIFY_ID_FRIEND_ONLINE_STATUS, array);

    }

    /*************************************************************
     * 好友邀请推送
     */

    @Override
    public void handleFriendInvitePush(RspParam param) {
        // A null parse result is dropped. The user id is overwritten with the push's fiid, and the
        // timestamp is set to the local current time, as a string, rather than taken from the
        // push.
        FriendInvite invite = FriendInviteParser.parseInvite(param);
        if (invite == null){
            YLog.e(TAG, "handleFriendInvite push param error");
            return;
        }
        int fiid = param.getFiid();
        invite.setUserId(fiid);
        invite.setTimestamp(""+ DateUtil.currentTime());
        // This check runs before any notify or insert, so a second invite from a user whose
        // earlier invite is still unprocessed produces nothing.
        if(FriendTableManager.getFriendInviteTable().existNotProcRecord(invite.getUserId())){
            YLog.d(TAG, "handleFriendInvite push already existed");
            return;
        }
        // Invites from users already stored as friends are ignored. Otherwise, whether listeners
        // get an update or an add is decided by whether the invite table already has any record
        // for the user, checked before insertInvite so the new row does not count.
        if(!FriendDataRepository.getInstance().isFriendExist(invite.getUserId())){
            //通知
            if(FriendTableManager.getFriendInviteTable().exist(invite.getUserId())){
                //有交集更新老的记录
                FriendInviteChangeBean changeBean = new FriendInviteChangeBean();
                changeBean.setUpdateInvite(invite);
                notifyUI(FriendDefine.NOTIFY_ID_FRIEND_INVITE_NOTIFY, changeBean);
            }else{
                //没有添加新的
                FriendInviteChangeBean changeBean = new FriendInviteChangeBean();
                changeBean.setAddInvite(invite);
                notifyUI(FriendDefine.NOTIFY_ID_FRIEND_INVITE_NOTIFY, changeBean);
            }

            //持久化
            FriendTableManager.getFriendInviteTable().insertInvite(invite);
            // The new-friend flag is kept per signed-in user. For example, self id 1001 gives the
            // key "1001-hasNewFriend". It is stored before the notify, as the listeners read it.
            JSPUtil.put(YueyunClient.getInstance().getAppContext(), YueyunClient.getInstance().getSelfId()+"-hasNewFriend", true);
            // The unread count is read from the table after the insert, so it includes this
            // invite.
            notifyUI(FriendDefine.NOTIFY_ID_INVITE_UNREAD_COUNT_CHANGE, FriendTableManager.getFriendInviteTable().queryUnreadInviteCount());
        }
    }

    /**
     * Only commonHandle runs; the reply changes no local data here.
     */
    @Override
    public void handleFriendPost(RspParam param) {
        commonHandle(param);
    }

    /*************************************************************
     * 好友个人信息变化推送
     */

    @Override
    public void handleUserBasicInfoBatchAndPush2(RspParam param) {
        // On success the parsed users are written to the user-info table, then each is put in the
        // memory cache keyed by its id as a string, and all their request-time keys are stamped
        // with one shared current time. An empty payload returns null before any of this.
        commonHandle(param, new RspHandle() {
            @Override
            public Object onSuccess() {
                if (TextUtils.isEmpty(param.getParam()))
                    return null;
                List<UserBasicBean> userBasicBeanList = new ArrayList<>();
                BatchPushParser.parseBatchUsers2(param.getParam(), userBasicBeanList);
                FriendTableManager.getUserBasicInfoTable().updateUserBasicInfos2(userBasicBeanList);
                //记录请求时间, 更新缓存
                ArrayList<String> keyList = new ArrayList<>();
                for (int i = 0; i < userBasicBeanList.size(); i++){
                    UserBasicBean userBasicBean = userBasicBeanList.get(i);
                    MemoryCacheManager.getInstance().getUserBasicCacheManager()
                            .addOrUpdateCache(String.valueOf(userBasicBean.getUserId()), userBasicBean);
                    keyList.add(FriendReqTimeKey.getFriendBasicKey(userBasicBean.getUserId()));
                }
                ReqTimeManager.getInstance().addOrUpdateLogs(keyList, DateUtil.currentTime());
                // The copy into an IUserBasicBean list is needed because Java generics do not let
                // a List<UserBasicBean> be passed as a List<IUserBasicBean>.
                ArrayList<IUserBasicBean> iUserBasicBeans = new ArrayList<>();
                iUserBasicBeans.addAll(userBasicBeanList);
                UserChangedBean changedBean = new UserChangedBean(iUserBasicBeans);
                notifyUI(FriendDefine.NOTIFY_ID_USER_CHANGE_NOTIFY2, changedBean);
                return userBasicBeanList;
            }

        });
    }

    /*************************************************************
     * 添加好友
     */

    @Override
    public void handleAddFriend(RspParam param) {
        // Only commonHandle runs; no friend is stored by this reply.
        commonHandle(param);
    }

    /*************************************************************
     * 删除好友
     */

    @Override
    public void handleDelFriend(RspParam param) {
        // The argument saved under this msgId is the friend's Integer id; without it the reply is
        // dropped.
        final Integer userId = (Integer) getParam(param.getMsgId());
        if (userId == null){
            YLog.e("handleDelFriend local param error");
            return;
        }
        commonHandle(param, new RspHandle() {
            @Override
            public Object onSuccess() {
                // The local delete happens only when the reply's parsed timestamp and the id are
                // both non-zero; a zero timestamp still returns the id but deletes nothing.
                long res = TimestampParser.parseTimestamp(param.getParam());
                if(res != 0 && userId != 0){
                    handleFriendDelete(userId);
                }
                return userId;
            }

        });
    }

    /*************************************************************
     * 查找好友
     */

    @Override
    public void handleSearchFriend2(RspParam param) {
        // Results are parsed into a new list and returned; nothing is stored, cached or announced.
        commonHandle(param, new RspHandle() {
            @Override
            public Object onSuccess() {
                List<IUserBasicBean> userBasicBeanList = new ArrayList<>();
                SearchUserParser.parseBatchUsers2(param.getParam(), userBasicBeanList);
                return userBasicBeanList;
            }
        });
    }

    /*************************************************************
     * 同意/拒绝好友邀请
     */

    @Override
    public void handleReplyInvite(RspParam param) {
        // The argument saved under this msgId is a Pair of the inviting user's id and whether the
        // invite was agreed; a missing one drops the reply.
        Object paemObj = getParam(param.getMsgId());
        if (paemObj == null){
            YLog.e("handleReplyInvite local param error");
            return;
        }

        final Pair<Integer, Boolean> pair = (Pair<Integer, Boolean>) paemObj;

        int tUserId = pair.first;
        boolean agree = pair.second;

        final int userId = tUserId;

        commonHandle(param, new RspHandle() {
            @Override
            public Object onSuccess() {
                // All local work needs a non-zero timestamp in the reply. The invite's status is
                // set, then the invite is queried, so the notify carries the new status, and the
                // unread count is read after the change.
                if( TimestampParser.parseTimestamp(param.getParam()) != 0){
                    FriendDataRepository.getInstance().updateInviteStatus(userId, agree?IFriendInviteAgreeStatus.STATUS_AGREE:IFriendInviteAgreeStatus.STATUS_UN_AGREE);
                    FriendInvite friendInvite = FriendTableManager.getFriendInviteTable().queryInvite(userId);
                    FriendInviteChangeBean changeBean = new FriendInviteChangeBean();
                    changeBean.setUpdateInvite(friendInvite);
                    notifyUI(FriendDefine.NOTIFY_ID_FRIEND_INVITE_NOTIFY, changeBean);
                    int count = FriendTableManager.getFriendInviteTable().queryUnreadInviteCount();
                    notifyUI(FriendDefine.NOTIFY_ID_INVITE_UNREAD_COUNT_CHANGE, count);
                    // Only an agreed reply stores the friend, removes its id from the deleted list
                    // and fetches its basic info; the change notify follows only for a non-null
                    // bean.
                    if(agree){
                        FriendDataRepository.getInstance().addFriend(userId);
                        //如果被重新添加,缓存列表
                        getServiceShare().getDelFriendList().remove(String.valueOf(userId));

                        FriendManager.getService().reqUserBasic2(userId, new IFriendCallback.UserBasicCallback2() {
                            @Override
                            public void callbackSucc(IUserBasicBean bean) {
                                if (bean == null){
                                    YLog.e(TAG, "handleReplyInvite reqUserBasic2 null:");
                                    return;
                                }
                                FriendChangedBean changedBean = new FriendChangedBean(bean, null);
                                notifyUI(FriendDefine.NOTIFY_ID_FRIEND_CHANGE_NOTIFY2, changedBean);
                            }

                            @Override
                            public void callbackErr(int errcode) {
                                YLog.e(TAG, "handleReplyInvite reqUserBasic2 err:" +errcode);
                            }
                        });


                    }

                }
                return userId;
            }
        });

    }



    /*************************************************************
     * 根据好友ID拉取/异步获取UserBasicInfo
     */

    @Override
    public void handleGetUserBasicInfo2(RspParam param) {
        // A fiid of zero or below ends the handler before commonHandle runs, and then the pending
        // request entry below is not removed.
        final int userId = param.getFiid();
        if (userId <= 0){
            YLog.e(TAG, "handleGetUserBasicInfo2 param error");
            return;
        }
        commonHandle(param, new RspHandle() {
            @Override
            public Object onSuccess() {
                // A parsed bean is written to the table and memory cache, announced, and its
                // request time stamped; a null result stores nothing and is returned as null.
                UserBasicBean userBasicBean = BaseQueryParser.parseUserBasicInfo2(param);
                if (userBasicBean != null){
                    FriendTableManager.getUserBasicInfoTable().insertOrUpdateOne2(userBasicBean);
                    //更新缓存
                    MemoryCacheManager.getInstance().getUserBasicCacheManager()
                            .addOrUpdateCache(String.valueOf(userId), userBasicBean);
                    UserChangedBean changedBean = new UserChangedBean(userBasicBean);
                    notifyUI(FriendDefine.NOTIFY_ID_USER_CHANGE_NOTIFY2, changedBean);
                    ReqTimeManager.getInstance().addOrUpdateLog(FriendReqTimeKey.getFriendBasicKey(userId), DateUtil.currentTime());
                }

                return userBasicBean;
            }

            @Override
            public Object onFailure() {
                // The errcode for a user that does not exist puts the id on the shared not-exist
                // list; other errors change nothing.
                if (param.getErrcode() == FriendDefine.ERRCODE_USER_NOT_EXIST){
                    getServiceShare().getUserNotExistList().add(String.valueOf(userId));
                }
                return null;
            }
        });
        //移除请求
        getServiceShare().removeUserBasicReq(String.valueOf(userId));
    }

    /*************************************************************
     * 根据好友ID拉取/异步获取UserExtraInfo
     */

    @Override
    public void handleGetUserExtraInfo(RspParam param) {
        // Unlike the basic-info handler, the fiid is not checked here.
        final int userId = param.getFiid();
        commonHandle(param, new RspHandle() {
            @Override
            public Object onSuccess() {
                UserExtraBean extraBean = ExtraQueryParser.parseExtraInfo(param);

                // When the parser returns null, a bean holding only the user id is stored, so the
                // table still gains a row for the user.
                if(extraBean == null){
                    extraBean = new UserExtraBean();
                    extraBean.setUserId(userId);
                }
                // Every bean stored by this handler carries a local extra-info flag of 1.
                extraBean.setLocalExtraInfoFlag(1);
                YLog.d("handleGetUserExtraInfo "+extraBean.toString());
                FriendTableManager.getUserExtraInfoTable().insertOrUpdateOne(extraBean);
                return extraBean;
            }

            @Override
            public Object onFailure() {
                // As in the basic-info handler, only the not-exist errcode records the id.
                if (param.getErrcode() == FriendDefine.ERRCODE_USER_NOT_EXIST){
                    getServiceShare().getUserNotExistList().add(String.valueOf(userId));
                }
                return null;
            }
        });

    }

    /*************************************************************
     * 修改他人扩展信息
     */

    @Override
    public void handleModifyOtherInfo(RspParam param) {
        // The bean saved under this msgId is stored with insertOrUpdateOne once the reply
        // succeeds; the reply payload itself is not parsed.
        Object paramObj = getParam(param.getMsgId());
        if (paramObj == null){
            YLog.e("handleModifyExtra local param error");
            return;
        }
        final UserExtraBean extraBean = (UserExtraBean) paramObj;
        commonHandle(param, new RspHandle() {
            @Override
            public Object onSuccess() {
                FriendTableManager.getUserExtraInfoTable().insertOrUpdateOne(extraBean);
                return extraBean;
            }

        });
    }

    /*************************************************************
     * 修改用户扩展信息
     */

    @Override
    public void handleModifyExtra(RspParam param) {
        // The saved bean is applied with updateUserExtraInfo, then self info is fetched again and
        // listeners get a user-change notify only for a non-null bean.
        Object paravObj = getParam(param.getMsgId());
        if (paravObj == null){
            YLog.e("handleModifyExtra local param error");
            return;
        }
        final UserExtraBean extraBean = (UserExtraBean) paravObj;
        commonHandle(param, new RspHandle() {
            @Override
            public Object onSuccess() {
                FriendTableManager.getUserExtraInfoTable().updateUserExtraInfo(extraBean);
                FriendManager.getService().reqSelfInfo2(new IFriendCallback.UserBasicCallback2() {
                    @Override
                    public void callbackSucc(IUserBasicBean bean) {
                        if (bean != null){
                            UserChangedBean changedBean = new UserChangedBean(bean);
                            notifyUI(FriendDefine.NOTIFY_ID_USER_CHANGE_NOTIFY2, changedBean);
                        }
                    }

                    @Override
                    public void callbackErr(int errcode) {
                        YLog.e(TAG, "handleModifyExtra$reqSelfInfo err :" + errcode);
                    }
                });
                return null;
            }
        });
    }


    /*************************************************************
     * 修改用户昵称
     */

    @Override
    public void handleModifyNick(RspParam param) {
        // The new nick is read inside onSuccess. If it is empty, the signed-in user's stored data
        // is dropped; otherwise the stored nick and any cached bean are updated. Either way self
        // info is fetched again and the nick is returned.
        commonHandle(param, new RspHandle() {
            @Override
            public Object onSuccess() {
                String nick = (String) getParam(param.getMsgId());
                if (TextUtils.isEmpty(nick)){
                    YLog.e("handleModifyNick local param error");
                    removeUserData(YueyunClient.getInstance().getSelfId());
                }else{
                    YLog.d(TAG, "handleModifyNick onSuccess: ");
                    FriendDataRepository.getInstance().updateUserNick(YueyunClient.getInstance().getSelfId(), nick);
                    UserBasicBean userInfoCache = MemoryCacheManager.getInstance().getUserBasicCacheManager().getUserInfoCache2(
                            String.valueOf(YueyunClient.getInstance().getSelfId()));
                    if (userInfoCache != null){
                        userInfoCache.setUserName(nick);
                    }
                }
                FriendManager.getService().reqSelfInfo2(new IFriendCallback.UserBasicCallback2() {
                    @Override
                    public void callbackSucc(IUserBasicBean bean) {
                        if (bean != null){
                            UserChangedBean changedBean = new UserChangedBean(bean);
                            notifyUI(FriendDefine.NOTIFY_ID_USER_CHANGE_NOTIFY2, changedBean);
                        }
                    }

                    @Override
                    public void callbackErr(int errcode) {
                        YLog.e(TAG, "handleModifyNick$reqSelfInfo err :" + errcode);
                    }
                });
                return nick;
            }

        });
    }


    /*************************************************************
     * 修改用户密码
     */
    @Deprecated
    @Override
    public void handleModifyPwd(RspParam param) {
        // The new password saved under this msgId must be a non-empty String; on success it is
        // written under the protocol editor's password key.
        Object paramObj = getParam(param.getMsgId());
        if (TextUtils.isEmpty((String) paramObj)){
            YLog.e("handleModifyPwd local param error");
            return;
        }
        final String newPwd = (String) paramObj;
        commonHandle(param, new RspHandle() {
            @Override
            public Object onSuccess() {
                //修改新密码
                SdkProtocol.getProtocolEditor().putString("SHARE_KEY_PASSWORD", newPwd).apply();
                return null;
            }
        });
    }

    /*************************************************************
     * 绑定手机
     */

    @Deprecated
    @Override
    public void handleBindPhone(RspParam param) {
        // Only commonHandle runs; nothing is stored locally.
        commonHandle(param);
    }

    /*************************************************************
     * 获取验证码的协议
     */

    @Deprecated
    @Override
    public void handleGetCode(RspParam param) {
        // The parsed code result is what onSuccess returns; nothing is stored.
        commonHandle(param, new RspHandle() {
            @Override
            public Object onSuccess() {
                return GetCodeParser.parseGetCode(param);
            }
        });
    }

    /**
     * Returns the friend module id from FriendDefine.
     */
    @Override
    public int getServiceId() {
        return FriendDefine.MID_FRIEND;
    }

    @Deprecated
    @Override
    public void handleGetHeadParam(RspParam param) {

    }

}
