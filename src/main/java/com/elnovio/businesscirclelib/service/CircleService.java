/*
 * Runs the client side of a post feed: publishing posts with text and media, loading posts,
 * comments, praises and collections, and sending praise, comment, delete, report, forward, follow
 * and collect requests. Most entry points post their work to one background HandlerThread, so
 * table reads, file work and request building run one at a time in submission order, with results
 * returned through mHandler. List loads are local-first: an id-list request refreshes the local
 * tables, rows still missing body or detail text are fetched in further rounds, and then the
 * tables are reread for the callback. Publishing chains text splitting, picture compression, video
 * copying, attachment upload and the publish command.
 */
package com.elnovio.businesscirclelib.service;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Pair;

import com.elnovio.businesscirclelib.constant.CircleDefine;
import com.elnovio.businesscirclelib.constant.ICircleCallbackNotify;
import com.elnovio.businesscirclelib.entities.CircleEntity;
import com.elnovio.businesscirclelib.entities.CircleIdsReqBean;
import com.elnovio.businesscirclelib.entities.CirclePraiseEntity;
import com.elnovio.businesscirclelib.entities.CollectionEntity;
import com.elnovio.businesscirclelib.entities.ShareComment;
import com.elnovio.businesscirclelib.entities.interfaces.CircleFile;
import com.elnovio.businesscirclelib.entities.interfaces.ICircleEntity;
import com.elnovio.businesscirclelib.entities.interfaces.IShareComment;
import com.elnovio.businesscirclelib.file.CircleFileUploaderTcp;
import com.elnovio.businesscirclelib.iservice.ICircleService;
import com.elnovio.businesscirclelib.local.CircleTableManager;
import com.elnovio.businesscirclelib.remote.CirclePackage;
import com.elnovio.businesscirclelib.remote.pkgs.CircleCommentDeletePkg;
import com.elnovio.businesscirclelib.remote.pkgs.CircleCommentDetailPkg;
import com.elnovio.businesscirclelib.remote.pkgs.CircleCommentIdListPkg;
import com.elnovio.businesscirclelib.remote.pkgs.CircleCommentListPkg;
import com.elnovio.businesscirclelib.remote.pkgs.CircleCommentPkg;
import com.elnovio.businesscirclelib.remote.pkgs.CircleDeletePkg;
import com.elnovio.businesscirclelib.remote.pkgs.CircleDetailPkg;
import com.elnovio.businesscirclelib.remote.pkgs.CircleForwardPkg;
import com.elnovio.businesscirclelib.remote.pkgs.CircleIdListPkg;
import com.elnovio.businesscirclelib.remote.pkgs.CircleListPkg;
import com.elnovio.businesscirclelib.remote.pkgs.CirclePraiseCancelPkg;
import com.elnovio.businesscirclelib.remote.pkgs.CirclePraisePkg;
import com.elnovio.businesscirclelib.remote.pkgs.CircleReportPkg;
import com.elnovio.businesscirclelib.remote.pkgs.CircleSendPkg;
import com.elnovio.businesscirclelib.remote.pkgs.ContentCollectPkg;
import com.elnovio.businesscirclelib.util.CircleFileUtils;
import com.elnovio.businesscirclelib.util.CircleResourceUtil;
import com.elnovio.businesscirclelib.util.CircleSPUtils;
import com.dravivan.luban.Luban;
import com.dravivan.luban.OnCompressListener;
import com.dravivan.luban.OnRenameListener;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.common.constant.ErrorCode;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseService;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FTransObserver;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FileTransferParam;
import com.dravivan.sdklib.yueyunsdk.utils.DateUtil;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YFileUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One process-wide instance, reached through getInstance, owns the single worker thread that every
 * method below posts to.
 */
public final class CircleService extends BaseService implements CircleDefine, ICircleService {

    /**
     * Marked volatile so that the double-checked locking in getInstance never hands another thread
     * a reference to a partly constructed service.
     */
    private static volatile CircleService instance;

    public final static String TAG = CircleService.class.getSimpleName();
    /**
     * Suffix of the red-point key stored through CircleSPUtils. The key is the own user id
     * followed by this text, so id 1024 gives "1024CIRCLE_RED_USER_ID".
     */
    public final static String CIRCLE_RED_USER_ID = "CIRCLE_RED_USER_ID";
    /**
     * A comment of at most SHARE_TITLE_MAX characters is sent whole as its title. Longer comments
     * are split by CircleResourceUtil, with SHARE_TITLE_LENGTH as the limit.
     */
    public static final int SHARE_TITLE_MAX = 50;
    public static final int SHARE_TITLE_LENGTH = 40;

    /**
     * Handler on the "CIRCLE_THREAD" looper. A HandlerThread runs one message at a time, so every
     * Runnable posted here executes serially in post order, and the repeat check inside reqPraise
     * relies on that.
     */
    private final Handler mWorkHandler;


    /**
     * The first null check skips the lock once the instance exists. The second check, inside the
     * lock, stops two threads that both saw null from creating two services and two worker
     * threads.
     */
    public static CircleService getInstance(){
        if(instance == null){
            synchronized (CircleService.class){
                if(instance == null){
                    instance = new CircleService();
                }
            }
        }
        return instance;
    }

    @Override
    public CircleServiceShare getServiceShare() {
        return CircleServiceShare.getInstance();
    }

    /**
     * The thread is started before getLooper is called, because getLooper returns null for a
     * thread that is not alive.
     */
    private CircleService() {
        HandlerThread handlerThread = new HandlerThread("CIRCLE_THREAD");
        handlerThread.start();
        mWorkHandler = new Handler(handlerThread.getLooper());
    }

    /**
     * Publishes a post on the worker thread. It validates the input, fills in author and time, and
     * splits the text. It then either uploads straight away (no files) or prepares the media
     * first. Two failures end with error -1000 on callBack: failed validation, and an over-long
     * text whose body file could not be written.
     */
    @Override
    public void reqSendShare2(final String orgTitle, final List<CircleFile> files, final INotifyCallBack.CommonCallback callBack) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                if(!checkSendShareParamValidate(orgTitle,files)){
                    postError(callBack, -1000);
                    return;
                }

                // Author id, basic profile and publish time are filled in locally, so the entity
                // passed along with the publish request already describes the sender.
                final CircleEntity circleEntity = new CircleEntity();
                int userId = YueyunClient.getInstance().getSelfId();
                circleEntity.setPubUserId(userId);
                circleEntity.setPubUser(YueyunClient.getInstance().getFriendService().queryUserBasic(userId));
                circleEntity.setPubTime(DateUtil.currentTime());

                // managerWordFile may write a text file. The check below uses its result: a text
                // longer than 150 characters needs that file's path, and an empty path means the
                // write failed.
                managerWordFile(circleEntity,orgTitle);
                if (orgTitle != null && orgTitle.length() > 150
                        && TextUtils.isEmpty(circleEntity.getFileContentLocalPath())) {
                    postError(callBack, -1000);
                    return;
                }

                // Without files, the upload step runs with a null list and uploads only a body
                // text file, if one was written.
                if(files == null || files.isEmpty()){
                    uploadCircleEntity(circleEntity,null,callBack);
                }else {
                    manageMediaFile(circleEntity, files, callBack);
                }
            }
        });


    }

    /**
     * Splits the post text by length. Up to 45 characters, it is all title. From 46 to 150, the
     * first 46 characters become the title and the rest becomes detail content, with hasContent
     * set; 100 characters give a 46-character title and 54 characters of detail. Above 150, the
     * first 46 characters form the title and the rest goes to a "<current time>.txt" file, whose
     * path is stored for upload as the body attachment. A null text counts as length 0 and sets a
     * null title.
     */
    private void managerWordFile(CircleEntity circleEntity,String orgTitle) {
        int length = orgTitle == null ? 0 : orgTitle.length();
        if (length <= 45) {
            circleEntity.setCircleTitle(orgTitle);
        } else if (length <= 150) {
            circleEntity.setCircleTitle(orgTitle.substring(0, 46));
            circleEntity.setDetailContent(orgTitle.substring(46, length));
            circleEntity.setHasContent(true);
        } else {
            circleEntity.setCircleTitle(orgTitle.substring(0, 46));
            File file = YFileHelper.newFileByName(DateUtil.currentTime() + ".txt");
            circleEntity.setFileContentLocalPath(file.getAbsolutePath());
            String msg = orgTitle.substring(46, length);
            FileWriter fileWriter = null;
            try {
                fileWriter = new FileWriter(file);
                fileWriter.write(msg);
                fileWriter.flush();
            } catch (IOException ex) {
                // On a failed write the path is cleared, so reqSendShare2 sees no body file and
                // reports -1000 instead of publishing only the title.
                ex.printStackTrace();
                circleEntity.setFileContentLocalPath(null);
            } finally {
                // close runs in finally so the writer is released whether or not write or flush
                // threw.
                if (fileWriter != null) {
                    try {
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /** Posts errorCode to callBack on the main thread; a null callBack hears nothing. */
    private void postError(final INotifyCallBack.CommonCallback callBack, final int errorCode) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.callbackErr(errorCode);
                }
            }
        });
    }

    /**
     * Prepares attachments before upload and changes the CircleFile objects in files in place.
     * Pictures (type 1) are compressed with Luban into the user directory under new names. Videos
     * (type 3) are copied there and their CircleFile is pointed at the copy. Other types pass
     * through unchanged. The upload starts once every picture has been compressed, or at once when
     * there are no pictures.
     */
    private void manageMediaFile(final CircleEntity circleEntity, final List<CircleFile> files, final INotifyCallBack.CommonCallback callBack) {
        circleEntity.setHasAttachs(true);
        final Map<String, String> newNameByPath = new HashMap<>();
        final Map<String, String> oldPathByNewPath = new HashMap<>();
        List<String> pictureFilePaths = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            CircleFile circleFile = files.get(i);
            if (circleFile.getFileType() == 1) {
                String filePath = circleFile.getLocalPath();
                YLog.d(TAG, "manageMediaFile: " + filePath);
                pictureFilePaths.add(filePath);
                // The new name is the current time, the loop index and "init", plus ".jpgt"; the
                // index keeps names apart when several pictures are named in the same time value.
                // newNameByPath lets the rename listener map an original path to its new name.
                // oldPathByNewPath lets onSuccess map the compressed output path back to the
                // original.
                String newName = "" + DateUtil.currentTime() + i + "init";
                String newNamet = newName + ".jpgt";
                oldPathByNewPath.put(YFileHelper.getPathByName(newNamet), filePath);
                newNameByPath.put(filePath, newNamet);
            }else if(circleFile.getFileType() == 3){
                // The copy is stored in the user directory as "<current time>init.mp4t". The
                // CircleFile's local path is replaced by it, so the upload reads the copy rather
                // than the caller's file.
                String newName = DateUtil.currentTime() + "init";
                String newNamet = newName + ".mp4t";
                String dstPath = YFileHelper.getUserDir()+ File.separator + newNamet;
                YFileUtils.copyFileByPath(circleFile.getLocalPath(),dstPath);
                circleFile.setLocalPath(dstPath);
            }
        }

        // Video copies above are made synchronously, so with no pictures every file is already in
        // its final place and the upload can start now.
        if(pictureFilePaths.isEmpty()){
            uploadCircleEntity(circleEntity, files, callBack);
            return;
        }
        // A one-element array lets the anonymous listener set the flag. It makes the first
        // compression error report -1000 once and stops any later success from starting the
        // upload.
        final boolean[] compressFailed = {false};
        // Compressed output goes to the user directory under the name the rename listener returns.
        // That output path is what onSuccess looks up in oldPathByNewPath, so it must equal the
        // key built from YFileHelper.getPathByName.
        Luban.with(YueyunClient.getInstance().getAppContext())
                .load(pictureFilePaths).ignoreBy(1)
                .setTargetDir(YFileHelper.getUserDir()  + File.separator)
                .setRenameListener(new OnRenameListener() {
                    // Luban passes the original path here; the returned name is the one stored for
                    // that path in newNameByPath.
                    @Override
                    public String rename(String oldFile) {
                        YLog.d(TAG, "manageMediaFile onTakepicComplete last name :" + oldFile);
                        return newNameByPath.get(oldFile);
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        YLog.d(TAG, "manageMediaFile OnCompressListener onStart");
                    }

                    // Each success points one CircleFile at its compressed output and removes that
                    // entry from the map. The upload starts only when the map is empty and no
                    // error was seen. For example, three pictures leave 2, 1, then 0 entries, and
                    // the third success starts uploadCircleEntity.
                    @Override
                    public void onSuccess(File file) {
                        YLog.d(TAG, "manageMediaFile onTakepicComplete file path:" + file.getAbsolutePath());
                        updateFileParams(files, oldPathByNewPath, file.getAbsolutePath());
                        if(oldPathByNewPath.size() == 0 && !compressFailed[0]){
                            YLog.d(TAG, "manageMediaFile luban onSuccess: finish");
                            uploadCircleEntity(circleEntity, files, callBack);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.e(TAG, "manageMediaFile OnCompressListener onError");
                        // Later errors return early, so the caller hears at most one failure for
                        // each publish.
                        if (compressFailed[0]) {
                            return;
                        }
                        compressFailed[0] = true;
                        postError(callBack, -1000);
                    }
                }).launch();
    }

    /**
     * Removes the mapping for the compressed path and points the first CircleFile whose local path
     * equals the original at the compressed file. If the path is not a key, oldPath is null and no
     * file matches, so nothing changes and the map keeps its size.
     */
    private void updateFileParams(List<CircleFile> files, Map<String, String> oldPathByNewPath, String localPath) {
        String oldPath = oldPathByNewPath.remove(localPath);
        for (CircleFile circleFile : files) {
            if(circleFile.getLocalPath().equals(oldPath)){
                circleFile.setLocalPath(localPath);
                break;
            }
        }

    }

    /**
     * Uploads attachments, then publishes. When there are files or a body text file, the text file
     * is appended as a type 7 attachment and everything goes to CircleFileUploaderTcp. Per-file
     * callbacks record the server ids: the body file's id goes into fileContentId, and each other
     * file's id goes onto its CircleFile. On overall success the type 7 entry is dropped from the
     * copy before that copy becomes the post's attachment list, so the body travels only as
     * fileContentId. With nothing to upload, the publish request is sent directly.
     */
    private void uploadCircleEntity(final CircleEntity circleEntity, List<CircleFile> files, final INotifyCallBack.CommonCallback callBack) {
        final String contentPath = circleEntity.getFileContentLocalPath();
        if((files != null && !files.isEmpty())|| !TextUtils.isEmpty(contentPath)) {
            // A null list is replaced so the body file can still be added to a text-only post.
            if (files == null){
                files = new ArrayList<>();
            }
            //添加正文文本文件到附件列表中
            if (!TextUtils.isEmpty(contentPath)) {
                // Appending to files changes the list the caller passed in whenever it was
                // non-null.
                CircleFile circleFile = new CircleFile();
                circleFile.setLocalPath(contentPath);
                circleFile.setFileType(7);
                files.add(circleFile);
            }
            // finalFiles is copied after the body file was added. It is the list the callbacks
            // read and trim, and it holds the same CircleFile objects as files.
            final List<CircleFile> finalFiles = new ArrayList<>(files);
            CircleFileUploaderTcp.getInstance().uploadAttachs(files, new CircleFileUploaderTcp.TaskCallback() {
                @Override
                public void callbackTask(String taskId, boolean success) {
                    YLog.d(TAG, "uploadCircleEntity callbackTask: ");
                    if (success) {
                        for (CircleFile file : finalFiles) {
                            if (7 == file.getFileType()) {
                                // Breaking straight after remove ends the for-each loop before its
                                // iterator is used again, which avoids
                                // ConcurrentModificationException. Only the first type 7 entry is
                                // removed.
                                finalFiles.remove(file);
                                break;
                            }
                        }
                        YLog.d(TAG, "uploadCircleEntity callbackTask: files" + finalFiles);
                        circleEntity.setAttaths(finalFiles);
                        reqSendShare2Impl(circleEntity, callBack);
                    } else {
                        // A failed task reports FILE_TRANSMIT_ERROR through mHandler, and the
                        // publish request is never sent.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.callbackErr(ErrorCode.FILE_TRANSMIT_ERROR);
                            }
                        });
                    }
                }

                @Override
                public void callbackOneSucc(FileTransferParam param, int realResult) {
                    YLog.d(TAG, "uploadCircleEntity callbackOneSucc: " + param);
                    if (param.getFileType() == 7) {
                        circleEntity.setFileContentId(param.getRealUploadfileId());
                    } else {
                        for (CircleFile file : finalFiles) {
                            // Uploads are matched back by the local file id carried in the
                            // transfer parameters, and the first CircleFile with that local id
                            // receives the server id.
                            if (file.getLocalFileId().equals(param.getFileId())) {
                                file.setRealFileId(param.getRealUploadfileId());
                                break;
                            }
                        }
                    }
                }

                @Override
                public void callbackOneFail(FileTransferParam param, int realResult) {
                    YLog.d(TAG, "uploadCircleEntity callbackOneFail: ");
                }

            },true);
        }else{
            reqSendShare2Impl(circleEntity, callBack);
        }
    }

    /**
     * Builds the publish body from title, detail, body file id and attachment list. It then sends
     * CMD_CC_PUB_SHARE with the entity passed alongside.
     */
    private void reqSendShare2Impl(CircleEntity entity, INotifyCallBack.CommonCallback callback){
        YLog.d(TAG, "reqSendShare2Impl: " + entity);
        String req = CircleSendPkg.getShareReqBody(entity.getCircleTitle(), entity.getDetailContent(),
                entity.getFileContentId(), entity.getAttaths());
        commonSend(CMD_CC_PUB_SHARE,req,entity,callback);
    }

    /**
     * A post without files needs non-empty text. A post with files may have empty text, but every
     * file needs a non-empty local path. For example, text "" with one picture at a real path
     * passes, while text "" with no files fails.
     */
    private boolean checkSendShareParamValidate(String orgTitle, List<CircleFile> files){
        if(files == null || files.isEmpty()){
            return !TextUtils.isEmpty(orgTitle);
        }else {
            for (CircleFile file : files) {
                if(TextUtils.isEmpty(file.getLocalPath())){
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Loads the own feed older than timestamp. It refreshes the id list for the own user with
     * share type 1 and direction 2, then reads the own-feed table below timestamp and fills in
     * missing content before answering.
     */
    @Override
    public void reqCircleList(final long timestamp, final ICircleCallbackNotify.CircleListCallback callBack) {
        reqCircleIdList(YueyunClient.getInstance().getSelfId(),1, timestamp, 2, new INotifyCallBack.CommonCallback() {
            @Override
            public void callbackSucc() {

                YLog.d(TAG, "reqCircleList reqCircleIdList callbackSucc: ");
                handleReqCircleIdListCallback(timestamp,1,2,callBack);
            }

            @Override
            public void callbackErr(int err) {
                YLog.d(TAG, "reqCircleList reqCircleIdList callbackErr: ");
                if(callBack!=null){
                    callBack.callbackErr(err);
                }
            }
        });
    }

    /**
     * Reads the own-feed table on the worker thread, then starts the content check with user id 0
     * and the given type and mark.
     */
    private void handleReqCircleIdListCallback(final long timestamp,final int type,final int shareIdListDown, final ICircleCallbackNotify.CircleListCallback callBack) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                List<ICircleEntity> circleEntities = CircleTableManager
                        .getMyCircleTable().loadShareListDown(timestamp);
                checkCircleListData(0,type,shareIdListDown,timestamp,circleEntities, callBack);
            }
        });
    }

    /**
     * Requests the id list for userId with the own id as the first id. The context bean carries
     * the share type, user id and timestamp of this request.
     */
    private void reqCircleIdList(final int userId, final int shareType, final long timestamp, final int direction, final INotifyCallBack.CommonCallback callBack) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                String msgBody = CircleIdListPkg.getShareList(shareType,timestamp,direction);
                CircleIdsReqBean circleIdsReqBean = new CircleIdsReqBean(shareType,userId,timestamp);
                commonSend(CMD_CC_REFRESH_LIST,
                        YueyunClient.getInstance().getSelfId(),userId,msgBody,circleIdsReqBean,callBack);
            }
        });

    }

    /**
     * Answers from the local post table when the post is cached. Otherwise a stub entity holding
     * only the id and publish time is sent through the content-list request, and the table is
     * queried again after success. That second query can still return null, which callers must
     * handle, as reqCircleTxtDetail does.
     */
    @Override
    public void reqCircleDetail(final String circleId,final long pubTime,final ICircleCallbackNotify.CircleDetailCallback callBack) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                final CircleEntity circleEntity = CircleTableManager.getCircleTable().queryShareById(circleId);
                if (circleEntity == null) {
                    List<ICircleEntity> circleEntities = new ArrayList<>();
                    CircleEntity entity = new CircleEntity();
                    entity.setCircleId(circleId);
                    entity.setPubTime(pubTime);
                    circleEntities.add(entity);
                    reqCircleList(circleEntities, new INotifyCallBack.CommonCallback() {
                        @Override
                        public void callbackSucc() {
                            CircleEntity circleEntity1 = CircleTableManager.getCircleTable().queryShareById(circleId);
                            if (callBack != null) {
                                callBack.callbackSucc(circleEntity1);
                            }
                        }

                        @Override
                        public void callbackErr(int err) {
                            if (callBack != null) {
                                callBack.callbackErr(err);
                            }

                        }
                    });
                } else {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callBack != null) {
                                callBack.callbackSucc(circleEntity);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * First completion step for a post list. A row with no title, no attachments and no link has
     * no content yet. All such rows are fetched in one content-list request, and the list is
     * reread by handleGetCircleListData before the detail check. When every row has content, the
     * method goes straight to checkCircleListDetailData. A null or empty list is handed to
     * callbackSucc as it is, so callers may receive null.
     */
    private void checkCircleListData(final int userId, final int type, final int mark, final long timestamp, final List<ICircleEntity> circleEntities, final ICircleCallbackNotify.CircleListCallback callBack) {
        if (circleEntities != null && !circleEntities.isEmpty()) {
            List<ICircleEntity> needReq = new ArrayList<>();
            for (ICircleEntity entity : circleEntities) {
                String circleTitle = entity.getCircleTitle();
                String linkUrl = entity.getLinkUrl();
                boolean hasAttaches = entity.isHasAttachs();
                boolean res = TextUtils.isEmpty(circleTitle) && !hasAttaches && TextUtils.isEmpty(linkUrl);
                if (res) {
                    needReq.add(entity);
                }
            }
            if (needReq.isEmpty()) {
                YLog.d(TAG, "reqCircleList checkCircleListData needReq is empty");
                checkCircleListDetailData(userId,type,mark,timestamp,circleEntities,callBack);
            } else {
                YLog.d(TAG, "reqCircleList checkCircleListData needReq is not empty.reqCircleList");
                reqCircleList(needReq, new INotifyCallBack.CommonCallback() {
                    @Override
                    public void callbackSucc() {
                        YLog.d(TAG, "reqCircleList checkCircleListData reqCircleList callbackSucc");
                        handleGetCircleListData(type,timestamp,userId,mark,callBack);
                    }

                    @Override
                    public void callbackErr(int err) {
                        YLog.d(TAG, "reqCircleList checkCircleListData reqCircleList callbackErr");
                        if (callBack != null) {
                            callBack.callbackErr(err);
                        }

                    }
                });
            }
        } else {
            YLog.d(TAG, "reqCircleList checkCircleListData circleEntities is empty, callbackSucc: ");
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callBack != null) {
                        callBack.callbackSucc(circleEntities);
                    }
                }
            });

        }
    }

    /**
     * Rereads the list once content has been fetched: type 1 reads the own-feed table, and type 2
     * reads the given user's share table.
     */
    private void handleGetCircleListData(final int type,final long timestamp,final int userId,final int mark,final ICircleCallbackNotify.CircleListCallback callBack) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                List<ICircleEntity> circleEntities = null;
                if(type == 1){
                    circleEntities = CircleTableManager
                            .getMyCircleTable().loadShareListDown(timestamp);
                }else if(type == 2){
                    circleEntities = CircleTableManager
                            .getUserShareTable().loadShareListDown(userId,timestamp);
                }
                checkCircleListDetailData(userId,type,mark,timestamp,circleEntities,callBack);
            }
        });

    }

    /**
     * Loads praise records older than timestamp and attaches each one's post and the praising
     * user's basic profile. A post that is not cached is requested with reqCircleDetail, with no
     * callback, so that record is returned without its post. The list is posted without waiting
     * for those requests.
     */
    @Override
    public void reqPraiseList(final long timestamp, final ICircleCallbackNotify.CirclePraiseListCallback callBack) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                final List<CirclePraiseEntity> praiseEntities = CircleTableManager.getCirclePraiseTable().loadListDown(timestamp);
                if(praiseEntities != null){
                    for (CirclePraiseEntity entity : praiseEntities) {
                        CircleEntity circleEntity = CircleTableManager.getCircleTable().queryShareById(entity.getCircleId());
                        if(circleEntity != null){
                            entity.setCircleEntity(circleEntity);
                        }else {
                            // The pubTime argument of 1 only fills the stub entity that
                            // reqCircleDetail sends when the post is not cached.
                            reqCircleDetail(entity.getCircleId(), 1, null);
                        }

                        entity.setUserBasicBean(YueyunClient.getInstance().getFriendService().queryUserBasic(entity.getUserId()));
                    }
                }
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {

                        if(callBack != null){
                            callBack.callbackSucc(praiseEntities);
                        }
                    }
                });
            }
        });

    }




    /**
     * Second completion step. Rows flagged hasContent whose detail text is empty are fetched with
     * MultiCircleDetailRequest, and the list is then reread by type (1 for the own feed, 2 for the
     * user share table). When no row needs detail, the given list is posted unchanged.
     */
    private void checkCircleListDetailData(final int userId,final int type,final int shareIdListDown,final long timestamp,
                                           final List<ICircleEntity> circleEntities, final ICircleCallbackNotify.CircleListCallback callBack) {
        final List<ICircleEntity> detailNeeds = new ArrayList<>();
        for (ICircleEntity iCircleEntity : circleEntities) {
            boolean hasContent = iCircleEntity.isHasContent();
            String detail = iCircleEntity.getDetailContent();
            boolean needReq = hasContent && TextUtils.isEmpty(detail);
            if (needReq) {
                detailNeeds.add(iCircleEntity);
            }
        }
        if (detailNeeds.isEmpty()) {
            YLog.d(TAG, "reqCircleList checkCircleListDetailData needReq is empty,callbackSucc");
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callBack != null) {
                        callBack.callbackSucc(circleEntities);
                    }
                }
            });
        } else {
            MultiCircleDetailRequest multiCircleDetailRequest = new MultiCircleDetailRequest(detailNeeds);
            multiCircleDetailRequest.setRequestCallback(new MultiCircleDetailRequest.RequestCallback() {
                @Override
                public void requestSuccess() {
                    YLog.d(TAG, "reqCircleList checkCircleListDetailData MultiCircleDetailRequest requestSuccess,callbackSucc");
                    List<ICircleEntity> resList = null;
                    if(type == 1){
                        resList = CircleTableManager
                                .getMyCircleTable().loadShareListDown(timestamp);
                    }else if(type == 2){
                        resList = CircleTableManager
                                .getUserShareTable().loadShareListDown(userId,timestamp);
                    }
                    if (callBack != null) {
                        callBack.callbackSucc(resList);
                    }
                }

                @Override
                public void requestFailed(int err) {
                    YLog.d(TAG, "reqCircleList checkCircleListDetailData MultiCircleDetailRequest requestFailed");
                    if (callBack != null) {
                        callBack.callbackErr(err);
                    }
                }
            });
            multiCircleDetailRequest.startReq();
        }
    }

    /**
     * Each register/unregister pair below adds or removes a listener under one NOTIFY_ID constant
     * through registNotifier and unRegistNotifier. The pairs differ only in that id and the
     * listener type.
     */
    @Override
    public void registerCircleUpdateNotify(ICircleCallbackNotify.CircleUpdateNotify notify) {
        registNotifier(NOTIFY_ID_CIRCLE_UPDATE, notify);
    }

    @Override
    public void unregisterCircleUpdateNotify(ICircleCallbackNotify.CircleUpdateNotify notify) {
        unRegistNotifier(NOTIFY_ID_CIRCLE_UPDATE, notify);
    }

    @Override
    public void registerCircleNewNotify(ICircleCallbackNotify.CircleNewNotify notify) {
        registNotifier(NOTIFY_ID_NEW_CIRCLE_PUSH, notify);
    }

    @Override
    public void unregisterCircleNewNotify(ICircleCallbackNotify.CircleNewNotify notify) {
        unRegistNotifier(NOTIFY_ID_NEW_CIRCLE_PUSH, notify);
    }

    /**
     * Resolves a post's full text. The post is found or fetched by reqCircleDetail. A post that is
     * still missing gives -1000; otherwise checkCircleTxtAndReq assembles the text.
     */
    @Override
    public void reqCircleTxtDetail(final String circleId,final long pubTime, final ICircleCallbackNotify.CircleTxtCallback circleTxtCallback) {

        reqCircleDetail(circleId,pubTime,new ICircleCallbackNotify.CircleDetailCallback() {
            @Override
            public void callbackSucc(ICircleEntity circleEntity) {
                if (circleEntity == null) {
                    if (circleTxtCallback != null) {
                        circleTxtCallback.callbackErr(-1000);
                    }
                    return;
                }
                checkCircleTxtAndReq(circleEntity,circleTxtCallback);
            }

            @Override
            public void callbackErr(int err) {
                if(circleTxtCallback != null){
                    circleTxtCallback.callbackErr(err);
                }
            }
        });
    }

    /**
     * Follow requests send an empty body with no callback, so their outcome is not reported to the
     * caller. reqFollowTwo differs only in its command.
     */
    @Override
    public void reqFollow(final int userId, final int tUserId) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                commonSend(CMD_CC_GET_INIT_FOLLOW,userId,tUserId,"",null);
            }
        });
    }

    @Override
    public void reqFollowTwo(final int userId, final int tUserId) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                commonSend(CMD_CC_GET_INIT_FOLLOW_TWO,userId,tUserId,"",null);
            }
        });
    }


    /**
     * Builds the full text by appending the rest of the body to the title with no separator, so
     * title "Hello " and detail "world" give "Hello world". With hasContent set, the rest is the
     * detail text, fetched by reqCircleContent when not yet loaded. Without hasContent: no body
     * file id gives the title alone, and a cached text file is read from disk. Otherwise the file
     * is downloaded as type 7 and read after the download succeeds.
     */
    private void checkCircleTxtAndReq(ICircleEntity circleEntity,ICircleCallbackNotify.CircleTxtCallback circleTxtCallback) {
        final String circleTitle = circleEntity.getCircleTitle();
        final String detailContent = circleEntity.getDetailContent();
        final String fileContentId = circleEntity.getFileContentId();
        if(circleEntity.isHasContent()){
            if(TextUtils.isEmpty(detailContent)){
                reqCircleContent(circleEntity.getCircleId(), new ICircleCallbackNotify.CircleTxtCallback() {
                    @Override
                    public void callbackSucc(String content) {
                        if(circleTxtCallback != null){
                            circleTxtCallback.callbackSucc(circleTitle + content);
                        }
                    }

                    @Override
                    public void callbackErr(int err) {
                        if(circleTxtCallback != null){
                            circleTxtCallback.callbackErr(err);
                        }
                    }
                });
            }else{
                if(circleTxtCallback != null){
                    circleTxtCallback.callbackSucc(circleTitle + detailContent);
                }
            }
        }else{
            if(TextUtils.isEmpty(fileContentId)){
                circleTxtCallback.callbackSucc(circleTitle);
            }else{
                boolean isExist = YFileHelper.isTxtExist(fileContentId);
                if(isExist){
                    String circleMore = CircleFileUtils.readTxtFileContent(YFileHelper.makeTxtName(fileContentId));
                    if(circleTxtCallback != null){
                        circleTxtCallback.callbackSucc(circleTitle + circleMore);
                    }
                }else{
                    final String localPath = YFileHelper.getPathByName(getFileNameByFileType(7, fileContentId, false));
                    boolean isNew = !YueyunClient.getInstance().getFTransManager().isDownloading(fileContentId,7);
                    // When a download of this file is already running, the method returns without
                    // invoking the callback, so this caller gets no answer.
                    if (!isNew) {
                        return;
                    }
                    YueyunClient.getInstance().getFTransManager().download(fileContentId, "2", 7, localPath,
                            new FTransObserver() {

                                @Override
                                public void onSuccess(FileTransferParam param, int realResult) {
                                    // Reads the downloaded file under the name derived from its
                                    // id, then posts the concatenated text through mHandler.
                                    final String circleMore = CircleFileUtils.readTxtFileContent(YFileHelper.makeTxtName(fileContentId));
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if(circleTxtCallback != null){
                                                circleTxtCallback.callbackSucc(circleTitle + circleMore);
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onFailure(FileTransferParam param, int realResult) {
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if(circleTxtCallback != null){
                                                circleTxtCallback.callbackErr(ErrorCode.FILE_TRANSMIT_ERROR);
                                            }
                                        }
                                    });
                                }
                            });
                }
            }

        }
    }

    @Override
    public void registerCommentAddNotify(ICircleCallbackNotify.CommentAddNotify notify) {
        registNotifier(NOTIFY_ID_COMMENT_ADD, notify);
    }

    @Override
    public void unregisterCommentAddNotify(ICircleCallbackNotify.CommentAddNotify notify) {
        unRegistNotifier(NOTIFY_ID_COMMENT_ADD, notify);
    }

    @Override
    public void registerCommentDeleteNotify(ICircleCallbackNotify.CommentDeleteNotify notify) {
        registNotifier(NOTIFY_ID_COMMENT_DELETE, notify);
    }

    @Override
    public void unregisterCommentDeleteNotify(ICircleCallbackNotify.CommentDeleteNotify notify) {
        unRegistNotifier(NOTIFY_ID_COMMENT_DELETE, notify);
    }

    @Override
    public void registerPraiseNotify(ICircleCallbackNotify.PraiseNotify notify) {
        registNotifier(NOTIFY_ID_PRAISE, notify);
    }

    @Override
    public void unregisterPraiseNotify(ICircleCallbackNotify.PraiseNotify notify) {
        unRegistNotifier(NOTIFY_ID_PRAISE, notify);
    }


    @Override
    public void registerCircleAddNotify(ICircleCallbackNotify.CircleAddNotify notify) {
        registNotifier(NOTIFY_ID_CIRCLE_ADD, notify);
    }

    @Override
    public void unregisterCircleAddNotify(ICircleCallbackNotify.CircleAddNotify notify) {
        unRegistNotifier(NOTIFY_ID_CIRCLE_ADD, notify);
    }


    @Override
    public void registerCircleDeleteNotify(ICircleCallbackNotify.CircleDeleteNotify notify) {
        registNotifier(NOTIFY_ID_CIRCLE_DELETE, notify);
    }

    @Override
    public void unregisterCircleDeleteNotify(ICircleCallbackNotify.CircleDeleteNotify notify) {
        unRegistNotifier(NOTIFY_ID_CIRCLE_DELETE, notify);
    }
    @Override
    public void registerCollectionAddNotify(ICircleCallbackNotify.CollectionAddNotify notify) {
        registNotifier(NOTIFY_ID_COLLECTION_ADD, notify);
    }

    @Override
    public void unregisterCollectionAddNotify(ICircleCallbackNotify.CollectionAddNotify notify) {
        unRegistNotifier(NOTIFY_ID_COLLECTION_ADD, notify);
    }

    @Override
    public void registerCollectionDeleteNotify(ICircleCallbackNotify.CollectionDeleteNotify notify) {
        registNotifier(NOTIFY_ID_COLLECTION_DELETE, notify);
    }

    @Override
    public void unregisterCollectionDeleteNotify(ICircleCallbackNotify.CollectionDeleteNotify notify) {
        unRegistNotifier(NOTIFY_ID_COLLECTION_DELETE, notify);
    }

    /**
     * Loads another user's posts older than timestamp. It refreshes the id list with share type 2
     * and direction 2, then reads that user's share table and runs the same completion steps with
     * type 2.
     */
    @Override
    public void loadUserShareListTimeDown(final int userId, final long timestamp, final ICircleCallbackNotify.CircleListCallback mCallback) {
        reqCircleIdList(userId,2 , timestamp,2 , new INotifyCallBack.CommonCallback() {
            @Override
            public void callbackSucc() {
                List<ICircleEntity> circleEntities = CircleTableManager
                        .getUserShareTable().loadShareListDown(userId,timestamp);
                checkCircleListData(userId, 2, 2, timestamp, circleEntities, mCallback);
            }

            @Override
            public void callbackErr(int err) {
                if(mCallback != null){
                    mCallback.callbackErr(err);
                }
            }
        });

    }

    /**
     * Loads comments of a post older than timestamp. The comment ids are refreshed with up set to
     * false, and the id table is then read on the worker thread. Comments are completed in two
     * rounds: missing text first, then missing addition.
     */
    @Override
    public void loadCircleCommentListDown(final String shareId, final long timestamp, final ICircleCallbackNotify.CommentListCallback mCallback) {
        reqCircleCommentIds(shareId, timestamp, false, new INotifyCallBack.CommonCallback() {
            @Override
            public void callbackSucc() {
                handleGetCommentIdCallback(shareId ,timestamp, mCallback);
            }

            @Override
            public void callbackErr(int err) {
                if(mCallback != null) {
                    mCallback.callbackErr(err);
                }
            }

        });
    }

    /**
     * A null or empty table result is posted as it is and skips both completion rounds.
     */
    private void handleGetCommentIdCallback(final String shareId ,final long timestamp,final ICircleCallbackNotify.CommentListCallback mCallback){

        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                final List<IShareComment> iShareComments = CircleTableManager
                        .getCircleCommentIdTable().queryNextDatas(shareId, timestamp);
                if (iShareComments != null && !iShareComments.isEmpty()) {
                    checkCommentListData(shareId,timestamp,mCallback,iShareComments);
                } else {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if(mCallback != null){
                                mCallback.callbackSucc(iShareComments);
                            }
                        }
                    });

                }
            }
        });
    }

    /**
     * Comments with empty text are fetched together by reqCircleCommentDetail, and the table is
     * reread before additions are checked. With none missing, the given list moves on unchanged.
     */
    private void checkCommentListData(final String shareId,final long timestamp,final ICircleCallbackNotify.CommentListCallback mCallback,final List<IShareComment> iShareComments) {
        List<IShareComment> needReqs = new ArrayList<>();
        for (IShareComment read : iShareComments) {
            boolean isTxtEmpty = TextUtils.isEmpty(read.getContent());
            if (isTxtEmpty) {
                needReqs.add(read);
            }
        }
        if (needReqs.isEmpty()) {
            checkCommentListDetailData(shareId,timestamp,mCallback,iShareComments);
        } else {
            reqCircleCommentDetail(shareId, needReqs, new INotifyCallBack.CommonCallback() {
                @Override
                public void callbackSucc() {
                    List<IShareComment> iShareComments = CircleTableManager
                            .getCircleCommentIdTable().queryNextDatas(shareId, timestamp);
                    checkCommentListDetailData(shareId,timestamp,mCallback,iShareComments);
                }

                @Override
                public void callbackErr(int err) {
                    if(mCallback != null){
                        mCallback.callbackErr(err);
                    }
                }
            });
        }
    }

    /**
     * Comments marked hasDetail with an empty addition are fetched with
     * MultiCircleCommentDetailRequest, and the table is then reread. Otherwise the list is posted
     * as it is.
     */
    private void checkCommentListDetailData(final String shareId ,final long timestamp, final ICircleCallbackNotify.CommentListCallback mCallback, final List<IShareComment> iShareComments) {
        List<IShareComment> needReqs = new ArrayList<>();
        for (IShareComment read : iShareComments) {
            boolean hasDetail = read.isHasDetail();
            String content = read.getAddtion();
            if (hasDetail && TextUtils.isEmpty(content)) {
                needReqs.add(read);
            }
        }
        if (needReqs.isEmpty()) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if(mCallback != null){
                        mCallback.callbackSucc(iShareComments);
                    }
                }
            });
        } else {
            MultiCircleCommentDetailRequest multiCircleCommentDetailRequest = new MultiCircleCommentDetailRequest(needReqs);
            multiCircleCommentDetailRequest.setRequestCallback(new MultiCircleCommentDetailRequest.RequestCallback() {
                @Override
                public void requestSuccess() {
                    List<IShareComment> iShareComments = CircleTableManager
                            .getCircleCommentIdTable().queryNextDatas(shareId, timestamp);
                    if(mCallback != null){
                        mCallback.callbackSucc(iShareComments);
                    }
                }

                @Override
                public void requestFailed(int err) {
                    if(mCallback != null){
                        mCallback.callbackErr(err);
                    }
                }
            });
            multiCircleCommentDetailRequest.startReq();
        }
    }

    /**
     * Sends one request covering every listed comment of circleId. The body is built from the
     * comment list, and circleId is passed along with it.
     */
    public void reqCircleCommentDetail(final String circleId, final List<IShareComment> reqData, final INotifyCallBack.CommonCallback callBack) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                String msgBody = CircleCommentListPkg.getCircleCommentDetail(reqData);
                commonSend(CMD_CC_GET_COMMENT_LIST,msgBody,circleId,callBack);
            }
        });
    }

    /**
     * Sends a delete for the post with its id passed along; nothing in the local tables is changed
     * by this method.
     */
    @Override
    public void reqDelShare(final String circleId, final INotifyCallBack.CommonCallback callback) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                String delBody = CircleDeletePkg.getDelCircle(circleId);
                commonSend(CMD_CC_DEL_SHARE,delBody,circleId,callback);
            }
        });

    }

    /**
     * A repeat praise is dropped with no callback. Otherwise the local flag
     * is set and an update is notified before the request goes out, so the UI shows the praise
     * before the server answers.
     */
    @Override
    public void reqPraise(final String shareId, final INotifyCallBack.CommonCallback callback) {
        YLog.d(TAG, "reqPraise: " + shareId);
        // The flag is checked on the caller thread to drop a repeat early, and again on the worker
        // thread. Two calls can both pass this first check before either has run. The worker runs
        // one Runnable at a time, so only the first of them sends.
        if (CircleTableManager.getMyCircleTable().isSharePraiseByMe(shareId)) {
            YLog.d(TAG, "reqPraise: circle praised .return");
            return;
        }
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                if (CircleTableManager.getMyCircleTable().isSharePraiseByMe(shareId)) {
                    YLog.d(TAG, "reqPraise: circle praised .return");
                    return;
                }
                String sendBody = CirclePraisePkg.getPraiseBody(shareId);
                // Local state changes before the request is sent, so a later praise for this post
                // already sees the flag and stops at either check.
                CircleTableManager.getMyCircleTable().updateFlagPariseme(shareId,true);
                CircleTableManager.getCircleTable().updatePraiseCount(shareId, true);
                CircleServiceProcess.getInstance().
                        notifyCircleUpdate(shareId);
                commonSend(CMD_CC_SUBMIT_ZAN,0,YueyunClient.getInstance().getSelfId(),sendBody,shareId,callback);
            }
        });
    }

    @Deprecated
    @Override
    public void reqCancelPraise(final String shareId, final INotifyCallBack.CommonCallback callback) {
        // Sends a cancel only when the post is praised by me. Unlike reqPraise, it changes neither
        // the local flag nor the praise count.
        YLog.d(TAG, "reqCancelPraise: " + shareId);
        if(!CircleTableManager.getMyCircleTable().isSharePraiseByMe(shareId)){
            YLog.d(TAG, "reqCancelPraise circle not praised .return: ");
            return;
        }
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                String sendBody = CirclePraiseCancelPkg.getPraiseCancelBody(shareId);
                commonSend(CMD_CC_CANCEL_ZAN,sendBody,shareId,callback);
            }
        });
    }

    @Override
    public void reqReportShare(final String shareId, final INotifyCallBack.CommonCallback callback) {

        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                String sendBody = CircleReportPkg.getReportBody(shareId);
                commonSend(CMD_CC_CM_REPORT, sendBody, shareId, callback);
            }
        });
    }

    /**
     * Fetches content for all listed posts in one request; callers use it for rows that have ids
     * but no content.
     */
    private void reqCircleList(final List<ICircleEntity> circleEntities, final INotifyCallBack.CommonCallback callback) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                String sendBody = CircleListPkg.getCircleList(circleEntities);
                commonSend(CMD_CC_GET_CONTENT_LIST, sendBody, callback);
            }
        });
    }

    /**
     * Builds a collection entity from the same fields as the request body and passes it to
     * commonSend together with that body.
     */
    @Override
    public synchronized void reqCollectShare(final String title,final String logo, final String shareUrl,
                                             final String orgId, final String articleId, final ICircleCallbackNotify.CollectionCallback callback){

        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                String sendBody = ContentCollectPkg.getCollectShareBody(title,logo,shareUrl,orgId,articleId);
                CollectionEntity collectionEntity = new CollectionEntity();
                collectionEntity.setLogo(logo);
                collectionEntity.setUrl(shareUrl);
                collectionEntity.setTitle(title);
                collectionEntity.setOrgId(orgId);
                collectionEntity.setArticleId(articleId);
                commonSend(CMD_CC_SHARE_COLLECT, sendBody, collectionEntity, callback);
            }
        });
    }

    @Override
    public void loadMyCollectionDown(long timestamp, final ICircleCallbackNotify.CollectionListCallback callBack) {
        // Negative timestamps become 0, so -5 gives 0. The same value is used for both the request
        // and the later table read.
        final long finalTimestamp = timestamp >= 0? timestamp: 0;
        reqCollectList(finalTimestamp, new INotifyCallBack.CommonCallback() {
            @Override
            public void callbackSucc() {
                handleReqCollectionListSucc(finalTimestamp,callBack);
            }

            @Override
            public void callbackErr(int err) {
                if(callBack != null){
                    callBack.callbackErr(err);
                }
            }
        });
    }

    /**
     * Reads the collection for contentId on the worker thread and posts it, possibly null, to
     * callback. callback must be non-null here, since it is called without a check.
     */
    @Override
    public void queryCollection(final String contentId, final ICircleCallbackNotify.CollectionCallback callback) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                final CollectionEntity byContentId = CircleTableManager
                        .getCollectionTable().queryOneByContentId(contentId);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.callbackSucc(byContentId);
                    }
                });
            }
        });
    }

    /**
     * Reads the next collection rows from timestamp on the worker thread and posts them to the
     * callback.
     */
    private void handleReqCollectionListSucc(final long timestamp, final ICircleCallbackNotify.CollectionListCallback callBack) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                final List<CollectionEntity> collectionEntities =
                        CircleTableManager.getCollectionTable().queryNextDatas(timestamp);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(callBack != null){
                            callBack.callbackSucc(collectionEntities);
                        }
                    }
                });
            }
        });
    }

    /**
     * 发送评论
     *
     * @param shareId   动态Id
     * @param strContent 评论内容
     * @param userId    目标用户Id
     * @param callback  结果回调
     */
    @Override
    public void reqSendComment(final String shareId, final String strContent, final int userId, final INotifyCallBack.CommonCallback callback) {
        YLog.d(TAG, "reqSendComment: ");
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                String title = null;
                String content = null;
                // A 30-character comment is sent whole as the title with no addition. An
                // 80-character comment is split by CircleResourceUtil with limit 40 into a title
                // and an addition. If the helper returns null, both stay null and the request is
                // still built. strContent must be non-null, since length() is called on it.
                if(strContent.length()<=SHARE_TITLE_MAX){
                    title = strContent;
                }else{
                    String[] res = CircleResourceUtil.getTitleContentByLimit(strContent,SHARE_TITLE_LENGTH);
                    if(res != null){
                        title = res[0];
                        content = res[1];
                    }else{
                        YLog.e(TAG, "reqSendComment run getTitleContentByLimit err,res is null.strContent is:" + strContent);
                    }
                }
                String sendBody = CircleCommentPkg.pkgCircleComment(shareId, title, content,userId);
                ShareComment shareComment = new ShareComment();
                shareComment.setContent(title);
                shareComment.setAddtion(content);
                shareComment.setShareId(shareId);
                shareComment.setToUser(userId);
                // hasDetail is true only when an addition exists. checkCommentListDetailData uses
                // the same flag to decide which additions to fetch.
                shareComment.setHasDetail((!TextUtils.isEmpty(content)));
                commonSend(CMD_CC_CIRCLE_COMM, sendBody, shareComment, callback);
            }
        });


    }

    private void reqCircleCommentIds(final String shareId, long timestamp, final boolean up, final INotifyCallBack.CommonCallback callback) {
        // Timestamps at or below 0 become 0. The Pair of that timestamp and shareId is passed
        // along with the request.
        final long ts = timestamp <= 0 ? 0 : timestamp;
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                String pkgBody = CircleCommentIdListPkg.getRefreshCommentBody(shareId, ts, up);
                Pair ids = new Pair<>(ts, shareId);
                commonSend(CMD_CC_COMM_LIST, pkgBody, ids, callback);
            }
        });


    }

    /**
     * Fetches one comment's addition text, passing commentId along with the request.
     */
    void reqGetCommentAddtion(final String commentId, final ICircleCallbackNotify.CircleTxtCallback callback) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                String pkgBody = CircleCommentDetailPkg.getReqCommentAddtion(commentId);
                commonSend(CMD_CC_COMM_DETAIL, pkgBody, commentId, callback);
            }
        });
    }

    /**
     * Fetches a post's detail text by id. checkCircleTxtAndReq uses it when hasContent is set but
     * no detail text is loaded.
     */
    void reqCircleContent(final String circleId, final ICircleCallbackNotify.CircleTxtCallback callback) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                String pkgBody = CircleDetailPkg.getCircleContent(circleId);
                commonSend(CMD_CC_GET_CONTENT, pkgBody, circleId, callback);
            }
        });
    }

    @Override
    public void reqDelComment(final String circleId, final String commentId, final INotifyCallBack.CommonCallback callback) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                String sendBody = CircleCommentDeletePkg.getDelComment(circleId, commentId);
                // This Pair is (commentId, circleId), the reverse order of the (timestamp,
                // shareId) Pair in reqCircleCommentIds.
                Pair ids = new Pair(commentId, circleId);
                commonSend(CMD_CC_COMM_DELETE, sendBody, ids, callback);
            }
        });
    }

    /**
     * 举报
     */
    @Override
    @Deprecated
    public void reqReport(final INotifyCallBack callback) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                // Uses the raw command 11 with an empty body.
                commonSend(11,"", callback);
            }
        });
    }

    /**
     * Removes the red-point value stored under the own id followed by CIRCLE_RED_USER_ID.
     */
    void clearCircleRedPoint(){
        CircleSPUtils.remove(YueyunClient.getInstance().getSelfId()+CIRCLE_RED_USER_ID);
    }

    @Override
    public int getCircleRedPointIid() {
        // Returns the stored red-point value as an int, or 0 when none is stored or it is empty; a
        // stored "17" gives 17. The stored text must be numeric for Integer.parseInt.
        String spString = (String) CircleSPUtils.get(YueyunClient.getInstance().getSelfId()+CIRCLE_RED_USER_ID,"");
        if(!TextUtils.isEmpty(spString)){
            return Integer.parseInt(spString);
        }
        return 0;
    }
    /**
     * Starts a type 3 download of fileId into the local video path unless one is already running.
     * Completion goes to downloadObserver.
     */
    @Override
    public void downloadVideoFileTcp(String fileId) {
        String filePath = YFileHelper.getPathByName(getFileNameByFileType(3, fileId, false));
        boolean isNew = !YueyunClient.getInstance().getFTransManager().isDownloading(fileId,3);
        if(!isNew){
            return;
        }
        YueyunClient.getInstance().getFTransManager().download(fileId, "2", 3, filePath, downloadObserver);
    }

    /**
     * Maps a file type to its local file name: 7 gives the text name, 1 the picture or thumbnail
     * name depending on isThumb, and 3 the video name. Any other type gives null.
     */
    private static String getFileNameByFileType(int type, String fileId, boolean isThumb) {
        String fileName = null;
        switch (type) {
            case 7:
                fileName = YFileHelper.makeTxtName(fileId);
                break;
            case 1:
                if (!isThumb) {
                    fileName = YFileHelper.makePicName(fileId);
                } else {
                    fileName = YFileHelper.makeThumbName(fileId);
                }
                break;
            case 3:
                fileName = YFileHelper.makeVideoName(fileId);
                break;
        }
        return fileName;
    }


    /**
     * Observer for downloads started by downloadVideoFileTcp. Only success does work; progress,
     * failure, cancel and other events are ignored.
     */
    private FTransObserver downloadObserver = new FTransObserver() {

        @Override
        public void onProgress(FileTransferParam param, long arg1, long arg2) {

        }

        @Override
        public void onSuccess(FileTransferParam param, int arg1) {
            String shareId = null;
            // The owning post is found by its body-file id for type 7 and through the attachment
            // table otherwise. Listeners are then told to refresh that post, and the finished task
            // record is deleted by file path.
            if (param.getFileType() == 7) {
                shareId = CircleTableManager.getCircleTable().queryShareByContentFileId(param.getFileId());
            } else {
                shareId = CircleTableManager.getShareAttachTable().queryShareId(param.getFileId());
            }
            //更新ui数据
            CircleServiceProcess.getInstance().notifyCircleUpdate(shareId);
            YueyunClient.getInstance().getFTransManager().delelteOneSuccessTask(param.getFilePath());

        }

        @Override
        public void onFailure(FileTransferParam param, int arg1) {

        }

        @Override
        public void onOtherEvent(FileTransferParam param, int arg1) {

        }

        @Override
        public void onCancel(FileTransferParam param, int arg1) {

        }
    };


    /**
     * Requests collections from timestamp, passing the timestamp along with the request for use
     * once the response arrives.
     */
    private void reqCollectList(final long timestamp, final INotifyCallBack.CommonCallback callback){
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                String sendBody = CirclePackage.getCollectionList(timestamp,2);

                commonSend(CMD_CC_GET_COLLECT_LIST, sendBody, timestamp, callback);

            }
        });
    }

    @Override
    public void reqDelCollection(final String collectionId, final INotifyCallBack.CommonCallback callback){
        // The guards run in order. insertUnCollectReq marks the id as pending and returns false if
        // it already is, which drops a duplicate with no callback. If the id is not collected
        // locally, the mark is removed and nothing is sent. Only after both checks is the cancel
        // posted to the worker thread.
        if (!getServiceShare().insertUnCollectReq(collectionId)) {
            return;
        }
        if (!CircleTableManager.getCollectionTable().isCollectedByCollectId(collectionId)) {
            getServiceShare().removeUnCollectReq(collectionId);
            return;
        }
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                String sendBody = CirclePackage.getDelCollection(collectionId);
                commonSend(CMD_CC_SHARE_CANCEL_COLLECT, sendBody, collectionId, callback);
            }
        });

    }

    /**
     * 转发
     *
     * @param orgTitle  "话题内容"
     * @param title     "文章标题"
     * @param logo      "文章logo"
     * @param url       "文章url"
     * @param articleId "文章id"
     * @param callback  发送回调
     */
    @Override
    public void reqForwardShare(final String orgTitle, final String title, final String logo, final String url, final String articleId, final INotifyCallBack.CommonCallback callback){
        // Builds the forward body and a local entity holding the same topic text and article
        // fields, plus the current time and the own author data. The entity is passed to
        // commonSend with the body.
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                String forwardBody = CircleForwardPkg.getForwardBody(orgTitle,title,logo,url,articleId);
                CircleEntity entity = new CircleEntity();
                entity.setCircleTitle(orgTitle);
                entity.setContentTitle(title);
                entity.setContentId(articleId);
                entity.setPicLogo(logo);
                entity.setLinkUrl(url);
                entity.setPubTime(DateUtil.currentTime());
                int userId = YueyunClient.getInstance().getSelfId();
                entity.setPubUserId(userId);
                entity.setPubUser(YueyunClient.getInstance().getFriendService().queryUserBasic(userId));
                commonSend(CMD_CC_FORWARD, forwardBody, entity, callback);
            }
        });

    }

    /**
     * Returns MID_CIRCLE as this service's id.
     */
    @Override
    public int getServiceId() {
        return MID_CIRCLE;
    }
}
