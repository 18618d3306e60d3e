/*
 * Immutable notice of one member change in an org, giving the org id, whether the member was
 * added, deleted or updated, and the affected member entry.
 */
package com.elnovio.orgsdklib.entities;

public class OrgUserChangeNotify {

    public static enum Type {
        ADD,
        DELETE,
        UPDATE
    }

    private String orgId;
    private Type type;
    private OrgMemberEntry memberEntry;

    public OrgUserChangeNotify(String orgId, Type type, OrgMemberEntry memberEntry) {
        this.orgId = orgId;
        this.type = type;
        this.memberEntry = memberEntry;
    }

    public String getOrgId() {
        return orgId;
    }

    public Type getType() {
        return type;
    }

    public OrgMemberEntry getMemberEntry() {
        return memberEntry;
    }
}
