/*
 * Mutable event value naming one member removed from a group by a kick and the kick's timestamp,
 * built in one constructor call and printable for logs.
 */
package com.elnovio.groupsdklib.entities.interfaces;

public class MemberKickedNotify {
    /**
     * Stored by reference as passed; a null user is accepted and later changes to the entity
     * object show here.
     */
    private IGroupUserEntity kickedUser;
    private long kickedTimestamp;

    @Override
    public String toString() {
        return "MemberKickedNotify{" +
                "kickedUser=" + kickedUser +
                ", kickedTimestamp=" + kickedTimestamp +
                '}';
    }

    public IGroupUserEntity getKickedUser() {
        return kickedUser;
    }

    public void setKickedUser(IGroupUserEntity kickedUser) {
        this.kickedUser = kickedUser;
    }

    public long getKickedTimestamp() {
        return kickedTimestamp;
    }

    public void setKickedTimestamp(long kickedTimestamp) {
        this.kickedTimestamp = kickedTimestamp;
    }

    public MemberKickedNotify(IGroupUserEntity kickedUser, long kickedTimestamp) {
        this.kickedUser = kickedUser;
        this.kickedTimestamp = kickedTimestamp;
    }
}
