/*
 * Mutable holder for a friend-invite change, with separate slots for an added, a deleted and an
 * updated invite. Each slot stays null until its setter runs, so readers must null-check every
 * getter.
 */
package com.dravivan.sdklib.yueyunsdk.friend.entities;

public class FriendInviteChangeBean {

    private IFriendInvite addInvite;

    private IFriendInvite deleteInvite;

    private IFriendInvite updateInvite;

    public void setAddInvite(IFriendInvite invite) {
        this.addInvite = invite;
    }

    public void setUpdateInvite(IFriendInvite invite) {
        this.updateInvite = invite;
    }

    public IFriendInvite getDeleteInvite() {
        return deleteInvite;
    }

    public void setDeleteInvite(IFriendInvite deleteInvite) {
        this.deleteInvite = deleteInvite;
    }

    public IFriendInvite getAddInvite() {
        return addInvite;
    }

    public IFriendInvite getUpdateInvite() {
        return updateInvite;
    }
}
