/*
 * Turns content-service responses into parsed entities and local table updates. Each handler gives
 * commonHandle an RspHandle whose onSuccess, in most handlers, parses the response string from
 * getParam(), writes the result through ArticalTableManager where the handler needs it, and
 * returns that object or null. Several handlers first look up a request-side object by the
 * response's message id and return early if it is missing. ContentProcess reaches this singleton
 * through getInstance(), and getServiceShare ties it to ContentServiceShare.
 */
package com.elnovio.contentsdklib.service;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.elnovio.contentsdklib.constant.ContentDefine;
import com.elnovio.contentsdklib.entity.ArticalComment;
import com.elnovio.contentsdklib.entity.ArticleCommentBase;
import com.elnovio.contentsdklib.entity.ArticleDetail;
import com.elnovio.contentsdklib.entity.ArticleDetailWithAttach;
import com.elnovio.contentsdklib.entity.ArticleFile;
import com.elnovio.contentsdklib.entity.PraisedArticleBean;
import com.elnovio.contentsdklib.local.ArticalTableManager;
import com.elnovio.contentsdklib.remote.parsers.ArticalPubCommentParser;
import com.elnovio.contentsdklib.remote.parsers.ArticleDetailParser;
import com.elnovio.contentsdklib.remote.parsers.ArticleListParser;
import com.elnovio.contentsdklib.remote.parsers.ArticleOneParser;
import com.elnovio.contentsdklib.remote.parsers.ArticlePubParser;
import com.elnovio.contentsdklib.remote.parsers.CommentDetailsParser;
import com.elnovio.contentsdklib.remote.parsers.GetCommentIdsParser;
import com.elnovio.contentsdklib.remote.parsers.RecommendArticleListParser;
import com.dravivan.sdklib.component.rmlib.ReqParam;
import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceProcess;
import com.dravivan.sdklib.yueyunsdk.common.service.RspHandle;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.List;

public class ContentServiceProcess extends BaseServiceProcess implements ContentDefine, IContentServiceProcess {

    public static final String TAG = "ContentServiceProcess";
    private static volatile ContentServiceProcess instance = null;
    private final Handler mProcessWorkHandler;

    /**
     * getLooper() on a HandlerThread that has not started returns null, so start() must come
     * before the Handler is built.
     */
    private ContentServiceProcess() {
        HandlerThread handlerThread = new HandlerThread("AT_PROCESS_THREAD");
        handlerThread.start();
        mProcessWorkHandler = new Handler(handlerThread.getLooper());
    }

    /**
     * Uses the same double-checked locking as ContentProcess, and the first call also starts the
     * worker thread.
     */
    public static ContentServiceProcess getInstance() {
        if (instance == null) {
            synchronized (ContentServiceProcess.class) {
                if (instance == null) {
                    instance = new ContentServiceProcess();
                }
            }
        }

        return instance;
    }

    @Override
    public ContentServiceShare getServiceShare() {
        return ContentServiceShare.getInstance();
    }

    @Override
    public void beforeSyncModuleData() {

    }

    @Override
    protected void syncModuleData() {
        // notify() requires this object's monitor, hence the synchronized block. It wakes one
        // thread waiting on this instance, if any.
        synchronized (this) {
            notify();
        }
    }

    @Override
    public void onStatusChanged() {
    }

    @Override
    public void handleArticleList(final RspParam sharedRspParam) {
        commonHandle(sharedRspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                // The list is stored in the article table before onSuccess returns it.
                List<ArticleDetail> articalList = ArticleListParser.parserArticleList(sharedRspParam.getParam());
                ArticalTableManager.getArticalTable().insertArticals(articalList);
                return articalList;
            }
        });
    }

    @Override
    public void handleRecommendArticleList(RspParam sharedRspParam) {
        commonHandle(sharedRspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                // Follows the same flow as handleArticleList but uses the recommended-list parser,
                // and both write into the same article table.
                List<ArticleDetail> articalList = RecommendArticleListParser.parserArticleList(sharedRspParam.getParam());
                ArticalTableManager.getArticalTable().insertArticals(articalList);
                return articalList;
            }
        });
    }

    @Override
    public void handleArticleDetail2(RspParam sharedRspParam) {
        // The object getParam returns for this message id must be the content id String; any other
        // type throws ClassCastException. A null or empty id returns before commonHandle, so this
        // response gets no RspHandle.
        String contentId = (String) getParam(sharedRspParam.getMsgId());
        if (TextUtils.isEmpty(contentId)) {
            return;
        }

        commonHandle(sharedRspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                // Nothing is stored here; the parsed ArticleDetailWithAttach is only returned.
                ArticleDetailWithAttach articleDetail = ArticleDetailParser.parserArticleDetail2(contentId, sharedRspParam.getParam());
                Log.d(TAG, "handleArticleDetail2 onSuccess: " + articleDetail);
                return articleDetail;
            }
        });
    }

    @Override
    public void handleArticleDetail(RspParam sharedRspParam) {
        // Does the same lookup as handleArticleDetail2, but the result is a list of ArticleFile.
        String contentId = (String) getParam(sharedRspParam.getMsgId());
        if (TextUtils.isEmpty(contentId)) {
            return;
        }

        commonHandle(sharedRspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                List<ArticleFile> articleDetail = ArticleDetailParser.parserArticleDetail(contentId, sharedRspParam.getParam());
                Log.d(TAG, "handleArticleDetail onSuccess: " + articleDetail);
                return articleDetail;
            }
        });
    }

    @Override
    public void handleArticlePub(final RspParam sharedRspParam) {

        // The object for this message id must be the ArticleDetail being published. Without it the
        // response is dropped.
        final ArticleDetail contentDetail = (ArticleDetail) getParam(sharedRspParam.getMsgId());
        if (contentDetail == null) {
            return;
        }

        commonHandle(sharedRspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                // The parser's return value is ignored. onSuccess returns the same contentDetail
                // instance it passed in, so any fields the parser sets on it show in the result.
                ArticlePubParser.parserArticlePub(sharedRspParam.getParam(), contentDetail);
                return contentDetail;
            }
        });
    }

    @Override
    public void handleArticalPubComment(RspParam sharedRspParam) {
        // When no ArticalComment is stored for this message id, an error goes to YLog.e and
        // nothing else happens.
        final ArticalComment articalComment = (ArticalComment) getParam(sharedRspParam.getMsgId());
        if (articalComment == null) {
            YLog.e("handleArticlePubComment local param error");
            return;
        }

        commonHandle(sharedRspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                String response = sharedRspParam.getParam();
                // Parsing runs before both inserts, so the stored rows carry whatever the parser
                // filled in. The comment is inserted into both the comment table and the
                // comment-id table, so it appears in the id list as well as among the details.
                ArticalPubCommentParser.parseArticalPubComment(articalComment, response);
                ArticalTableManager.getArticalCommentTable().insertOne(articalComment);
                ArticalTableManager.getArticalCommentIdTable().insertOne(articalComment);
                return null;
            }
        });
    }

    @Override
    public void handleContentPraise(RspParam sharedRspParam) {

        // This is an unchecked cast: the stored object must be a Pair of the praised article and
        // the praise flag. A null flag would throw on unboxing inside onSuccess.
        final Pair<PraisedArticleBean, Boolean> data = (Pair<PraisedArticleBean, Boolean>) getParam(sharedRspParam.getMsgId());
        if (data == null) {
            return;
        }

        commonHandle(sharedRspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                PraisedArticleBean praisedArticleBean = data.first;
                // When the flag is true, the praise is recorded with content id, logo, title and
                // org id. When it is false, the praise is cleared by content id alone.
                if (data.second) {
                    ArticalTableManager.getArticleExtraTable().setArticlePraised(praisedArticleBean.getContentId(), praisedArticleBean.getLogo(), praisedArticleBean.getTitle(), praisedArticleBean.getOrgId());
                } else {
                    ArticalTableManager.getArticleExtraTable().setArticleCancelPraise(praisedArticleBean.getContentId());
                }
                return null;
            }
        });
    }

    @Override
    public void handleGetCommentIds(final RspParam sharedRspParam) {
        final Pair<String, Long> pair = (Pair<String, Long>) getParam(sharedRspParam.getMsgId());
        if (pair == null) {
            YLog.e("handleGetCommentIds local param error");
            return;
        }
        commonHandle(sharedRspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                String response = sharedRspParam.getParam();
                String contentId = pair.first;
                // Unboxing pair.second throws NullPointerException if the stored cursor is null.
                long cursor = pair.second;
                List<ArticleCommentBase> list = GetCommentIdsParser.parseGetCommentIds(response);
                if (list != null) {
                    // A cursor of 0 or below replaces this content's stored ids through
                    // resetCommentIds. A positive cursor, say 15, adds to them through
                    // insertCommentIds. A null parse result leaves the table untouched.
                    if (cursor <= 0) {
                        ArticalTableManager.getArticalCommentIdTable().resetCommentIds(contentId, list);
                    } else {
                        ArticalTableManager.getArticalCommentIdTable().insertCommentIds(contentId, list);
                    }
                }
                return null;
            }
        });
    }

    @Override
    public void handleGetCommentDetails(RspParam sharedRspParam) {
        commonHandle(sharedRspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                String response = sharedRspParam.getParam();
                // No local param is looked up here; the comments are parsed from the response
                // alone and batch-inserted into the comment table.
                List<ArticalComment> comments = CommentDetailsParser.parseBatchGetCommentInfos(response);
                ArticalTableManager.getArticalCommentTable().insertArticalComments(comments);
                return null;
            }
        });
    }

    @Override
    public void handleArticleCommentDelete(RspParam sharedRspParam) {
        // The deleted comment is the request's "a" (ArticalCommentDeletePkg); its id leaves the list.
        final ReqParam reqParam = getReqParam(sharedRspParam.getMsgId());
        // reqParam is fetched outside onSuccess and captured. Inside onSuccess, a null reqParam, a
        // non-JSON body or a table error is caught and passed to YLog.e, and null is returned
        // either way.
        commonHandle(sharedRspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                try {
                    // The request body bytes are decoded as UTF-8 and parsed back into JSON to
                    // recover the comment id.
                    JSONObject body = new JSONObject(new String(reqParam.getData(), StandardCharsets.UTF_8));
                    ArticalTableManager.getArticalCommentIdTable().deleteCommentId(body.optString("a"));
                } catch (Exception e) {
                    YLog.e(e);
                }
                return null;
            }
        });
    }

    @Override
    public void handleArticleOne(RspParam sharedRspParam) {
        commonHandle(sharedRspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                // The single parsed article is stored with insertArtical and also returned.
                ArticleDetail articleDetail = ArticleOneParser.parserArticleOne(sharedRspParam.getParam());
                ArticalTableManager.getArticalTable().insertArtical(articleDetail);
                return articleDetail;
            }
        });
    }

    @Override
    public int getServiceId() {
        // Returns the SERVICE_ID constant inherited through the implemented types.
        return SERVICE_ID;
    }

}
