/*
 * Contract for starting uploads and downloads that report through an FTransObserver, and for
 * querying transfer state per file. Each start method returns an int whose meaning is left to the
 * implementation.
 */
package com.dravivan.sdklib.yueyunsdk.component.file.tcp;

public interface IFTransManager {


    int upload(FileTransferParam fileInfo,FTransObserver observer);

    /**
     * 上传
     * @param key
     * @param bizKey
     * @param filetype
     * @param localpath
     * @param observer
     */
    int upload(String key,String bizKey,int filetype,String localpath,FTransObserver observer);

    /**
     * 下载
     * @param fileInfo
     * @param observer
     */
    int download(FileTransferParam fileInfo,FTransObserver observer);

    /**
     * Takes the key, biz key, type and local name as separate arguments instead of a
     * FileTransferParam.
     */
    int download(String key,String bizkey,int filetype,String localFileName,FTransObserver observer);

    boolean isDownloadError(String fileKey, int fileType);

    boolean isUploadError(String fileName);

    /**
     * Download queries take a type alongside the name, while upload queries take the name alone.
     */
    boolean isDownloading(String fileName,int type);

    boolean isUploading(String fileName);

    int getProgress(String fileName,int type);


    void delelteOneSuccessTask(String fileName);
    void delelteTasksByFileCategory(String category);
}
