/*
 * Immutable pair of file ids set in the constructor and exposed only through getters: the initial
 * id names the file before upload, and the real id replaces it afterwards.
 */
package com.elnovio.orgsdklib.entities;

/**
 * @Description: 上传文件上传成功后，通知业务层使用真实ID替换机构数据中的FileId
 */
public class FileUploadSuccNotify {

    private String initFileId;

    private String realFileId;

    public FileUploadSuccNotify(String initFileId, String realFileId) {
        this.initFileId = initFileId;
        this.realFileId = realFileId;
    }

    public String getInitFileId() {
        return initFileId;
    }

    public String getRealFileId() {
        return realFileId;
    }
}
