/*
 * Groups the result of a phonebook search run for a meeting: the meeting id and type, the search
 * text used, and the matching basic user records. It is a plain mutable holder with no logic and
 * no Parcelable support, so it can only be passed by reference in memory.
 */
package com.elnovio.bizinv2.entities;

import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;

import java.util.List;

public class MeetingPhonebookSearchResult {

    String meetingId;
    int meetingType;
    String searchCondition;
    /**
     * Holds whatever list the setter is given, without copying it, and stays null until
     * setUserBasics is called.
     */
    List<IBizinUserBasic> userBasics;

    public String getMeetingId() {
        return meetingId;
    }

    public int getMeetingType() {
        return meetingType;
    }

    public String getSearchCondition() {
        return searchCondition;
    }

    public List<IBizinUserBasic> getUserBasics() {
        return userBasics;
    }

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }

    public void setMeetingType(int meetingType) {
        this.meetingType = meetingType;
    }

    public void setSearchCondition(String searchCondition) {
        this.searchCondition = searchCondition;
    }

    public void setUserBasics(List<IBizinUserBasic> userBasics) {
        this.userBasics = userBasics;
    }
}
