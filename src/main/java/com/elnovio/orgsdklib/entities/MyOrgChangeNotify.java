/*
 * Event pairing an org id with an actor code that tells whether the org was joined or left.
 */
package com.elnovio.orgsdklib.entities;

public class MyOrgChangeNotify {
    int  actor; //0：加入  1：离开
    private String orgId;

    public MyOrgChangeNotify(int actor,String orgId){
        this.actor=actor;
        this.orgId = orgId;
    }
    public String getOrgId() {
        return orgId;
    }

    public int getActor() {
        return actor;
    }
}
