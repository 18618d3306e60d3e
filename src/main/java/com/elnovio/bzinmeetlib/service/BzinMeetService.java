/*
 * Exposes the meeting module's requests and notifications as one singleton service, built on the
 * client SDK, the group module and the IM module. Most request methods post to a private worker
 * thread, build a JSON body with a package helper, and pass the command id, self id, body and
 * callback to the inherited commonSend; cached results and several errors go out through the
 * inherited mHandler instead. Friend, group and chat box events from the other modules are wrapped
 * in proxy entities and forwarded through notifyUI under the ids that the register methods here
 * subscribe to. Group and chat box data are enriched by chaining reqSummitList, then
 * reqSummitMeetingList for the first summit, then matching on group id to set venue flags. Both
 * summit lists are reused from cache within a 180000 ms interval, and the meeting list cache is
 * reused only for the summit last fetched from the server.
 */
package com.elnovio.bzinmeetlib.service;

import android.os.Handler;
import android.os.HandlerThread;

import com.elnovio.bzinmeetlib.cache.BzinMeetCacheManager;
import com.elnovio.bzinmeetlib.constant.BzinMeetDefine;
import com.elnovio.bzinmeetlib.constant.IBzinMeetNotifyCallback;
import com.elnovio.bzinmeetlib.entities.ChatBoxProxy;
import com.elnovio.bzinmeetlib.entities.FriendCarteEntity;
import com.elnovio.bzinmeetlib.entities.GroupEntityProxy;
import com.elnovio.bzinmeetlib.entities.SummitMeetEntity;
import com.elnovio.bzinmeetlib.entities.interfaces.IChatBoxProxy;
import com.elnovio.bzinmeetlib.entities.interfaces.IFriendCarteEntity;
import com.elnovio.bzinmeetlib.entities.interfaces.IMeetUserBasic;
import com.elnovio.bzinmeetlib.entities.interfaces.ISummitEntity;
import com.elnovio.bzinmeetlib.entities.interfaces.ISummitMeetEntity;
import com.elnovio.bzinmeetlib.iservice.IBzinMeetService;
import com.elnovio.bzinmeetlib.remote.pkgs.CarteSendPkg;
import com.elnovio.bzinmeetlib.remote.pkgs.EnterCarteInfoPkg;
import com.elnovio.bzinmeetlib.remote.pkgs.MeetingPhonebookPkg;
import com.elnovio.bzinmeetlib.remote.pkgs.ReceivedCarteListPkg;
import com.elnovio.bzinmeetlib.remote.pkgs.SummitListPkg;
import com.elnovio.bzinmeetlib.remote.pkgs.SummitMeetingListPkg;
import com.elnovio.bzinmeetlib.remote.pkgs.SummitSignInPkg;
import com.elnovio.bzinmeetlib.remote.pkgs.SummitSignInStatusPkg;
import com.elnovio.bzinmeetlib.remote.pkgs.SummitSituationPkg;
import com.elnovio.bzinmeetlib.util.SPUtils;
import com.elnovio.groupsdklib.constant.IGroupNotifyCallback;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.groupsdklib.iservice.GroupManager;
import com.elnovio.imsdklib.constant.IImNotifyCallback;
import com.elnovio.imsdklib.entities.interfaces.IChatBox;
import com.elnovio.imsdklib.iservice.ImManager;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.common.constant.ErrorCode;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseService;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceShare;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FTransObserver;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FileTransferParam;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.friend.entities.FriendChangedBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.FriendSyncBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;
import com.dravivan.sdklib.yueyunsdk.utils.DateUtil;
import com.dravivan.sdklib.yueyunsdk.utils.ReqTimeIntervalUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 必正会议系统业务模块
 */
public class BzinMeetService extends BaseService implements BzinMeetDefine, IBzinMeetService {
    /**
     * Double-checked locking in getInstance relies on this field being volatile, so that no thread
     * can see a reference to a service whose constructor has not finished.
     */
    private static volatile BzinMeetService instance;
    /**
     * Posts onto the single BZ_MEET_THREAD looper, so posted requests run one at a time in posting
     * order; the bookkeeping of mLastSummitMeetId depends on that single thread.
     */
    private final Handler mWorkHandler;
    private boolean test = true;
    /**
     * Read and written only inside the synchronized generateCreateFileId, where the value cycles
     * through 1 to 128.
     */
    private volatile int fileIdCounter = 0;
    /**
     * The summit whose meeting list was last requested; only read and written on BZ_MEET_THREAD.
     */
    private String mLastSummitMeetId;

    /**
     * The first getInstance call starts the worker thread and subscribes to the friend, group and
     * IM modules; the constructor is private and runs only inside the lock, so these listeners are
     * registered once for the singleton.
     */
    private BzinMeetService() {
        HandlerThread mWorkThread;
        mWorkThread = new HandlerThread("BZ_MEET_THREAD");
        mWorkThread.start();
        // getLooper() returns null if the thread was never started and otherwise blocks until its
        // looper exists, so start() has to come before this line.
        mWorkHandler = new Handler(mWorkThread.getLooper());
        // Registration comes after mWorkHandler is assigned because the incoming callbacks reach
        // request methods that post to it.
        registerFriendNotify();
        registerGroupNotify();
        registerImNotify();
    }

    private void registerGroupNotify() {
        // Each group change from the group module is passed on without filtering; the venue lookup
        // in handleGroupChanged runs asynchronously after this returns.
        GroupManager.getService().registerGroupChangeNotify(new IGroupNotifyCallback.GroupChangeNotify() {
            @Override
            protected void notifyGroupChange(IGroupEntity iGroupEntity) {
                handleGroupChanged(iGroupEntity);
            }
        });
    }

    /**
     * This runs for every group-change notification. Every path, success or error, ends in exactly
     * one notifyUI(NOTIFY_ID_GROUP_CHANGED, proxy), the id used by registerGroupChangedNotify, so listeners
     * always hear about the change. The venue flags are filled in only when the group appears
     * among the meetings of the first summit returned.
     */
    private void handleGroupChanged(IGroupEntity iGroupEntity) {
        // The proxy is created once and captured by every nested callback, so the flags set in the
        // loop land on the same object that is finally sent.
        GroupEntityProxy proxy =  new GroupEntityProxy(iGroupEntity);
        reqSummitList(new IBzinMeetNotifyCallback.SummitListCallback() {
            @Override
            public void callbackSucc(List<ISummitEntity> iSummitEntities) {
                if(iSummitEntities == null || iSummitEntities.isEmpty()) {
                    YLog.d(TAG, "handleGroupChanged 1: ");
                    notifyUI(NOTIFY_ID_GROUP_CHANGED, proxy);
                   return;
                }
                // Only the first summit is consulted; a group whose meeting belongs to a later
                // summit in the list is sent without venue flags.
                reqSummitMeetingList(iSummitEntities.get(0).getSummitId(), new IBzinMeetNotifyCallback.SummitMeetListCallback() {
                    @Override
                    public void callbackSucc(List<ISummitMeetEntity> iSummitMeetEntities) {
                        if(iSummitMeetEntities == null || iSummitMeetEntities.isEmpty()) {
                            YLog.d(TAG, "handleGroupChanged 2: ");
                            notifyUI(NOTIFY_ID_GROUP_CHANGED, proxy);
                            return;
                        }
                        for(ISummitMeetEntity iSummitMeetEntity: iSummitMeetEntities) {
                            // Group ids are compared as ints here, whereas the chat box paths
                            // compare the chat id string with the decimal text of the group id.
                            if(proxy.getGroupId() == iSummitMeetEntity.getGroupId()) {
                                // Both flags come from one meet type, so a type equal to neither
                                // constant leaves both false while the logo is still copied; the
                                // break keeps only the first matching meeting.
                                proxy.setMainVenue(iSummitMeetEntity.getMeetType() == ISummitMeetEntity.MEET_TYPE_MAIN ? true: false);
                                proxy.setVenueLogo(iSummitMeetEntity.getMeetLogo());
                                proxy.setSubVenue(iSummitMeetEntity.getMeetType() == ISummitMeetEntity.MEET_TYPE_SUB ? true: false);
                                break;
                            }
                        }
                        YLog.d(TAG, "handleGroupChanged 3: ");
                        notifyUI(NOTIFY_ID_GROUP_CHANGED, proxy);
                    }

                    @Override
                    public void callbackErr(int errCode) {
                        YLog.d(TAG, "handleGroupChanged 4: ");
                        notifyUI(NOTIFY_ID_GROUP_CHANGED, proxy);
                    }
                });
            }

            @Override
            public void callbackErr(int errCode) {
                YLog.d(TAG, "handleGroupChanged 5 : ");
                notifyUI(NOTIFY_ID_GROUP_CHANGED, proxy);
            }
        });
    }

    private void registerImNotify() {
        // Updates go through the summit lookup in handleChatboxUpdate, while deletions are
        // forwarded at once by handleChatboxDelete.
        ImManager.getService().registerChatboxUpdateNotify(new IImNotifyCallback.ChatboxUpdateNotify() {
            @Override
            public void chatboxUpdate(IChatBox iChatBox) {
                handleChatboxUpdate(iChatBox);
            }
        });
        ImManager.getService().registerChatboxDeleteNotify(new IImNotifyCallback.ChatboxDeleteNotify() {
            @Override
            public void chatboxDelete(IChatBox iChatBox) {
                handleChatboxDelete(iChatBox);
            }
        });
    }

    private void handleChatboxDelete(IChatBox iChatBox) {
        // Deletion skips the summit lookup, so no venue flags are set here on the proxy sent under
        // NOTIFY_ID_CHATBOX_DELETED.
        ChatBoxProxy proxy = new ChatBoxProxy(iChatBox);
        notifyUI(NOTIFY_ID_CHATBOX_DELETED, proxy);
    }

    /**
     * This follows the same flow as handleGroupChanged but matches by chat id. Every path ends in
     * exactly one notifyUI(NOTIFY_ID_CHATBOX_CHANGED, proxy), the id used by registerChatboxChangedNotify.
     */
    private void handleChatboxUpdate(IChatBox iChatBox) {
        YLog.d(TAG, "handleChatboxUpdate: " + iChatBox);
        ChatBoxProxy proxy = new ChatBoxProxy(iChatBox);
        reqSummitList(new IBzinMeetNotifyCallback.SummitListCallback() {
            @Override
            public void callbackSucc(List<ISummitEntity> iSummitEntities) {
                if(iSummitEntities == null || iSummitEntities.isEmpty()) {
                    YLog.d(TAG, "handleChatboxUpdate 1: ");
                    notifyUI(NOTIFY_ID_CHATBOX_CHANGED, proxy);
                    return;
                }
                reqSummitMeetingList(iSummitEntities.get(0).getSummitId(), new IBzinMeetNotifyCallback.SummitMeetListCallback() {
                    @Override
                    public void callbackSucc(List<ISummitMeetEntity> iSummitMeetEntities) {
                        if(iSummitMeetEntities == null || iSummitMeetEntities.isEmpty()) {
                            YLog.d(TAG, "handleChatboxUpdate 2: ");
                            notifyUI(NOTIFY_ID_CHATBOX_CHANGED, proxy);
                            return;
                        }
                        for(ISummitMeetEntity iSummitMeetEntity: iSummitMeetEntities) {
                            // Matching example: a meeting with group id 305 matches a chat box
                            // whose chat id is the string "305"; a chat id of "0305" does not
                            // match, because the text must be equal.
                            if(proxy.getChatId().equals(String.valueOf(iSummitMeetEntity.getGroupId()))) {
                                proxy.setMainVenue(iSummitMeetEntity.getMeetType() == ISummitMeetEntity.MEET_TYPE_MAIN ? true: false);
                                proxy.setVenueLogo(iSummitMeetEntity.getMeetLogo());
                                proxy.setSubVenue(iSummitMeetEntity.getMeetType() == ISummitMeetEntity.MEET_TYPE_SUB ? true: false);
                                break;
                            }
                        }
                        YLog.d(TAG, "handleChatboxUpdate 3: ");
                        notifyUI(NOTIFY_ID_CHATBOX_CHANGED, proxy);
                    }

                    @Override
                    public void callbackErr(int errCode) {
                        YLog.d(TAG, "handleChatboxUpdate 4: ");
                        notifyUI(NOTIFY_ID_CHATBOX_CHANGED, proxy);
                    }
                });
            }

            @Override
            public void callbackErr(int errCode) {
                YLog.d(TAG, "handleChatboxUpdate 5 : ");
                notifyUI(NOTIFY_ID_CHATBOX_CHANGED, proxy);
            }
        });

    }

    private void registerFriendNotify() {
        // All three friend listeners turn SDK user beans into IFriendCarteEntity proxies before
        // notifying, so listeners registered here receive the proxies, not the raw beans.
        YueyunClient.getInstance().getFriendService().registerFriendSyncNotify(new IFriendCallback.FriendSyncNotify() {
            @Override
            public void notifyFriendSync(FriendSyncBean friendSyncBean) {
                List<IUserBasicBean> friends = friendSyncBean.getFriends();
                // A sync that carries no friend list still notifies listeners, with a null
                // payload, so they learn that the sync event arrived.
                if (friends != null) {
                    List<IFriendCarteEntity> proxyList = FriendCarteEntity.createProxyList(friends);
                    notifyUI(NOTIFY_ID_FRIEND_SYNCED, proxyList);
                } else {
                    notifyUI(NOTIFY_ID_FRIEND_SYNCED, null);
                }

            }
        });
        YueyunClient.getInstance().getFriendService().registerFriendChangedNotify(new IFriendCallback.FriendChangeNotify() {
            @Override
            public void notifyFriendChanged(FriendChangedBean friendChangedBean) {
                // One change event can carry both an added and a deleted friend; each one present
                // is sent as its own notification, the addition first.
                IUserBasicBean addFriend = friendChangedBean.getAddFriend();
                if (addFriend != null) {
                    IFriendCarteEntity addFriendProxy = FriendCarteEntity.createProxy(addFriend);
                    notifyUI(NOTIFY_ID_FRIEND_ADDED, addFriendProxy);
                }
                IUserBasicBean deletedFriend = friendChangedBean.getDeletedFriend();
                if (deletedFriend != null) {
                    IFriendCarteEntity deletedFriendProxy = FriendCarteEntity.createProxy(deletedFriend);
                    notifyUI(NOTIFY_ID_FRIEND_DELETEED, deletedFriendProxy);
                }
            }
        });
        YueyunClient.getInstance().getFriendService().registerUserChangedNotify(new IFriendCallback.UserChangeNotify() {
            @Override
            public void notifyUserChanged(UserChangedBean userChangedBean) {
                List<IUserBasicBean> changedBeans = userChangedBean.getChangedBeans();
                // Unlike the sync listener, a null changed list produces no notification at all.
                if (changedBeans != null) {
                    List<IFriendCarteEntity> proxyList = FriendCarteEntity.createProxyList(changedBeans);
                    notifyUI(NOTIFY_ID_USER_CHANGED, proxyList);
                }
            }
        });
    }

    /**
     * The outer check skips the lock once the instance exists; the inner check stops two threads
     * that both saw null from each building a service.
     */
    public static BzinMeetService getInstance() {
        if (instance == null) {
            synchronized (BzinMeetService.class) {
                if (instance == null) {
                    instance = new BzinMeetService();
                }
            }
        }
        return instance;
    }

    @Override
    public BaseServiceShare getServiceShare() {
        return BzinMeetServiceShare.getInstance();
    }

    @Override
    public int getServiceId() {
        return MID_BZIN_MEET;
    }

    /**
     * Sends CID_USER_BASIC_INFO for the current user with a null body; reqCarteSend and
     * reqCarteExchange call this first to get the sender's own card data.
     */
    @Override
    public void reqUserBasicInfo(IBzinMeetNotifyCallback.MeetUserBasicCallback callback) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                String body = null;
                commonSend(CID_USER_BASIC_INFO, YueyunClient.getInstance().getSelfId(), 0, body, callback);
            }
        });
    }

    /**
     * Requests one page of a meeting's phonebook; the overload below sends the same command,
     * CID_MEETING_PHONEBOOK, with a search condition added to the body.
     */
    @Override
    public void reqMeetingPhonebook(String meetingId, int page, int meetingType, IBzinMeetNotifyCallback.MeetingPhonebookCallback callback) {
        YLog.d(TAG, "reqMeetingPhonebook: " + meetingId + "," + page);
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                String body = MeetingPhonebookPkg.pkgMeetingPhonebook(meetingId, page, meetingType);
                commonSend(CID_MEETING_PHONEBOOK, YueyunClient.getInstance().getSelfId(), 0, body, callback);
            }
        });
    }

    @Override
    public void reqMeetingPhonebook(String meetingId, int page, int meetingType, String searchCondition,IBzinMeetNotifyCallback.MeetingPhonebookCallback callback) {
        YLog.d(TAG, "reqMeetingPhonebook: " + meetingId + "," + page);
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                String body = MeetingPhonebookPkg.pkgMeetingPhonebook(meetingId, page, meetingType, searchCondition);
                commonSend(CID_MEETING_PHONEBOOK, YueyunClient.getInstance().getSelfId(), 0, body, callback);
            }
        });
    }

    /**
     * The body is a JSON object with the target user under key "a", e.g. userId 17 gives {"a":17};
     * userId also fills the commonSend slot where most requests here pass 0.
     */
    @Override
    public void reqCarteDetail(int userId, IBzinMeetNotifyCallback.MyCarteDetailsCallback callback) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                JSONObject json = new JSONObject();
                try {
                    json.put("a", userId);
                } catch (JSONException e) {
                    // If put fails, the exception is only printed and the request still goes out
                    // with whatever the object holds, "{}" when it is empty.
                    e.printStackTrace();
                }
                commonSend(CID_CARTE_DETAIL, YueyunClient.getInstance().getSelfId(), userId, json.toString(), callback);
            }
        });
    }

    /**
     * Two-step send: fetch the caller's own basic info, then build the card from it in
     * reqCarteSendImpl. A null callback returns before anything is requested, because every later
     * step reports through it.
     */
    @Override
    public void reqCarteSend(int userId, int type, INotifyCallBack.CommonCallback callback) {
        if (callback == null) return;
        reqUserBasicInfo(new IBzinMeetNotifyCallback.MeetUserBasicCallback() {
            @Override
            public void callbackSucc(IMeetUserBasic iMeetUserBasic) {
                // A null info is reported as -2 directly on the thread that delivered this success
                // callback, whereas the error branch below reposts onto mHandler.
                if (iMeetUserBasic == null)
                    callback.callbackErr(-2);
                else {
                    reqCarteSendImpl(userId, type, iMeetUserBasic, callback);
                }
            }

            @Override
            public void callbackErr(int errCode) {
                // Errors from the info request are reposted to mHandler before they reach the
                // caller.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.callbackErr(errCode);
                    }
                });

            }
        });
    }

    /**
     * Precondition: iMeetUserBasic is non-null. When it is null this only logs and returns, and
     * the callback is never invoked.
     */
    private void reqCarteSendImpl(int userId, int type, IMeetUserBasic iMeetUserBasic, INotifyCallBack.CommonCallback callback) {
        if (iMeetUserBasic == null) {
            YLog.e(TAG, "reqCarteSendImpl userbasic is null: ");
            return;
        }
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                // The card body is built on the worker thread from the fetched info together with
                // the caller's type.
                String body = CarteSendPkg.pkgCarteSend(iMeetUserBasic, type);
                commonSend(CID_CARTE_SEND, YueyunClient.getInstance().getSelfId(), userId, body, callback);
            }
        });
    }

    /**
     * Sign-in and reqJoinSummitMeet build an identical body with pkgSummitSignIn; only the command
     * id differs, CID_SUMMIT_SIGN_IN here and CID_JOIN_SUMMIT_MEET there.
     */
    @Override
    public void reqSummitSignIn(String summitId, String meetId, String meetName, int groupId, INotifyCallBack.CommonCallback callback) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                String body = SummitSignInPkg.pkgSummitSignIn(summitId, meetId, meetName, groupId);
                commonSend(CID_SUMMIT_SIGN_IN, YueyunClient.getInstance().getSelfId(), 0, body, callback);
            }
        });
    }

    @Override
    public void reqJoinSummitMeet(String summitId, String meetId, String meetName, int groupId, INotifyCallBack.CommonCallback callback) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                String body = SummitSignInPkg.pkgSummitSignIn(summitId, meetId, meetName, groupId);
                commonSend(CID_JOIN_SUMMIT_MEET, YueyunClient.getInstance().getSelfId(), 0, body, callback);
            }
        });
    }

    @Override
    public void reqReceivedCarteList(int page, IBzinMeetNotifyCallback.ReceivedCarteListCallback carteListCallback) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                // The page number is the only input to the body; paging is left to the caller.
                String body = ReceivedCarteListPkg.pkgReceivedCarteList(page);
                commonSend(CID_RECEIVED_CARTE_LSIT, YueyunClient.getInstance().getSelfId(), 0, body, carteListCallback);
            }
        });

    }

    /**
     * Same two-step pattern as reqCarteSend, ending in reqCarteExchangeImpl instead of a plain
     * card send.
     */
    @Override
    public void reqCarteExchange(int userId, INotifyCallBack.CommonCallback callback) {
        if (callback == null) return;
        reqUserBasicInfo(new IBzinMeetNotifyCallback.MeetUserBasicCallback() {
            @Override
            public void callbackSucc(IMeetUserBasic iMeetUserBasic) {
                if (iMeetUserBasic == null)
                    callback.callbackErr(-2);
                else {
                    reqCarteExchangeImpl(userId, iMeetUserBasic, callback);
                }
            }

            @Override
            public void callbackErr(int errCode) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.callbackErr(errCode);
                    }
                });

            }
        });
    }

    private void reqCarteExchangeImpl(int userId, IMeetUserBasic iMeetUserBasic, INotifyCallBack.CommonCallback callback) {
        if (iMeetUserBasic == null) {
            YLog.e(TAG, "reqCarteExchangeImpl userbasic is null: ");
            return;
        }
        //自动加好友操作
        YueyunClient.getInstance().getFriendService().reqAddFriendPass(userId, null);
        // The friend pass is requested on the calling thread, with no callback, before the
        // exchange is queued; the card body is then built with type -1 rather than a
        // caller-supplied type.
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                String body = CarteSendPkg.pkgCarteSend(iMeetUserBasic, -1);
                commonSend(CID_CARTE_EXCHANGE, YueyunClient.getInstance().getSelfId(), userId, body, callback);
            }
        });
    }

    /**
     * Returns the summit list either from BzinMeetCacheManager or from the server under
     * CID_SUMMIT_LIST. A null callback returns early because both paths would call it.
     */
    @Override
    public void reqSummitList(IBzinMeetNotifyCallback.SummitListCallback callback) {
        YLog.d(TAG, "reqSummitList: ");
        if(callback == null)  {
            YLog.d(TAG, "reqSummitList: callback is null");
            return;
        }
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                // 缓存有效且距上次请求不足3分钟时直接返回缓存
                boolean needReq = ReqTimeIntervalUtils.getReqTimeManager().needReq("BIZIN_SUMMIT_REQ_TIME", 180000L);
                // If the cache tag is not set, the server is asked even when needReq returned
                // false, so an empty cache never suppresses the request.
                if(BzinMeetCacheManager.getInstance().isSummitEntityTag() && !needReq) {
                    List<ISummitEntity> summitEntityCache = BzinMeetCacheManager.getInstance().getSummitEntityCache();
                    // Cached data is delivered through mHandler, not on the worker thread, to the
                    // same callback the server path would use.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.callbackSucc(summitEntityCache);
                        }
                    });
                }else {
                    String body = SummitListPkg.pkgSummitList();
                    commonSend(CID_SUMMIT_LIST, YueyunClient.getInstance().getSelfId(), 2020, body, callback);
                }
            }
        });
    }

    /**
     * Wraps reqSummitMeetingListImpl, whose callback carries concrete SummitMeetEntity objects,
     * and marks each one with setMyGroup before returning them as ISummitMeetEntity.
     */
    @Override
    public void reqSummitMeetingList(String summitId, IBzinMeetNotifyCallback.SummitMeetListCallback callback) {
        YLog.d(TAG, "reqSummitMeetingList:");
        if(callback == null)  {
            YLog.d(TAG, "reqSummitMeetingList: callback is null");
            return;
        }
        reqSummitMeetingListImpl(summitId, new IBzinMeetNotifyCallback.SummitMeetListCallback2() {
            @Override
            public void callbackSucc(List<SummitMeetEntity> iSummitMeetEntities) {
                if(iSummitMeetEntities == null || iSummitMeetEntities.isEmpty()) {
                    // A null or empty list is reported as null, not as an empty list, and no group
                    // id lookup is made; the callers in this class test for both.
                    callback.callbackSucc(null);
                    return;
                }
                handleSummitMeetingList(iSummitMeetEntities, callback);
            }

            @Override
            public void callbackErr(int errCode) {
                callback.callbackErr(errCode);
            }
        });
    }

    /**
     * Example with my group ids {"12","40"}: a meeting with group id 40 gets setMyGroup(true) and
     * one with 41 gets false. A failed id lookup fails the whole meeting list request.
     */
    private void handleSummitMeetingList(List<SummitMeetEntity> iSummitMeetEntities, IBzinMeetNotifyCallback.SummitMeetListCallback callback) {
        GroupManager.getService().reqGetMyGroupIds(new IGroupNotifyCallback.GroupIdListCallback() {
            @Override
            public void callbackSucc(Set<String> strings) {
                for(SummitMeetEntity iSummitMeetEntity: iSummitMeetEntities) {
                    if(strings.contains(String.valueOf(iSummitMeetEntity.getGroupId()))) {
                        iSummitMeetEntity.setMyGroup(true);
                    }else  {
                        iSummitMeetEntity.setMyGroup(false);
                    }
                }
                // A new ArrayList is needed because Java generics are invariant: a
                // List<SummitMeetEntity> cannot be passed where List<ISummitMeetEntity> is
                // expected.
                List<ISummitMeetEntity> data = new ArrayList<>(iSummitMeetEntities);
                callback.callbackSucc(data);
            }

            @Override
            public void callbackErr(int errCode) {
                callback.callbackErr(errCode);
            }
        });
    }

    /**
     * The body runs on the worker thread, which is the only thread that reads or writes
     * mLastSummitMeetId.
     */
    private void reqSummitMeetingListImpl(String summitId, IBzinMeetNotifyCallback.SummitMeetListCallback2 callback) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                boolean needReq = ReqTimeIntervalUtils.getReqTimeManager().needReq("BIZIN_SUMMIT_MEET_REQ_TIME", 180000L);
                // A null summitId never counts as the same summit, so it always goes to the
                // server.
                boolean sameSummit = summitId != null && summitId.equals(mLastSummitMeetId);
                // Trace: a request for "A" fetches from the server and records A; a second "A"
                // within the interval is served from cache if the tag is set; "B" then fetches and
                // records B, so a later "A" fetches again.
                if(BzinMeetCacheManager.getInstance().isSummitMeetEntityTag() && !needReq && sameSummit) {
                    List<SummitMeetEntity> summitMeetEntityCache = BzinMeetCacheManager.getInstance().getSummitMeetEntityCache();
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.callbackSucc(summitMeetEntityCache);
                        }
                    });
                }else {
                    // The id is recorded before the send, so it names the last summit requested,
                    // whether or not that request then succeeds.
                    mLastSummitMeetId = summitId;
                    String body = SummitMeetingListPkg.pkgSummitMeetingList(summitId);
                    commonSend(CID_SUMMIT_MEETING_LIST, YueyunClient.getInstance().getSelfId(), 0, body, callback);
                }

            }
        });
    }

    @Override
    public void reqSummitSignInStatus(String summitId, IBzinMeetNotifyCallback.SignInStatusCallback callback) {
        YLog.d(TAG, "reqSummitSignInStatus: " + summitId);
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                String body = SummitSignInStatusPkg.pkgSummitSignInStatus(summitId);
                commonSend(CID_SIGN_IN_STATUS, YueyunClient.getInstance().getSelfId(), 0, body, callback);
            }
        });
    }

    //生成fileId
    private synchronized String generateCreateFileId() {
        // Wraparound trace: at 127 the check passes and the counter becomes 128; on the next call
        // 128 > 127 resets it to 0 and it returns as 1, so the counter runs from 1 to 128.
        if (fileIdCounter > 127) {
            fileIdCounter = 0;
        }
        fileIdCounter++;
        // The leading string literal makes every + a text concatenation, so time, counter and
        // "init" are joined rather than added; time T with counter 5 gives T followed by "5init".
        return "" + DateUtil.currentTime() + fileIdCounter + "init";
    }

    /**
     * Uploads the picture and sends the card only after the upload succeeds, using the uploaded
     * file id and card type -1. picPath must be non-null and contain a dot: the upload key is the
     * path up to its last dot, e.g. /a/b/me.jpg gives /a/b/me, and a path with no dot makes
     * substring throw.
     */
    @Override
    public void reqEnterCarteInfo(String compName, String position, String cellphone, String email, String name, String picPath,  String profile, String compAddr, String localPicPath2, INotifyCallBack.CommonCallback callback) {
        //上传文件
        YueyunClient.getInstance().getFTransManager().upload(picPath.substring(0, picPath.lastIndexOf(".")), "2", 1, picPath, new FTransObserver() {
            @Override
            public void onSuccess(FileTransferParam fileTransferParam, int errcode) {
                YLog.d(TAG, "reqAddBankCardImpl upload onSuccess");
                // The id returned by the upload, not the local path, is what goes into the card
                // body.
                String fileId = fileTransferParam.getRealUploadfileId();
                // The send is reposted to the worker thread, so reqEnterCarteImpl runs where the
                // other commonSend calls run.
                mWorkHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        //调用加入必正卡片接口
                        reqEnterCarteImpl(compName, position, cellphone, email, name, profile, compAddr, localPicPath2,fileId, -1, callback);
                    }
                });

            }

            @Override
            public void onFailure(FileTransferParam fileTransferParam, int errcode) {
                YLog.d(TAG, "reqAddBankCardImpl upload onFailure");
                // After an upload failure nothing is sent to the server; the callback gets
                // FILE_TRANSMIT_ERROR through mHandler, and a null callback is tolerated.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) callback.callbackErr(ErrorCode.FILE_TRANSMIT_ERROR);
                    }
                });
            }
        });

    }


    /**
     * With a picPath this behaves like the overload above but keeps the caller's type; with a null
     * picPath there is no upload and the given fileId is sent as it is.
     */
    @Override
    public void reqEnterCarteInfo(String compName, String position, String cellphone, String email, String name, String picPath, String profile,String compAddr, String localpicPath2, String fileId, int type, INotifyCallBack.CommonCallback callback) {
        //上传文件
        if(picPath != null) {
            YueyunClient.getInstance().getFTransManager().upload(picPath.substring(0, picPath.lastIndexOf(".")), "2", 1, picPath, new FTransObserver() {
                @Override
                public void onSuccess(FileTransferParam fileTransferParam, int errcode) {
                    YLog.d(TAG, "reqAddBankCardImpl upload onSuccess");
                    // This local fileId hides the method parameter, so after an upload the
                    // uploaded id replaces whatever fileId was passed in.
                    String fileId = fileTransferParam.getRealUploadfileId();
                    mWorkHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            //调用加入必正卡片接口
                            reqEnterCarteImpl(compName, position, cellphone, email, name, profile, compAddr, localpicPath2, fileId, type, callback);
                        }
                    });

                }

                @Override
                public void onFailure(FileTransferParam fileTransferParam, int errcode) {
                    YLog.d(TAG, "reqAddBankCardImpl upload onFailure");
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) callback.callbackErr(ErrorCode.FILE_TRANSMIT_ERROR);
                        }
                    });
                }
            });
        } else {
            // This branch calls reqEnterCarteImpl on the caller's thread instead of posting to
            // mWorkHandler.
            reqEnterCarteImpl(compName, position, cellphone, email, name, profile, compAddr, localpicPath2, fileId, type, callback);
        }


    }

    /**
     * Shared by both reqEnterCarteInfo overloads; the second file id passed to the package is
     * always an empty string.
     */
    private void reqEnterCarteImpl(String compName, String position, String cellphone, String email, String name, String profile,String compAddr, String localpicPath2, String fileId, int carteType,  INotifyCallBack.CommonCallback callback) {
        String fileId2 = "";
        String body = EnterCarteInfoPkg.pkgEnterCarteInfo(compName, position, cellphone, email, name, fileId, compAddr, profile, fileId2, carteType);
        // The error -2 goes through mHandler and the method returns before commonSend, the same
        // code reqCarteSend uses when the basic info is missing.
        if (body == null) {
            // A phone that is not a number gives no body; nothing is sent.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) callback.callbackErr(-2);
                }
            });
            return;
        }
        commonSend(CID_INPUT_CRATE, YueyunClient.getInstance().getSelfId(), 0, body, callback);
    }

    /**
     * Builds the card list from the SDK friend list, not from a command of this module; an empty
     * friend list is reported as null, and a null callback returns before the query.
     */
    @Override
    public void reqCarteList(IBzinMeetNotifyCallback.FriendCarteListCallback carteListCallback) {
        if (carteListCallback == null) return;
        YueyunClient.getInstance().getFriendService().reqFriendList(new IFriendCallback.FriendListCallback() {
            @Override
            public void callbackSucc(List<IUserBasicBean> userBasicBeans) {
                if (userBasicBeans == null || userBasicBeans.isEmpty()) {
                    carteListCallback.callbackSucc(null);
                    return;
                }
                List<IFriendCarteEntity> proxyList = FriendCarteEntity.createProxyList(userBasicBeans);
                carteListCallback.callbackSucc(proxyList);
            }

            @Override
            public void callbackErr(int errCode) {
                carteListCallback.callbackErr(errCode);
            }
        });
    }

    @Override
    public void reqSummitSituation(String summitId, IBzinMeetNotifyCallback.SummitSituationCallback situationCallback) {
        YLog.d(TAG, "reqSummitSituation: " + summitId);
        if(situationCallback == null) {
            YLog.d(TAG, "reqSummitSituation: callback null");
            return;
        }
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                String body = SummitSituationPkg.SummitSituationPkg(summitId);
                // Uses the commonSend overload that also receives summitId next to the callback.
                commonSend(CID_MEETING_SITUATION, YueyunClient.getInstance().getSelfId(), 0, body, summitId, situationCallback);
            }
        });
    }


    /**
     * The body has the same {"a": userId} shape as reqCarteDetail, but here the user id slot
     * passed to commonSend is 0.
     */
    @Override
    public void reqUserSendNum(int userId, IBzinMeetNotifyCallback.SendNumCallback callback) {
        if(callback == null) {
            YLog.d(TAG, "reqUserSendNum: callback null");
            return;
        }
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("a", userId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                commonSend(CID_CARTE_SEND_NUM, YueyunClient.getInstance().getSelfId(), 0, jsonObject.toString(), callback);
            }
        });
    }

    /**
     * Same {"a": userId} body as reqUserSendNum, sent under CID_RECEIVED_READED; a null callback
     * returns before anything is queued.
     */
    @Override
    public void reqCarteIsReaded(int userId, INotifyCallBack.CommonCallback callback) {
        if(callback == null) {
            YLog.d(TAG, "reqUserSendNum: callback null");
            return;
        }
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("a", userId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                commonSend(CID_RECEIVED_READED, YueyunClient.getInstance().getSelfId(), 0, jsonObject.toString(), callback);
            }
        });
    }

    /**
     * Same body shape again, sent under CID_RECEIVED_REMOVE.
     */
    @Override
    public void reqReceivedRemove(int userId, INotifyCallBack.CommonCallback callback) {
        if(callback == null) {
            YLog.d(TAG, "reqReceivedRemove: callback null");
            return;
        }
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("a", userId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                commonSend(CID_RECEIVED_REMOVE, YueyunClient.getInstance().getSelfId(), 0, jsonObject.toString(), callback);
            }
        });
    }

    @Override
    public void reqCarteCanEdit(IBzinMeetNotifyCallback.CarteCanEditCallback callback) {
        if(callback == null) {
            YLog.d(TAG, "reqUserSendNum: callback null");
            return;
        }
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                // The command takes no parameters, so the body is the empty JSON object.
                commonSend(CID_CARTE_CAN_EDIT, YueyunClient.getInstance().getSelfId(), 0, "{}", callback);
            }
        });
    }

    /**
     * The friend pass is requested on the worker thread after the scan command is handed to
     * commonSend, with no callback, so the caller's callback is given only to the scan command.
     */
    @Override
    public void reqScanAttention(int userId,INotifyCallBack.CommonCallback callback) {
        if(callback == null) {
            YLog.d(TAG, "reqScanAttention: callback null");
            return;
        }
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("a", userId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                commonSend(CID_SCAN_ATTRNTION, YueyunClient.getInstance().getSelfId(), 0, jsonObject.toString(), callback);
                //自动加好友操作
                YueyunClient.getInstance().getFriendService().reqAddFriendPass(userId, null);
            }
        });
    }

    @Override
    public void reqReceiveNum(IBzinMeetNotifyCallback.ReceiveNumCallback callback) {
        if(callback == null) {
            YLog.d(TAG, "reqScanAttention: callback null");
            return;
        }
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                // Like reqCarteCanEdit, this sends "{}" because the command has no parameters.
                commonSend(CID_RECEIVE_NUM, YueyunClient.getInstance().getSelfId(), 0, "{}", callback);
            }
        });
    }

    @Override
    public void reqAssociationDetails(String summit, IBzinMeetNotifyCallback.AssociationDetailsCallback callback) {
        if(callback == null) {
            YLog.d(TAG, "reqScanAttention: callback null");
            return;
        }
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                try {
                    // Here key "a" holds the summit string instead of a user id.
                    jsonObject.put("a", summit);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                commonSend(CID_ASSOCIATION_DETAILS, YueyunClient.getInstance().getSelfId(), 0, jsonObject.toString(), callback);
            }
        });
    }

    // 交换名片通知
    @Override
    public void registExchangeNotify(IBzinMeetNotifyCallback.ReceiveNotify notify) {
        // Each register method adds the notifier under one id, and the matching unregister method
        // removes it under that same id.
        registNotifier(FUN_CARTE_EXCHANGE, notify);
    }

    @Override
    public void unRegistExchangeNotify(IBzinMeetNotifyCallback.ReceiveNotify notify) {
        unRegistNotifier(FUN_CARTE_EXCHANGE, notify);
    }

    //编辑通知
    @Override
    public void registEditNotify(IBzinMeetNotifyCallback.EditNotify notify) {
        registNotifier(FUN_CARTE_EDIT, notify);
    }

    @Override
    public void unRegistEditNotify(IBzinMeetNotifyCallback.EditNotify notify) {
        unRegistNotifier(FUN_CARTE_EDIT, notify);
    }

    //必正卡片接收通知
    @Override
    public void registReceiveNotify(IBzinMeetNotifyCallback.ReceiveNotify notify) {
        registNotifier(FUN_RECEIVE, notify);
    }

    @Override
    public void unRegistReceiveNotify(IBzinMeetNotifyCallback.ReceiveNotify notify) {
        unRegistNotifier(FUN_RECEIVE, notify);
    }

    //收到删除通知
    @Override
    public void registReceiveCarteDeleteNotify(IBzinMeetNotifyCallback.ReceiveNotify notify) {
        registNotifier(FUN_RECEIVE_DELETE, notify);
    }

    @Override
    public void unRegistReceiveCarteDeleteNotify(IBzinMeetNotifyCallback.ReceiveNotify notify) {
         unRegistNotifier(FUN_RECEIVE_DELETE, notify);
    }

    //收到已读通知
    @Override
    public void registReceiveCarteReadNotify(IBzinMeetNotifyCallback.ReceiveNotify notify) {
        registNotifier(FUN_RECEIVE_READ, notify);
    }

    @Override
    public void unRegistReceiveCarteReadNotify(IBzinMeetNotifyCallback.ReceiveNotify notify) {
        unRegistNotifier(FUN_RECEIVE_READ, notify);
    }

    @Override
    public void registOtherExchangeNotify(IBzinMeetNotifyCallback.ReceiveNotify notify) {
        registNotifier(FUN_OTHER_EXCHANGE, notify);
    }

    @Override
    public void unRegistOtherExchangeNotify(IBzinMeetNotifyCallback.ReceiveNotify notify) {
        unRegistNotifier(FUN_OTHER_EXCHANGE, notify);
    }

    /*
        IM 模块注册通知
     */

    @Override
    public void registerFriendSyncedNotify(IBzinMeetNotifyCallback.FriendSyncedNotify notify) {
        // These ids are the ones used by the notifyUI calls in registerFriendNotify, so these
        // listeners receive the proxies built there.
        registNotifier(NOTIFY_ID_FRIEND_SYNCED, notify);
    }

    @Override
    public void unregisterFriendSyncedNotify(IBzinMeetNotifyCallback.FriendSyncedNotify notify) {
         unRegistNotifier(NOTIFY_ID_FRIEND_SYNCED, notify);
    }

    @Override
    public void registerFriendAddedNotify(IBzinMeetNotifyCallback.FriendAddedNotify notify) {
         registNotifier(NOTIFY_ID_FRIEND_ADDED, notify);
    }

    @Override
    public void unregisterFriendAddedNotify(IBzinMeetNotifyCallback.FriendAddedNotify notify) {
         unRegistNotifier(NOTIFY_ID_FRIEND_ADDED, notify);
    }

    @Override
    public void registerFriendDeletedNotify(IBzinMeetNotifyCallback.FriendDeletedNotify notify) {
         registNotifier(NOTIFY_ID_FRIEND_DELETEED, notify);
    }

    @Override
    public void unregisterFriendDeletedNotify(IBzinMeetNotifyCallback.FriendDeletedNotify notify) {
         unRegistNotifier(NOTIFY_ID_FRIEND_DELETEED, notify);
    }

    @Override
    public void registerChatboxChangedNotify(IBzinMeetNotifyCallback.ChatboxChangedNotify notify) {
         // Listeners under NOTIFY_ID_CHATBOX_CHANGED get the proxy from handleChatboxUpdate only
         // after the summit lookups have finished or failed.
         registNotifier(NOTIFY_ID_CHATBOX_CHANGED, notify);
    }

    @Override
    public void unregisterChatboxChangedNotify(IBzinMeetNotifyCallback.ChatboxChangedNotify notify) {
         unRegistNotifier(NOTIFY_ID_CHATBOX_CHANGED, notify);
    }

    @Override
    public void registerChatboxDeletedNotify(IBzinMeetNotifyCallback.ChatboxDeletedNotify notify) {
         registNotifier(NOTIFY_ID_CHATBOX_DELETED, notify);
    }

    @Override
    public void unregisterChatboxDeletedNotify(IBzinMeetNotifyCallback.ChatboxDeletedNotify notify) {
         unRegistNotifier(NOTIFY_ID_CHATBOX_DELETED, notify);
    }

    @Override
    public void registerUserChangedNotify(IBzinMeetNotifyCallback.UserChangedNotify notify) {
         registNotifier(NOTIFY_ID_USER_CHANGED, notify);
    }

    @Override
    public void unregisterUserChangedNotify(IBzinMeetNotifyCallback.UserChangedNotify notify) {
         unRegistNotifier(NOTIFY_ID_USER_CHANGED, notify);
    }

    /**
     * Fetches the chat boxes from the IM module and enriches them through handleChatboxList; a
     * null callback returns before any query.
     */
    @Override
    public void queryChatBoxs(IBzinMeetNotifyCallback.ChatboxListCallback callback) {
        if(callback == null) return;
        ImManager.getService().queryChatBoxs(new IImNotifyCallback.ChatboxListCallback() {
            @Override
            public void callbackChatboxList(List<IChatBox> list) {
                handleChatboxList(list, callback);
            }
        });
    }

    /**
     * Only a failure of the group fetch itself reaches callbackErr; any failure in the summit
     * lookups still reports success with the proxy that has no venue flags set.
     */
    @Override
    public void reqGetGroupInfo(int groupId, IBzinMeetNotifyCallback.GroupInfoCallback groupInfoCallback) {
        if(groupInfoCallback == null) return;
        GroupManager.getService().reqGetGroupInfo(groupId, new IGroupNotifyCallback.GroupInfoCallback() {
            @Override
            public void callbackSucc(IGroupEntity iGroupEntity) {
                if (iGroupEntity == null) {
                    // A null group is reported as a null success, with no summit lookup.
                    groupInfoCallback.callbackSucc(null);
                    return;
                }
                GroupEntityProxy proxy = new GroupEntityProxy(iGroupEntity);
                reqSummitList(new IBzinMeetNotifyCallback.SummitListCallback() {
                    @Override
                    public void callbackSucc(List<ISummitEntity> iSummitEntities) {
                        if(iSummitEntities == null || iSummitEntities.isEmpty()) {
                            YLog.d(TAG, "reqGetGroupInfo 1: ");
                            groupInfoCallback.callbackSucc(proxy);
                            return;
                        }
                        reqSummitMeetingList(iSummitEntities.get(0).getSummitId(), new IBzinMeetNotifyCallback.SummitMeetListCallback() {
                            @Override
                            public void callbackSucc(List<ISummitMeetEntity> iSummitMeetEntities) {
                                if(iSummitMeetEntities == null || iSummitMeetEntities.isEmpty()) {
                                    YLog.d(TAG, "reqGetGroupInfo 2: ");
                                    groupInfoCallback.callbackSucc(proxy);
                                    return;
                                }
                                for(ISummitMeetEntity iSummitMeetEntity: iSummitMeetEntities) {
                                    if(proxy.getGroupId() == iSummitMeetEntity.getGroupId()) {
                                        proxy.setMainVenue(iSummitMeetEntity.getMeetType() == ISummitMeetEntity.MEET_TYPE_MAIN ? true: false);
                                        proxy.setVenueLogo(iSummitMeetEntity.getMeetLogo());
                                        proxy.setSubVenue(iSummitMeetEntity.getMeetType() == ISummitMeetEntity.MEET_TYPE_SUB ? true: false);
                                        break;
                                    }
                                }
                                YLog.d(TAG, "reqGetGroupInfo 3: ");
                                groupInfoCallback.callbackSucc(proxy);
                            }

                            @Override
                            public void callbackErr(int errCode) {
                                YLog.d(TAG, "reqGetGroupInfo 4: ");
                                groupInfoCallback.callbackSucc(proxy);
                            }
                        });
                    }

                    @Override
                    public void callbackErr(int errCode) {
                        YLog.d(TAG, "reqGetGroupInfo 5 : ");
                        groupInfoCallback.callbackSucc(proxy);
                    }
                });
            }

            @Override
            public void callbackErr(int errCode) {
                groupInfoCallback.callbackErr(errCode);
            }
        });
    }

    @Override
    public void registerGroupChangedNotify(IBzinMeetNotifyCallback.GroupChangedNotify notify) {
        registNotifier(NOTIFY_ID_GROUP_CHANGED, notify);
    }

    @Override
    public void unregisterGroupChangedNotify(IBzinMeetNotifyCallback.GroupChangedNotify notify) {
        unRegistNotifier(NOTIFY_ID_GROUP_CHANGED, notify);
    }

    /**
     * A null list from the IM module is passed on as null; each later failure falls back to plain
     * proxies, so this chain never calls an error method.
     */
    private void handleChatboxList(List<IChatBox> list, IBzinMeetNotifyCallback.ChatboxListCallback callback) {
        if(list == null) {
            callback.callbackChatboxList(null);
        } else {
            reqSummitList(new IBzinMeetNotifyCallback.SummitListCallback() {
                @Override
                public void callbackSucc(List<ISummitEntity> iSummitEntities) {
                    handleChatboxSummitList(list, iSummitEntities, callback);
                }

                @Override
                public void callbackErr(int errCode) {
                    // If the summit list fails, the chat boxes are still returned, only without
                    // venue flags.
                    List<IChatBoxProxy> proxyList = ChatBoxProxy.createProxyList(list);
                    callback.callbackChatboxList(proxyList);
                }
            });

        }
    }

    /**
     * Same first-summit rule as the notification paths: only meetings of element 0 are used for
     * matching.
     */
    private void handleChatboxSummitList(List<IChatBox> list, List<ISummitEntity> iSummitEntities, IBzinMeetNotifyCallback.ChatboxListCallback callback) {
        if(iSummitEntities == null || iSummitEntities.isEmpty()) {
            List<IChatBoxProxy> proxyList = ChatBoxProxy.createProxyList(list);
            callback.callbackChatboxList(proxyList);
        }
        else {
            reqSummitMeetingList(iSummitEntities.get(0).getSummitId(), new IBzinMeetNotifyCallback.SummitMeetListCallback() {
                @Override
                public void callbackSucc(List<ISummitMeetEntity> iSummitMeetEntities) {
                    handleChatboxSummitMeetList(list, iSummitMeetEntities, callback);
                }

                @Override
                public void callbackErr(int errCode) {
                    List<IChatBoxProxy> proxyList = ChatBoxProxy.createProxyList(list);
                    callback.callbackChatboxList(proxyList);
                }
            });
        }
    }

    /**
     * Each chat box gets its own proxy in the original order; boxes with no matching meeting are
     * added without venue flags, and the inner loop stops at the first match.
     */
    private void handleChatboxSummitMeetList(List<IChatBox> list, List<ISummitMeetEntity> iSummitMeetEntities, IBzinMeetNotifyCallback.ChatboxListCallback callback) {
        if(iSummitMeetEntities == null || iSummitMeetEntities.isEmpty()) {
            List<IChatBoxProxy> proxyList = ChatBoxProxy.createProxyList(list);
            callback.callbackChatboxList(proxyList);
            return;
        }
        List<IChatBoxProxy> data = new ArrayList<>();
        for(IChatBox iChatBox: list) {
            ChatBoxProxy e = new ChatBoxProxy(iChatBox);
            for(ISummitMeetEntity iSummitMeetEntity: iSummitMeetEntities) {
                if(iChatBox.getChatId().equals(String.valueOf(iSummitMeetEntity.getGroupId()))) {
                    e.setMainVenue((iSummitMeetEntity.getMeetType() == ISummitMeetEntity.MEET_TYPE_MAIN ? true: false));
                    e.setVenueLogo(iSummitMeetEntity.getMeetLogo());
                    e.setSubVenue((iSummitMeetEntity.getMeetType() == ISummitMeetEntity.MEET_TYPE_SUB ? true: false));
                    break;
                }
            }
            data.add(e);
        }
        callback.callbackChatboxList(data);
    }

    /**
     * 获取峰会会议列表红点
     */
    @Override
    public boolean reqSummitMeetListRedPoint() {
        // The key is the self id followed by _SUMMIT_MEET_LIST_RED, e.g. id 42 gives
        // 42_SUMMIT_MEET_LIST_RED. The default true means a user with no stored value sees the red
        // point until updateSummitMeetListRedPoint runs.
        return (Boolean) SPUtils.get(YueyunClient.getInstance().getSelfId() + "_SUMMIT_MEET_LIST_RED", true);
    }

    /**
     * 更新峰会会议列表红点
     */
    @Override
    public void updateSummitMeetListRedPoint() {
        // Storing false under the same key makes later reqSummitMeetListRedPoint calls return
        // false; the notification sent next carries no payload.
        SPUtils.put(YueyunClient.getInstance().getSelfId() + "_SUMMIT_MEET_LIST_RED", false);
        notifyUI(NOTIFY_ID_SUMMIT_LIST_RED);
    }

    @Override
    public void registerSummitListRedNotify(IBzinMeetNotifyCallback.SummitListRedNotify notify) {
        registNotifier(NOTIFY_ID_SUMMIT_LIST_RED, notify);
    }

    @Override
    public void unregisterSummitListRedNotify(IBzinMeetNotifyCallback.SummitListRedNotify notify) {
        unRegistNotifier(NOTIFY_ID_SUMMIT_LIST_RED, notify);
    }


}
