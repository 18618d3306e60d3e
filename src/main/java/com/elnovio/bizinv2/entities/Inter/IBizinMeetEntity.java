/*
 * Parcelable contract for a meeting record: ids, name, logo, agenda, guest and guide URLs, start
 * and end times, location, organiser and creation time, plus a selected flag and a signup status
 * that callers can overwrite.
 */
package com.elnovio.bizinv2.entities.Inter;

import android.os.Parcelable;

public interface IBizinMeetEntity extends Parcelable{
    public boolean isSelected();

    /**
     * 报名状态
     */
    int getSignupStatus();

    public void setSignupStatus(int status);

    public String getMeetId();

    public String getPosterId();

    public String getMeetName();

    public String getMeetLogo();

    public String getMeetAgendaUrl();

    public String getMeetGuestsUrl();

    /**
     * 会议指南
     */
    public String getMeetGuideUr();

    public long getStartTime();

    public long getEndTime();

    public String getLocation();

    public String getOrgName();

    long getCreateTime();
}
