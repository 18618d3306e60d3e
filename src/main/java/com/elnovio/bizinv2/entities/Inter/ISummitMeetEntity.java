/*
 * Parcelable contract for one meeting inside a summit.
 */
package com.elnovio.bizinv2.entities.Inter;

import android.os.Parcelable;

import java.util.List;

/**
 * Extending ISummitMeetType puts MEET_TYPE_MAIN and MEET_TYPE_SUB in scope for implementers,
 * matching the 1 and 0 codes of getMeetType.
 */
public interface ISummitMeetEntity extends Parcelable,ISummitMeetType{
    /****
     * 所属峰会ID
     */
    String getSummitId();

    /**
     * 会议id
    */
    String getMeetId();

    /**
     * 会议logo
     */
    String getMeetLogo();

    /**
     * 会议名称
     */
    String getMeetName();

    /**
     * 群ID
     */
    int getGroupId();

    /**
     * 会议类型，1 主会议，0 分会议
     */
    int getMeetType();

    /**
     * 创建时间
     */
    long getCreateTime();

    /**
     * 成员数量
     */
    int getMemberCount();

    List<IMeetingFileEntity> getMeetMaterials();

}
