/*
 * Plain data holder filled from a search result row; the setters check and convert nothing.
 */
package com.elnovio.orgsdklib.entities;

/**
 * One org found by a local keyword search (OrgTable.queryOrgByKeyWord).
 */
public class SearchOrgEntry {
    private String orgId;
    private String orgName;
    private String logoId;
    /**
     * The search keyword the org was found by, carried along with the result.
     */
    private String keyword;

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getLogoId() {
        return logoId;
    }

    public void setLogoId(String logoId) {
        this.logoId = logoId;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
