/*
 * Mutable event value carrying the members added to a group and one timestamp shared by all of
 * them; the constructor sets both, setters replace them, toString prints both.
 */
package com.elnovio.groupsdklib.entities.interfaces;

import java.util.List;

public class MemberAddedNotify {
    /**
     * Holds the caller's list itself, not a copy, so later changes to that list show here; null is
     * accepted.
     */
    private List<IGroupUserEntity> addedMembers;
    private long addTimestamp;

    @Override
    public String toString() {
        return "MemberAddedNotify{" +
                "addedMembers=" + addedMembers +
                ", addTimestamp=" + addTimestamp +
                '}';
    }

    public List<IGroupUserEntity> getAddedMembers() {
        return addedMembers;
    }

    public void setAddedMembers(List<IGroupUserEntity> addedMembers) {
        this.addedMembers = addedMembers;
    }

    public long getAddTimestamp() {
        return addTimestamp;
    }

    public void setAddTimestamp(long addTimestamp) {
        this.addTimestamp = addTimestamp;
    }

    public MemberAddedNotify(List<IGroupUserEntity> addedMembers, long addTimestamp) {
        this.addedMembers = addedMembers;
        this.addTimestamp = addTimestamp;
    }
}
