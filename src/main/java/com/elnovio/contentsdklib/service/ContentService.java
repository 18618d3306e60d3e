/*
 * Serves as a singleton client for articles, comments and praise records. It builds protocol
 * requests on one worker thread and passes each to the inherited commonSend with a command id and
 * a context object. Local tables from ArticalTableManager are read first, so the network is only
 * asked for article details, comment details or attachment files the tables lack. Publishing
 * uploads the logo and attachments before sending the release request; article text of 1000 or
 * more characters is uploaded as a file instead. Results reach callers through the supplied
 * callbacks, and many paths post them through the inherited mHandler.
 */
package com.elnovio.contentsdklib.service;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Pair;

import com.elnovio.contentsdklib.constant.ContentDefine;
import com.elnovio.contentsdklib.constant.IContentCallbackNotify;
import com.elnovio.contentsdklib.entity.ArticalComment;
import com.elnovio.contentsdklib.entity.ArticleBase;
import com.elnovio.contentsdklib.entity.ArticleCommentBase;
import com.elnovio.contentsdklib.entity.ArticleDetail;
import com.elnovio.contentsdklib.entity.ArticleDetailWithAttach;
import com.elnovio.contentsdklib.entity.ArticleFile;
import com.elnovio.contentsdklib.entity.PraisedArticleBean;
import com.elnovio.contentsdklib.iservice.IContentService;
import com.elnovio.contentsdklib.local.ArticalTableManager;
import com.elnovio.contentsdklib.remote.parsers.ArticleDetailParser;
import com.elnovio.contentsdklib.remote.pkgs.ArticalCommentDeletePkg;
import com.elnovio.contentsdklib.remote.pkgs.ArticleDetailPkg;
import com.elnovio.contentsdklib.remote.pkgs.ArticleListPkg;
import com.elnovio.contentsdklib.remote.pkgs.ArticleOnePkg;
import com.elnovio.contentsdklib.remote.pkgs.ArticlePubPkg;
import com.elnovio.contentsdklib.remote.pkgs.CommentDetailsPackage;
import com.elnovio.contentsdklib.remote.pkgs.ContentPraisePkg;
import com.elnovio.contentsdklib.remote.pkgs.GetCommentIdsPackage;
import com.elnovio.contentsdklib.remote.pkgs.PubCommentPkg;
import com.elnovio.contentsdklib.remote.pkgs.RecommendArticlesPkg;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.common.constant.ErrorCode;
import com.dravivan.sdklib.yueyunsdk.common.entities.FileParam;
import com.dravivan.sdklib.yueyunsdk.common.entities.OrgPublishFileParam;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseService;
import com.dravivan.sdklib.yueyunsdk.component.file.PublishFileUploaderTcp;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FTransObserver;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FileTransferParam;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.utils.DateUtil;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YFileUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements IContentService and takes its command and service ids from ContentDefine. Network
 * sending, callbackUICustom and mHandler are inherited from BaseService.
 */
public class ContentService extends BaseService implements ContentDefine,IContentService{
    public static final String TAG = "ContentService";

    /**
     * Volatile so that a thread reading this without the lock in getInstance sees a fully built
     * service, not a partly constructed one.
     */
    private static volatile ContentService instance;

    /**
     * Every mWorkHandler.post in this class runs on the single "AT_THREAD" looper, so request
     * building, local table reads and commonSend calls made through it run one at a time, in the
     * order they were posted.
     */
    private final Handler mWorkHandler;

    /**
     * Private so getInstance is the only way to create the service. Each construction starts a new
     * HandlerThread, so a second instance would also mean a second worker thread.
     */
    private ContentService() {
        HandlerThread handlerThread = new HandlerThread("AT_THREAD");
        handlerThread.start();
        mWorkHandler = new Handler(handlerThread.getLooper());
    }

    /**
     * Double-checked locking. The unlocked null check keeps later calls cheap, and the second
     * check inside the lock stops two threads that both saw null from each building a service.
     */
    public static ContentService getInstance() {
        if (instance == null) {
            synchronized (ContentService.class) {
                if (instance == null) {
                    instance = new ContentService();
                }
            }
        }
        return instance;
    }

    @Override
    public ContentServiceShare getServiceShare() {
        // Hands back the ContentServiceShare singleton instead of a field of this class, so every
        // caller shares that one object.
        return ContentServiceShare.getInstance();
    }

    @Override
    public void reqPubArticle(int contentType, String title, FileParam originLogo, List<OrgPublishFileParam> originContents, int articleType, String orgId, String orgName, String publisherNick, IContentCallbackNotify.ArticlePubCallback callBack) {
        YLog.d(TAG, "reqPubArticle: " +
                ",contentType :" + contentType +
                ",title :" + title +
                ",originLogo :" + originLogo +
                ",originContents :" + originContents +
                ",articleType :" + articleType +
                ",orgId :" + orgId +
                ",orgName :" + orgName +
                ",publisherNick :" + publisherNick);
        // The parameters are copied into final locals so the anonymous Runnable below can capture
        // them.
        final int typeValue = contentType;
        final String subTitle = title;
        final FileParam mLog = originLogo;
        final List<OrgPublishFileParam> mContents = originContents;
        final int mArticalType = articleType;
        final IContentCallbackNotify.ArticlePubCallback mCallback = callBack;
        final String mOrgId = orgId;
        final String mOrgName = orgName;
        final String mPublisherNick = publisherNick;
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                // The logo and each content param are rebuilt with copy constructors on the worker
                // thread. The ids and upload status set below go on these new objects, not on the
                // ones the caller passed.
                final FileParam fileParam = new FileParam(mLog);
                final List<OrgPublishFileParam> orgPublishFileParams = new ArrayList<OrgPublishFileParam>();
                for(OrgPublishFileParam filePar : mContents){
                    OrgPublishFileParam orgPublishFileParam = new OrgPublishFileParam(filePar);
                    orgPublishFileParams.add(orgPublishFileParam);
                }
                // Upload list order: the logo always comes first, then each qualifying content
                // item, each followed by its video thumbnail where that is added.
                List<FileParam> fileParams = new ArrayList<FileParam>();

                fileParams.add(fileParam);
                for (int i=0;i < orgPublishFileParams.size() ;i++){
                    OrgPublishFileParam item = orgPublishFileParams.get(i);
                    // Items of type 7 or 9 are left out of the upload but stay in
                    // orgPublishFileParams, so they still reach the release request. Type 7 is
                    // also the type handleDataTooLong gives to its generated content file.
                    if (7 != item.getFileType() && 9 != item.getFileType()) {
                        // The file id comes from the file name through YFileHelper, so two items
                        // with the same file name get the same id.
                        item.setFileId(YFileHelper.getFileIdByName(item.getFileName()));
                        item.setUpStatus(10);
                        fileParams.add(item);

                    }
                    // This check is separate from the one above, so a type 3 item is queued first
                    // and then followed by the param from getVideoThumbFileParam.
                    if (3 == item.getFileType()) {
                        fileParams.add(item.getVideoThumbFileParam());
                    }
                }
                // TaskCallback.callbackTask reports the whole batch with one allSucc flag. The
                // per-file callbacks are empty, so publishing only goes on after the whole batch
                // ends.
                PublishFileUploaderTcp.getInstance().uploadAttachs(fileParams, new PublishFileUploaderTcp.TaskCallback() {
                    @Override
                    public void callbackTask(String taskName, boolean allSucc) {
                        if(allSucc) {
                            // Passes the copied list and the copied logo, which now hold the ids
                            // set above, not the caller's originals.
                            handleFileUploadSucc(orgPublishFileParams, typeValue, subTitle, fileParam, mArticalType, mOrgId, mOrgName, mPublisherNick, mCallback);
                        }else{
                            YLog.d(TAG, "reqPubArticle uploadAttachs error: ");
                            // On a failed batch the publish stops here, and the caller gets
                            // UPLOAD_FILE_ERROR under FUNC_ID_CT_RELEASE.
                            callbackUICustom(FUNC_ID_CT_RELEASE, ErrorCode.UPLOAD_FILE_ERROR,mCallback);
                        }
                    }

                    @Override
                    public void callbackOneSucc(FileTransferParam fileParam, int taskIndex) {

                    }

                    @Override
                    public void callbackOneFail(FileTransferParam fileParam, int taskIndex) {

                    }
                },true);
            }
        });
    }

    /**
     * Chooses between two ways to send the release request, based on how long the serialised
     * article body is.
     */
    private void handleFileUploadSucc(List<OrgPublishFileParam> mContents, int typeValue, String subTitle, FileParam mLog, int mArticalType, String mOrgId, String mOrgName, String mPublisherNick, IContentCallbackNotify.ArticlePubCallback mCallback) {
        YLog.d(TAG, "handleFileUploadSucc: " +
                ",contents :" + mContents +
                ",contentType :" + typeValue +
                ",title :" + subTitle +
                ",logo :" + mLog +
                ",articleType :" + mArticalType +
                ",orgId :" + mOrgId +
                ",orgName :" + mOrgName +
                ",publisherNick :" + mPublisherNick
        );
        // ArticlePubPkg.createContents turns the content list into one string. Its length alone
        // picks the branch below.
        String contents = ArticlePubPkg.createContents(mContents);
        // Worked cases: a 999-character body, or an empty one, is sent inline through
        // pubArticleImpl; a body of 1000 or 1500 characters goes to handleDataTooLong to be
        // uploaded as a file.
        if(TextUtils.isEmpty(contents) || contents.length() < 1000){
            //内容不用创建文件了
            pubArticleImpl(typeValue, subTitle, mLog, mContents, mArticalType, mOrgId, mOrgName, mPublisherNick, mCallback);
        }else{
            //内容过长，需要创建文件
            handleDataTooLong(typeValue, subTitle, mLog, mArticalType, mOrgId, mOrgName, mPublisherNick, mCallback, contents);
        }
    }
    //内容过长，需要创建文件
    private void handleDataTooLong(final int typeValue, final String subTitle, final FileParam mLog, final int mArticalType, final String mOrgId, final String mOrgName, final String mPublisherNick, final IContentCallbackNotify.ArticlePubCallback mCallback, String contents) {
        // Writes the body to a local text file, uploads it, and then publishes with a reference to
        // the uploaded file in place of the inline content list.
        YLog.d(TAG, "handleDataTooLong: ," +
                "contentType :" + typeValue +
                ",title :" + subTitle +
                ",logo :" + mLog +
                ",articleType :" + mArticalType +
                ",orgId :" + mOrgId +
                ",orgName :" + mOrgName +
                ",publisherNick :" + mPublisherNick
        );
        // A new param describes the generated text file. It is separate from the list that was
        // already uploaded through uploadAttachs.
        final OrgPublishFileParam contentFileParam = new OrgPublishFileParam();
        // The name is the current time followed by "init.txt", so two long publishes in the same
        // time unit would get the same file name and file id.
        String fileName = DateUtil.currentTime() + "init.txt";
        //先保存文件
        YFileHelper.createWriteFileContent(fileName,contents.getBytes());
        // String.getBytes() with no argument on the line above encodes with the platform default
        // charset.
        contentFileParam.setFileName(fileName);
        // The id comes from the name the same way as in reqPubArticle, so the upload below and any
        // later lookup by name agree.
        contentFileParam.setFileId(YFileHelper.getFileIdByName(fileName));
        contentFileParam.setFileType(7);
        //然后上传文件
        YueyunClient.getInstance().getFTransManager().upload(
                contentFileParam.getFileId(),
                "2",
                contentFileParam.getFileType(),
                YFileHelper.getFileByName(fileName).getAbsolutePath(),
                new FTransObserver() {
                    @Override
                    public void onSuccess(FileTransferParam fileParam, int taskIndex) {
                        // The FileTransferParam from the transfer, not contentFileParam, is passed
                        // on, because pubArticleImpl2 reads the server-side id from it.
                        pubArticleImpl2(typeValue, subTitle, mLog, fileParam, mArticalType, mOrgId, mOrgName, mPublisherNick, mCallback);
                    }

                    @Override
                    public void onFailure(FileTransferParam fileParam, int code) {
                        YLog.d(TAG, "handleDataTooLong upload onFailure: ");
                        // Upload failure ends the publish with UPLOAD_FILE_ERROR, just as a failed
                        // attachment batch does.
                        callbackUICustom(FUNC_ID_CT_RELEASE, ErrorCode.UPLOAD_FILE_ERROR,mCallback);
                    }

                    @Override
                    public void onCancel(FileTransferParam fileParam, int code) {

                    }

                    @Override
                    public void onProgress(FileTransferParam fileParam, long progress, long process) {

                    }

                    @Override
                    public void onOtherEvent(FileTransferParam fileParam, int msgType) {

                    }
                }
        );
    }

    /**
     * Builds the release request that points to the uploaded content file, and a local
     * ArticleDetail that commonSend receives as context.
     */
    private void pubArticleImpl2(int contentType, String title, FileParam logo, FileTransferParam param,
                                  int articleType, String orgId, String orgName, String publisherNick, IContentCallbackNotify.ArticlePubCallback callback) {
        YLog.d(TAG, "pubArticleImpl2: " +
                ",contentType :" + contentType +
                ",title :" + title +
                ",logo :" + logo +
                ",param :" + param +
                ",articleType :" + articleType +
                ",orgId :" + orgId +
                ",orgName :" + orgName +
                ",publisherNick :" + publisherNick
        );

        // The request carries getRealUploadfileId from the transfer result, not the local id set
        // on contentFileParam.
        String requestData = ArticlePubPkg.createReqArticalPub(contentType, title, logo.getFileId(), param.getRealUploadfileId(), articleType, orgId, orgName, publisherNick);
        // The context detail is built from the data this client already has: show type, logo id,
        // the current user id from YueyunClient, and title. It has no content id.
        ArticleDetail detail = new ArticleDetail();
        detail.setShowType(contentType);
        detail.setLogo(logo.getFileId());
        detail.setPubUserId(YueyunClient.getInstance().getSelfId());
        detail.setTitle(title);
        commonSend(CMD_CT_RELEASE, requestData, detail, callback);
    }

    /**
     * Inline counterpart of pubArticleImpl2. The whole content list is serialised into the request
     * by ArticlePubPkg.createReqArticalPub.
     */
    private void pubArticleImpl(int contentType, String title, FileParam logo, List<? extends FileParam> contents,
                                  int articleType, String orgId, String orgName, String publisherNick, IContentCallbackNotify.ArticlePubCallback callback) {
        YLog.d(TAG, "pubArticleImpl: " +
                ",contentType :" + contentType +
                ",title :" + title +
                ",logo :" + logo +
                ",contents :" + contents +
                ",articleType :" + articleType +
                ",orgId :" + orgId +
                ",orgName :" + orgName +
                ",publisherNick :" + publisherNick
        );
        String requestData = ArticlePubPkg.createReqArticalPub(contentType, title, logo.getFileId(), contents, articleType, orgId, orgName, publisherNick);
        // Same context object as in pubArticleImpl2, so commonSend gets the same shape for both
        // ways of publishing.
        ArticleDetail detail = new ArticleDetail();
        detail.setShowType(contentType);
        detail.setLogo(logo.getFileId());
        detail.setPubUserId(YueyunClient.getInstance().getSelfId());
        detail.setTitle(title);
        commonSend(CMD_CT_RELEASE, requestData, detail, callback);
    }


    /**
     * Splits originData into pages of at most ten and fetches them one after another. Each page's
     * details are appended to result before the next page starts. Worked case: 25 ids give calls
     * for 10, then 10, then 5, and the callback gets one list of 25 in input order. The first
     * error stops the chain, and pages already added are not reported.
     */
    public void reqArticleList(final List<ArticleDetail> result,final List<ArticleBase> originData,final IContentCallbackNotify.ArticleListCallback callback){
        YLog.d(TAG, "reqArticleList: " +
                ",result :" + result +
                ",originData :" + originData
        );
        // Exactly ten or fewer go to the else branch as one final page, so the caller's callback
        // is invoked only once, from there.
        if (originData.size() > 10) {
                reqArticleListImpl(originData.subList(0, 10), new IContentCallbackNotify.ArticleListCallback() {
                    @Override
                    public void callbackSucc(List<ArticleDetail> details) {
                        result.addAll(details);
                        // subList is a view of the caller's list, so originData must not be
                        // changed structurally while the chain is still running.
                        reqArticleList(result, originData.subList(10, originData.size()), callback);
                    }

                    @Override
                    public void callbackErr(int errCode) {
                        YLog.d(TAG, "reqArticleList reqArticleListImpl callbackErr: ");
                        callback.callbackErr(errCode);
                    }
                });
            }else {
            reqArticleListImpl(originData, new IContentCallbackNotify.ArticleListCallback() {
                @Override
                public void callbackSucc(List<ArticleDetail> details) {
                    result.addAll(details);
                    YLog.d(TAG, "reqArticleList reqArticleListImpl callbackSucc: " + result);
                    callback.callbackSucc(result);
                }

                @Override
                public void callbackErr(int errCode) {
                    YLog.d(TAG, "reqArticleList reqArticleListImpl callbackErr: ");
                    callback.callbackErr(errCode);
                }
            });
        }
    }

    @Override
    public void reqArticleList(List<ArticleBase> originData, IContentCallbackNotify.ArticleListCallback callback) {
        YLog.d(TAG, "reqArticleList: " +
                ",originData :" + originData
        );
        // Starts the paging recursion with an empty list that gathers results. The raw ArrayList
        // is accepted through an unchecked conversion.
        reqArticleList(new ArrayList(),originData,callback);
    }

    /**
     * Serves one page from the local article table where possible. The network is asked only for
     * entries whose stored title is empty, and the table is read again once they arrive.
     */
    public void reqArticleListImpl(final List<ArticleBase> originData, final IContentCallbackNotify.ArticleListCallback callback){
        YLog.d(TAG, "reqArticleListImpl: " +
                ",originData :" + originData
        );
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                // queryLocalArticleData returns exactly one entry per input, in input order. The
                // index-based copy of type and timestamp below depends on that.
                final List<ArticleDetail> result = queryLocalArticleData(originData);
                final List<ArticleDetail> req = new ArrayList<>();
                for (ArticleDetail detail : result) {
                    // An empty title marks an entry with no usable stored details. That includes
                    // the placeholders queryLocalArticleData makes for ids missing from the table.
                    if (TextUtils.isEmpty(detail.getTitle())){
                        req.add(detail);
                    }
                }
                if (req.isEmpty()){
                    // When every entry is cached, type and timestamp from the request are put onto
                    // the stored rows, and the result is delivered through mHandler.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            for (int i = 0; i < result.size(); i++) {
                                result.get(i).setType(originData.get(i).getType());
                                result.get(i).setTimestamp(originData.get(i).getTimestamp());
                            }
                            YLog.d(TAG, "reqArticleListImpl: callbackSucc"+result);
                            callback.callbackSucc(result);
                        }
                    });
                }else {
                    // Only the entries missing details are requested. The details passed to
                    // callbackSucc are ignored; the rows are read again from the table, so the
                    // table has to be updated by the time this callback runs.
                    reqArticleListImpl2(req, new IContentCallbackNotify.ArticleListCallback() {
                        @Override
                        public void callbackSucc(List<ArticleDetail> details) {
                            List<ArticleDetail> result2 = queryLocalArticleData(originData);
                            // Type and timestamp always come from originData, not from the stored
                            // rows, so the caller's list order and timestamps win.
                            for (int i = 0; i < result2.size(); i++) {
                                result2.get(i).setType(originData.get(i).getType());
                                result2.get(i).setTimestamp(originData.get(i).getTimestamp());
                            }
                            YLog.d(TAG, "reqArticleListImpl: callbackSucc"+result2);
                            callback.callbackSucc(result2);
                        }

                        @Override
                        public void callbackErr(int errCode) {
                            YLog.d(TAG, "reqArticleListImpl: callbackErr");
                            callback.callbackErr(errCode);
                        }
                    });
                }

            }
        });
    }

    /**
     * Runs on the caller's thread and reads the article table once per id. An id with no stored
     * row gets a new ArticleDetail holding only the content id and timestamp, so the title is
     * empty.
     */
    public List<ArticleDetail> queryLocalArticleData(List<ArticleBase> originData) {
        YLog.d(TAG, "queryLocalArticleData: originData"+originData);
        List<ArticleDetail> result = new ArrayList<>();
        for (ArticleBase base : originData) {
            ArticleDetail articleDetail = ArticalTableManager.getArticalTable().queryArtical(base.getContentId());
            if (articleDetail == null) {
                articleDetail = new ArticleDetail();
                articleDetail.setContentId(base.getContentId());
                articleDetail.setTimestamp(base.getTimestamp());
            }
            result.add(articleDetail);
        }
        return result;
    }

    /**
     * Packs the given bases into a CMD_CT_LIST request and sends it from the worker thread.
     * Nothing is read locally here.
     */
    public void reqArticleListImpl2(final List<? extends ArticleBase> originData,final IContentCallbackNotify.ArticleListCallback callback){
        YLog.d(TAG, "reqArticleListImpl2: originData:"+originData
        );
        mWorkHandler.post(new Runnable() {
                              @Override
                              public void run() {
                                  String data = ArticleListPkg.pkgArticleList(originData);
                                  commonSend(CMD_CT_LIST, data,callback);
                              }
                          }
        );
    }

    /**
     * Sends a CMD_CMT_DETAIL request for one article with the content id as context. callback
     * expects a list of ArticleFile.
     */
    public void reqArticleAttachs(final String contentId, final IContentCallbackNotify.ArticleDetailAttachsCallback callback){
        YLog.d(TAG, "reqArticleAttachs: contentId:"+contentId
        );
        mWorkHandler.post(new Runnable() {
                              @Override
                              public void run() {
                                  String data = ArticleDetailPkg.pkgArticleDetail(contentId);
                                  commonSend(CMD_CMT_DETAIL, data,contentId,callback);
                              }
                          }
        );
    }
    @Override
    public void reqArticleWithAttachs(final String contentId, final IContentCallbackNotify.ArticleDetailWithAttachsCallback callback){
        YLog.d(TAG, "reqArticleWithAttachs: contentId:"+contentId
        );
        if(callback == null) return;
        reqArticleWithAttachsImpl(contentId, new IContentCallbackNotify.ArticleDetailWithAttachsCallback() {
            @Override
            public void callbackSucc(final ArticleDetailWithAttach articleDetail) {
                // A null detail or one with no file id is passed straight to callback without
                // attachments.
                if (articleDetail != null && !TextUtils.isEmpty(articleDetail.getFileId())){
                    String fileId = articleDetail.getFileId();
                    reqArticleDetailByFileId(articleDetail.getContentId(), fileId, new IContentCallbackNotify.ArticleDetailAttachsCallback() {
                        @Override
                        public void callbackSucc(List<ArticleFile> files) {
                            // The loaded attachment list is put on the same detail object before
                            // it is delivered.
                            articleDetail.setmAttachs(files);
                            YLog.d(TAG, "reqArticleWithAttachs: reqArticleDetailByFileId callbackSucc:"+articleDetail);
                            callback.callbackSucc(articleDetail);
                        }

                        @Override
                        public void callbackErr(int errCode) {
                            YLog.d(TAG, "reqArticleWithAttachs: reqArticleDetailByFileId callbackErr:");
                            callback.callbackErr(errCode);
                        }
                    });
                }else {
                    YLog.d(TAG, "reqArticleWithAttachs: reqArticleWithAttachsImpl callbackSucc:"+articleDetail);
                    callback.callbackSucc(articleDetail);
                }
            }

            @Override
            public void callbackErr(int errCode) {
                YLog.d(TAG, "reqArticleWithAttachs: reqArticleWithAttachsImpl callbackErr:");
                callback.callbackErr(errCode);
            }
        });

    }

    /**
     * Builds the same CMD_CMT_DETAIL request as reqArticleAttachs. Only the callback type differs,
     * so the two calls can only tell their replies apart by that callback.
     */
    private void reqArticleWithAttachsImpl(final String contentId,  final IContentCallbackNotify.ArticleDetailWithAttachsCallback callback){
        YLog.d(TAG, "reqArticleWithAttachsImpl: contentId :"+contentId
        );
        mWorkHandler.post(new Runnable() {
                              @Override
                              public void run() {
                                  String data = ArticleDetailPkg.pkgArticleDetail(contentId);
                                  commonSend(CMD_CMT_DETAIL, data,contentId,callback);
                              }
                          }
        );
    }

    @Override
    public void reqRecommendArticles(final IContentCallbackNotify.ArticleListCallback callback) {
        YLog.d(TAG, "reqRecommendArticles: :"
        );
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                String data = RecommendArticlesPkg.pkgRecommendArticles();
                commonSend(CMD_CMT_RECO_LIST, data, callback);
            }
        });
    }

    @Override
    public void reqArticleDetailWithAttach(final String contentId, final IContentCallbackNotify.ArticleDetailWithAttachsCallback callBack) {
        YLog.d(TAG, "reqArticleDetailWithAttach contentId: "+contentId
        );
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                ArticalTableManager.getArticalTable().queryArtical(contentId);
                ArticleBase base = new ArticleBase();
                base.setContentId(contentId);
                base.setTimestamp(0);
                reqArticleOne(base, new IContentCallbackNotify.ArticleDetailCallback() {
                    @Override
                    public void callbackSucc(ArticleDetail detail) {
                        // The callback's detail argument is not used; the article is read again
                        // from the table, so this path relies on the row being stored by then.
                        ArticleDetailWithAttach articleDetailWithAttach = ArticalTableManager.getArticalTable().queryArtical(contentId);
                        handleArticleDetailWithAttach2(articleDetailWithAttach, callBack);
                    }

                    @Override
                    public void callbackErr(int errCode) {
                        YLog.d(TAG, "reqArticleDetailWithAttach reqArticleOne callbackErr: ");
                        callBack.callbackErr(errCode);
                    }
                });
            }
        });
    }

    /**
     * Three cases. Attachments already on the row are returned as they are. A row with no file id
     * asks the server for its attachments. A row with a file id loads them through
     * reqArticleDetailByFileId.
     */
    private void handleArticleDetailWithAttach2(final ArticleDetailWithAttach articleDetail, final IContentCallbackNotify.ArticleDetailWithAttachsCallback callBack) {
        YLog.d(TAG, "handleArticleDetailWithAttach2 articleDetail: "+articleDetail
        );
        List<ArticleFile> mAttachs = articleDetail.getmAttachs();
        if (mAttachs != null && !mAttachs.isEmpty()) {
            //已经下载了附件
            YLog.d(TAG, "handleArticleDetailWithAttach2 callbackSucc: "+articleDetail);
            callBack.callbackSucc(articleDetail);
        }else{
            //没有本地无论如何都应该去下载附件
            if (TextUtils.isEmpty(articleDetail.getFileId())){
                reqArticleAttachs(articleDetail.getContentId(), new IContentCallbackNotify.ArticleDetailAttachsCallback() {
                    @Override
                    public void callbackSucc(List<ArticleFile> files) {
                        // Attachments are set on the same object before it is delivered, so the
                        // caller gets the row plus its files.
                        articleDetail.setmAttachs(files);
                        YLog.d(TAG, "handleArticleDetailWithAttach2 reqArticleAttachs callbackSucc: "+articleDetail);
                        callBack.callbackSucc(articleDetail);
                    }

                    @Override
                    public void callbackErr(int errCode) {
                        YLog.d(TAG, "handleArticleDetailWithAttach2 reqArticleAttachs callbackErr: ");
                        callBack.callbackErr(errCode);
                    }
                });
            }else {
                reqArticleDetailByFileId(articleDetail.getContentId(), articleDetail.getFileId(), new IContentCallbackNotify.ArticleDetailAttachsCallback() {
                    @Override
                    public void callbackSucc(List<ArticleFile> files) {
                        articleDetail.setmAttachs(files);
                        YLog.d(TAG, "handleArticleDetailWithAttach2 reqArticleDetailByFileId callbackSucc: "+articleDetail);
                        callBack.callbackSucc(articleDetail);
                    }

                    @Override
                    public void callbackErr(int errCode) {
                        YLog.d(TAG, "handleArticleDetailWithAttach2 reqArticleDetailByFileId callbackErr: ");
                        callBack.callbackErr(errCode);
                    }
                });
            }
        }

    }

    /**
     * Loads the attachment list kept in a text file named after fileId. A file already on disk is
     * read and parsed on the calling thread; otherwise it is downloaded with type 7 and parsed.
     * Either way the result is posted through mHandler.
     */
    public void reqArticleDetailByFileId(final String contentId, final String fileId, final IContentCallbackNotify.ArticleDetailAttachsCallback callback) {
        YLog.d(TAG, "reqArticleDetailByFileId contentId: "+contentId+",fileId:"+fileId
        );
        // makeTxtName and getPathByName decide where the file is stored, so a later call with the
        // same fileId finds the download and skips the network.
        String fileName = YFileHelper.makeTxtName(fileId);
        final String filePath = YFileHelper.getPathByName(fileName);
        if(YFileUtils.isFileExist(filePath)){
            String readToString = YFileHelper.readToString(filePath);
            // ArticleDetailParser gets the content id along with the text, so the ArticleFile list
            // is built for that article.
            final List<ArticleFile> dataList = ArticleDetailParser.parserArticleDetail(contentId,readToString);
            mHandler.post(new Runnable() {
                              @Override
                              public void run() {
                                  YLog.d(TAG, "reqArticleDetailByFileId callbackSucc: "+dataList);
                                  callback.callbackSucc(dataList);
                              }
                          }
            );
        }else{
            // Downloads to the same filePath that the check above looks at, with the same "2"
            // argument used for the content upload.
            YueyunClient.getInstance().getFTransManager().download(fileId,
                    "2", 7, filePath,
                    new FTransObserver() {
                        @Override
                        public void onSuccess(FileTransferParam transferParam, int taskIndex) {
                            // The super call keeps any work FTransObserver does itself before the
                            // file is read.
                            super.onSuccess(transferParam, taskIndex);
                            String readToString = YFileHelper.readToString(filePath);
                            final List<ArticleFile> dataList = ArticleDetailParser.parserArticleDetail(contentId,readToString);
                            mHandler.post(new Runnable() {
                                              @Override
                                              public void run() {
                                                  YLog.d(TAG, "reqArticleDetailByFileId download onSuccess: "+dataList);
                                                  callback.callbackSucc(dataList);
                                              }
                                          }
                            );
                        }

                        @Override
                        public void onFailure(FileTransferParam transferParam, int failReason) {
                            super.onFailure(transferParam, failReason);
                            mHandler.post(new Runnable() {
                                              @Override
                                              public void run() {
                                                  YLog.d(TAG, "reqArticleDetailByFileId download onFailure: ");
                                                  // Any download failure is reported as
                                                  // FILE_TRANSMIT_ERROR; failReason is not passed on.
                                                  callback.callbackErr(ErrorCode.FILE_TRANSMIT_ERROR);
                                              }
                                          }
                            );
                        }
                    });
        }
    }


    /**
     * Sends a CMD_CT_ONE request for one article base from the worker thread.
     */
    private void reqArticleOne(final ArticleBase articleBase, final IContentCallbackNotify.ArticleDetailCallback callback){
        YLog.d(TAG, "reqArticleOne articleBase: "+articleBase
        );
        mWorkHandler.post(new Runnable() {
                              @Override
                              public void run() {
                                  String data = ArticleOnePkg.pkgArticleOne(articleBase);
                                  commonSend(CMD_CT_ONE, data,callback);
                              }
                          }
        );
    }


    @Override
    public void downloadVideoFileTcp(final String fileId, final FTransObserver observer) {
        YLog.d(TAG, "downloadVideoFileTcp fileId: "+fileId
        );
        String fileName = YFileHelper.makeVideoName(fileId);

        String filePath = YFileHelper.getPathByName(fileName);
        YueyunClient.getInstance().getFTransManager().download(fileId,
                "2", 3, filePath, observer);
    }




    @Override
    public void reqPubComment(final String contentId, final String
            commentData, final String targetCommentId, final String targetCommentData, final String replyUserName, final INotifyCallBack.CommonCallback callBack) {
        YLog.d(TAG, "reqPubComment: " +
                ",contentId:" + contentId +
                ",commentData:" + commentData +
                ",targetCommentId:" + targetCommentId +
                ",targetCommentData:" + targetCommentData +
                ",replyUserName:" + replyUserName
        );
        mWorkHandler.post(new Runnable() {
                              @Override
                              public void run() {
                                  final ArticalComment articalComment = new ArticalComment();
                                  articalComment.setArticalId(contentId);
                                  articalComment.setCommentData(commentData);
                                  // The current user's nickname is read on the worker thread
                                  // through the friend service and used both in the context object
                                  // and in the request.
                                  String selfNick = YueyunClient.getInstance().getFriendService().querySelfNick();
                                  articalComment.setPubUserId(YueyunClient.getInstance().getSelfId());
                                  articalComment.setPubUserNick(selfNick);
                                  articalComment.setTargetCommentId(targetCommentId);
                                  articalComment.setTargetCommentData(targetCommentData);
                                  // replyUserName is stored only on the context object;
                                  // createPubComment below is not passed it.
                                  articalComment.setReplyUserName(replyUserName);
                                  String data = PubCommentPkg.createPubComment(contentId, commentData, selfNick, targetCommentId, targetCommentData);
                                  commonSend(CMD_CT_CMT, data, articalComment, callBack);
                              }
                          }
        );
    }



    @Override
    public void reqArticleCommentDelete(final String articleId, final String commentId, final INotifyCallBack.CommonCallback callBack) {
        YLog.d(TAG, "reqArticleCommentDelete: " +
                ",articleId:" + articleId +
                ",commentId:" + commentId
        );
        mWorkHandler.post(new Runnable() {

                          @Override
                          public void run() {
                              String data = ArticalCommentDeletePkg.createArticalCommentDel(articleId, commentId);
                              commonSend(CMD_CMT_DEL, data,callBack);
                          }
                      }
        );
    }

    @Override
    public void getCommentsDown(final String articleId, final long timestamp, final IContentCallbackNotify.ArticleCommentListCallback callBack) {
        YLog.d(TAG, "getCommentsDown: " +
                ",articleId:" + articleId +
                ",timestamp:" + timestamp
        );
        if (timestamp <= 0) {
            // The request always uses 0 here, while handleGetCommentIds still gets the original
            // timestamp. A negative value is therefore passed on to the local query.
            reqGetCommentIds(articleId,0, new INotifyCallBack.CommonCallback() {
                @Override
                public void callbackSucc() {
                    handleGetCommentIds(articleId,timestamp,callBack);
                }

                @Override
                public void callbackErr(int errCode) {
                    YLog.d(TAG, "getCommentsDown reqGetCommentIds callbackErr: ");
                    callBack.callbackErr(errCode);
                }
            });
        } else {
            List<ArticalComment> mData = ArticalTableManager.getArticalCommentIdTable().queryCommentsDown(articleId,timestamp);
            // Worked case: timestamp 500 with 12 stored comments serves them from the table; with
            // 4 stored, or a null result, the ids after 500 are requested first.
            if (mData != null && mData.size() >= 10) {
                reqNoDetailComment(articleId, callBack, timestamp, mData);
            } else {
                reqGetCommentIds(articleId, timestamp, new INotifyCallBack.CommonCallback() {
                    @Override
                    public void callbackSucc() {
                        handleGetCommentIds(articleId, timestamp, callBack);
                    }

                    @Override
                    public void callbackErr(int errCode) {
                        YLog.d(TAG, "getCommentsDown reqGetCommentIds callbackErr: ");
                        callBack.callbackErr(errCode);
                    }
                });
            }
        }
    }

    /**
     * Rows whose pubUserId is 0 are taken as ids without details. Only those are requested, and
     * the list is read from the table again afterwards.
     */
    private void reqNoDetailComment(final String articleId, final IContentCallbackNotify.ArticleCommentListCallback callBack, final long timestamp, List<ArticalComment> mData) {
        YLog.d(TAG, "reqNoDetailComment: " +
                ",articleId:" + articleId +
                ",timestamp:" + timestamp +
                ",mData:" + mData
        );
        List<ArticalComment> reqData = new ArrayList<>();
        for (ArticalComment item : mData) {
            if (item.getPubUserId() == 0) {
                reqData.add(item);
            }
        }
        if (reqData.isEmpty()) {
            // When every row has details, the callback runs at once on the calling thread, without
            // going through mHandler.
            callBack.callbackSucc(mData);
        } else {
            reqCommentDetails(reqData, new INotifyCallBack.CommonCallback() {
                @Override
                public void callbackSucc() {
                    // After the details arrive, the table is queried again with the same article
                    // and timestamp, so the result shows whatever commonSend stored.
                    List<ArticalComment> articalComments = ArticalTableManager.getArticalCommentIdTable().queryCommentsDown(articleId, timestamp);
                    YLog.d(TAG, "reqNoDetailComment reqCommentDetails callbackSucc: "+articalComments);
                    callBack.callbackSucc(articalComments);
                }

                @Override
                public void callbackErr(int errCode) {
                    YLog.d(TAG, "reqNoDetailComment reqCommentDetails callbackErr: ");
                    callBack.callbackErr(errCode);
                }
            });
        }
    }

    /**
     * Reads the comment table after the id refresh. No rows gives callbackSucc(null), not an empty
     * list, so callers must handle null.
     */
    private void handleGetCommentIds(String articleId,long timestamp,final IContentCallbackNotify.ArticleCommentListCallback callback) {
        YLog.d(TAG, "handleGetCommentIds: " +
                ",articalId: " +articleId+
                ",timestamp: "+timestamp
        );
        List<ArticalComment> mData = ArticalTableManager.getArticalCommentIdTable().queryCommentsDown(articleId,timestamp);
        if (mData != null && !mData.isEmpty()) {
            reqNoDetailComment(articleId, callback, timestamp, mData);
        } else {
            YLog.d(TAG, "handleGetCommentIds callbackSucc:");
            callback.callbackSucc(null);
        }
    }



    /**
     * Packs the comment bases into a CMD_CMT_GET_LIST request. Its only result is success or an
     * error code.
     */
    private void reqCommentDetails(final List<? extends ArticleCommentBase> mData,final INotifyCallBack.CommonCallback callBack){
        YLog.d(TAG, "reqCommentDetails: " +
                ",list: "+mData
        );
        mWorkHandler.post(new Runnable() {
                              @Override
                              public void run() {
                                  String data = CommentDetailsPackage.createGetCommentDetails(mData);
                                  commonSend(CMD_CMT_GET_LIST, data,callBack);
                              }
                          }
        );
    }

	
    /**
     * The Pair of article id and timestamp goes to commonSend as context for the CMD_CMT_LIST
     * reply.
     */
    private void reqGetCommentIds(final String articalId,final long timestamp,final INotifyCallBack.CommonCallback callBack) {
        YLog.d(TAG, "reqGetCommentIds: " +
                ",articalId: "+articalId+
                ",timestamp: "+timestamp
        );
        mWorkHandler.post(new Runnable() {
                              @Override
                              public void run() {
                                  String data = GetCommentIdsPackage.createGetCommentIds(articalId, timestamp);
                                  Pair pair = new Pair(articalId, timestamp);
                                  commonSend(CMD_CMT_LIST, data, pair, callBack);
                              }
                          }
        );
    }
	
	@Override
    public void reqContentPraise(final String contentId,final String orgId,
                                 final String title,final String logo, final INotifyCallBack.CommonCallback callback) {
        YLog.d(TAG, "reqContentPraise: " +
                ",contentId: "+contentId+
                ",orgId: "+orgId+
                ",title: "+title+
                ",logo: "+logo
        );
        reqContentPraiseImpl(contentId, orgId, title, logo, true, callback);
    }
	
	@Override
    public void reqContentCancelPraise(final String contentId,final INotifyCallBack.CommonCallback callBack) {
        YLog.d(TAG, "reqContentCancelPraise: " +
                ",contentId: "+contentId
        );
        // Cancelling updates the local extra table and sends an un-praise request to the server.
        mWorkHandler.post(new Runnable() {
                              @Override
                              public void run() {
                                  // The local extra table is updated first, so reqContentIsPraise
                                  // and reqContentPraiseList show the cancel before the server
                                  // replies.
                                  ArticalTableManager.getArticleExtraTable().setArticleCancelPraise(contentId);
                                  // Sent with null org, title, logo and callback, so the server's
                                  // reply never reaches the caller.
                                  reqContentPraiseImpl(contentId, null, null, null, false, null);
                                  mHandler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (callBack != null){
                                                            callBack.callbackSucc();
                                                        }
                                                    }
                                                }
                                  );
                              }
                          }
        );
    }

    /**
     * Posts work to mWorkHandler. When called from code already on that thread, as
     * reqContentCancelPraise does, the send runs after the current task ends.
     */
    public void reqContentPraiseImpl(final String contentId, final String orgId,
                                         final String title, final String logo, final boolean isPraise, final INotifyCallBack.CommonCallback callBack) {
        YLog.d(TAG, "reqContentPraiseImpl " +
                ",contentId: "+contentId+
                ",orgId: "+orgId+
                ",title: "+title+
                ",logo: "+logo+
                ",isPraise: "+isPraise
        );
        mWorkHandler.post(new Runnable() {
                              @Override
                              public void run() {
                                  PraisedArticleBean bean = new PraisedArticleBean();
                                  bean.setTitle(title);
                                  // The praise time is taken on the worker thread when the request
                                  // is built, not when the method is called.
                                  bean.setPraiseTimestamp(DateUtil.currentTime());
                                  bean.setOrgId(orgId);
                                  bean.setLogo(logo);
                                  bean.setContentId(contentId);
                                  String data = ContentPraisePkg.pkgContentPraise(contentId, isPraise);
                                  // The Pair of the bean and the isPraise flag is the context
                                  // commonSend gets for CMD_CT_ZAN, both for praise and for its
                                  // cancel.
                                  Pair pair = new Pair(bean, isPraise);
                                  commonSend(CMD_CT_ZAN, data, pair, callBack);
                              }
                          }
        );
    }

    @Override
    public void reqContentIsPraise(final String contentId, final IFriendCallback.BooleanCallback callback) {
        YLog.d(TAG, "reqContentIsPraise contentId: "+contentId
        );
        mWorkHandler.post(new Runnable() {
                              @Override
                              public void run() {
                                  final boolean isPraised = ArticalTableManager.getArticleExtraTable().isPraised(contentId);
                                  mHandler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (callback != null){
                                                            callback.callback(isPraised);
                                                        }
                                                    }
                                                }
                                  );
                              }
                          }
        );
    }

    @Override
    public void reqContentPraiseList(final long timestamp, final IContentCallbackNotify.PraisedArticleListCallback callback) {
        YLog.d(TAG, "reqContentPraiseList timestamp: "+timestamp
        );
        mWorkHandler.post(new Runnable() {
                              @Override
                              public void run() {
                                  final List<PraisedArticleBean> praisedArticleBeans = ArticalTableManager.getArticleExtraTable().queryPraisedArticleList(timestamp);
                                  mHandler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (callback != null){
                                                            callback.callbackSucc(praisedArticleBeans);
                                                        }
                                                    }
                                                }
                                  );
                              }
                          }
        );
    }

    @Override
    public int getServiceId() {
        // Returns the SERVICE_ID constant this class sees through its inherited types.
        return SERVICE_ID;
    }
}
