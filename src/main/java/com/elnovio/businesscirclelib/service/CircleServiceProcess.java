/*
 * Applies circle (share feed) server replies and pushes to the local tables and to UI listeners. A
 * reply handler first fetches the object saved with the request via getParam under the message id,
 * and logs and returns early if it is missing. Otherwise it builds an RspHandle whose onSuccess
 * parses the payload, writes tables (inside a DbTxUtils transaction where several change together)
 * and calls notifyUI, then passes the response and that handle to commonHandle. Push handlers
 * parse the payload directly. The delete and comment-add paths are synchronized on the singleton,
 * which is the same monitor that syncModuleData notifies.
 */
package com.elnovio.businesscirclelib.service;

import android.text.TextUtils;
import android.util.Pair;

import com.elnovio.businesscirclelib.constant.CircleDefine;
import com.elnovio.businesscirclelib.constant.ICircleCallbackNotify;
import com.elnovio.businesscirclelib.entities.CircleEntity;
import com.elnovio.businesscirclelib.entities.CircleIdsReqBean;
import com.elnovio.businesscirclelib.entities.CollectionEntity;
import com.elnovio.businesscirclelib.entities.Parise;
import com.elnovio.businesscirclelib.entities.ShareComment;
import com.elnovio.businesscirclelib.iservice.ICircleServiceProcess;
import com.elnovio.businesscirclelib.local.CircleTableManager;
import com.elnovio.businesscirclelib.remote.CircleParser;
import com.elnovio.businesscirclelib.remote.parsers.CircleCommentDeletePushParser;
import com.elnovio.businesscirclelib.remote.parsers.CircleCommentDetailParser;
import com.elnovio.businesscirclelib.remote.parsers.CircleCommentIdListParser;
import com.elnovio.businesscirclelib.remote.parsers.CircleCommentListParser;
import com.elnovio.businesscirclelib.remote.parsers.CircleCommentPushParser;
import com.elnovio.businesscirclelib.remote.parsers.CircleCommentSendParser;
import com.elnovio.businesscirclelib.remote.parsers.CircleDeletePushParser;
import com.elnovio.businesscirclelib.remote.parsers.CircleDetailParser;
import com.elnovio.businesscirclelib.remote.parsers.CircleIdListParser;
import com.elnovio.businesscirclelib.remote.parsers.CircleListParser;
import com.elnovio.businesscirclelib.remote.parsers.CircleNewPushParser;
import com.elnovio.businesscirclelib.remote.parsers.CirclePraisePushParser;
import com.elnovio.businesscirclelib.remote.parsers.CircleSendParser;
import com.elnovio.businesscirclelib.util.CircleSPUtils;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceProcess;
import com.dravivan.sdklib.yueyunsdk.common.service.RspHandle;
import com.dravivan.sdklib.yueyunsdk.utils.DbTxUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.List;

/**
 * Package-private and final; CircleProcess reaches it only through getInstance.
 */
final class CircleServiceProcess extends BaseServiceProcess
        implements CircleDefine, ICircleServiceProcess {

    private static final String TAG = CircleServiceProcess.class.getSimpleName();
    private static volatile CircleServiceProcess instance;

    private CircleServiceProcess() {
    }

    public static CircleServiceProcess getInstance() {
        if (instance == null) {
            synchronized (CircleServiceProcess.class) {
                if (instance == null) {
                    instance = new CircleServiceProcess();
                }
            }
        }
        return instance;
    }

    @Override
    public CircleServiceShare getServiceShare() {
        return CircleServiceShare.getInstance();
    }

    @Override
    public int getServiceId() {
        return MID_CIRCLE;
    }

    @Override
    protected void syncModuleData() {
        YLog.d("CircleServiceProcess syncModuleData()");
        // Wakes at most one thread waiting on this singleton's monitor. The synchronized block is
        // required because notify throws IllegalMonitorStateException when the caller does not
        // hold that monitor.
        synchronized (CircleServiceProcess.getInstance()) {
            YLog.protocolLog("circle notify");
            getInstance().notify();
        }
    }

    @Override
    public void onStatusChanged() {
    }

    @Override
    public void beforeSyncModuleData() {
        YLog.d(TAG, "beforeSyncModuleData: ");
    }

    @Override
    public void handleShareRspJson(final RspParam param) {
        // The entity built when the share was sent; the parsed reply fills fields on this same
        // object before it is stored.
        final CircleEntity shareItem = (CircleEntity) getParam(param.getMsgId());
        if (shareItem == null) {
            YLog.e("handleShareRspJson local param error");
            return;
        }
        RspHandle rspHandle = new RspHandle() {

            @Override
            public Object onSuccess() {
                // Parsing comes before the inserts so the stored rows carry what the reply set on
                // the entity.
                CircleSendParser.parseCirclePublish(param.getParam(), shareItem);

                // The global, own-list and per-user share tables are written in one transaction,
                // and the per-user row is keyed by the current user's id.
                DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
                    @Override
                    public void run(SQLiteDatabase db) {
                        CircleTableManager.getCircleTable().insertShare(db, shareItem);
                        CircleTableManager.getMyCircleTable().insertOne(db, shareItem);
                        CircleTableManager.getUserShareTable().insertOne(
                                db, shareItem, YueyunClient.getInstance().getSelfId());
                    }
                });
                notifyUI(NOTIFY_ID_CIRCLE_ADD, shareItem);
                return null;
            }
        };
        commonHandle(param, rspHandle);
        // This line is outside onSuccess, so the sending task for this circle id is removed after
        // commonHandle whatever the reply's result.
        getServiceShare().removeSendingTask(shareItem.getCircleId());
    }

    /**
     * 分享移除
     */
    @Override
    public void handleCircleDelJson(final RspParam param) {
        // The request saved only the circle id; an empty or missing id stops here, before
        // commonHandle.
        final String circleId = (String) getParam(param.getMsgId());
        if (TextUtils.isEmpty(circleId)) {
            YLog.e("handleCircleDelJson local param error");
            return;
        }
        RspHandle rspHandle = new RspHandle() {

            @Override
            public Object onSuccess() {
                handleCircleDeleted(circleId);
                return null;
            }
        };
        commonHandle(param, rspHandle);
    }

    /**
     * 分享移除 推送
     */
    @Override
    public void handleCircleDelPush(final RspParam param) {
        // A delete push carries only the circle id; an empty result is ignored without a log.
        String cid = CircleDeletePushParser.parseShareDelPushJson(param.getParam());
        if (!TextUtils.isEmpty(cid)) {
            handleCircleDeleted(cid);
        }
    }

    /**
     * Shared by the delete reply and the delete push. It is synchronized on the singleton so two
     * deletions cannot interleave between the lookup and the transaction. If the share is not in
     * the circle table nothing happens, and no other table is cleaned.
     */
    private synchronized void handleCircleDeleted(final String shareId) {
        CircleEntity circleItem = CircleTableManager.getCircleTable().queryShareById(shareId);
        if (circleItem != null) {
            // Listeners get the entity read before the delete. The share, its attachments, and its
            // own-list and per-user rows are then removed in one transaction.
            notifyUI(NOTIFY_ID_CIRCLE_DELETE, circleItem);
            DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
                @Override
                public void run(SQLiteDatabase db) {
                    CircleTableManager.getCircleTable().delShareById(db, shareId);
                    CircleTableManager.getShareAttachTable().delAttachByShareId(db, shareId);
                    CircleTableManager.getMyCircleTable().deleteOne(db, shareId);
                    CircleTableManager.getUserShareTable().deleteOne(db, shareId);
                }
            });
        }
    }

    @Override
    public void handlePushShareJson(RspParam param) {
        // Pushes about the current user's own shares are skipped. For any other poster, the poster
        // id is saved under a key prefixed with the self id (self id 42 gives
        // "42CIRCLE_RED_USER_ID") and listeners receive that id.
        int userId = CircleNewPushParser.parseSharePushJson(param.getParam());
        if (userId != YueyunClient.getInstance().getSelfId()) {
            CircleSPUtils.put(
                    YueyunClient.getInstance().getSelfId() + "CIRCLE_RED_USER_ID",
                    String.valueOf(userId));
            notifyUI(NOTIFY_ID_NEW_CIRCLE_PUSH, userId);
        }
    }

    @Override
    public void handlePraiseRspJson(RspParam param) {
        final String shareId = (String) getParam(param.getMsgId());
        if (TextUtils.isEmpty(shareId)) {
            YLog.e("handlePraiseRspJson local param error");
            return;
        }
        RspHandle rspHandle = new RspHandle() {
            @Override
            public Object onSuccess() {
                return null;
            }
        };
        // onSuccess does nothing, so no local praise state changes here; the pending praise
        // request for the share is cleared after commonHandle.
        commonHandle(param, rspHandle);
        CircleServiceShare.getInstance().removePariseReq(shareId);
    }

    /**
     * Looks in the own-list table first and falls back to the global table; an update is sent only
     * if one of them has the circle.
     */
    public void notifyCircleUpdate(String circleId) {
        CircleEntity ce = CircleTableManager.getMyCircleTable().queryCircle(circleId);
        if (ce == null) {
            ce = CircleTableManager.getCircleTable().queryShareById(circleId);
        }
        if (ce != null) {
            notifyUI(NOTIFY_ID_CIRCLE_UPDATE, ce);
        }
    }

    @Override
    public void handlePushPraiseJson(RspParam param) {
        // The push timestamp is stored as the praise time.
        final long time = param.getTimestamp();
        Parise parise = CirclePraisePushParser.parseParisePushJson(param.getParam());
        if (parise == null) {
            YLog.e("handlePushPraiseJson push param error");
            return;
        }

        // The praising user is the push sender id, not a field of the payload.
        parise.setUserId(param.getFiid());
        // Only the PARISE type counts as an add. Any other type decrements the count but leaves
        // existing praise rows in place.
        boolean isAdd = (parise.getType() == Parise.PariseType.PARISE);

        if (isAdd) {
            CircleTableManager.getCirclePraiseTable().insertOne(parise.getShareId(), time, parise.getUserId());
        }
        CircleTableManager.getCircleTable().updatePraiseCount(parise.getShareId(), isAdd);
        notifyCircleUpdate(parise.getShareId());
        // When the global table lacks the share, its detail is requested from CircleService; in
        // that case notifyCircleUpdate above may have found nothing to send.
        if (CircleTableManager.getCircleTable().queryShareById(parise.getShareId()) == null) {
            CircleService.getInstance().reqCircleDetail(parise.getShareId(), 1L, null);
        }
        // Sent with no payload for every parsed push, whether it adds or removes a praise.
        notifyUI(NOTIFY_ID_PRAISE);
    }

    /**
     * Performs the same storage steps as handleShareRspJson, but removes no sending task
     * afterwards.
     */
    @Override
    public void handleForwardRspJson(final RspParam param) {
        final CircleEntity shareItem = (CircleEntity) getParam(param.getMsgId());
        if (shareItem == null) {
            YLog.e("handleForwardRspJson local param error");
            return;
        }
        RspHandle rspHandle = new RspHandle() {
            @Override
            public Object onSuccess() {
                CircleSendParser.parseCirclePublish(param.getParam(), shareItem);
                DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
                    @Override
                    public void run(SQLiteDatabase db) {
                        CircleTableManager.getCircleTable().insertShare(db, shareItem);
                        CircleTableManager.getMyCircleTable().insertOne(db, shareItem);
                        CircleTableManager.getUserShareTable().insertOne(
                                db, shareItem, YueyunClient.getInstance().getSelfId());
                    }
                });
                notifyUI(NOTIFY_ID_CIRCLE_ADD, shareItem);
                return null;
            }
        };
        commonHandle(param, rspHandle);
    }

    @Override
    public void handleReportRspJson(RspParam param) {
        // No local state to update; only the default handling in commonHandle applies.
        commonHandle(param);
    }

    @Override
    public void handleCollectRspJson(final RspParam param) {
        final CollectionEntity collectionItem = (CollectionEntity) getParam(param.getMsgId());
        if (collectionItem == null) {
            YLog.e("handleCollectRspJson local param error");
            return;
        }
        RspHandle rspHandle = new RspHandle() {
            @Override
            public Object onSuccess() {
                // The reply yields the collect id and the collect time. If it cannot be parsed,
                // the item is neither stored nor announced, yet onSuccess still returns it.
                Pair<String, Long> pair = CircleParser.collect(param.getParam());
                if (pair != null) {
                    collectionItem.setCollectId(pair.first);
                    collectionItem.setCollectTime(pair.second);
                    CircleTableManager.getCollectionTable().insertOrUpdateOne(collectionItem);
                    notifyUI(NOTIFY_ID_COLLECTION_ADD, collectionItem);
                }
                return collectionItem;
            }
        };
        commonHandle(param, rspHandle);
    }

    @Override
    public void handleDelCollectRspJson(RspParam param) {
        final String collectionId = (String) getParam(param.getMsgId());
        if (TextUtils.isEmpty(collectionId)) {
            YLog.e("handleDelCollectRspJson local param error");
            return;
        }
        RspHandle rspHandle = new RspHandle() {
            @Override
            public Object onSuccess() {
                // Read before the delete so listeners can be told which entity went away. If it
                // was not stored, the delete still runs but no notification is sent.
                CollectionEntity ce = CircleTableManager.getCollectionTable().queryOne(collectionId);
                CircleTableManager.getCollectionTable().deleteCollect(collectionId);
                if (ce != null) {
                    notifyUI(NOTIFY_ID_COLLECTION_DELETE, ce);
                }
                return null;
            }
        };
        commonHandle(param, rspHandle);
        // Outside onSuccess, so the pending un-collect request is cleared whatever the reply's
        // result.
        getServiceShare().removeUnCollectReq(collectionId);
    }

    @Override
    public void handleReqCollectList(final RspParam param) {
        // The request saved the paging timestamp as a Long; a null value aborts.
        final Long timestamp = (Long) getParam(param.getMsgId());
        if (timestamp == null) {
            YLog.e("handleReqCollectList local param error");
            return;
        }
        RspHandle rspHandle = new RspHandle() {
            @Override
            public Object onSuccess() {
                List<CollectionEntity> collectionItems = CircleParser.parseRefreshCollect(param.getParam());
                // a non-positive timestamp means a full reload
                if (timestamp <= 0L) {
                    CircleTableManager.getCollectionTable().resetData(collectionItems);
                } else {
                    CircleTableManager.getCollectionTable().addData(collectionItems);
                }
                return null;
            }
        };
        commonHandle(param, rspHandle);
    }

    @Override
    public void handleReqComment(final RspParam param) {
        final ShareComment shareComment = (ShareComment) getParam(param.getMsgId());
        if (shareComment == null) {
            YLog.e("handleReqComment local param error");
            return;
        }
        RspHandle rspHandle = new RspHandle() {
            @Override
            public Object onSuccess() {
                // This is a reply to the user's own comment, so the author is the current user.
                // The parser then fills reply fields into the same object before it is stored.
                shareComment.setUserId(YueyunClient.getInstance().getSelfId());
                CircleCommentSendParser.parseCommentPublish(param.getParam(), shareComment);
                handleCommentAdd(shareComment);
                return null;
            }
        };
        commonHandle(param, rspHandle);
    }

    /**
     * Shared by own-comment replies and comment pushes. A comment id already in the comment table
     * is ignored, so a comment arriving both ways is stored and counted once. It is synchronized
     * so two arrivals cannot both pass that check.
     */
    private synchronized void handleCommentAdd(final ShareComment shareComment) {
        if (CircleTableManager.getCircleCommentTable().queryComment(shareComment.getCommentId()) != null) {
            return;
        }
        // The comment row, the share's comment-count increment and the comment-id row are written
        // in one transaction.
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) {
                CircleTableManager.getCircleCommentTable().insertComment(db, shareComment);
                CircleTableManager.getCircleTable().updateCommentCount(db, shareComment.getShareId(), true);
                CircleTableManager.getCircleCommentIdTable().insertOne(db, shareComment);
            }
        });
        notifyCircleUpdate(shareComment.getShareId());
        // When the comment has extra detail, COMMENT_ADD is sent only after the detail arrives and
        // is set on the comment. On error only a log is written, so the comment stays stored but
        // listeners are not told.
        if (shareComment.isHasDetail()) {
            CircleService.getInstance().reqGetCommentAddtion(shareComment.getCommentId(),
                    new ICircleCallbackNotify.CircleTxtCallback() {
                        @Override
                        public void callbackSucc(String arg) {
                            shareComment.setAddtion(arg);
                            notifyUI(NOTIFY_ID_COMMENT_ADD, shareComment);
                        }

                        @Override
                        public void callbackErr(int errCode) {
                            YLog.e(TAG, "handleCommentAdd reqGetCommentAddtion callbackErr: " + errCode);
                        }
                    });
        } else {
            notifyUI(NOTIFY_ID_COMMENT_ADD, shareComment);
        }
    }

    @Override
    public void handlePushComment(RspParam param) {
        ShareComment shareComment = CircleCommentPushParser.commentPushJson(param.getParam());
        if (shareComment == null) {
            YLog.d("handlePushComment push param error");
            return;
        }
        handleCommentAdd(shareComment);
    }

    @Override
    public void handleRefreshShareComm(final RspParam param) {
        // The request saved (request time, share id). A time of 0 or less replaces that share's
        // comment-id list and a positive time appends to it; for example (0, "s1") resets the ids
        // of s1.
        final Pair<Long, String> pair = (Pair<Long, String>) getParam(param.getMsgId());
        if (pair == null) {
            YLog.d("handleRefreshShareComm local param error");
            return;
        }
        RspHandle rspHandle = new RspHandle() {
            @Override
            public Object onSuccess() {
                List<ShareComment> commentItems = CircleCommentIdListParser.parseGetCommnentIds(param.getParam());
                long reqTime = pair.first;
                final String shareId = pair.second;

                // A null parse leaves the table unchanged.
                if (commentItems == null) {
                    return null;
                } else {
                    if (reqTime <= 0L) {
                        CircleTableManager.getCircleCommentIdTable().resetData(shareId, commentItems);
                    } else {
                        CircleTableManager.getCircleCommentIdTable().addData(commentItems);
                    }
                }
                return null;
            }
        };
        commonHandle(param, rspHandle);
    }

    @Override
    public void handleReqGetCommentAddtion(final RspParam param) {
        final String comId = (String) getParam(param.getMsgId());
        if (TextUtils.isEmpty(comId)) {
            YLog.d("handleReqGetCommentAddtion local param error");
            return;
        }
        RspHandle rspHandle = new RspHandle(false) {
            @Override
            public Object onSuccess() {
                // The parsed detail is written to the comment row and returned as the handle's
                // result.
                String addtion = CircleCommentDetailParser.parseCommnentAddtion(param.getParam());
                CircleTableManager.getCircleCommentTable().updateDetail(comId, addtion);
                return addtion;
            }
        };
        commonHandle(param, rspHandle);
    }

    @Override
    public void handleCircleContent(final RspParam param) {
        final String circleId = (String) getParam(param.getMsgId());
        if (TextUtils.isEmpty(circleId)) {
            YLog.d("handleCircleContent local param error");
            return;
        }
        RspHandle rspHandle = new RspHandle() {
            @Override
            public Object onSuccess() {
                // Empty content is still returned but is not written, so any stored content is
                // kept.
                String content = CircleDetailParser.parseCircleContent(param.getParam());
                if (!TextUtils.isEmpty(content)) {
                    CircleTableManager.getCircleTable().updateContent(circleId, content);
                }
                return content;
            }
        };
        commonHandle(param, rspHandle);
    }

    @Override
    public void handleDelComment(RspParam param) {
        // The request saved (comment id, circle id).
        final Pair<String, String> pair = (Pair<String, String>) getParam(param.getMsgId());
        if (pair == null) {
            YLog.d("handleDelComment local param error");
            return;
        }
        RspHandle rspHandle = new RspHandle() {
            @Override
            public Object onSuccess() {
                String commentId = pair.first;
                String circleId = pair.second;
                handleCommentDeleted(commentId, circleId);
                return null;
            }
        };
        commonHandle(param, rspHandle);
    }

    /**
     * Shared by the delete reply and the delete push. It does nothing when the comment is not
     * stored, so a repeated delete neither notifies twice nor decrements the count twice.
     */
    private synchronized void handleCommentDeleted(String commentId, final String circleId) {
        ShareComment shareComment = CircleTableManager.getCircleCommentTable().queryComment(commentId);
        if (shareComment != null) {
            // Listeners get the entity read before the transaction removes the comment row,
            // decrements the circle's comment count and removes the id row; the circle update is
            // sent after the transaction.
            notifyUI(NOTIFY_ID_COMMENT_DELETE, shareComment);
            final String comId = commentId;
            DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
                @Override
                public void run(SQLiteDatabase db) {
                    CircleTableManager.getCircleCommentTable().delComment(db, comId);
                    CircleTableManager.getCircleTable().updateCommentCount(db, circleId, false);
                    CircleTableManager.getCircleCommentIdTable().delComment(db, comId);
                }
            });
            notifyCircleUpdate(circleId);
        }
    }

    @Override
    public void handleDelCommentPush(RspParam param) {
        // The push yields (comment id, circle id); a null parse is ignored.
        Pair<String, String> pair = CircleCommentDeletePushParser.parseDelCommentPush(param.getParam());
        if (pair != null) {
            handleCommentDeleted(pair.first, pair.second);
        }
    }

    @Override
    public void handleCancelPraiseRspJson(RspParam param) {
        final String shareId = (String) getParam(param.getMsgId());
        if (TextUtils.isEmpty(shareId)) {
            YLog.e("handleCancelPraiseRspJson local param error");
            return;
        }
        RspHandle rspHandle = new RspHandle() {
            @Override
            public Object onSuccess() {

                // Clears the praised-by-me flag in the own-list table only, then announces the
                // circle again.
                CircleTableManager.getMyCircleTable().updateFlagPariseme(shareId, false);
                notifyCircleUpdate(shareId);
                return null;
            }
        };
        commonHandle(param, rspHandle);
        // The pending un-praise request is cleared after commonHandle, outside onSuccess.
        CircleServiceShare.getInstance().removeUnPariseReq(shareId);
    }

    @Override
    public void handleRefreshList(final RspParam sharedRspParam) {
        // The request bean carries the user id, the request type and the paging timestamp.
        final CircleIdsReqBean circleIdsReqBean = (CircleIdsReqBean) getParam(sharedRspParam.getMsgId());
        if (circleIdsReqBean == null) {
            YLog.e("handleRefreshList local param error");
            return;
        }
        RspHandle rspHandle = new RspHandle() {

            @Override
            public Object onSuccess() {
                List<CircleEntity> circleItems = CircleIdListParser.parseCircleIdList(sharedRspParam.getParam());
                int userId = circleIdsReqBean.getUserId();

                if (circleIdsReqBean.getTimestamp() <= 0L) {
                    circleIdsReqBean.getReqType();
                }

                // A null or empty list changes nothing, even on a full reload, so old ids remain
                // and the red point is not cleared.
                if (circleItems != null && !circleItems.isEmpty()) {
                    // request type 1 is the own circle list, anything else a single user's list
                    if (circleIdsReqBean.getReqType() == 1) {
                        if (circleIdsReqBean.getTimestamp() <= 0L) {
                            // On a full reload of the own list, the red point is cleared and
                            // NOTIFY_ID_NEW_CIRCLE_PUSH is sent with 0 in place of a poster id.
                            // The list is then replaced.
                            CircleService.getInstance().clearCircleRedPoint();
                            notifyUI(NOTIFY_ID_NEW_CIRCLE_PUSH, 0);
                            CircleTableManager.getMyCircleTable().resetDatas(circleItems);
                        } else {
                            CircleTableManager.getMyCircleTable().addDatas(circleItems);
                        }
                    } else {
                        if (circleIdsReqBean.getTimestamp() <= 0L) {
                            // Other users' lists are kept per user id: replaced on a full reload,
                            // appended otherwise.
                            CircleTableManager.getUserShareTable().resetDatas(userId, circleItems);
                        } else {
                            CircleTableManager.getUserShareTable().addDatas(userId, circleItems);
                        }
                    }
                }
                return null;
            }
        };
        commonHandle(sharedRspParam, rspHandle);
    }

    @Override
    public void handleGetContentList(final RspParam sharedRspParam) {
        // No saved request object is looked up here. Parsed circles go into the global table in
        // one batch, and a null or empty list does nothing.
        RspHandle rspHandle = new RspHandle() {

            @Override
            public Object onSuccess() {
                List<CircleEntity> circleItems = CircleListParser.parseCircleList(sharedRspParam.getParam());
                if (circleItems != null && !circleItems.isEmpty()) {
                    CircleTableManager.getCircleTable().insertShares(circleItems);
                }
                return null;
            }
        };
        commonHandle(sharedRspParam, rspHandle);
    }

    public void handleGetCommenetList(final RspParam sharedRspParam) {
        final String circleId = (String) getParam(sharedRspParam.getMsgId());
        if (TextUtils.isEmpty(circleId)) {
            YLog.e("handleGetCommenetList local param error");
            return;
        }
        RspHandle rspHandle = new RspHandle() {

            @Override
            public Object onSuccess() {
                // The circle id saved with the request is passed to the parser along with the
                // payload, and the result is bulk-inserted into the comment table.
                List<ShareComment> comments = CircleCommentListParser.parseCommentList(circleId, sharedRspParam.getParam());

                CircleTableManager.getCircleCommentTable().insertComments(comments);
                return null;
            }
        };
        commonHandle(sharedRspParam, rspHandle);
    }
}
