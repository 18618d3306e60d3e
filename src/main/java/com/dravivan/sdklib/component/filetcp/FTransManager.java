/*
 * Process-wide singleton that runs at most three transfers at once. upload and download check
 * their parameters. start then registers a Task in running under a key made from the file id (plus
 * the type for downloads), records it as running in FTransTaskTable and submits runUpload or
 * runDownload. Both stream through copy, which reports progress and aborts on the cancelled flag.
 * finish removes the task, records success or error and notifies each observer; cancel removes it,
 * interrupts its future and sends onCancel. The query methods read running for live transfers and
 * FTransTaskTable for ended ones.
 */
package com.dravivan.sdklib.component.filetcp;

import android.text.TextUtils;

import com.dravivan.sdklib.yueyunsdk.YueyunConfigs;
import com.dravivan.sdklib.yueyunsdk.common.constant.ErrorCode;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FTransObserver;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FileTransferParam;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.IFTransManager;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Moves files between the device and the file server that YueyunConfigs names
 * (FILE_SERVER_IP:FILE_TCP_UP_DOWN_PORT), over HTTP:
 * upload {@code POST /files/<fileId>?biz=<category>&type=<fileType>} with the bytes (200, body = the
 * file id on the server), download {@code GET /files/<fileId>} (200 with the bytes, or 404).
 * <p>
 * upload/download return a task id (> 0) when the transfer is queued, or: 10011 no file id,
 * 10012 (download) the local file already exists, -1008 no local file (upload) / no local path
 * (download). The observers hear onProgress, onOtherEvent(10006) once the server has given the
 * uploaded file its id, then onSuccess, or onFailure (-1008 not on the server, 10001 transfer
 * failed), or onCancel; on a transfer thread.
 */
public class FTransManager implements IFTransManager {

    private static final String TAG = "FTransManager";

    /**
     * Failure code for anything but a 404: another HTTP status or an I/O error.
     */
    public static final int ERR_TRANSFER = 10001;

    /**
     * Guarded by the class lock: getInstance is static synchronized, and release clears it under
     * the same monitor.
     */
    private static FTransManager instance;

    /**
     * At most three transfers run together. Later ones wait in the pool queue but are already in
     * running.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(3);

    /** Running transfers: "u:<fileId>" uploads, "d:<fileId>:<type>" downloads. */
    private final Map<String, Task> running = new ConcurrentHashMap<>();

    /**
     * Ids start at 1 and go up by one for each new transfer; a caller who joins a running transfer
     * gets that transfer's id.
     */
    private final AtomicInteger taskIds = new AtomicInteger();

    private FTransManager() {
    }

    public static synchronized FTransManager getInstance() {
        if (instance == null) {
            instance = new FTransManager();
        }
        return instance;
    }

    /**
     * One transfer and the observers waiting on it. observers is copy-on-write, so start can add
     * to it while a worker thread iterates it. cancelled and progress are volatile because caller
     * threads write the one and read the other while the worker updates them.
     */
    private static final class Task {
        final int id;
        final String key;
        final FileTransferParam param;
        final boolean download;
        final List<FTransObserver> observers = new CopyOnWriteArrayList<>();
        volatile boolean cancelled;
        volatile int progress;
        /**
         * Set by start after submitting; cancel interrupts the worker through it.
         */
        Future<?> future;

        Task(int id, String key, FileTransferParam param, boolean download) {
            this.id = id;
            this.key = key;
            this.param = param;
            this.download = download;
        }
    }

    @Override
    public int upload(String key, String bizKey, int filetype, String localpath, FTransObserver observer) {
        FileTransferParam param = new FileTransferParam();
        param.setFileId(key);
        param.setFileCategory(bizKey);
        param.setFileType(filetype);
        param.setFilePath(localpath);
        return upload(param, observer);
    }

    @Override
    public int upload(FileTransferParam fileInfo, FTransObserver observer) {
        if (TextUtils.isEmpty(fileInfo.getFileId())) {
            // A missing id gets a fresh id written into the caller's param, so the caller can read
            // it after the call.
            fileInfo.setFileId(newFileId());
        }
        // Checked before queuing, so the caller gets FILE_NOT_EXIST at once and no task or record
        // is created.
        if (TextUtils.isEmpty(fileInfo.getFilePath()) || !new File(fileInfo.getFilePath()).isFile()) {
            YLog.e(TAG, "upload: no local file " + fileInfo);
            return ErrorCode.FILE_NOT_EXIST;
        }
        // Uploads are keyed by file id only, so a second upload of the same id joins the first
        // even with another local path; its param is ignored and its observer gets the first
        // upload's events.
        return start("u:" + fileInfo.getFileId(), fileInfo, false, observer);
    }

    @Override
    public int download(String key, String bizkey, int filetype, String localFileName, FTransObserver observer) {
        FileTransferParam param = new FileTransferParam();
        param.setFileId(key);
        param.setFileCategory(bizkey);
        param.setFileType(filetype);
        param.setFilePath(localFileName);
        return download(param, observer);
    }

    @Override
    public int download(FileTransferParam fileInfo, FTransObserver observer) {
        if (TextUtils.isEmpty(fileInfo.getFileId())) {
            return ErrorCode.FILE_ID_IS_NULL;
        }
        if (TextUtils.isEmpty(fileInfo.getFilePath())) {
            return ErrorCode.FILE_NOT_EXIST;
        }
        // An existing target is never overwritten; the caller has to delete it before downloading
        // again.
        if (new File(fileInfo.getFilePath()).exists()) {
            return ErrorCode.FILE_IS_LOCAL_EXIST;
        }
        return start(downloadKey(fileInfo.getFileId(), fileInfo.getFileType()), fileInfo, true, observer);
    }

    private static String downloadKey(String fileId, int fileType) {
        // The type is part of the key. The same id with two types runs as two transfers, while the
        // same id and type with another local path joins the running one.
        return "d:" + fileId + ":" + fileType;
    }

    /** Queues the transfer, or joins the observer to the same transfer already running. */
    private synchronized int start(String key, final FileTransferParam param, boolean download, FTransObserver observer) {
        // Runs under the same lock as the removals in finish and cancel. A joining observer is
        // therefore either added before the task leaves running, and then notified, or a new task
        // is started.
        Task task = running.get(key);
        if (task != null) {
            if (observer != null) {
                task.observers.add(observer);
            }
            return task.id;
        }
        final Task newTask = new Task(taskIds.incrementAndGet(), key, param, download);
        if (observer != null) {
            newTask.observers.add(observer);
        }
        // Put in running before submitting, so another start and isUploading/isDownloading see the
        // transfer even while it waits in the queue.
        running.put(key, newTask);
        // The running row is written before the task is submitted, so it cannot overwrite the
        // worker's final status.
        record(newTask, FTransTaskTable.STATUS_RUNNING);
        newTask.future = executor.submit(new Runnable() {
            @Override
            public void run() {
                if (newTask.download) {
                    runDownload(newTask);
                } else {
                    runUpload(newTask);
                }
            }
        });
        return newTask.id;
    }

    private static String newFileId() {
        // 32 lowercase hex digits.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * The id the file is stored under on the server: the caller's key when it is a plain id; a
     * new one when the key is a local path (some callers hand the picture's path without its
     * extension and take the server's id from the result).
     */
    private static String serverFileId(String key) {
        // For example, "/sdcard/pic/123" or ".tmp" get a new id while "abc123" is sent as it is.
        // The task key, the status queries and the recorded file id still use the caller's key.
        if (key.contains("/") || key.contains("\\") || key.startsWith(".")) {
            return newFileId();
        }
        return key;
    }

    private static String fileUrl(String fileId) throws UnsupportedEncodingException {
        // Plain HTTP to the configured host and port, with the id percent-encoded as one path
        // segment.
        return "http://" + YueyunConfigs.FILE_SERVER_IP + ":" + YueyunConfigs.FILE_TCP_UP_DOWN_PORT
                + "/files/" + encode(fileId);
    }

    private static String encode(String s) throws UnsupportedEncodingException {
        // URLEncoder does form encoding, where a space becomes "+" and a literal "+" becomes
        // "%2B"; swapping "+" for "%20" fixes the spaces. For example, "a b+c" becomes
        // "a%20b%2Bc", and null becomes "".
        return URLEncoder.encode(s == null ? "" : s, "UTF-8").replace("+", "%20");
    }

    private void runUpload(Task task) {
        FileTransferParam param = task.param;
        File file = new File(param.getFilePath());
        HttpURLConnection conn = null;
        try {
            // The id in the URL can differ from param's id when serverFileId generates a new one;
            // a null category gives an empty biz=.
            URL url = new URL(fileUrl(serverFileId(param.getFileId())) + "?biz=" + encode(param.getFileCategory())
                    + "&type=" + param.getFileType());
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(60000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            long total = file.length();
            // Sends Content-Length up front and streams the file without buffering it all in
            // memory.
            conn.setFixedLengthStreamingMode(total);
            conn.setRequestProperty("Content-Type", "application/octet-stream");
            try (InputStream in = new FileInputStream(file); OutputStream out = conn.getOutputStream()) {
                // copy throws when the task is cancelled. The catch then reports nothing, because
                // cancel has already sent onCancel.
                copy(task, in, out, total);
            }
            int code = conn.getResponseCode();
            // A cancel that arrives after the body was sent still wins: no success or failure is
            // reported.
            if (task.cancelled) {
                return;
            }
            if (code != HttpURLConnection.HTTP_OK) {
                YLog.e(TAG, "upload " + param.getFileId() + " http " + code);
                // 404 maps to FILE_NOT_EXIST, and any other non-200 maps to ERR_TRANSFER (for
                // example, 500 gives 10001).
                finish(task, code == HttpURLConnection.HTTP_NOT_FOUND ? ErrorCode.FILE_NOT_EXIST : ERR_TRANSFER);
                return;
            }
            String realId;
            try (InputStream in = conn.getInputStream()) {
                // The trimmed response body is the server's id for the file. It goes into param,
                // and from there into the success record.
                realId = readAll(in).trim();
            }
            param.setRealUploadfileId(realId);
            // Sent before finish, so observers get onOtherEvent and then onSuccess, both on this
            // worker thread.
            for (FTransObserver observer : task.observers) {
                observer.onOtherEvent(param, ErrorCode.GET_FILE_ID_SUCCESS);
            }
            finish(task, 0);
        } catch (IOException e) {
            YLog.e(TAG, "upload " + param.getFileId() + " failed: " + e);
            // After a cancel, the exception is expected and the observers already had onCancel, so
            // no failure is added.
            if (!task.cancelled) {
                finish(task, ERR_TRANSFER);
            }
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private void runDownload(Task task) {
        FileTransferParam param = task.param;
        File target = new File(param.getFilePath());
        // A side file named with the task id (for example "/x/a.jpg.7.part") keeps a partial
        // download away from the target path, and no two tasks ever share a temp file.
        File temp = new File(param.getFilePath() + "." + task.id + ".part");
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(fileUrl(param.getFileId())).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(60000);
            // GET is the default method; getResponseCode sends the request and waits for the
            // status.
            int code = conn.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                YLog.e(TAG, "download " + param.getFileId() + " http " + code);
                finish(task, code == HttpURLConnection.HTTP_NOT_FOUND ? ErrorCode.FILE_NOT_EXIST : ERR_TRANSFER);
                return;
            }
            // Parent directories are only created after a 200, so a 404 leaves no empty
            // directories.
            if (target.getParentFile() != null) {
                target.getParentFile().mkdirs();
            }
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                // An unknown length (-1) keeps the percent at 0 in copy, so observers get no
                // onProgress at all.
                copy(task, in, out, conn.getContentLengthLong());
            }
            if (task.cancelled) {
                temp.delete();
                return;
            }
            // A failed rename becomes an IOException: the catch deletes the temp file and reports
            // ERR_TRANSFER.
            if (!temp.renameTo(target)) {
                throw new IOException("cannot move " + temp + " to " + target);
            }
            finish(task, 0);
        } catch (IOException e) {
            YLog.e(TAG, "download " + param.getFileId() + " failed: " + e);
            // The temp file is removed on every error, whether or not the task was cancelled.
            temp.delete();
            if (!task.cancelled) {
                finish(task, ERR_TRANSFER);
            }
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /** Copies the bytes, telling the observers each time another percent has gone. */
    private void copy(Task task, InputStream in, OutputStream out, long total) throws IOException {
        // progress starts at 0, and observers are told only when the whole percent changes, so
        // there are at most 100 calls. With total 1,000,000 and 8192-byte reads, the first read
        // gives 819200/1000000=0 (no call) and the second gives 1638400/1000000=1 (one call).
        byte[] buf = new byte[8192];
        long done = 0;
        int n;
        while ((n = in.read(buf)) > 0) {
            // Checked before each write, so a chunk read after a cancel is dropped unwritten.
            if (task.cancelled) {
                throw new IOException("cancelled");
            }
            out.write(buf, 0, n);
            done += n;
            int percent = total > 0 ? (int) (done * 100 / total) : 0;
            if (percent != task.progress) {
                task.progress = percent;
                for (FTransObserver observer : task.observers) {
                    observer.onProgress(task.param, done, total);
                }
            }
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        int n;
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        return bos.toString("UTF-8");
    }

    /** Ends the task: 0 success, else the failure code. */
    private void finish(Task task, int error) {
        synchronized (this) {
            // under the lock of start(), so an observer joining this task is told below
            running.remove(task.key);
        }
        // The final status is written before any observer hears, so a callback that queries
        // isDownloadError or getProgress sees the ended state.
        record(task, error == 0 ? FTransTaskTable.STATUS_SUCCESS : FTransTaskTable.STATUS_ERROR);
        for (FTransObserver observer : task.observers) {
            if (error == 0) {
                observer.onSuccess(task.param, 0);
            } else {
                observer.onFailure(task.param, error);
            }
        }
    }

    private void record(Task task, int status) {
        FileTransferParam p = task.param;
        // Table errors are logged and swallowed, so bookkeeping never stops a transfer or its
        // callbacks.
        try {
            FTransTaskTable.getInstance().save(p.getFileId(), p.getFileType(),
                    task.download ? FTransTaskTable.DIRECTION_DOWN : FTransTaskTable.DIRECTION_UP,
                    p.getFileCategory(), p.getFilePath(), p.getRealUploadfileId(), status);
        } catch (Exception e) {
            YLog.e(TAG, "record task: " + e);
        }
    }

    private void cancel(Task task) {
        // Set before the task leaves running and before the interrupt, so the worker's checks in
        // copy and after the transfer see it and report nothing.
        task.cancelled = true;
        synchronized (this) {
            running.remove(task.key);
        }
        if (task.future != null) {
            // Interrupts a running worker, or keeps a still-queued task from starting at all.
            task.future.cancel(true);
        }
        // onCancel is sent on the caller's thread, not on a transfer thread.
        for (FTransObserver observer : task.observers) {
            observer.onCancel(task.param, 0);
        }
    }

    @Override
    public boolean isDownloadError(String fileKey, int fileType) {
        try {
            // Any exception from the table counts as "not an error".
            return FTransTaskTable.getInstance().queryStatus(fileKey, fileType, FTransTaskTable.DIRECTION_DOWN)
                    == FTransTaskTable.STATUS_ERROR;
        } catch (Exception e) {
            YLog.e(TAG, "isDownloadError: " + e);
            return false;
        }
    }

    @Override
    public boolean isUploadError(String fileName) {
        try {
            return FTransTaskTable.getInstance().queryUploadStatus(fileName) == FTransTaskTable.STATUS_ERROR;
        } catch (Exception e) {
            YLog.e(TAG, "isUploadError: " + e);
            return false;
        }
    }

    @Override
    public boolean isDownloading(String fileName, int type) {
        // A download still waiting in the pool queue already counts as downloading.
        return fileName != null && running.containsKey(downloadKey(fileName, type));
    }

    @Override
    public boolean isUploading(String fileName) {
        // Looks up the caller's key, so an upload whose key was a local path is found by that
        // path, not by the server id.
        return fileName != null && running.containsKey("u:" + fileName);
    }

    /** Percent of a running download; 100 once it has succeeded, else 0. */
    @Override
    public int getProgress(String fileName, int type) {
        // A null name skips the live lookup but still reaches the table query.
        Task task = fileName == null ? null : running.get(downloadKey(fileName, type));
        if (task != null) {
            return task.progress;
        }
        try {
            // Ended downloads report only 100 for a recorded success; a failed or unknown one
            // gives 0.
            return FTransTaskTable.getInstance().queryStatus(fileName, type, FTransTaskTable.DIRECTION_DOWN)
                    == FTransTaskTable.STATUS_SUCCESS ? 100 : 0;
        } catch (Exception e) {
            YLog.e(TAG, "getProgress: " + e);
            return 0;
        }
    }

    /** Forgets the finished transfer of that local file. */
    @Override
    public void delelteOneSuccessTask(String fileName) {
        try {
            FTransTaskTable.getInstance().deleteSuccessByPath(fileName);
        } catch (Exception e) {
            YLog.e(TAG, "delelteOneSuccessTask: " + e);
        }
    }

    /** Cancels the running transfers of the category and forgets its finished ones. */
    @Override
    public void delelteTasksByFileCategory(String category) {
        // Iterates a snapshot because cancel removes entries from running. A null category cancels
        // nothing here but is still passed to deleteByCategory.
        for (Task task : new ArrayList<>(running.values())) {
            if (category != null && category.equals(task.param.getFileCategory())) {
                cancel(task);
            }
        }
        try {
            FTransTaskTable.getInstance().deleteByCategory(category);
        } catch (Exception e) {
            YLog.e(TAG, "delelteTasksByFileCategory: " + e);
        }
    }

    /** Cancels every running transfer (the user's session ends). */
    public void clearCache() {
        // Also a snapshot, so transfers started during this loop are not cancelled.
        for (Task task : new ArrayList<>(running.values())) {
            cancel(task);
        }
    }

    /** Cancels every transfer and stops the transfer threads; getInstance then makes a new manager. */
    public void release() {
        clearCache();
        // Interrupts running workers and drops queued ones; this instance cannot run transfers
        // afterwards, which is why the singleton is cleared below.
        executor.shutdownNow();
        synchronized (FTransManager.class) {
            // Clears the singleton only if it is still this object, so releasing an old manager
            // that was already replaced leaves the newer one in place.
            if (instance == this) {
                instance = null;
            }
        }
    }
}
