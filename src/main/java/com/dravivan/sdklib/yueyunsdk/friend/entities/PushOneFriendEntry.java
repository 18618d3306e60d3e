package com.dravivan.sdklib.yueyunsdk.friend.entities;

/**
 * One friend change pushed by the server: the friend, the remarks, the server timestamp and the
 * kind of change (1 added, 2 deleted).
 */
public class PushOneFriendEntry {

    private int iid;

    private String friendRemarks;

    private long timestamp;

    private int pushType;

    public int getIid() {
        return iid;
    }

    public void setIid(int iid) {
        this.iid = iid;
    }

    public String getFriendRemarks() {
        return friendRemarks;
    }

    public void setFriendRemarks(String friendRemarks) {
        this.friendRemarks = friendRemarks;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getPushType() {
        return pushType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }
}
