/*
 * Serializable praise action keyed by share id and user id, with an int type alongside. Equality
 * and hashing ignore the type, so a praise and its cancel by the same user on the same share are
 * equal.
 */
package com.elnovio.businesscirclelib.entities;

import java.io.Serializable;

public class Parise implements Serializable {
    /**
     * A fixed serialVersionUID keeps earlier serialized instances readable; changing it makes Java
     * serialization reject them.
     */
    private static final long serialVersionUID = -8827568935168731171L;

    /**
     * Named ints 3 and 4 for praise and cancel; the type field is a plain int and is not limited
     * to these.
     */
    public static class PariseType {
        public static final int PARISE = 3;
        public static final int PARISE_CANCEL = 4;
    }

    private String shareId;
    private int type;

    @Override
    public String toString() {
        return "Parise{" +
                "shareId='" + shareId + '\'' +
                ", type=" + type +
                ", userId=" + userId +
                '}';
    }

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    private int userId;

    /**
     * The instanceof test also rejects null. shareId is compared null-safely, and a null shareId
     * matches only another null.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Parise)) {
            return false;
        }
        Parise parise = (Parise)obj;
        return (shareId == null ? parise.getShareId() == null : shareId.equals(parise.getShareId()))
                && parise.getUserId() == userId;
    }

    /**
     * Uses the same fields as equals, so equal objects hash alike; a null shareId counts as 0, so
     * shareId null with userId 7 hashes to 7.
     */
    @Override
    public int hashCode() {
        return 31 * (shareId == null ? 0 : shareId.hashCode()) + userId;
    }
}
