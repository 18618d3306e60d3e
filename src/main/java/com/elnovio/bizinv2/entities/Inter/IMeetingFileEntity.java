/*
 * Parcelable contract for one meeting file, tying its id, name and type to its author, uploader,
 * timestamps and the summit and meeting it belongs to.
 */
package com.elnovio.bizinv2.entities.Inter;

import android.os.Parcelable;

/**
 * Every method is a getter, so values come from the implementing class; status, file type and
 * function type are plain int codes.
 */
public interface IMeetingFileEntity extends Parcelable {
    /**
     * 文件ID
     */
    String getFileId();

    /**
     * 文件名称
     */
    String getFileName();

    /**
     * 文件类型。
     */
    int getFileType();

    /**
     * 文件类型描述。
     */
    String getFileTypeStr();

    /**
     * 作者用户ID
     */
    int getAuthorId();

    /**
     * 作者姓名
     */
    String getAuthorName();

    /**
     * 创建时间
     */
    long getCreateTime();

    /**
     * 更新时间
     */
    long getUpdateTime();

    /**
     * 上传用户ID
     */
    int getUploadUserId();

    /**
     * 上传用户姓名
     */
    String getUploadUserName();

    /**
     * 峰会Id
     */
    String getSummitId();

    /**
     * 会议ID
     */
    String getMeetingId();

    /**
     * 会议名称
     */
    String getMeetingName();

    /**
     * 状态
     */
    int getStatus();

    /**
     * 功能类型
     */
    int getFunctionType();
}
