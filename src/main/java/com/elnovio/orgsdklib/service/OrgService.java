/*
 * Singleton front end for an organization feature: it builds request bodies with the package
 * helpers, sends them through the inherited commonSend, and answers queries from an in-memory
 * cache and local tables, relaying results to callbacks and registered notifiers. Many requests
 * are posted to a private HandlerThread handler so they run one at a time off the caller's thread,
 * while others use the shared fixed pool or stay on the caller's thread. Org list and membership
 * reads first check a per-user sync flag and otherwise run the two-step org id sync. Leave
 * messages are split by length into title, detail or an uploaded text file, attachments upload as
 * one batch before sending, and list paging mixes local reads with throttled server fetches.
 */
package com.elnovio.orgsdklib.service;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.elnovio.orgsdklib.cache.OrgCacheManager;
import com.elnovio.orgsdklib.constant.IOrgCallbackNotify;
import com.elnovio.orgsdklib.constant.OrgConstant;
import com.elnovio.orgsdklib.constant.OrgDefine;
import com.elnovio.orgsdklib.dao.OrgDataRepository;
import com.elnovio.orgsdklib.entities.LeaveEntity;
import com.elnovio.orgsdklib.entities.LeaveMsgBean;
import com.elnovio.orgsdklib.entities.LeaveMsgChangeNotify;
import com.elnovio.orgsdklib.entities.LeaveMsgListCallback;
import com.elnovio.orgsdklib.entities.NotifyEntry;
import com.elnovio.orgsdklib.entities.OrgArtical;
import com.elnovio.orgsdklib.entities.OrgEntity;
import com.elnovio.orgsdklib.entities.OrgLeaveMsgEntity;
import com.elnovio.orgsdklib.entities.OrgLeaveMsgIdsReqBean;
import com.elnovio.orgsdklib.entities.OrgUserChangeNotify;
import com.elnovio.orgsdklib.entities.SearchOrgEntry;
import com.elnovio.orgsdklib.entities.TmpNotifyData;
import com.elnovio.orgsdklib.iservice.IOrgService;
import com.elnovio.orgsdklib.local.OrgTableManager;
import com.elnovio.orgsdklib.remote.OrganizePackge;
import com.elnovio.orgsdklib.remote.pkgs.MyLeaveMsgIdsPkg;
import com.elnovio.orgsdklib.remote.pkgs.OrgArticalIdsPkg;
import com.elnovio.orgsdklib.remote.pkgs.OrgArticlePubPkg;
import com.elnovio.orgsdklib.remote.pkgs.OrgContentPraisePkg;
import com.elnovio.orgsdklib.remote.pkgs.OrgCreatePkg;
import com.elnovio.orgsdklib.remote.pkgs.OrgDelPkg;
import com.elnovio.orgsdklib.remote.pkgs.OrgDetailPkg;
import com.elnovio.orgsdklib.remote.pkgs.OrgIdSyncPkg;
import com.elnovio.orgsdklib.remote.pkgs.OrgInfoBatchPkg;
import com.elnovio.orgsdklib.remote.pkgs.OrgLeaveMsgIdsPkg;
import com.elnovio.orgsdklib.remote.pkgs.OrganizeUserListPkg;
import com.elnovio.orgsdklib.remote.pkgs.ReleaseRelationshipPkg;
import com.elnovio.orgsdklib.remote.pkgs.SearchOrgPkg;
import com.elnovio.orgsdklib.remote.pkgs.SubOrganizePkg;
import com.elnovio.orgsdklib.util.OrgConfigRuntime;
import com.elnovio.orgsdklib.util.SPUtils;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.UIData;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.YueyunConfigs;
import com.dravivan.sdklib.yueyunsdk.common.constant.ErrorCode;
import com.dravivan.sdklib.yueyunsdk.common.entities.FileParam;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseService;
import com.dravivan.sdklib.yueyunsdk.component.file.PublishFileUploaderTcp;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FTransObserver;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FileTransferParam;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.utils.DateUtil;
import com.dravivan.sdklib.yueyunsdk.utils.ReqTimeIntervalUtils;
import com.dravivan.sdklib.yueyunsdk.utils.StringCommonUtil;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The command, notify and function ids used unqualified below come from the supertypes;
 * commonSend, registNotifier, runOnUIThreadObj and mHandler are inherited from BaseService.
 */
public final class OrgService extends BaseService implements OrgDefine, IOrgService {
    private static final String TAG = "OrgService";
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to threads that skip the synchronized block.
     */
    private static volatile OrgService instance;

    /**
     * Bound to the looper of the ORG_THREAD HandlerThread, so posted tasks run one at a time in
     * post order. Some methods post again from a task already running here, which queues the inner
     * request behind anything posted in between.
     */
    private final Handler mWorkHandler;

    private static final int CONTENT_READ_COUNT_PAGE_SIZE = 30;

    /**
     * The thread must be started before getLooper is called, because HandlerThread only has a
     * looper once it is running. The thread lives as long as the singleton.
     */
    private OrgService() {
        HandlerThread thread = new HandlerThread("ORG_THREAD");
        thread.start();
        mWorkHandler = new Handler(thread.getLooper());
    }

    /**
     * Lazily creates the single instance; the second null check inside the lock stops two racing
     * callers from each building a service and its own worker thread.
     */
    public static OrgService getInstance() {
        if (instance == null) {
            synchronized (OrgService.class) {
                if (instance == null) {
                    instance = new OrgService();
                }
            }
        }
        return instance;
    }

    @Override
    public int getServiceId() {
        return SERVICE_ID;
    }

    @Override
    public OrgServiceShare getServiceShare() {
        return OrgServiceShare.getInstance();
    }

    @Override
    public void syncOrganizeList(final INotifyCallBack.CommonCallback callback) {
        YLog.d("syncOrganizeList..");
        reqGetOrganizeIdList(OrgConstant.MyOrgType.MY_TYPE_ORG, new INotifyCallBack.CommonCallback() {
            @Override
            public void callbackSucc() {
                reqGetOrganizeIdList(OrgConstant.MyOrgType.MY_TYPE_SUB, new INotifyCallBack.CommonCallback() {
                    @Override
                    public void callbackSucc() {
                        callback.callbackSucc();
                    }

                    @Override
                    public void callbackErr(int err) {
                        callback.callbackErr(err);
                    }
                });
            }

            @Override
            public void callbackErr(int err) {
                callback.callbackErr(err);
            }
        });
    }

    /**
     * Requests the id list of one relation type from timestamp 0, passing type as the custom
     * value. It sends on the caller's thread, not through mWorkHandler.
     */
    private void reqGetOrganizeIdList(final int type, final INotifyCallBack.CommonCallback callback) {
        String pkg = OrgIdSyncPkg.getOrganizeList(type, 0L);
        commonSend(CMD_OGZ_MY_LIST, pkg, type, callback);
    }

    @Override
    public void reqOrgTabList(final IOrgCallbackNotify.OrgTabListCallback callback) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                // The tab list request carries an empty body.
                commonSend(CMD_OGR_TAB_LIST, "", callback);
            }
        });
    }

    @Override
    public void getOrgArticalsDown(String orgId, long timeStamp, IOrgCallbackNotify.OrgArticleListCallback callback) {
        Log.d(TAG, "getOrgArticalsDown: ");
        if (!(TextUtils.isEmpty(orgId) || callback == null)) {
            reqOrgArticalIds(orgId, timeStamp, callback);
        }
    }

    /**
     * Sends on the calling thread with orgId as the custom value; timeStamp goes into the request
     * body as built by OrgArticalIdsPkg.
     */
    private void reqOrgArticalIds(String orgId, long timeStamp, IOrgCallbackNotify.OrgArticleListCallback callback) {
        Log.d(TAG, "reqOrgArticalIds: ");
        String pkg = OrgArticalIdsPkg.createOrgArticalIds(orgId, timeStamp);
        commonSend(CMD_ORG_CONTENT_ID_LIST, pkg, orgId, callback);
    }

    /**
     * The flag key is the current self id plus a suffix, so each account keeps its own flag; it
     * defaults to false when never written.
     */
    public boolean isOrgSynced() {
        return (boolean) SPUtils.get(YueyunClient.getInstance().getSelfId() + "ORG_SYNCED", false);
    }

    /**
     * Stores true under the same per-account key that isOrgSynced reads.
     */
    public void updateOrgSynced() {
        SPUtils.put(YueyunClient.getInstance().getSelfId() + "ORG_SYNCED", true);
    }

    @Override
    public void reqCreateOrg(final String imgPath, final String orgName, final String subject, final boolean isSave, final INotifyCallBack.CommonCallback callback) {
        // imgPath must contain a dot: lastIndexOf returns -1 otherwise and substring(0, -1)
        // throws. For "/a/b/logo.png" the file key is "/a/b/logo".
        String filekey = imgPath.substring(0, imgPath.lastIndexOf("."));
        YueyunClient.getInstance().getFTransManager().upload(filekey, "2", 8, imgPath, new FTransObserver() {
            // The org is created only after the logo upload succeeds, using the id the upload
            // returned as the logo id; an upload failure reports FILE_TRANSMIT_ERROR and nothing
            // is created.
            @Override
            public void onSuccess(FileTransferParam fileParam, int netid) {
                super.onSuccess(fileParam, netid);
                String logoId = fileParam.getRealUploadfileId();
                OrgEntity entry = new OrgEntity();
                entry.setOrgName(orgName);
                entry.setSubject(subject);
                entry.setLogoId(logoId);
                createOrgImpl(entry, callback);
            }

            @Override
            public void onFailure(FileTransferParam fileParam, int netid) {
                super.onFailure(fileParam, netid);
                if (callback != null) {
                    callback.callbackErr(ErrorCode.FILE_TRANSMIT_ERROR);
                }
            }
        });
    }

    /**
     * Posted to the work thread, where the creator's nickname is read and put into the create body
     * together with the entity's name, subject and logo id.
     */
    private void createOrgImpl(final OrgEntity entry, final INotifyCallBack.CommonCallback callback) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                String friendNick = YueyunClient.getInstance().getFriendService().querySelfNick();
                String pkg = OrgCreatePkg.createOrganize(entry.getOrgName(), entry.getSubject(),
                        entry.getLogoId(), friendNick);
                commonSend(CMD_OGZ_CREATE, pkg, entry, callback);
            }
        });
    }

    @Override
    public void reqGetOrganizeDetail(final String orgId, final IOrgCallbackNotify.OrgDetailCallback callback) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                OrgDataRepository.getInstance().queryOrg(orgId);
                String pkg = OrgDetailPkg.getOrganizeDetail(orgId);
                commonSend(CMD_OGZ_DETAIL, pkg, orgId, callback);
            }
        });
    }

    /**
     * A null or empty list sends nothing, and callback is then never called.
     */
    private void reqBatchGetOrgName(final List<String> orgIds, INotifyCallBack.CommonCallback callback) {
        if (!(orgIds == null || orgIds.size() == 0)) {
            Log.d(TAG, "reqBatchGetOrgName: ");
            String pkg = OrgInfoBatchPkg.getOrganizeInfos(orgIds);
            commonSend(CMD_OGZ_LIST_INFO, pkg, orgIds, callback);
        }
    }

    @Override
    public void reqSubOrganize(final String orgId, final INotifyCallBack.CommonCallback callback) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                String pkg = SubOrganizePkg.createSubOrganize(orgId);
                commonSend(CMD_OGZ_USER_ATTENTION, pkg, orgId, callback);
            }
        });
    }

    @Override
    public void reqReleaseRelationship(final String orgId, final int type, final INotifyCallBack.CommonCallback callBack) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                String pkg = ReleaseRelationshipPkg.createReleaseRelationship(orgId, type);
                Pair<String, Integer> pair = new Pair<String, Integer>(orgId, type);
                commonSend(CMD_OGZ_RELIEVE, pkg, pair, callBack);
            }
        });
    }

    @Override
    public synchronized void queryOrgainzeMembersByPage(final String orgid, final int page, final IOrgCallbackNotify.OrgUserListCallback callBack) {
        Log.d(TAG, "queryOrgainzeMembersByPage: ");
        if (TextUtils.isEmpty(orgid)) {
            if (callBack != null) {
                callBack.callbackErr(1);
            }
            return;
        }

        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                // The key is the org id plus a fixed suffix, so each org has its own window; the
                // same interval value 120000 is used by the other throttled reads below.
                if (ReqTimeIntervalUtils.getReqTimeManager().needReq(orgid + "369098779", 120000L)) {
                    reqGetOrganizeUserList(orgid, callBack);
                } else {
                    // The page is read on the work thread, but the callback is posted through the
                    // inherited mHandler.
                    final List list = new ArrayList<>();
                    OrgTableManager.getOrgUserIdTable().queryOrgainzeMembers(orgid, page, list);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callBack != null) {
                                callBack.callbackSucc(list);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Posts again to mWorkHandler, so when called from queryOrgainzeMembersByPage the request runs
     * in a later task on the same thread.
     */
    private void reqGetOrganizeUserList(final String orgId, final IOrgCallbackNotify.OrgUserListCallback callback) {
        Log.d(TAG, "reqGetOrganizeUserList: ");
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                String pkg = OrganizeUserListPkg.getOrganizeUserList(orgId);
                commonSend(CMD_OGZ_MEMBER_IDS, pkg, orgId, callback);
            }
        });
    }

    @Override
    public void reqSearchOrgByName(final String keyWord, final int type, final IOrgCallbackNotify.OrgSearchCallback callback) {
        // Runs on the shared fixed pool rather than mWorkHandler, so searches are not ordered with
        // the other org requests.
        getServiceShare().executeInFixedPool(new Runnable() {
            @Override
            public void run() {
                String pkg = SearchOrgPkg.getSearchOrg(keyWord, type);
                commonSend(CMD_OGZ_SEARCH, pkg, callback);
            }
        });
    }

    @Override
    public void reqOrgArticalPubImpl(final String artical, final long timeStamp, final String orgId,
                                     final INotifyCallBack.CommonCallback callBack) {
        // The artical string is sent in the body and is also kept as the content id of the
        // OrgArtical passed along as custom value.
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                String pkg = OrgArticlePubPkg.createOrgArticalPub(orgId, artical, timeStamp);
                OrgArtical orgArtical = new OrgArtical();
                orgArtical.setOrgId(orgId);
                orgArtical.setTimestamp(timeStamp);
                orgArtical.setContentId(artical);
                commonSend(CMD_ORG_CONTENT_PUB, pkg, orgArtical, callBack);
            }
        });
    }

    @Override
    public void getAllSubedOrgs(final IOrgCallbackNotify.OrgListCallback callback) {
        Log.d(TAG, "getAllSubedOrgs: ");
        if (isOrgSynced()) {
            List<OrgEntity> list = OrgTableManager.getMySubedOrgTable().queryAll();
            checkMissingData(list);
            callback.callbackSucc(list);
        } else {
            syncOrganizeList(new INotifyCallBack.CommonCallback() {
                @Override
                public void callbackSucc() {
                    List<OrgEntity> list = OrgTableManager.getMySubedOrgTable().queryAll();
                    checkMissingData(list);
                    callback.callbackSucc(list);
                }

                @Override
                public void callbackErr(int err) {
                    callback.callbackErr(err);
                }
            });
        }
    }

    /**
     * Gathers ids of orgs whose name is empty and requests them in batches of at most 10 with no
     * callback. For 23 such ids the loop sends 10, then 10, and the final call sends the last 3;
     * for exactly 10 the loop is skipped and one call sends all.
     */
    private void checkMissingData(List<OrgEntity> list) {
        Log.d(TAG, "checkMissingData: " + list);
        if (!(list == null || list.isEmpty())) {
            List<String> emptyOrgNames = new ArrayList<>();
            for (OrgEntity entity : list) {
                if (TextUtils.isEmpty(entity.getOrgName())) {
                    emptyOrgNames.add(entity.getOrgId());
                }
            }
            Log.d(TAG, "checkMissingData: " + emptyOrgNames);
            // Each round sends the first 10 and keeps the remainder as a subList view, until 10 or
            // fewer are left.
            if (emptyOrgNames.size() > 10) {
                do {
                    List<String> subList = emptyOrgNames.subList(0, 10);
                    reqBatchGetOrgName(subList, null);
                    List<String> leftList = emptyOrgNames.subList(10, emptyOrgNames.size());
                    emptyOrgNames = leftList;
                } while (emptyOrgNames.size() > 10);
            }
            // Sends the remaining 1 to 10 ids; when none were missing the list is empty and
            // reqBatchGetOrgName sends nothing.
            reqBatchGetOrgName(emptyOrgNames, null);
        }
    }

    @Override
    public void getAllJoinedOrgs(final IOrgCallbackNotify.OrgListCallback callback) {
        Log.d(TAG, "getAllJoinedOrgs: ");
        if (isOrgSynced()) {
            List<OrgEntity> list = OrgTableManager.getMyJoinedOrgTable().queryAll();
            checkMissingData(list);
            callback.callbackSucc(list);
        } else {
            syncOrganizeList(new INotifyCallBack.CommonCallback() {
                @Override
                public void callbackSucc() {
                    List<OrgEntity> list = OrgTableManager.getMyJoinedOrgTable().queryAll();
                    checkMissingData(list);
                    callback.callbackSucc(list);
                }

                @Override
                public void callbackErr(int err) {
                    callback.callbackErr(err);
                }
            });
        }
    }

    @Override
    public void registOrgChangeNotify(IOrgCallbackNotify.OrgChangedNotify notify) {
        // Each notifier kind is kept under its own notify id; unregistering must pass the same
        // object that was registered.
        registNotifier(NOTIFY_ID_ORG_CHANGE, notify);
    }

    @Override
    public void unRegistOrgChangeNotify(IOrgCallbackNotify.OrgChangedNotify notify) {
        unRegistNotifier(NOTIFY_ID_ORG_CHANGE, notify);
    }

    @Override
    public void registLeaveMsgChangeNotify(INotifyCallBack<LeaveMsgChangeNotify> mNotifier) {
        registNotifier(NOTIFY_ID_LEAVE_MSG_CHANGE, mNotifier);
    }

    @Override
    public void unRegistLeaveMsgChangeNotify(INotifyCallBack<LeaveMsgChangeNotify> mNotifier) {
        unRegistNotifier(NOTIFY_ID_LEAVE_MSG_CHANGE, mNotifier);
    }

    @Override
    public void registOrgUserChangeNotify(INotifyCallBack<OrgUserChangeNotify> mOrgUserChangeNotify) {
        registNotifier(NOTIFY_ID_ORG_USER_CHANGE, mOrgUserChangeNotify);
    }

    @Override
    public void unRegistOrgUserChangeNotify(INotifyCallBack<OrgUserChangeNotify> mOrgUserChangeNotify) {
        unRegistNotifier(NOTIFY_ID_ORG_USER_CHANGE, mOrgUserChangeNotify);
    }

    @Override
    public void reqDeleteOrganizeUser(final String orgId, final int userId, final int from, final INotifyCallBack.CommonCallback callback) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                String pkg = OrganizePackge.deleteOrganizeUser(orgId, from);
                Pair<String, Integer> pair = new Pair<String, Integer>(orgId, userId);
                commonSend(CMD_OGZ_MEM_DEL, 0, userId, pkg, pair, callback);
            }
        });
    }

    @Override
    public void reqApplyJoinOrganize(String orgId, int applyType, INotifyCallBack.CommonCallback callback) {
        String pkg = OrganizePackge.applyOrganize(orgId, "",
                YueyunClient.getInstance().getFriendService().querySelfNick(), applyType);
        commonSend(CMD_OGZ_APPLY_FOR_JOIN, pkg, orgId, callback);
    }

    @Override
    public void reqReplyUserApplication(int notificationId, String orgId, int applicantId, int applicantType, int replyResult, INotifyCallBack.CommonCallback callback) {
        String pkg = OrganizePackge.procApplyOrganize(orgId, "", applicantType, replyResult);
        Pair<Integer, TmpNotifyData> pair = new Pair<>(applicantId, new TmpNotifyData(orgId, applicantType, notificationId));
        commonSend(CMD_OGZ_ANSWER_APPLICATION, 0, applicantId, pkg, pair, callback);
    }

    @Override
    public void reqInviteUser(final String orgId, final String orgName, final String logoId, final int selectedUser, final INotifyCallBack.CommonCallback callback) {
        getServiceShare().executeInFixedPool(new Runnable() {
            @Override
            public void run() {
                String pkg = OrganizePackge.inviteOrganize(orgId, orgName,
                        YueyunClient.getInstance().getFriendService().querySelfNick(), logoId);
                commonSend(CMD_OGZ_INVITE_USER, 0, selectedUser, pkg, callback);
            }
        });
    }

    @Override
    public void reqAnsInviteOrganize(final int notificationId, final String orgId, final int invitorId, final int applyType, final int ansResult, final INotifyCallBack.CommonCallback callback) {
        isMember(orgId, new IFriendCallback.BooleanCallback() {
            @Override
            public void callback(boolean is) {
                if (is) {
                    callback.callbackSucc();
                } else {
                    reqAnsInviteOrganizeImpl(notificationId, orgId, invitorId, applyType, ansResult, callback);
                }
            }
        });
    }

    public void reqAnsInviteOrganizeImpl(final int notificationId, final String orgId, final int invitorId, final int applyType, final int ansResult, final INotifyCallBack.CommonCallback callback) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                // applyType 3 never reaches the server: the stored invite notification is updated,
                // UI listeners are notified and the callback gets result 0, all on the work
                // thread.
                if (applyType == 3) {
                    OrgTableManager.getOrganizeNotifyTable().updateOrgInviteAgree(orgId, applyType);
                    notifyUI(FUNC_ID_OGZ_ANSWER_INVITE);
                    callbackUICustom(FUNC_ID_OGZ_ANSWER_INVITE, 0, callback);
                    return;
                } else {
                    String pkg = OrganizePackge.ansInviteOrganize(orgId,
                            YueyunClient.getInstance().getFriendService().querySelfNick(), applyType, ansResult);
                    // Other types send the answer to invitorId, keeping org, type and notification
                    // id in a TmpNotifyData as custom value.
                    commonSend(CMD_OGZ_ANSWER_INVITE, 0, invitorId, pkg, new TmpNotifyData(orgId, applyType, notificationId), callback);
                }
            }
        });
    }

    @Override
    public void reqDelOrg(final String orgId, final INotifyCallBack.CommonCallback callback) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                String pkg = OrgDelPkg.delOrg(orgId);
                commonSend(CMD_OGZ_DELETE, pkg, orgId, callback);
            }
        });
    }

    @Override
    public void reqUpdateOrgSubject(final String orgId, final String subject, INotifyCallBack.CommonCallback callback) {
        String pkg = OrganizePackge.updateOrg(orgId, subject, null);
        Pair<String, String> custom = new Pair<String, String>(orgId, subject);
        commonSend(CMD_OGZ_UPDATE_SUBJECT, pkg, custom, callback);
    }

    @Override
    public List<SearchOrgEntry> searchOrgContentByKeyword(String key) {
        YLog.d("OrgService", "searchOrgContentByKeyword start");
        final List<SearchOrgEntry> list = new ArrayList<>();
        if (!(key == null || TextUtils.isEmpty(key.trim()))) {
            List<SearchOrgEntry> results = new ArrayList<>();
            list.addAll(results);
            results.clear();
            list.addAll(results);
        }
        YLog.d("OrgService", "searchOrgContentByKeyword start end size = " + list.size());
        return list;
    }

    @Override
    public synchronized void queryOrgainzeUserIds(String orgId,List<Integer> userIds) {
        OrgTableManager.getOrgUserIdTable().queryOrgainzeUserIds(orgId,userIds);
    }

    @Override
    public OrgEntity getOrgDetailAutoReq(String targetOrgId) {
        OrgEntity org = OrgCacheManager.getInstance().getOrgEntityCache(targetOrgId);
        if (org == null || TextUtils.isEmpty(org.getSubject())) {
            if (ReqTimeIntervalUtils.getReqTimeManager().needReq(targetOrgId + "369098759", 120000L)) {
                reqGetOrganizeDetail(targetOrgId, null);
            } else {
                // The table result is cached even when null.
                org = OrgTableManager.getOrgTable().queryOrgainze(targetOrgId);
                OrgCacheManager.getInstance().putOrgEntityCache(targetOrgId, org);
                if (org == null) {
                    reqGetOrganizeDetail(targetOrgId, null);
                }
            }
        }
        return org;
    }

    @Override
    public String getFid(String url) {
        return StringCommonUtil.getFidFormUrlNew(url);
    }

    @Override
    public String queryOrgName(String targetOrgId) {
        OrgEntity orgEntity = OrgCacheManager.getInstance().getOrgEntityCache(targetOrgId);
        if (orgEntity == null || TextUtils.isEmpty(orgEntity.getOrgName())) {
            String name = OrgTableManager.getOrgTable().queryOrgName(targetOrgId);
            if (TextUtils.isEmpty(name)) {
                reqGetOrganizeDetail(targetOrgId, null);
            }
            return name;
        }
        return orgEntity.getOrgName();
    }

    @Override
    public int queryOrgType(String orgId) {
        OrgEntity orgEntity = OrgCacheManager.getInstance().getOrgEntityCache(orgId);
        if (orgEntity == null) {
            return OrgTableManager.getOrgTable().queryOrgType(orgId);
        }else {
            return orgEntity.getType();
        }
    }

    @Override
    public String queryOrgLogo(String orgId) {
        OrgEntity orgEntity = OrgCacheManager.getInstance().getOrgEntityCache(orgId);
        if (orgEntity == null) {
            return OrgTableManager.getOrgTable().queryOrgLogo(orgId);
        }else{
            return orgEntity.getLogoId();
        }
    }

    @Override
    public synchronized void queryOrgsByIds(List<String> orgIds, List<OrgEntity> list) {
        OrgTableManager.getOrgTable().queryOrgsByIds(orgIds, list);
    }

    @Override
    public void reqGetRecommendOrg2B(final INotifyCallBack callBack) {
        String pkg = OrganizePackge.getRecommendOrg2B(Integer.parseInt(YueyunConfigs.PRODUCT_ID));
        commonSend(CMD_OGZ_GET_RECOMMEND_ORG_OLD, pkg, callBack);
    }

    @Override
    public void reqGetRecommendOrg(final INotifyCallBack callBack) {
        String pkg = OrganizePackge.reqGetRecommendOrg(Integer.parseInt(YueyunConfigs.PRODUCT_ID));
        commonSend(CMD_OGZ_GET_RECOMMEND_ORG, pkg, callBack);
    }

    private void autoSubRecommandOrgs(List<OrgEntity> recommandOrgEntries) {
        List<String> myOrgIdList = new ArrayList<>();
        if (myOrgIdList.isEmpty()) {
            for (int i = 0; i < recommandOrgEntries.size(); i++) {
                OrgEntity entity = recommandOrgEntries.get(i);
                reqSubOrganize(entity.getOrgId(), null);
            }
        } else {
            for (OrgEntity entity : recommandOrgEntries) {
                boolean isExist = false;
                for (String id : myOrgIdList) {
                    isExist = (entity.getOrgId().equals(id));
                    if (isExist) {
                        break;
                    }
                }
                if (!isExist) {
                    reqSubOrganize(entity.getOrgId(), null);
                }
            }
        }
    }

    @Override
    public void deletePushContent(OrgArtical orgArtical) {
        OrgTableManager.getOrgPushArticalTable().deleteOne(orgArtical);
    }

    @Override
    public void searchWithCate(final int page, int cateA, int cateB, int cateC, final INotifyCallBack callBack) {
        // Locale.US keeps the %d digits ASCII whatever the device locale. For page 2 and
        // categories 1, 0, 5 the body is {"p":2,"a":1,"b":0,"c":5}; page also goes along as the
        // custom value.
        String pkg = String.format(Locale.US, "{\"p\":%d,\"a\":%d,\"b\":%d,\"c\":%d}", page, cateA, cateB, cateC);
        commonSend(CMD_OGZ_CLASSIFY_SEARCH, pkg, page, callBack);
    }

    @Override
    public synchronized void queryNotifysAll(List<NotifyEntry> mDatas) {
        OrgTableManager.getOrganizeNotifyTable().queryNotifysAll(mDatas);
    }

    @Override
    public synchronized NotifyEntry queryApplyNotify(String notifyKey) {
        return OrgTableManager.getOrganizeNotifyTable().queryApplyNotify(notifyKey);
    }

    @Override
    public synchronized void updateAck(int id, int ack) {
        OrgTableManager.getOrganizeNotifyTable().updateAck(id, ack);
    }

    @Override
    public synchronized void updateStatus(int status) {

        OrgTableManager.getOrganizeNotifyTable().updateStatus(status);
    }


    @Override
    public synchronized int queryUnReadNotifys(int priType) {
        return OrgTableManager.getOrganizeNotifyTable().queryUnReadNotifys(priType);
    }

    @Override
    public void reqSendLeaveMsg(String orgId, int targetId, String title,
                                List<String> attachMsg, INotifyCallBack.CommonCallback callBack) {
        if (TextUtils.isEmpty(title) && (attachMsg == null || attachMsg.isEmpty())) {
            return;
        }
        OrgLeaveMsgEntity entity = new OrgLeaveMsgEntity();
        entity.setOrgId(orgId);
        entity.setTargetUserId(targetId);

        // A null title is treated as the empty string, so managerWordFile always gets a non-null
        // value.
        final LeaveMsgBean bean = managerWordFile(title == null ? "" : title);
        entity.setSendBean(bean);

        final ArrayList<FileParam> attachs = new ArrayList<>();

        if (!(attachMsg == null || attachMsg.isEmpty())) {//有附件
            bean.setHasAttach(true);
            for (String attach : attachMsg) {
                // Each attachment path must contain a dot; the key is the path without its
                // extension.
                String key = attach.substring(0, attach.lastIndexOf("."));
                FileParam fileParam = new FileParam(key, attach, 1);
                attachs.add(fileParam);
            }
        }

        String textId = bean.getTxtFileId();
        // txtFileId is only set when the text exceeded 300 characters, so the text file joins the
        // upload batch only then.
        if (textId != null) {//有正文
            FileParam textFile = new FileParam(textId, textId + ".txt", 7);
            attachs.add(textFile);
        }

        final OrgLeaveMsgEntity f_entity = entity;
        final INotifyCallBack.CommonCallback f_callBack = callBack;
        // The publisher id is set before any upload so the entity is complete when
        // sendLeaveMsgImpl runs.
        entity.setPubUserId(YueyunClient.getInstance().getSelfId());
        // Sending waits until callbackTask reports success for the upload batch. On failure
        // nothing is sent and callBack gets the error.
        if (!attachs.isEmpty()) {//有附件或者有超过限制的正文
            bean.setAttachs(attachs);
            PublishFileUploaderTcp.getInstance().uploadAttachs(attachs, new PublishFileUploaderTcp.TaskCallback() {
                @Override
                public void callbackTask(String key, boolean success) {
                    if (success) {//上传成功,检查是否有正文
                        // After success the text file entry, the one typed 7, has its file id
                        // copied back into the bean and is removed from attachs, so that list
                        // holds only the user's attachments when the body is built. Breaking
                        // straight after the removal avoids a ConcurrentModificationException from
                        // the for-each loop.
                        for (FileParam param : attachs) {
                            if (param.getFileType() == 7) {
                                bean.setTxtFileId(param.getFileId());
                                attachs.remove(param);
                                break;
                            }
                        }
                        sendLeaveMsgImpl(f_entity, f_callBack);
                    } else {
                        // Any upload failure in the batch reports FILE_TRANSMIT_ERROR under the
                        // create command and nothing is sent.
                        callbackUIImmediately(CMD_OGZ_LEAVE_CREATE, ErrorCode.FILE_TRANSMIT_ERROR, f_callBack);
                    }
                }

                @Override
                public void callbackOneFail(FileTransferParam param, int success) {

                }

                @Override
                public void callbackOneSucc(FileTransferParam param, int success) {
                }
            }, true);
        } else {//没附件,肯定没超过限制
            sendLeaveMsgImpl(f_entity, f_callBack);
        }
    }

    /**
     * Splits by length: up to 60 characters the whole text is the title; from 61 to 300 the first
     * 61 characters form the title and the rest the detail, for example 100 characters give a
     * 61-character title and 39 characters of detail; above 300 the first 61 form the title and
     * the rest is written to a new .txt file whose name without extension becomes txtFileId, so
     * 400 characters leave 339 in the file.
     */
    private LeaveMsgBean managerWordFile(String msg) {
        LeaveMsgBean bean = new LeaveMsgBean();
        if (msg.length() <= 60) {
            bean.setMsgTitle(msg);
        } else if (msg.length() > 60 && msg.length() <= 300) {
            bean.setMsgTitle(msg.substring(0, 61));
            bean.setMsgContent(msg.substring(61, msg.length()));
            bean.setHasDetail(true);
        } else if (msg.length() > 300) {
            bean.setMsgTitle(msg.substring(0, 61));
            // The file name comes from the current time, so two long messages created at the same
            // moment would share one name.
            File txtFile = YFileHelper.newFileByName(DateUtil.currentTime() + ".txt");
            String txtName = txtFile.getName();
            String textId = txtName.substring(0, txtName.lastIndexOf("."));
            bean.setTxtFileId(textId);

            String content = msg.substring(61, msg.length());
            try {
                FileWriter out = new FileWriter(txtFile);
                out.write(content);
                out.flush();
                out.close();
            } catch (IOException e) {
                // An IO error is only printed; the bean still carries txtFileId, so the caller
                // still schedules that file for upload.
                e.printStackTrace();
            }
        }

        return bean;
    }

    /**
     * The body takes title, detail, text file id and attachments from the send bean, and the
     * message is addressed to the target user id.
     */
    private void sendLeaveMsgImpl(OrgLeaveMsgEntity entity, INotifyCallBack.CommonCallback callBack) {
        final LeaveMsgBean bean = entity.getSendBean();
        String pkg = OrganizePackge.getLeaveMsgBody(entity.getOrgId(),
                bean.getMsgTitle(), bean.getMsgContent(), bean.getTxtFileId(), bean.getAttachs());
        commonSend(CMD_OGZ_LEAVE_CREATE, 0, entity.getTargetUserId(), pkg, entity, callBack);
    }

    @Override
    public void reqLeaveMsgContent(String msgId) {
        String pkg = OrganizePackge.createLeaveMsgDetail(msgId);
        commonSend(CMD_OGZ_LEAVE_DETAIL, pkg, msgId, null);
    }

    @Override
    public void reqLeaveMsgReplayDetail(String msgId) {
        String pkg = OrganizePackge.createLeaveMsgReplyDetail(msgId);
        commonSend(CMD_OGZ_LEAVE_REPLAY_DETAIL, pkg, msgId, null);
    }

    @Override
    public void reqReplayLeaveMsg(String msgId, String title,
                                  List<String> attachMsg, INotifyCallBack.CommonCallback callBack) {
        OrgLeaveMsgEntity entity = new OrgLeaveMsgEntity();
        entity.setMsgId(msgId);
        final LeaveMsgBean bean = managerWordFile(title == null ? "" : title);
        entity.setReplyBean(bean);
        final ArrayList<FileParam> attachs = new ArrayList<>();
        if (!(attachMsg == null || attachMsg.isEmpty())) {//有附件
            bean.setHasAttach(true);
            for (String attach : attachMsg) {
                String key = attach.substring(0, attach.lastIndexOf("."));
                FileParam fileParam = new FileParam(key, attach, 1);
                attachs.add(fileParam);
            }
        }
        String textId = bean.getTxtFileId();
        if (textId != null) {//有正文
            FileParam textFile = new FileParam(textId, textId + ".txt", 7);
            attachs.add(textFile);
        }
        final OrgLeaveMsgEntity f_entity = entity;
        final INotifyCallBack.CommonCallback f_callback = callBack;
        if (!attachs.isEmpty()) {//有附件或者有超过限制的正文
            bean.setAttachs(attachs);
            PublishFileUploaderTcp.getInstance().uploadAttachs(attachs, new PublishFileUploaderTcp.TaskCallback() {
                @Override
                public void callbackTask(String key, boolean success) {
                    if (success) {//上传成功,检查是否有正文
                        for (FileParam param : attachs) {
                            if (param.getFileType() == 7) {
                                bean.setTxtFileId(param.getFileId());
                                attachs.remove(param);
                                break;
                            }
                        }
                        sendReplyMsgImpl(f_entity, f_callback);
                    } else {
                        callbackUIImmediately(CMD_OGZ_LEAVE_REPLAY, ErrorCode.FILE_TRANSMIT_ERROR, f_callback);
                    }
                }

                @Override
                public void callbackOneFail(FileTransferParam param, int success) {

                }

                @Override
                public void callbackOneSucc(FileTransferParam param, int success) {

                }
            }, true);
        } else {//没附件,肯定没超过限制
            sendReplyMsgImpl(f_entity, f_callback);
        }
    }

    private void sendReplyMsgImpl(OrgLeaveMsgEntity entity, INotifyCallBack.CommonCallback callBack) {
        String pkg = OrganizePackge.getLeaveReplyBody(entity);
        commonSend(CMD_OGZ_LEAVE_REPLAY, pkg, entity, callBack);
    }

    @Override
    public long obtainTimeStamp(int type, List<LeaveEntity> datas) {
        long time = 0;
        if (datas == null || datas.size() == 0) {
            return time;
        }
        if (1 == type) {
            for (LeaveEntity entity : datas) {
                if (entity.getFrom() == 1) {
                    if (entity.getUpdateTime() > time) {
                        time = entity.getUpdateTime();
                    }
                }
            }
        } else if (2 == type) {
            time = Long.MAX_VALUE;
            for (LeaveEntity vo : datas) {
                if (vo.getFrom() == 1) {
                    if (vo.getUpdateTime() < time) {
                        time = vo.getUpdateTime();
                    }
                }
            }
        }
        return time;
    }

    @Override
    public void ignoreLeave(String id) {
        int status = OrgTableManager.getLeaveMsgTable().queryStatus(id);
        OrgTableManager.getLeaveMsgTable().updateStatus(id, status | 0x200);
        LeaveEntity vo = new LeaveEntity();
        vo.setId(id);
        vo.setStatus(status | 0x200);
        vo.setReplayTime(DateUtil.currentTime());
        OrgTableManager.getLeaveMsgTable().updateUpdateTime(vo);
    }

    @Override
    public void isMember(final String targetId, final IFriendCallback.BooleanCallback callback) {
        if (isOrgSynced()) {
            List<String> list = OrgTableManager.getMyJoinedOrgTable().queryAllIds();
            boolean isMember = (list != null && list.contains(targetId));
            callback.callback(isMember);
        } else {
            syncOrganizeList(new INotifyCallBack.CommonCallback() {
                @Override
                public void callbackSucc() {
                    List<String> list = OrgTableManager.getMyJoinedOrgTable().queryAllIds();
                    boolean isMember = (list != null && list.contains(targetId));
                    callback.callback(isMember);
                }

                @Override
                public void callbackErr(int err) {
                    callback.callback(false);
                }
            });
        }
    }

    @Override
    public void isSubed(final String targetId, final IFriendCallback.BooleanCallback callback) {
        if (isOrgSynced()) {
            List<String> list = OrgTableManager.getMySubedOrgTable().queryAllIds();
            boolean isSubed = (list != null && list.contains(targetId));
            callback.callback(isSubed);
        } else {
            syncOrganizeList(new INotifyCallBack.CommonCallback() {
                @Override
                public void callbackSucc() {
                    List<String> list = OrgTableManager.getMySubedOrgTable().queryAllIds();
                    boolean isSubed = (list != null && list.contains(targetId));
                    callback.callback(isSubed);
                }

                @Override
                public void callbackErr(int err) {
                    callback.callback(false);
                }
            });
        }
    }

    @Override
    public void reqLeaveMsgInfos(List<OrgLeaveMsgEntity> datas, INotifyCallBack callBack) {
        String pkg = OrganizePackge.createLeaveMsgInfos(datas);
        commonSend(CMD_OGZ_LEAVE_LIST_INFOS, pkg, callBack);
    }

    /**
     * updataMode selects the list kind, 1 for published and 2 for received in the callers below;
     * the request bean keeps a null org id, the mode and the timestamp.
     */
    private void reqMyLeaveMsgIds(final long timestamp, final int updataMode, final boolean isFirstReq,
                                  final INotifyCallBack callBack) {
        Log.d(TAG, "reqMyLeaveMsgIds: ");
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                String body = MyLeaveMsgIdsPkg.createMyLeaveMsgIds(timestamp, updataMode, isFirstReq);
                OrgLeaveMsgIdsReqBean reqBean = new OrgLeaveMsgIdsReqBean(null, updataMode, timestamp);
                commonSend(CMD_OGZ_MY_LEAVE_LIST, body, reqBean, callBack);
            }
        });

    }

    /**
     * Org lists use mode 3 and the org id in their request bean. The request is posted again to
     * mWorkHandler, so from getOrgLeaveMsgsDown it runs in a later task.
     */
    private void reqOrgLeaveMsgIds(final long timestamp, final String orgId, final boolean isFirstReq,
                                   final INotifyCallBack callBack) {
        Log.d(TAG, "reqOrgLeaveMsgIds: ");
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                String body = OrgLeaveMsgIdsPkg.createOrgLeaveMsgIds(timestamp, orgId, isFirstReq);
                OrgLeaveMsgIdsReqBean reqBean = new OrgLeaveMsgIdsReqBean(orgId, 3, timestamp);
                commonSend(CMD_OGZ_LEAVE_LIST, body, reqBean, callBack);
            }
        });
    }

    @Override
    public void getMyPubLeaveMsgsDown(final long timestamp, final INotifyCallBack<LeaveMsgListCallback> callBack) {

        getServiceShare().executeInFixedPool(new Runnable() {
            @Override
            public void run() {
                // Error replies carry REFRESH_UP here and REFRESH_DOWN in the paging branch,
                // matching the direction the caller asked for.
                if (timestamp <= 0) {
                    if (ReqTimeIntervalUtils.getReqTimeManager().needReq("1369098787", 120000L)) {
                        reqMyLeaveMsgIds(timestamp, 1, true, new INotifyCallBack<UIData>() {
                            @Override
                            public void notifyCallBack(UIData uiData) {
                                if (uiData.isRspSuccess()) {
                                    getMyPubMsgSucc(timestamp, callBack, LeaveMsgListCallback.DATA_TYPE_MY_PUB);
                                } else {
                                    LeaveMsgListCallback callback = new LeaveMsgListCallback(uiData.getErrorCode(),
                                            null, LeaveMsgListCallback.RefreshType.REFRESH_UP, null);
                                    runOnUIThreadObj(callBack, callback);
                                }

                            }
                        });
                    } else {
                        getMyPubMsgSucc(timestamp, callBack, LeaveMsgListCallback.DATA_TYPE_MY_PUB);
                    }
                } else {
                    List<OrgLeaveMsgEntity> results = OrgTableManager.getMyPubLeaveMsgTable().queryNextMsgs(timestamp);
                    // Ten is the threshold that decides whether local rows suffice without a
                    // server fetch.
                    if (results != null && results.size() >= 10) {
                        callbackMyLeaveMsgAndReqNextDatas(LeaveMsgListCallback.DATA_TYPE_MY_PUB, null, timestamp, callBack, results);
                    } else {
                        reqMyLeaveMsgIds(timestamp, 1, false, new INotifyCallBack<UIData>() {
                            @Override
                            public void notifyCallBack(UIData uiData) {
                                if (uiData.isRspSuccess()) {
                                    getMyPubMsgSucc(timestamp, callBack, LeaveMsgListCallback.DATA_TYPE_MY_PUB);
                                } else {
                                    LeaveMsgListCallback callback = new LeaveMsgListCallback(uiData.getErrorCode(),
                                            null, LeaveMsgListCallback.RefreshType.REFRESH_DOWN, null);
                                    runOnUIThreadObj(callBack, callback);
                                }
                            }
                        });
                    }
                }
            }
        });


    }

    /**
     * Reads the page again after a fetch. An empty result still calls back with code 0 and null
     * data, with REFRESH_UP for timestamp 0 or less and REFRESH_DOWN otherwise.
     */
    private void getMyPubMsgSucc(long timestamp, INotifyCallBack<LeaveMsgListCallback> callBack, int type) {
        List<OrgLeaveMsgEntity> results = OrgTableManager.getMyPubLeaveMsgTable().queryNextMsgs(timestamp);
        if (results == null || results.isEmpty()) {
            LeaveMsgListCallback callback;
            if (timestamp <= 0) {
                callback = new LeaveMsgListCallback(0, null,
                        LeaveMsgListCallback.RefreshType.REFRESH_UP, null);
            } else {
                callback = new LeaveMsgListCallback(0, null,
                        LeaveMsgListCallback.RefreshType.REFRESH_DOWN, null);
            }
            runOnUIThreadObj(callBack, callback);
        } else {
            callbackMyLeaveMsgAndReqNextDatas(type, null, timestamp, callBack, results);
        }
    }

    /**
     * Same as getMyPubMsgSucc for the received-message table.
     */
    private void getMyReceivedMsgSucc(long timestamp, INotifyCallBack<LeaveMsgListCallback> callBack, int type) {
        List<OrgLeaveMsgEntity> results = OrgTableManager.getMyReceivedLeaveMsgTable().queryNextMsgs(timestamp);
        if (results == null || results.isEmpty()) {
            LeaveMsgListCallback callback;
            if (timestamp <= 0) {
                callback = new LeaveMsgListCallback(0, null,
                        LeaveMsgListCallback.RefreshType.REFRESH_UP, null);
            } else {
                callback = new LeaveMsgListCallback(0, null,
                        LeaveMsgListCallback.RefreshType.REFRESH_DOWN, null);
            }
            runOnUIThreadObj(callBack, callback);
        } else {
            callbackMyLeaveMsgAndReqNextDatas(type, null, timestamp, callBack, results);
        }
    }

    /**
     * Same as getMyPubMsgSucc for one org's leave messages, with orgId placed in the result.
     */
    private void getOrgMsgSucc(String orgId, long timestamp, INotifyCallBack<LeaveMsgListCallback> callBack, int type) {
        List<OrgLeaveMsgEntity> results = OrgTableManager.getOrgLeaveMsgIdsTable().queryNextMsgs(orgId, timestamp);
        if (results == null || results.isEmpty()) {
            LeaveMsgListCallback callback;
            if (timestamp <= 0) {
                callback = new LeaveMsgListCallback(0, orgId,
                        LeaveMsgListCallback.RefreshType.REFRESH_UP, null);
            } else {
                callback = new LeaveMsgListCallback(0, orgId,
                        LeaveMsgListCallback.RefreshType.REFRESH_DOWN, null);
            }
            runOnUIThreadObj(callBack, callback);
        } else {
            callbackMyLeaveMsgAndReqNextDatas(type, orgId, timestamp, callBack, results);
        }
    }


    /**
     * Rows whose publisher id is 0 have no details yet. If any exist their info is requested, and
     * on success the page is read again from the table chosen by type so the rows include the
     * details; on failure the error code goes back with no data. If none are missing the given
     * rows are returned at once.
     */
    private void callbackMyLeaveMsgAndReqNextDatas(final int type, final String orgId, final long timestamp,
                                                   final INotifyCallBack<LeaveMsgListCallback> callBack, List<OrgLeaveMsgEntity> results) {
        List<OrgLeaveMsgEntity> needReqDetail = new ArrayList<>();
        for (OrgLeaveMsgEntity vo : results) {
            if (vo.getPubUserId() == 0) {
                needReqDetail.add(vo);
            }
        }
        // timestamp 0 or less marks a refresh of the newest page (REFRESH_UP); a positive value
        // marks loading older rows (REFRESH_DOWN).
        final LeaveMsgListCallback.RefreshType refreshType = timestamp <= 0 ? LeaveMsgListCallback.RefreshType.REFRESH_UP
                : LeaveMsgListCallback.RefreshType.REFRESH_DOWN;
        if (!needReqDetail.isEmpty()) {//有详情没有请求到
            reqLeaveMsgInfos(needReqDetail, new INotifyCallBack() {
                @Override
                public void notifyCallBack(Object obj) {
                    // The untyped callback receives the response as Object and casts it to UIData.
                    UIData uiData = (UIData) obj;
                    if (uiData.isRspSuccess()) {
                        List<OrgLeaveMsgEntity> results = null;
                        // A type other than the three known ones leaves results null, so success
                        // is reported with no data.
                        if (type == LeaveMsgListCallback.DATA_TYPE_MY_PUB) {
                            results = OrgTableManager.getMyPubLeaveMsgTable().queryNextMsgs(timestamp);
                        } else if (type == LeaveMsgListCallback.DATA_TYPE_MY_RECEIVED) {
                            results = OrgTableManager.getMyReceivedLeaveMsgTable().queryNextMsgs(timestamp);
                        } else if (type == LeaveMsgListCallback.DATA_TYPE_ORG) {
                            results = OrgTableManager.getOrgLeaveMsgIdsTable().queryNextMsgs(orgId, timestamp);
                        }

                        LeaveMsgListCallback callback1 = new LeaveMsgListCallback(
                                0, orgId, refreshType, results);
                        runOnUIThreadObj(callBack, callback1);
                    } else {
                        LeaveMsgListCallback callback1 = new LeaveMsgListCallback(uiData.getErrorCode(),
                                orgId, refreshType, null);
                        runOnUIThreadObj(callBack, callback1);
                    }
                }
            });
        } else {//详情都已经被请求到了
            LeaveMsgListCallback callback = new LeaveMsgListCallback(
                    0, orgId, refreshType, results);
            runOnUIThreadObj(callBack, callback);
        }
    }

    @Override
    public void reqOrgContentPraise(final String orgId, final String contentId, final boolean praise,
                                    final INotifyCallBack.CommonCallback callback) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                String pkg = OrgContentPraisePkg.createOrgContentPraise(orgId, contentId, praise);
                commonSend(CMD_OGR_CONTENT_PRAISE, pkg, callback);
            }
        });
    }

    @Override
    public void getMyReceivedLeaveMsgsDown(final long timestamp, final INotifyCallBack<LeaveMsgListCallback> callBack) {
        getServiceShare().executeInFixedPool(new Runnable() {
            @Override
            public void run() {
                if (timestamp <= 0) {
                    if (ReqTimeIntervalUtils.getReqTimeManager().needReq("2369098787", 120000L)) {
                        reqMyLeaveMsgIds(timestamp, 2, true, new INotifyCallBack<UIData>() {
                            @Override
                            public void notifyCallBack(UIData uiData) {
                                if (uiData.isRspSuccess()) {
                                    getMyReceivedMsgSucc(timestamp, callBack, LeaveMsgListCallback.DATA_TYPE_MY_RECEIVED);
                                } else {
                                    LeaveMsgListCallback callback = new LeaveMsgListCallback(uiData.getErrorCode(),
                                            null, LeaveMsgListCallback.RefreshType.REFRESH_UP, null);
                                    runOnUIThreadObj(callBack, callback);
                                }
                            }
                        });
                    } else {
                        getMyReceivedMsgSucc(timestamp, callBack, LeaveMsgListCallback.DATA_TYPE_MY_RECEIVED);
                    }
                } else {
                    List<OrgLeaveMsgEntity> results = OrgTableManager.getMyReceivedLeaveMsgTable().queryNextMsgs(timestamp);
                    if (results != null && results.size() >= 10) {
                        callbackMyLeaveMsgAndReqNextDatas(LeaveMsgListCallback.DATA_TYPE_MY_RECEIVED, null, timestamp, callBack, results);
                    } else {
                        reqMyLeaveMsgIds(timestamp, 2, false, new INotifyCallBack<UIData>() {
                            @Override
                            public void notifyCallBack(UIData uiData) {
                                if (uiData.isRspSuccess()) {
                                    getMyReceivedMsgSucc(timestamp, callBack, LeaveMsgListCallback.DATA_TYPE_MY_RECEIVED);
                                } else {
                                    LeaveMsgListCallback callback = new LeaveMsgListCallback(uiData.getErrorCode(),
                                            null, LeaveMsgListCallback.RefreshType.REFRESH_DOWN, null);
                                    runOnUIThreadObj(callBack, callback);
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    public void getOrgLeaveMsgsDown(final long timestamp, final String orgId, final INotifyCallBack callBack) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                if (timestamp <= 0) {
                    if (ReqTimeIntervalUtils.getReqTimeManager().needReq(orgId + "369098793", 120000L)) {
                        reqOrgLeaveMsgIds(timestamp, orgId, true, new INotifyCallBack<UIData>() {
                            @Override
                            public void notifyCallBack(UIData uiData) {
                                if (uiData.isRspSuccess()) {
                                    getOrgMsgSucc(orgId, timestamp, callBack, LeaveMsgListCallback.DATA_TYPE_ORG);
                                } else {
                                    LeaveMsgListCallback callback = new LeaveMsgListCallback(uiData.getErrorCode(),
                                            orgId, LeaveMsgListCallback.RefreshType.REFRESH_UP, null);
                                    runOnUIThreadObj(callBack, callback);
                                }
                            }
                        });
                    } else {
                        getOrgMsgSucc(orgId, timestamp, callBack, LeaveMsgListCallback.DATA_TYPE_ORG);
                    }
                } else {
                    List<OrgLeaveMsgEntity> results = OrgTableManager.getOrgLeaveMsgIdsTable().queryNextMsgs(orgId, timestamp);
                    if (results != null && results.size() >= 10) {
                        callbackMyLeaveMsgAndReqNextDatas(LeaveMsgListCallback.DATA_TYPE_ORG, orgId, timestamp, callBack, results);
                    } else {
                        reqOrgLeaveMsgIds(timestamp, orgId, false, new INotifyCallBack<UIData>() {
                            @Override
                            public void notifyCallBack(UIData uiData) {
                                if (uiData.isRspSuccess()) {
                                    getOrgMsgSucc(orgId, timestamp, callBack, LeaveMsgListCallback.DATA_TYPE_ORG);
                                } else {
                                    LeaveMsgListCallback callback = new LeaveMsgListCallback(uiData.getErrorCode(),
                                            orgId, LeaveMsgListCallback.RefreshType.REFRESH_DOWN, null);
                                    runOnUIThreadObj(callBack, callback);
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    public void clearLeaveMsgRedPoint() {
        OrgConfigRuntime.getInstance().configLeaveMsgPush(YueyunClient.getInstance().getAppContext(), false);
    }

    @Override
    public boolean hasLeaveMsgRedPoint() {
        return OrgConfigRuntime.getInstance().getLeaveMsgPush(YueyunClient.getInstance().getAppContext());
    }

    @Override
    public LeaveEntity queryOrgLeaveMsg(String id) {
        return OrgTableManager.getLeaveMsgTable().queryActive(id);
    }

    @Override
    public List<OrgArtical> queryOrgPushArticalsDown(long timeStamp) {
        return OrgTableManager.getOrgPushArticalTable().queryOrgPushArticals(timeStamp);
    }

    @Override
    public List<OrgArtical> queryOrgPushArticalsDown(String orgId) {
        return OrgTableManager.getOrgPushArticalTable().queryOrgPushArticals(orgId);
    }

    @Override
    public void deleteSubActical() {
        OrgTableManager.getOrgPushArticalTable().deleteAll();
    }

    @Override
    public boolean hasUnReadContent() {
        return false;
    }

    @Override
    public OrgLeaveMsgEntity queryLeaveMsg(String msgId) {
        return OrgTableManager.getOrgLeaveMsgTable().queryOne(msgId);
    }

    @Override
    public void downloadLeaveMsgTxt(final String fileId) {
        getServiceShare().executeInFixedPool(new Runnable() {
            @Override
            public void run() {
                String src = YFileHelper.getPathByName(YFileHelper.makeTxtName(fileId));
                if (YueyunClient.getInstance().getFTransManager().isDownloading(fileId, 7))//正在下载
                    return;
                YueyunClient.getInstance().getFTransManager().download(fileId, "2", 7, src, downloadObserver);
            }
        });
    }

    /**
     * One observer is shared by every text download started here; only success triggers work.
     */
    private FTransObserver downloadObserver = new FTransObserver() {
        @Override
        public void onProgress(FileTransferParam fileTransferParam, long p1, long p2) {

        }

        @Override
        public void onSuccess(FileTransferParam fileTransferParam, int i) {
            // After success the leave message that refers to this file is looked up and an UPDATE
            // change is sent to leave-message listeners, then the finished transfer task is
            // removed by its file path.
            String fileId = fileTransferParam.getFileId();
            OrgLeaveMsgEntity entity = OrgTableManager.getOrgLeaveMsgTable().queryOneByFileId(fileId);
            LeaveMsgChangeNotify notify = new LeaveMsgChangeNotify(entity, LeaveMsgChangeNotify.ChangeType.UPDATE);
            notifyUIObj(NOTIFY_ID_LEAVE_MSG_CHANGE, notify);
            YueyunClient.getInstance().getFTransManager().delelteOneSuccessTask(fileTransferParam.getFilePath());
        }

        @Override
        public void onFailure(FileTransferParam fileTransferParam, int i) {
        }

        @Override
        public void onCancel(FileTransferParam fileTransferParam, int i) {

        }

        @Override
        public void onOtherEvent(FileTransferParam fileTransferParam, int i) {

        }
    };


    @Override
    public void getPushLeaveMsgUp(INotifyCallBack<LeaveMsgListCallback> mCallback) {
        getPushLeaveMsgDown(0L, mCallback);
    }

    @Override
    public void getPushLeaveMsgDown(final long timestamp, final INotifyCallBack<LeaveMsgListCallback> mCallback) {

        getServiceShare().executeInFixedPool(new Runnable() {
            @Override
            public void run() {
                List<OrgLeaveMsgEntity> results = OrgTableManager.getLeaveMsgNotifyTable().queryNextDatas(timestamp);
                LeaveMsgListCallback callback;
                if (timestamp <= 0) {
                    callback = new LeaveMsgListCallback(0, null,
                            LeaveMsgListCallback.RefreshType.REFRESH_UP, results);
                } else {
                    callback = new LeaveMsgListCallback(0, null,
                            LeaveMsgListCallback.RefreshType.REFRESH_DOWN, results);
                }
                runOnUIThreadObj(mCallback, callback);
            }
        });

    }

    @Override
    public void setLeaveMsgReaded(String msgId) {
        OrgTableManager.getOrgLeaveMsgTable().setReaded(msgId, true);
    }

    @Override
    public void registOrgPushArticals(INotifyCallBack callBack) {
        registNotifier(NOTIFY_ID_OGZ_CONTENT_PUSH, callBack);
    }

    @Override
    public void unRegistOrgPushArticals(INotifyCallBack callBack) {
        unRegistNotifier(NOTIFY_ID_OGZ_CONTENT_PUSH, callBack);
    }

    @Override
    public boolean getLeaveMsgRedTitle() {
        return OrgConfigRuntime.getInstance().getLeaveMsgRedTitle(YueyunClient.getInstance().getAppContext());
    }

    @Override
    public void configLeaveMsgRedTitle(boolean isOpen) {
        OrgConfigRuntime.getInstance().configLeaveMsgRedTitle(YueyunClient.getInstance().getAppContext(), isOpen);
    }

    @Override
    public boolean getLeaveMsgPush() {
        return OrgConfigRuntime.getInstance().getLeaveMsgPush(YueyunClient.getInstance().getAppContext());
    }

    @Override
    public void configLeaveMsgPush(boolean isOpen) {
        OrgConfigRuntime.getInstance().configLeaveMsgPush(YueyunClient.getInstance().getAppContext(), isOpen);
    }

    @Override
    public void registerMyOrgChangedNotify(IOrgCallbackNotify.MyOrgChangedNotify callback) {
        // Listeners for changes to the user's own orgs have their own notify id, apart from
        // NOTIFY_ID_ORG_CHANGE.
        registNotifier(NOTIFY_ID_MY_ORG_CHANGE, callback);
    }

    @Override
    public void unregisterMyOrgChangedNotify(IOrgCallbackNotify.MyOrgChangedNotify callback) {
        unRegistNotifier(NOTIFY_ID_MY_ORG_CHANGE, callback);
    }

}
