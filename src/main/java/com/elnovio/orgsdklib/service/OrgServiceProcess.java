/*
 * Singleton that receives the org module's replies and pushes through BaseServiceProcess. Most
 * handlers first fetch, by the reply's msgId, the parameter stored with the request (getParam) and
 * sometimes the sent body (reqBody), then pass an RspHandle to commonHandle whose onSuccess parses
 * the reply, writes the OrgTableManager tables and the OrgCacheManager cache, and returns the
 * parsed value. Throttle times go through logReq under keys built from an id plus a function id,
 * and listeners are told with notifyUI / notifyUIObj. Some handlers feed back into OrgService, as
 * the subscribed-id reply marks the sync done and the reply push requests the reply detail.
 */
package com.elnovio.orgsdklib.service;

import android.text.TextUtils;
import android.util.Pair;

import com.elnovio.orgsdklib.cache.OrgCacheManager;
import com.elnovio.orgsdklib.constant.OrgConstant;
import com.elnovio.orgsdklib.constant.OrgDefine;
import com.elnovio.orgsdklib.entities.ApplyEntry;
import com.elnovio.orgsdklib.entities.LeaveMsgBean;
import com.elnovio.orgsdklib.entities.LeaveMsgChangeNotify;
import com.elnovio.orgsdklib.entities.NotifyEntry;
import com.elnovio.orgsdklib.entities.NotifyType;
import com.elnovio.orgsdklib.entities.OrgArtical;
import com.elnovio.orgsdklib.entities.OrgChangeEntity;
import com.elnovio.orgsdklib.entities.OrgEntity;
import com.elnovio.orgsdklib.entities.OrgLeaveMsgEntity;
import com.elnovio.orgsdklib.entities.OrgLeaveMsgIdsReqBean;
import com.elnovio.orgsdklib.entities.OrgMemberEntry;
import com.elnovio.orgsdklib.entities.OrgUserChangeNotify;
import com.elnovio.orgsdklib.entities.TmpNotifyData;
import com.elnovio.orgsdklib.local.OrgTableManager;
import com.elnovio.orgsdklib.remote.parsers.BatchOrgInfosParser;
import com.elnovio.orgsdklib.remote.parsers.OrgApplyPushParser;
import com.elnovio.orgsdklib.remote.parsers.OrgApplyResultPushParser;
import com.elnovio.orgsdklib.remote.parsers.OrgContentIdsParser;
import com.elnovio.orgsdklib.remote.parsers.OrgContentPushParser;
import com.elnovio.orgsdklib.remote.parsers.OrgCreateParser;
import com.elnovio.orgsdklib.remote.parsers.OrgDelPushParser;
import com.elnovio.orgsdklib.remote.parsers.OrgDetailParser;
import com.elnovio.orgsdklib.remote.parsers.OrgInvitePushParser;
import com.elnovio.orgsdklib.remote.parsers.OrgLeaveMsgParser;
import com.elnovio.orgsdklib.remote.parsers.OrgTabListParser;
import com.elnovio.orgsdklib.remote.parsers.OrgUserDelPushParser;
import com.elnovio.orgsdklib.remote.parsers.OrgUserListParser;
import com.elnovio.orgsdklib.remote.parsers.SearchOrgParser;
import com.elnovio.orgsdklib.remote.parsers.SyncOrgIdsParser;
import com.elnovio.orgsdklib.util.OrgConfigRuntime;
import com.dravivan.sdklib.component.rmlib.ReqParam;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceProcess;
import com.dravivan.sdklib.yueyunsdk.common.service.RspHandle;
import com.dravivan.sdklib.yueyunsdk.utils.DateUtil;
import com.dravivan.sdklib.yueyunsdk.utils.DbTxUtils;
import com.dravivan.sdklib.yueyunsdk.utils.ReqTimeIntervalUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.database.SQLiteDatabase;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Handles the org module's replies and pushes (one handler per cid of OrgProcess): parses them,
 * writes the org tables and cache, records the request times the throttles read, and tells the
 * listeners (my orgs, org changes, member changes, leave messages, pushed articles).
 */
final class OrgServiceProcess extends BaseServiceProcess implements OrgDefine, IOrgServiceProcess {

    private static final String TAG = "OrgServiceProcess";

    /**
     * volatile lets the unlocked first check in getInstance see a fully built instance.
     */
    private static volatile OrgServiceProcess instance;

    private OrgServiceProcess() {
    }

    static OrgServiceProcess getInstance() {
        // Double-checked locking: the second test inside the lock stops two racing threads from
        // each creating an instance.
        if (instance == null) {
            synchronized (OrgServiceProcess.class) {
                if (instance == null) {
                    instance = new OrgServiceProcess();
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
        // The shared holder that handleReqGetRecommendOrg writes the recommended orgs into.
        return OrgServiceShare.getInstance();
    }

    @Override
    public void onStatusChanged() {
    }

    @Override
    public void beforeSyncModuleData() {
    }

    @Override
    protected void syncModuleData() {
        // Wakes one thread waiting on this object's monitor; notify must be called while holding
        // that monitor, hence the synchronized block.
        synchronized (this) {
            notify();
        }
    }

    /** The body of the request msgId answers, as JSON (empty when it is gone). */
    private JSONObject reqBody(String msgId) {
        // Rebuilds the sent body from the stored request bytes as UTF-8; a missing request, empty
        // data or bad JSON gives an empty object, so later optInt reads return 0.
        ReqParam reqParam = getReqParam(msgId);
        try {
            if (reqParam != null && reqParam.getData() != null && reqParam.getData().length > 0) {
                return new JSONObject(new String(reqParam.getData(), StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            YLog.e(e);
        }
        return new JSONObject();
    }

    private static void logReq(String key) {
        // Records the current time under the key that the request throttles look up.
        ReqTimeIntervalUtils.getReqTimeManager().addOrUpdateLog(key, DateUtil.currentTime());
    }

    private void notifyMyOrgChanged() {
        notifyUI(NOTIFY_ID_MY_ORG_CHANGE);
    }

    private void notifyLeaveMsg(OrgLeaveMsgEntity entity, LeaveMsgChangeNotify.ChangeType type) {
        // A null entity, as when a table lookup finds no row, sends nothing.
        if (entity != null) {
            notifyUIObj(NOTIFY_ID_LEAVE_MSG_CHANGE, new LeaveMsgChangeNotify(entity, type));
        }
    }

    /** Drops an org and everything kept about it. */
    private void dropOrg(final String orgId) {
        // All six org tables are cleared for this id within one executeInTx call, so the rows go
        // together.
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) throws Exception {
                OrgTableManager.getOrgTable().deleteOrgainze(db, orgId);
                OrgTableManager.getMyJoinedOrgTable().deleteOne(db, orgId);
                OrgTableManager.getMySubedOrgTable().deleteOne(db, orgId);
                OrgTableManager.getOrgArticalTable().deleteOneOrg(db, orgId);
                OrgTableManager.getOrgPushArticalTable().deleteOneOrg(db, orgId);
                OrgTableManager.getOrgUserIdTable().deleteOrgainzeUsers(db, orgId);
            }
        });
        // The cache entry is cleared after the table deletes so later reads do not find the
        // dropped org.
        OrgCacheManager.getInstance().putOrgEntityCache(orgId, null);
    }

    // ------------------------------------------------------------------ orgs

    @Override
    public void handleGetOrganizeIds(final RspParam rspParam) {
        // The requested list type comes from the stored request parameter, captured before the
        // callback runs.
        final Integer type = getParam(rspParam.getMsgId());
        commonHandle(rspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                // A failed parse becomes an empty list, so the table below is still cleared and
                // the local list ends up empty.
                List<String> ids = SyncOrgIdsParser.parseOrganizesIds(rspParam.getParam());
                if (ids == null) {
                    ids = new ArrayList<>();
                }
                // Clear then insert replaces the whole list; a null or unknown type writes
                // nothing.
                if (type != null && type == OrgConstant.MyOrgType.MY_TYPE_ORG) {
                    OrgTableManager.getMyJoinedOrgTable().clear();
                    OrgTableManager.getMyJoinedOrgTable().insertOrgs(ids);
                } else if (type != null && type == OrgConstant.MyOrgType.MY_TYPE_SUB) {
                    OrgTableManager.getMySubedOrgTable().clear();
                    OrgTableManager.getMySubedOrgTable().insertOrgs(ids);
                    // the subscribed list is the second of the pair: the sync is complete
                    OrgService.getInstance().updateOrgSynced();
                    // Listeners are told only after the subscribed list, so a joined-list reply
                    // alone raises no change.
                    notifyMyOrgChanged();
                }
                return null;
            }
        });
    }

    @Override
    public void handleReqBatchGetOrgInfo(final RspParam rspParam) {
        commonHandle(rspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                List<OrgEntity> list = BatchOrgInfosParser.parseBatchGetOrgInfo(rspParam.getParam());
                // A null or empty result writes nothing and notifies no one.
                if (list != null && !list.isEmpty()) {
                    OrgTableManager.getOrgTable().insertOrgListInfos(list);
                    notifyUI(NOTIFY_ID_ORG_CHANGE, new OrgChangeEntity(list));
                }
                return null;
            }
        });
    }

    @Override
    public void handleGetOrganizeDetail(final RspParam rspParam) {
        final String orgId = getParam(rspParam.getMsgId());
        commonHandle(rspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                OrgEntity entity = OrgDetailParser.parseOrganizeEntry(rspParam.getParam());
                if (entity != null) {
                    // A reply without its own id takes the requested one, so table row, cache key
                    // and throttle key all match the request.
                    if (TextUtils.isEmpty(entity.getOrgId())) {
                        entity.setOrgId(orgId);
                    }
                    OrgTableManager.getOrgTable().insertOrgainze(entity, true);
                    OrgCacheManager.getInstance().putOrgEntityCache(entity.getOrgId(), entity);
                    // Throttle key is the org id joined with FUNC_ID_OGZ_DETAIL, e.g. id "a1"
                    // gives "a1" followed by that function id.
                    logReq(entity.getOrgId() + FUNC_ID_OGZ_DETAIL);
                    notifyUI(NOTIFY_ID_ORG_CHANGE, new OrgChangeEntity(entity));
                }
                return entity;
            }
        });
    }

    @Override
    public void handleCreateOrganize(final RspParam rspParam) {
        final OrgEntity entity = getParam(rspParam.getMsgId());
        commonHandle(rspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                Pair<String, Long> created = OrgCreateParser.parseCreateOrganize(rspParam.getParam());
                // Without the stored entity or a parsed reply nothing is stored and the entity
                // goes back as it is.
                if (entity == null || created == null) {
                    return entity;
                }
                // The server-given id replaces the local one and the creator is this client's own
                // user.
                entity.setOrgId(created.first);
                entity.setCreater(YueyunClient.getInstance().getSelfId());
                OrgTableManager.getOrgTable().insertOrgainze(entity, true);
                // The creator's new org goes straight into the joined list.
                OrgTableManager.getMyJoinedOrgTable().insertOne(entity.getOrgId());
                OrgCacheManager.getInstance().putOrgEntityCache(entity.getOrgId(), entity);
                notifyMyOrgChanged();
                return entity;
            }
        });
    }

    @Override
    public void handleUpdateOrgSubject(final RspParam rspParam) {
        final Pair<String, String> pair = getParam(rspParam.getMsgId());
        commonHandle(rspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                if (pair != null) {
                    // The subject is written first and the row re-read, so cache and listeners get
                    // the whole updated org.
                    OrgTableManager.getOrgTable().updateOrgSubject(pair.first, pair.second);
                    OrgEntity entity = OrgTableManager.getOrgTable().queryOrgainze(pair.first);
                    if (entity != null) {
                        OrgCacheManager.getInstance().putOrgEntityCache(pair.first, entity);
                        notifyUI(NOTIFY_ID_ORG_CHANGE, new OrgChangeEntity(entity));
                    }
                }
                return null;
            }
        });
    }

    @Override
    public void handleDelOrg(final RspParam rspParam) {
        final String orgId = getParam(rspParam.getMsgId());
        commonHandle(rspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                if (orgId != null) {
                    // Drops all local data for the org before the joined / subscribed change is
                    // announced.
                    dropOrg(orgId);
                    notifyMyOrgChanged();
                }
                return null;
            }
        });
    }

    @Override
    public void handleOrgDelPush(final RspParam rspParam) {
        commonHandle(rspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                ApplyEntry entry = OrgDelPushParser.parserOrgDelPush(rspParam.getParam());
                if (entry != null) {
                    // The name must be read before dropOrg deletes the org row; afterwards the
                    // lookup would find nothing.
                    entry.setOrgName(OrgTableManager.getOrgTable().queryOrgName(entry.getOrgId()));
                    entry.setType(NotifyType.TYPE_DEL_ORG);
                    dropOrg(entry.getOrgId());
                    // The notification record is kept after the org itself is gone.
                    OrgTableManager.getOrganizeNotifyTable().insertApply(entry);
                    notifyMyOrgChanged();
                }
                return entry;
            }
        });
    }

    @Override
    public void handleReqSearchOrgByName(final RspParam rspParam) {
        commonHandle(rspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                return SearchOrgParser.parseOrgSearch(rspParam.getParam());
            }
        });
    }

    @Override
    public void handleSearchWithCate(final RspParam rspParam) {
        getParam(rspParam.getMsgId());
        commonHandle(rspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                return SearchOrgParser.parseOrgSearch(rspParam.getParam());
            }
        });
    }

    @Override
    public void handleOrgTabList(final RspParam rspParam) {
        commonHandle(rspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                return OrgTabListParser.parseOrgTabList(rspParam.getParam());
            }
        });
    }

    @Override
    public void handleReqGetRecommendOrg(final RspParam rspParam) {
        commonHandle(rspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                List<OrgEntity> list = BatchOrgInfosParser.parseBatchGetOrgInfo(rspParam.getParam());
                // Any non-null list, even empty, replaces the shared recommended orgs, unlike the
                // 2B variant, which only fills the org table.
                if (list != null) {
                    OrgTableManager.getOrgTable().insertOrgListInfos(list);
                    getServiceShare().setRecommendOrgs(list);
                }
                return list;
            }
        });
    }

    @Override
    public void handleReqGetRecommendOrg2B(final RspParam rspParam) {
        commonHandle(rspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                List<OrgEntity> list = BatchOrgInfosParser.parseBatchGetOrgInfo(rspParam.getParam());
                if (list != null) {
                    OrgTableManager.getOrgTable().insertOrgListInfos(list);
                }
                return list;
            }
        });
    }

    // ------------------------------------------------------------------ relationship

    @Override
    public void handleSubOrganize(final RspParam rspParam) {
        final String orgId = getParam(rspParam.getMsgId());
        commonHandle(rspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                if (orgId != null) {
                    // Only the subscribed list changes; the joined list is untouched.
                    OrgTableManager.getMySubedOrgTable().insertOne(orgId);
                    notifyMyOrgChanged();
                }
                return null;
            }
        });
    }

    @Override
    public void handleQuitOrganize(final RspParam rspParam) {
        final Pair<String, Integer> pair = getParam(rspParam.getMsgId());
        commonHandle(rspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                if (pair != null) {
                    // The stored unsubscribe type picks the list: subscribed or joined; any other
                    // type changes no table but still notifies.
                    if (pair.second == OrgConstant.UnSubType.UN_SUB_TYPE_SUB) {
                        OrgTableManager.getMySubedOrgTable().deleteOne(pair.first);
                    } else if (pair.second == OrgConstant.UnSubType.UN_SUB_TYPE_USER) {
                        OrgTableManager.getMyJoinedOrgTable().deleteOne(pair.first);
                    }
                    notifyMyOrgChanged();
                }
                return null;
            }
        });
    }

    @Override
    public void handleApplyOrganize(final RspParam rspParam) {
        final String orgId = getParam(rspParam.getMsgId());
        // The sent body's "c" is the join type written by OrganizePackge.applyOrganize; a missing
        // body reads 0.
        final JSONObject body = reqBody(rspParam.getMsgId());
        commonHandle(rspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                // type 3 joins at once, other types wait for the org's answer (push 20)
                if (orgId != null && body.optInt("c") == NotifyEntry.JOIN_TYPE.JOIN_INTERNAL) {
                    OrgTableManager.getMyJoinedOrgTable().insertOne(orgId);
                    notifyMyOrgChanged();
                }
                return null;
            }
        });
    }

    @Override
    public void handleApplyOrganizePush(final RspParam rspParam) {
        commonHandle(rspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                ApplyEntry entry = OrgApplyPushParser.parserApplyOrganizePush(rspParam.getParam());
                if (entry != null) {
                    entry.setType(NotifyType.TYPE_APPLY_REQ);
                    OrgTableManager.getOrganizeNotifyTable().insertApply(entry);
                }
                return entry;
            }
        });
    }

    @Override
    public void handleProcOrganize(final RspParam rspParam) {
        // pair.first is handed to updateApplyAck and pair.second supplies the org id and
        // notification id.
        final Pair<Integer, TmpNotifyData> pair = getParam(rspParam.getMsgId());
        final JSONObject body = reqBody(rspParam.getMsgId());
        commonHandle(rspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                if (pair != null) {
                    // The answer is taken from the sent body's "a", as written by
                    // procApplyOrganize; a missing body gives 0.
                    int result = body.optInt("a");
                    OrgTableManager.getOrganizeNotifyTable().updateApplyAck(pair.second.getOrgId(), pair.first, result);
                    // Both the application record and its notification row carry the same answer.
                    OrgTableManager.getOrganizeNotifyTable().updateAck(pair.second.getNotificationId(), result);
                }
                return null;
            }
        });
    }

    @Override
    public void handleOrgResultPush(final RspParam rspParam) {
        commonHandle(rspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                ApplyEntry entry = OrgApplyResultPushParser.parserOrgResultPush(rspParam.getParam());
                if (entry != null) {
                    entry.setType(NotifyType.TYPE_ACK_APPLY);
                    entry.setOrgName(OrgTableManager.getOrgTable().queryOrgName(entry.getOrgId()));
                    OrgTableManager.getOrganizeNotifyTable().insertApply(entry);
                    // Only an accepted result (ack 1) naming this client's own user adds the org
                    // to the joined list.
                    if (entry.getAck() == 1 && entry.getUserId() == YueyunClient.getInstance().getSelfId()) {
                        OrgTableManager.getMyJoinedOrgTable().insertOne(entry.getOrgId());
                        notifyMyOrgChanged();
                    }
                }
                return entry;
            }
        });
    }

    @Override
    public void handleOrgApplyAnsResultPush(final RspParam rspParam) {
        commonHandle(rspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                ApplyEntry entry = OrgApplyResultPushParser.parserOrgInviteAnsResultPush(rspParam.getParam());
                if (entry != null) {
                    // The org name comes from the local table; the entry's type stays as the
                    // parser set it.
                    entry.setOrgName(OrgTableManager.getOrgTable().queryOrgName(entry.getOrgId()));
                    OrgTableManager.getOrganizeNotifyTable().insertApply(entry);
                }
                return entry;
            }
        });
    }

    @Override
    public void handleInviteOrganize(RspParam rspParam) {
        // No local state changes; commonHandle is called without an RspHandle.
        commonHandle(rspParam);
    }

    @Override
    public void handleInviteOrganizePush(final RspParam rspParam) {
        commonHandle(rspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                ApplyEntry entry = OrgInvitePushParser.parserInviteOrganizePush(rspParam.getParam());
                if (entry != null) {
                    // The inviter is taken from the push's sender id.
                    entry.setUserId(rspParam.getFiid());
                    entry.setType(NotifyType.TYPE_INVITE);
                    OrgTableManager.getOrganizeNotifyTable().insertApply(entry);
                }
                return entry;
            }
        });
    }

    @Override
    public void handleAnsInviteOrganize(final RspParam rspParam) {
        final TmpNotifyData data = getParam(rspParam.getMsgId());
        final JSONObject body = reqBody(rspParam.getMsgId());
        commonHandle(rspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                if (data != null) {
                    // The answer comes from the sent body's "a", as written by ansInviteOrganize;
                    // 1 joins the org.
                    int result = body.optInt("a");
                    OrgTableManager.getOrganizeNotifyTable().updateAck(data.getNotificationId(), result);
                    if (result == 1) {
                        OrgTableManager.getMyJoinedOrgTable().insertOne(data.getOrgId());
                        notifyMyOrgChanged();
                    }
                }
                return null;
            }
        });
    }

    // ------------------------------------------------------------------ members

    @Override
    public void handleGetOrganizeUserList(final RspParam rspParam) {
        final String orgId = getParam(rspParam.getMsgId());
        commonHandle(rspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                List<Integer> ids = new ArrayList<>();
                // The parser fills ids in place.
                OrgUserListParser.parserGetOrganizeUserList(rspParam.getParam(), ids);
                // Delete then insert replaces the member id set, so members missing from the reply
                // are dropped.
                OrgTableManager.getOrgUserIdTable().deleteOrgainzeUsers(orgId);
                OrgTableManager.getOrgUserIdTable().insertOrgainzeUserIds(orgId, ids);
                // Throttle key is the org id joined with FUNC_ID_OGZ_MEMBER_IDS.
                logReq(orgId + FUNC_ID_OGZ_MEMBER_IDS);
                List<OrgMemberEntry> members = new ArrayList<>();
                // The returned members are read back from the table starting at offset 0, not
                // taken from the reply.
                OrgTableManager.getOrgUserIdTable().queryOrgainzeMembers(orgId, 0, members);
                return members;
            }
        });
    }

    @Override
    public void handleDeleteOrganizeUser(final RspParam rspParam) {
        final Pair<String, Integer> pair = getParam(rspParam.getMsgId());
        commonHandle(rspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                if (pair != null) {
                    // Removes the stored member row, then listeners get a DELETE with an entry
                    // holding just the org id and user id.
                    OrgTableManager.getOrgUserIdTable().deleteOrgainzeMember(pair.first, pair.second);
                    notifyUIObj(NOTIFY_ID_ORG_USER_CHANGE, new OrgUserChangeNotify(pair.first,
                            OrgUserChangeNotify.Type.DELETE, member(pair.first, pair.second)));
                }
                return null;
            }
        });
    }

    private static OrgMemberEntry member(String orgId, int userId) {
        // Builds a bare member entry with only org id and user id for change notifications.
        OrgMemberEntry entry = new OrgMemberEntry();
        entry.setOrgId(orgId);
        entry.setUserId(userId);
        return entry;
    }

    @Override
    public void handleDelOrganizeUserPush(final RspParam rspParam) {
        commonHandle(rspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                ApplyEntry entry = OrgUserDelPushParser.parserDelOrganizeUserPush(rspParam.getParam());
                if (entry != null) {
                    entry.setType(NotifyType.TYPE_DEL);
                    entry.setOrgName(OrgTableManager.getOrgTable().queryOrgName(entry.getOrgId()));
                    // The org leaves the joined list and all its member ids are cleared.
                    OrgTableManager.getMyJoinedOrgTable().deleteOne(entry.getOrgId());
                    OrgTableManager.getOrgUserIdTable().deleteOrgainzeUsers(entry.getOrgId());
                    OrgTableManager.getOrganizeNotifyTable().insertApply(entry);
                    notifyMyOrgChanged();
                }
                return entry;
            }
        });
    }

    /** Push 31 {z: org id, i: user id, c: 1 added / 2 removed / 3 changed}. */
    public void handleOrgMemberChangePush(final RspParam rspParam) {
        // Any exception in parsing is caught below, logged, and null returned.
        commonHandle(rspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                try {
                    JSONObject json = new JSONObject(rspParam.getParam());
                    String orgId = json.optString("z");
                    int userId = json.optInt("i");
                    int change = json.optInt("c");
                    OrgUserChangeNotify.Type type;
                    // 1 adds the member only when not yet stored, so a repeated push adds no
                    // second row; 2 removes it.
                    if (change == 1) {
                        type = OrgUserChangeNotify.Type.ADD;
                        if (!OrgTableManager.getOrgUserIdTable().isUserInOrgainze(orgId, userId)) {
                            OrgTableManager.getOrgUserIdTable().insertOrgainzeUserId(orgId, userId);
                        }
                    } else if (change == 2) {
                        type = OrgUserChangeNotify.Type.DELETE;
                        OrgTableManager.getOrgUserIdTable().deleteOrgainzeMember(orgId, userId);
                    } else {
                        // Any other value, including a missing "c" read as 0, becomes UPDATE with
                        // no table write.
                        type = OrgUserChangeNotify.Type.UPDATE;
                    }
                    OrgUserChangeNotify notify = new OrgUserChangeNotify(orgId, type, member(orgId, userId));
                    notifyUIObj(NOTIFY_ID_ORG_USER_CHANGE, notify);
                    return notify;
                } catch (Exception e) {
                    YLog.e(TAG, "handleOrgMemberChangePush exp:" + e);
                }
                return null;
            }
        });
    }

    // ------------------------------------------------------------------ articles

    /** cid 8: the article published into the org is kept in the org's list. */
    public void handleOrgContentPub(final RspParam rspParam) {
        final OrgArtical artical = getParam(rspParam.getMsgId());
        commonHandle(rspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                // The article held with the request is stored; nothing is read from the reply.
                if (artical != null) {
                    OrgTableManager.getOrgArticalTable().insertOne(artical);
                }
                return null;
            }
        });
    }

    /** Push 9: an article of an org I follow; kept for the follow feed, listeners get it. */
    public void handleOrgContentPush(final RspParam rspParam) {
        // The notify id given to RspHandle is the one handlePopPushOrgContent uses to re-send a
        // pushed article.
        commonHandle(rspParam, new RspHandle(NOTIFY_ID_OGZ_CONTENT_PUSH) {
            @Override
            public Object onSuccess() {
                OrgArtical artical = OrgContentPushParser.parserOrgContentPush(rspParam.getParam());
                if (artical != null) {
                    OrgTableManager.getOrgPushArticalTable().insertOrUpdateOne(artical);
                }
                return artical;
            }
        });
    }

    /** cid 10: the org's article ids after the requested time, newest first. */
    public void handleOrgContentIds(final RspParam rspParam) {
        getParam(rspParam.getMsgId());
        commonHandle(rspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                List<OrgArtical> list = OrgContentIdsParser.parseContentIds(rspParam.getParam());
                if (list != null) {
                    for (OrgArtical artical : list) {
                        // insertOrUpdate lets the same ids arrive again in later pages without
                        // extra rows.
                        OrgTableManager.getOrgArticalTable().insertOrUpdateOne(artical);
                    }
                }
                return list;
            }
        });
    }

    @Override
    public void handlePopPushOrgContent(String bindContentId) {
        // Looks through the stored pushed articles for the bound content id; a null result or no
        // match sends nothing.
        List<OrgArtical> pushed = OrgTableManager.getOrgPushArticalTable().queryOrgPushArticals(0L);
        if (pushed == null) {
            return;
        }
        for (OrgArtical artical : pushed) {
            if (artical.getContentId().equals(bindContentId)) {
                // Only the first match is sent.
                notifyUI(NOTIFY_ID_OGZ_CONTENT_PUSH, artical);
                return;
            }
        }
    }

    @Override
    public void handleOrgContentPraised(RspParam rspParam) {
        // Pass-through handlers here keep no local state and call commonHandle without an
        // RspHandle.
        commonHandle(rspParam);
    }

    @Override
    public void handleOrgContnetJubao(RspParam rspParam) {
        commonHandle(rspParam);
    }

    @Override
    public void handleReqGetOrgMemberDetail(RspParam rspParam) {
        commonHandle(rspParam);
    }

    @Override
    public void handleReqGetOrgMemberTitle(RspParam rspParam) {
        commonHandle(rspParam);
    }

    @Override
    public void handleReqMsgPush(RspParam rspParam) {
        commonHandle(rspParam);
    }

    // ------------------------------------------------------------------ leave messages

    @Override
    public void handlePubLeaveContent(final RspParam rspParam) {
        final OrgLeaveMsgEntity entity = getParam(rspParam.getMsgId());
        commonHandle(rspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                if (entity != null) {
                    // Fills the server id and times into the sent entity, then marks it read since
                    // it is this client's own message.
                    OrgLeaveMsgParser.parseSendResult(rspParam.getParam(), entity);
                    entity.setReaded(true);
                    OrgTableManager.getOrgLeaveMsgTable().insertLeave(entity);
                    // The message row and the my-published list entry are both written before
                    // listeners hear of it.
                    OrgTableManager.getMyPubLeaveMsgTable().insertOne(entity);
                    notifyLeaveMsg(entity, LeaveMsgChangeNotify.ChangeType.NOTIFY);
                }
                return null;
            }
        });
    }

    @Override
    public void handleReqLeaveMsgPush(final RspParam rspParam) {
        commonHandle(rspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                OrgLeaveMsgEntity entity = OrgLeaveMsgParser.parseLeaveMsgPush(rspParam.getParam());
                if (entity != null) {
                    OrgTableManager.getOrgLeaveMsgTable().insertLeave(entity);
                    // A pushed message lands in the message table, the received list and the
                    // leave-message notify table.
                    OrgTableManager.getMyReceivedLeaveMsgTable().insertOne(entity);
                    OrgTableManager.getLeaveMsgNotifyTable().insertOne(entity);
                    // Turns on the stored leave-message push flag.
                    OrgConfigRuntime.getInstance().configLeaveMsgPush(YueyunClient.getInstance().getAppContext(), true);
                    // Listeners get the row read back from the table, not the parsed push.
                    notifyLeaveMsg(OrgTableManager.getOrgLeaveMsgTable().queryOne(entity.getMsgId()),
                            LeaveMsgChangeNotify.ChangeType.NOTIFY);
                }
                return entity;
            }
        });
    }

    @Override
    public void handleReqLeaveMsgList(final RspParam rspParam) {
        final OrgLeaveMsgIdsReqBean reqBean = getParam(rspParam.getMsgId());
        commonHandle(rspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                if (reqBean == null) {
                    return null;
                }
                List<OrgLeaveMsgEntity> ids = OrgLeaveMsgParser.parseLeaveMsgIds(rspParam.getParam());
                // Type 1 is the published list, any other type the received list; a timestamp of 0
                // or less asks from the start and replaces the list, a positive one appends.
                if (reqBean.getType() == 1) {
                    if (reqBean.getTimestamp() <= 0) {
                        OrgTableManager.getMyPubLeaveMsgTable().resetData(ids);
                    } else {
                        OrgTableManager.getMyPubLeaveMsgTable().addData(ids);
                    }
                } else {
                    if (reqBean.getTimestamp() <= 0) {
                        OrgTableManager.getMyReceivedLeaveMsgTable().resetData(ids);
                    } else {
                        OrgTableManager.getMyReceivedLeaveMsgTable().addData(ids);
                    }
                }
                // Key is the type followed by NOTIFY_ID_OGZ_LEAVE_LIST, e.g. type 1 gives "1" then
                // that id.
                logReq(reqBean.getType() + "" + NOTIFY_ID_OGZ_LEAVE_LIST);
                return null;
            }
        });
    }

    @Override
    public void handleReqOrgLeaveMsgList(final RspParam rspParam) {
        final OrgLeaveMsgIdsReqBean reqBean = getParam(rspParam.getMsgId());
        commonHandle(rspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                if (reqBean == null) {
                    return null;
                }
                List<OrgLeaveMsgEntity> ids = OrgLeaveMsgParser.parseLeaveMsgIds(rspParam.getParam());
                if (reqBean.getTimestamp() <= 0) {
                    // A reset replaces only this org's ids; an append takes the ids alone.
                    OrgTableManager.getOrgLeaveMsgIdsTable().resetData(reqBean.getOrgId(), ids);
                } else {
                    OrgTableManager.getOrgLeaveMsgIdsTable().addData(ids);
                }
                logReq(reqBean.getOrgId() + FUNC_ID_OGZ_LEAVE_LIST_INFOS);
                return null;
            }
        });
    }

    @Override
    public void handleGetLeaveMsgInfos(final RspParam rspParam) {
        commonHandle(rspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                List<OrgLeaveMsgEntity> list = OrgLeaveMsgParser.parseLeaveMsgInfos(rspParam.getParam());
                // A failed parse gives an empty list to insert and return.
                OrgTableManager.getOrgLeaveMsgTable().insertLeaves(list);
                return list;
            }
        });
    }

    @Override
    public void handleReqLeaveContent(final RspParam rspParam) {
        final String msgId = getParam(rspParam.getMsgId());
        commonHandle(rspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                String content = OrgLeaveMsgParser.parseLeaveContent(rspParam.getParam());
                // A reply without "c" stores "" as the content.
                if (msgId != null) {
                    OrgTableManager.getOrgLeaveMsgTable().updateContent(msgId, content);
                    notifyLeaveMsg(OrgTableManager.getOrgLeaveMsgTable().queryOne(msgId),
                            LeaveMsgChangeNotify.ChangeType.UPDATE);
                }
                return content;
            }
        });
    }

    @Override
    public void handleReqLeaveReplay(final RspParam rspParam) {
        final String msgId = getParam(rspParam.getMsgId());
        commonHandle(rspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                if (msgId == null) {
                    return null;
                }
                // A bare entity carries the id; parseReplyDetail also sets its last handle time,
                // and insertReply writes the reply onto the stored message.
                OrgLeaveMsgEntity entity = new OrgLeaveMsgEntity();
                entity.setMsgId(msgId);
                LeaveMsgBean reply = OrgLeaveMsgParser.parseReplyDetail(rspParam.getParam(), entity);
                // A reply still missing (null) changes nothing and notifies no one.
                if (reply != null) {
                    entity.setReplyBean(reply);
                    OrgTableManager.getOrgLeaveMsgTable().insertReply(entity);
                    notifyLeaveMsg(OrgTableManager.getOrgLeaveMsgTable().queryOne(msgId),
                            LeaveMsgChangeNotify.ChangeType.UPDATE);
                }
                return null;
            }
        });
    }

    @Override
    public void handleSendReplayMsgImpl(final RspParam rspParam) {
        final OrgLeaveMsgEntity entity = getParam(rspParam.getMsgId());
        commonHandle(rspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                if (entity != null) {
                    // The cid 38 reply only brings a time, so the reply bean set on the stored
                    // entity when sending is what insertReply writes.
                    OrgLeaveMsgParser.parseSendResult(rspParam.getParam(), entity);
                    OrgTableManager.getOrgLeaveMsgTable().insertReply(entity);
                    notifyLeaveMsg(OrgTableManager.getOrgLeaveMsgTable().queryOne(entity.getMsgId()),
                            LeaveMsgChangeNotify.ChangeType.UPDATE);
                }
                return null;
            }
        });
    }

    @Override
    public void handleReqLeaveReplayPush(final RspParam rspParam) {
        commonHandle(rspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                OrgLeaveMsgEntity entity = OrgLeaveMsgParser.parseReplyPush(rspParam.getParam());
                if (entity != null) {
                    // A notify record is added only for messages already stored; the push flag is
                    // set either way.
                    if (OrgTableManager.getOrgLeaveMsgTable().queryOne(entity.getMsgId()) != null) {
                        OrgTableManager.getLeaveMsgNotifyTable().insertOne(entity);
                    }
                    OrgConfigRuntime.getInstance().configLeaveMsgPush(YueyunClient.getInstance().getAppContext(), true);
                    // the reply itself comes with the reply detail (cid 37), which tells the listeners
                    OrgService.getInstance().reqLeaveMsgReplayDetail(entity.getMsgId());
                }
                return entity;
            }
        });
    }

    @Override
    public void handleReqReLeaveOrgMsgImpl(RspParam rspParam) {
        commonHandle(rspParam);
    }
}
