/*
 * A Parcelable meeting within a summit, carrying its group id and an int type whose codes come
 * from ISummitMeetType.
 */
package com.elnovio.bzinmeetlib.entities.interfaces;

import android.os.Parcelable;

public interface ISummitMeetEntity extends Parcelable, ISummitMeetType {

    String getMeetId();
    String getMeetLogo();
    String getMeetName();
    int getGroupId();
    int getMeetType();
    long getCreateTime();
    String getSummitId();
    boolean isMyGroup();
}
