/*
 * Mutable event value naming the single member who left a group and when; the constructor sets
 * both fields and setters may replace them.
 */
package com.elnovio.groupsdklib.entities.interfaces;

public class MemberExitNotify {
    /**
     * Kept as passed, so null is accepted and toString then prints exitUser=null.
     */
    private IGroupUserEntity exitUser;
    private long exitTimestamp;

    @Override
    public String toString() {
        return "MemberExitNotify{" +
                "exitUser=" + exitUser +
                ", exitTimestamp=" + exitTimestamp +
                '}';
    }

    public long getExitTimestamp() {
        return exitTimestamp;
    }

    public void setExitTimestamp(long exitTimestamp) {
        this.exitTimestamp = exitTimestamp;
    }

    public IGroupUserEntity getExitUser() {
        return exitUser;
    }

    public void setExitUser(IGroupUserEntity exitUser) {
        this.exitUser = exitUser;
    }



    public MemberExitNotify(IGroupUserEntity exitUser, long exitTimestamp) {
        this.exitUser = exitUser;
        this.exitTimestamp = exitTimestamp;
    }
}
