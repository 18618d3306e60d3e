package com.elnovio.groupsdklib.entities;

import java.util.ArrayList;
import java.util.List;

/**
 * One group broadcast (cid 6): the group from the envelope's fiid, the status "t" and the users
 * "u" of the body, and the envelope's timestamp.
 */
public class GroupInfoChange {

    private int groupId;

    private int status;

    private long timestamp;

    private final List<Integer> userIds = new ArrayList<>();

    public GroupInfoChange() {
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void addUserId(int userId) {
        userIds.add(userId);
    }

    public List<Integer> getUserIds() {
        return userIds;
    }

    /**
     * The single user a status names (exit, kick); 0 when the change lists none.
     */
    public int getUserId() {
        return userIds.isEmpty() ? 0 : userIds.get(0);
    }

    @Override
    public String toString() {
        return "GroupInfoChange{" +
                "groupId=" + groupId +
                ", status=" + status +
                ", timestamp=" + timestamp +
                ", userIds=" + userIds +
                '}';
    }
}
