/*
 * One org leave message: ids, times, read and reply flags, and separate beans for the sent content
 * and the reply content. Identity for equals and hashCode rests on msgId alone. Two instances with
 * the same msgId therefore compare equal even when their flags or beans differ.
 */
package com.elnovio.orgsdklib.entities;

public class OrgLeaveMsgEntity{

    String orgId;

    String msgId;

    long pubTime;

    long lastHandleTime;

    private int pubUserId;

    private int targetUserId;

    private boolean replyed;

    private boolean readed;

    /**
     * Both beans start null. The reply bean is set separately from the replyed flag, and nothing
     * here ties the two together.
     */
    LeaveMsgBean sendBean;

    LeaveMsgBean replyBean;


    /**
     * Leaves out both beans, so the output shows only ids, times and flags.
     */
    @Override
    public String toString() {
        return "OrgLeaveMsgEntity{" +
                "orgId='" + orgId + '\'' +
                ", msgId='" + msgId + '\'' +
                ", pubTime=" + pubTime +
                ", lastHandleTime=" + lastHandleTime +
                ", targetUserId=" + targetUserId +
                ", pubUserId=" + pubUserId +
                ", readed=" + readed +
                ", replyed=" +replyed +
                '}';
    }

    /**
     * Requires exactly the same class, then compares msgId; two null msgIds count as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        OrgLeaveMsgEntity other = (OrgLeaveMsgEntity) obj;
        if (msgId == null) {
            if (other.msgId != null) {
                return false;
            }
        } else if (!msgId.equals(other.msgId)) {
            return false;
        }
        return true;
    }

    /**
     * Agrees with equals: equal msgIds give equal hashes, and a null msgId hashes to 0.
     */
    @Override
    public int hashCode() {
        return msgId != null ? msgId.hashCode() : 0;
    }

    public LeaveMsgBean getReplyBean() {
        return replyBean;
    }

    public void setReplyBean(LeaveMsgBean replyBean) {
        this.replyBean = replyBean;
    }

    public LeaveMsgBean getSendBean() {
        return sendBean;
    }

    public void setSendBean(LeaveMsgBean sendBean) {
        this.sendBean = sendBean;
    }

    public long getLastHandleTime() {
        return lastHandleTime;
    }

    public void setLastHandleTime(long lastHandleTime) {
        this.lastHandleTime = lastHandleTime;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public long getPubTime() {
        return pubTime;
    }

    public void setPubTime(long pubTime) {
        this.pubTime = pubTime;
    }

    public boolean isReplyed() {
        return replyed;
    }

    public void setReplyed(boolean replyed) {
        this.replyed = replyed;
    }

    public boolean isReaded() {
        return readed;
    }

    public void setReaded(boolean readed) {
        this.readed = readed;
    }

    public int getTargetUserId() {
        return targetUserId;
    }

    public void setTargetUserId(int targetUserId) {
        this.targetUserId = targetUserId;
    }

    public int getPubUserId() {
        return pubUserId;
    }

    public void setPubUserId(int pubUserId) {
        this.pubUserId = pubUserId;
    }
}
