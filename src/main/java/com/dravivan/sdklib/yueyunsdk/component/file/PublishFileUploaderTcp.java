/*
 * Groups one or more file uploads into a task and runs them one after another through the client's
 * transfer manager. The task id joins the files' ids. uploadMap links each file id to its
 * FileParam, taskMap links the task id to its file list, and callbacks links the task id to a
 * TaskCallback. On success the shared observer marks the file done (status 17), copies local files
 * under the server id, and then starts the next unfinished file or reports that the task
 * succeeded. On the first failure it marks the file 18 and ends the task as failed. One instance
 * is shared, created lazily.
 */
package com.dravivan.sdklib.yueyunsdk.component.file;

import android.text.TextUtils;

import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.common.entities.FileParam;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FTransObserver;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FileTransferParam;
import com.dravivan.sdklib.yueyunsdk.utils.BitmapUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布信息文件上传，因为同一个请求可能会上传多个文件，为方便使用，添加了一个中间类<br/>
 */

public class PublishFileUploaderTcp {
    private static final String TAG = PublishFileUploaderTcp.class.getSimpleName();

    private static volatile PublishFileUploaderTcp instance = null;

    // 传输Id对应的上传参数
    private Map<String, FileParam> uploadMap = new HashMap<>();
    // 任务Id（由各文件的传输Id直接拼接而成）对应的文件参数们
    private Map<String, List<? extends FileParam>> taskMap = new HashMap<>();
    // 任务Id对应的回调
    private Map<String, TaskCallback> callbacks = new HashMap<>();

    /**
     * Shared by every upload; each event finds its task by searching the taskMap keys for the file
     * id.
     */
    private FTransObserver uploadObserver = new FTransObserver() {
        @Override
        public void onSuccess(FileTransferParam param, int error) {
            String transferId = param.getFileId();
            String taskId = getTaskId(transferId);
            String realUploadFileId = param.getRealUploadfileId();
            FileParam uploadParam = uploadMap.remove(transferId);
            YLog.d(TAG, "uploadAttachs: get =>" + transferId + ",=>"
                    + uploadParam);
            // Type 8 marks an image compressed when the upload began. It is set back to 1, and its
            // thumbnail is also copied under the server id.
            if (uploadParam.getFileType() == 8) {
                //压缩后的图片，恢复为普通图片类型
                uploadParam.setFileType(1);
                //同时要把缩略图也拷贝下
                YFileHelper.copyFileByName(YFileHelper.makeThumbName(transferId), YFileHelper.makeThumbName(realUploadFileId));
            }

            // Copies the local file to the name built from the server id and type, so the file can
            // later be found by the server id.
            YFileHelper.copyFileByName(uploadParam.getFileName(),
                    YFileHelper.makeFileName(realUploadFileId, uploadParam.getFileType()));

            TaskCallback callback = callbacks.get(taskId);
            if (callback != null) {
                callback.callbackOneSucc(param, error);
            }

            // Status 17 is set before getNextTask, which skips entries with that status; without
            // it the same file would be picked again.
            uploadParam.setFileId(realUploadFileId);//将本地和服务器的id保持一致
            uploadParam.setUpStatus(17);

            List<FileParam> tasks = new ArrayList<>();

            if (!TextUtils.isEmpty(taskId)) {
                tasks = (List<FileParam>) taskMap.get(taskId);
            }

            FileParam nextTask = getNextTask(tasks);
            YueyunClient.getInstance().getFTransManager().delelteOneSuccessTask(uploadParam.getPath());
            // A null next task means every file in the list has status 17. For example, with files
            // A and B, this happens after B succeeds.
            if (nextTask == null) {
                taskMap.remove(taskId);
                TaskCallback taskCallback = callbacks.remove(taskId);
                if (taskCallback != null) {
                    taskCallback.callbackTask(taskId, true);
                }

            } else {
                YueyunClient.getInstance()
                        .getFTransManager()
                        .upload(nextTask.getFileId(),
                                "2",
                                nextTask.getFileType(), nextTask.getPath(),
                                uploadObserver);
            }
        }

        @Override
        public void onFailure(FileTransferParam param, int error) {
            // One failed file ends the whole task: the per-file callback runs, the rest of the
            // files are never started, the task entries are dropped and callbackTask reports
            // false.
            String transferId = param.getFileId();
            String taskId = getTaskId(transferId);
            TaskCallback callback = callbacks.get(taskId);
            if (callback != null) {
                callback.callbackOneFail(param, error);
            }
            FileParam uploadParam = uploadMap.remove(transferId);
            uploadParam.setUpStatus(18);
            taskMap.remove(taskId);
            TaskCallback taskCallback = callbacks.remove(taskId);
            if (taskCallback != null) {
                taskCallback.callbackTask(taskId, false);
            }
        }
    };

    private PublishFileUploaderTcp() {
    }

    /**
     * Matches by substring over the keys. For example, task id "ab12cd34" matches file id "cd34".
     * Returns the first matching key, or null when none matches.
     */
    private String getTaskId(String fileId) {

        for (String key : taskMap.keySet()) {
            if (key.contains(fileId)) {
                return key;
            }
        }
        return null;
    }

    /**
     * Scans in list order and returns the first entry whose status is not 17, so files upload in
     * the order given; returns null for a null or empty list.
     */
    private <T extends FileParam> FileParam getNextTask(List<T> list) {
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                FileParam param = list.get(i);
                if (param.getUpStatus() != 17) {
                    return param;
                }
            }
        }
        return null;
    }

    /**
     * Double-checked locking on a volatile field builds the single instance on first use.
     */
    public static PublishFileUploaderTcp getInstance() {
        if (instance == null) {
            synchronized (PublishFileUploaderTcp.class) {
                if (instance == null) {
                    instance = new PublishFileUploaderTcp();
                }
            }
        }
        return instance;
    }

    /**
     * Starts a task of one file whose task id is that file's own id. A null file returns "" and
     * starts nothing.
     */
    public String uploadAttach(FileParam file, TaskCallback callback, boolean compressImg) {
        if (file == null) {
            return "";
        }
        String taskId = file.getFileId();
        file.setPath(YFileHelper.getPathByName(file.getFileName()));
        // Only type 1 files with compressImg set get a thumbnail and switch to type 8; onSuccess
        // switches them back.
        if (compressImg && file.getFileType() == 1) {
            //生成缩略图并标记为压缩图片
            BitmapUtils.generateThumbByPath(file.getPath());
            file.setFileType(8);
        }
        uploadMap.put(file.getFileId(), file);
        List<FileParam> tasks = new ArrayList<>();
        tasks.add(file);

        // The task and its callback are stored before the upload starts, so the observer can find
        // them when it fires.
        taskMap.put(taskId, tasks);
        callbacks.put(taskId, callback);
        FileParam param = tasks.get(0);
        YueyunClient.getInstance()
                .getFTransManager()
                .upload(param.getFileId(),
                        "2",
                        param.getFileType(), param.getPath(), uploadObserver);
        return taskId;
    }

    /**
     * @param taskParams 文件上传的参数们
     * @param callback   回调接口
     * @param compressImg 是否压缩图片
     * @return 返回生成的任务Id, 如果参数为null或size==0,返回空字符串("")
     */
    public <T extends FileParam> String uploadAttachs(List<T> taskParams, TaskCallback callback, boolean compressImg) {
        // Builds the task id by joining the file ids in order, so files "a1" and "b2" give task id
        // "a1b2".
        if (taskParams != null && !taskParams.isEmpty()) {
            StringBuffer sb = new StringBuffer();
            for (T param : taskParams) {
                sb.append(param.getFileId());
                param.setPath(YFileHelper.getPathByName(param.getFileName()));
                if (compressImg && param.getFileType() == 1) {
                    //生成缩略图并标记为压缩图片
                    BitmapUtils.generateThumbByPath(param.getPath());
                    param.setFileType(8);
                }

                uploadMap.put(param.getFileId(), param);
                YLog.d(TAG, "uploadAttachs: put =>" + param.getFileId() + ",=>" + param);
            }
            String taskId = sb.toString();
            // Stores the caller's own list, so the status changes the observer makes on these
            // FileParam objects are visible to the caller.
            taskMap.put(taskId, taskParams);
            callbacks.put(taskId, callback);
            // Only the first file is started here; onSuccess starts each later one.
            FileParam param = taskParams.get(0);
            YueyunClient.getInstance()
                    .getFTransManager()
                    .upload(param.getFileId(),
                            "2",
                            param.getFileType(), param.getPath(), uploadObserver);
            return taskId;
        }
        return "";
    }

    /**
     * Receives one per-file call for each success or failure, then one callbackTask call carrying
     * the task's overall result.
     */
    public interface TaskCallback {

        void callbackOneSucc(FileTransferParam param, int errorCode);

        void callbackOneFail(FileTransferParam param, int errorCode);

        void callbackTask(String taskId, boolean result);
    }
}
