/*
 * Parcelable contract for a meeting's attendance: on-site and cloud head counts, a group tag and
 * the on-site users.
 */
package com.elnovio.bizinv2.entities.Inter;

import android.os.Parcelable;

import java.util.List;

public interface ISummitMeetSituation extends Parcelable{
    String getMeetId();

    /***
     * 会场人数
     */
    int getOnSitNumber();

    /**
     * 云端人数
     */
    int getCloudNumber();

    /***群ID*/
    int getGroupTag();

    /***
     * 与会人列表
     */
    List<IBizinUserBasic> getOnSitUsers();
}
