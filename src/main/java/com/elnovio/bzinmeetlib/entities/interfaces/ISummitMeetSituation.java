/*
 * A Parcelable snapshot of one meeting's attendance: on-site and cloud counts, a list of on-site
 * users, the meeting id and a group tag.
 */
package com.elnovio.bzinmeetlib.entities.interfaces;

import android.os.Parcelable;

import com.elnovio.bzinmeetlib.entities.MeetUserBasic;

import java.util.List;

public interface ISummitMeetSituation extends Parcelable {

    int getOnSitNumber();
    int getCloudNumber();
    List<MeetUserBasic> getOnSitUsers();
    String getMeetId();
    int getGroupTag();
}
