/*
 * Contract for entities that hold file attachments: callers find an attachment by file id, update
 * its upload status, and test whether all uploads have finished.
 */
package com.elnovio.orgsdklib.entities;

import com.dravivan.sdklib.yueyunsdk.common.entities.FileParam;

import java.util.List;

/**
 * @Description: 拥有附件数据的实体
 */

public interface IAttachPubEntity {

    List<FileParam> getFiles();

    void setContentFileId(String fileId);

    void updateFileStatusById(String fileId, int upStatus);

    boolean isAllFileUpload();

    FileParam findAttachById(String fileId);

}
