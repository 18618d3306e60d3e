/*
 * Mutable holder for one received friend invitation. Code typed as IFriendInvite sees only the
 * overridden getters; the setters exist on this class alone. Every field stays 0 or null until
 * set.
 */
package com.dravivan.sdklib.yueyunsdk.friend.entities;

/**
 * A friend invitation received (FriendInviteTable row).
 */
public class FriendInvite implements IFriendInvite {

    private int userId;

    private String userName;

    private int agreeStatus;

    /**
     * Kept as text, unlike the long timestamp in PushOneFriendEntry.
     */
    private String timestamp;

    private int readStatus;

    @Override
    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public int getAgreeStatus() {
        return agreeStatus;
    }

    public void setAgreeStatus(int agreeStatus) {
        this.agreeStatus = agreeStatus;
    }

    @Override
    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public int getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    /**
     * Includes every field, for logging.
     */
    @Override
    public String toString() {
        return "FriendInvite [userId=" + userId + ", userName=" + userName + ", agreeStatus=" + agreeStatus
                + ", timestamp=" + timestamp + ", readStatus=" + readStatus + "]";
    }
}
