/*
 * Uploads a batch of circle attachments one file at a time through the SDK file-transfer manager
 * and reports per-file and per-batch results to a TaskCallback. uploadAttachs registers the batch
 * under a task id, indexes each file by local file id and starts the first upload. The shared
 * uploadObserver then either starts the next remaining file or ends the batch. Three maps hold the
 * shared state: uploadMap by file id, taskMap from task id to pending files, and callbacks by task
 * id. A batch ends with callbackTask(true) once its list is empty, or with callbackTask(false) on
 * the first failure, which drops the rest.
 */
package com.elnovio.businesscirclelib.file;

import android.text.TextUtils;

import com.elnovio.businesscirclelib.entities.interfaces.CircleFile;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FTransObserver;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FileTransferParam;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CircleFileUploaderTcp {

    private static final String TAG = CircleFileUploaderTcp.class.getSimpleName();

    /**
     * Files currently in a batch, keyed by local file id; an entry leaves on that file's success
     * or on its task's failure.
     */
    private Map<String, CircleFile> uploadMap = new HashMap<>();
    /**
     * Maps a task id to the caller's own list object, not a copy; each successful file is removed
     * from it, so the list shrinks as the batch advances and the next upload is always index 0.
     */
    private Map<String, List<CircleFile>> taskMap = new HashMap<>();

    private Map<String, TaskCallback> callbacks = new HashMap<>();

    private CircleFileUploaderTcp() {
    }

    private FTransObserver uploadObserver = new FTransObserver() {
        @Override
        public void onSuccess(FileTransferParam param, int nDlg) {
            String fileId = param.getFileId();
            // This lookup must run before the file is removed from its task list below, because
            // getTaskId finds the task by scanning those lists.
            String taskId = getTaskId(fileId);

            CircleFile circleFile = uploadMap.remove(fileId);
            YLog.d(TAG, "uploadAttachs: get =>" + fileId + ",=>" + circleFile);
            // restore the type that was switched for origin upload
            if (circleFile.getFileType() == 8) {
                circleFile.setFileType(1);
            }

            TaskCallback taskCallback = callbacks.get(taskId);
            if (taskCallback != null) {
                taskCallback.callbackOneSucc(param, nDlg);
            }

            List<CircleFile> circleFiles = new ArrayList<>();
            // When no task holds the file, taskId is null and the empty list stays in use, so
            // nextFile is null and the finishing branch runs with a null task id.
            if (!TextUtils.isEmpty(taskId)) {
                circleFiles = taskMap.get(taskId);
            }
            circleFiles.remove(circleFile);
            CircleFile nextFile = getNextTask(circleFiles);
            // Clears the finished transfer from the SDK manager, keyed by the file's local path.
            YueyunClient.getInstance().getFTransManager().delelteOneSuccessTask(circleFile.getLocalPath());
            if (nextFile == null) {
                taskMap.remove(taskId);
                TaskCallback removedCallback = callbacks.remove(taskId);
                if (removedCallback != null) {
                    removedCallback.callbackTask(taskId, true);
                }
            } else {
                // Chains the next pending file with the same observer: for files A, B and C, A's
                // success starts B, B's success starts C, and C's success ends the task.
                YueyunClient.getInstance().getFTransManager().upload(nextFile.getLocalFileId(),
                        "2", nextFile.getFileType(), nextFile.getLocalPath(), uploadObserver);
            }
        }

        @Override
        public void onFailure(FileTransferParam param, int nDlg) {
            String fileId = param.getFileId();
            String taskId = getTaskId(fileId);

            TaskCallback taskCallback = callbacks.get(taskId);
            if (taskCallback != null) {
                taskCallback.callbackOneFail(param, nDlg);
            }

            CircleFile circleFile = uploadMap.remove(fileId);
            // Removing the whole list stops the chain. The failed file was never removed from this
            // list, so it and every unsent file leave uploadMap and have type 8 set back to 1.
            List<CircleFile> remainingFiles = taskMap.remove(taskId);
            if (remainingFiles != null) {
                for (CircleFile file : remainingFiles) {
                    uploadMap.remove(file.getLocalFileId());
                    // restore the type that was switched for origin upload
                    if (file.getFileType() == 8) {
                        file.setFileType(1);
                    }
                }
            }
            TaskCallback removedCallback = callbacks.remove(taskId);
            if (removedCallback != null) {
                removedCallback.callbackTask(taskId, false);
            }
        }
    };

    /**
     * Returns the first task in HashMap order whose remaining files include the file id, or null
     * when no task holds it.
     */
    private String getTaskId(String fileId) {
        Set<String> taskIdSet = taskMap.keySet();
        for (String taskId : taskIdSet) {
            List<CircleFile> files = taskMap.get(taskId);
            if (files == null) {
                continue;
            }
            for (CircleFile file : files) {
                if (fileId != null && fileId.equals(file.getLocalFileId())) {
                    return taskId;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first pending file, or null for a missing or empty list; the caller treats null
     * as the end of the task.
     */
    private CircleFile getNextTask(List<CircleFile> files) {
        if (files == null || files.isEmpty()) {
            return null;
        }
        return files.get(0);
    }

    private static volatile CircleFileUploaderTcp instance;

    /**
     * Creates the instance lazily with double-checked locking; the volatile field makes the
     * constructed instance visible to other threads.
     */
    public static CircleFileUploaderTcp getInstance() {
        if (instance == null) {
            synchronized (CircleFileUploaderTcp.class) {
                if (instance == null) {
                    instance = new CircleFileUploaderTcp();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the task id, or "" for a null or empty list, in which case nothing is stored or
     * uploaded. With shouldUploadOriginIfImage, files of type 1 are sent as type 8 and switched
     * back when their task ends.
     */
    public String uploadAttachs(List<CircleFile> circleFiles, TaskCallback callback, boolean shouldUploadOriginIfImage) {
        if (circleFiles == null || circleFiles.isEmpty()) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (CircleFile file : circleFiles) {
            stringBuilder.append(file.getLocalPath());
            if (shouldUploadOriginIfImage && file.getFileType() == 1) {
                file.setFileType(8);
            }
            uploadMap.put(file.getLocalFileId(), file);
            YLog.d(TAG, "uploadAttachs: put =>" + file.getLocalPath() + ",=>" + file);
        }

        // The id is the local paths joined with no separator, so "/a.jpg" and "/b.mp4" give
        // "/a.jpg/b.mp4". Sending the same paths again yields the same id, and the new list and
        // callback replace the old entries.
        String taskId = stringBuilder.toString();
        YLog.d(TAG, "uploadAttachs taskId: " + taskId);
        taskMap.put(taskId, circleFiles);
        callbacks.put(taskId, callback);

        CircleFile circleFile = circleFiles.get(0);
        // Only the first file starts here; the rest are sent one by one from uploadObserver.
        YueyunClient.getInstance().getFTransManager().upload(circleFile.getLocalFileId(),
                "2", circleFile.getFileType(), circleFile.getLocalPath(), uploadObserver);
        return taskId;
    }

    /**
     * callbackOneSucc and callbackOneFail fire once per file, before the task bookkeeping.
     * callbackTask fires once per task, after its callback has been taken out of the map.
     */
    public interface TaskCallback {
        void callbackOneSucc(FileTransferParam param, int nDlg);

        void callbackOneFail(FileTransferParam param, int nDlg);

        void callbackTask(String taskId, boolean success);
    }
}
