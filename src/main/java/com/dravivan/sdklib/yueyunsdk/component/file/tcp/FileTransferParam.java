package com.dravivan.sdklib.yueyunsdk.component.file.tcp;

/**
 * One file transfer: the file id on the file server, its category (the business key: "1" IM
 * files, "2" general, "3" avatars and images), its type, the local path and, after an upload, the
 * id the server gave the file.
 */
public class FileTransferParam {

    private String fileId;

    private String fileCategory;

    private int fileType;

    private String filePath;

    private String realUploadfileId;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFileCategory() {
        return fileCategory;
    }

    public void setFileCategory(String fileCategory) {
        this.fileCategory = fileCategory;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getRealUploadfileId() {
        return realUploadfileId;
    }

    public void setRealUploadfileId(String realUploadfileId) {
        this.realUploadfileId = realUploadfileId;
    }

    @Override
    public String toString() {
        return "FileTransferParam [fileId=" + fileId + ", fileCategory=" + fileCategory + ", fileType=" + fileType
                + ", filePath=" + filePath + ", realUploadfileId=" + realUploadfileId + "]";
    }
}
