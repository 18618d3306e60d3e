/*
 * Immutable request value that carries an org id, an int type and a long timestamp, all fixed by
 * the constructor and read back through getters only, with no setters.
 */
package com.elnovio.orgsdklib.entities;

public class OrgLeaveMsgIdsReqBean {
    private String orgId;

    public String getOrgId() {
        return orgId;
    }

    private int type;

    public int getType() {
        return type;
    }
    public long getTimestamp() {
        return timestamp;
    }

    private long timestamp;

    public OrgLeaveMsgIdsReqBean(String orgId, int type, long timestamp){
        this.orgId = orgId;
        this.type = type;
        this.timestamp = timestamp;
    }
}
