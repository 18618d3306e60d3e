/*
 * Serializable notification with an integer id that wraps an ApplyEntry. Each detail getter
 * forwards to that ApplyEntry, so every one of them throws if no ApplyEntry has been set. The
 * nested classes hold constants for join type and read status.
 */
package com.elnovio.orgsdklib.entities;

import java.io.Serializable;

public class NotifyEntry implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized forms readable as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = -7481791129681664313L;
    int id;
    ApplyEntry applyEntry;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public ApplyEntry getApplyEntry() {
        return applyEntry;
    }

    public void setApplyEntry(ApplyEntry applyEntry) {
        this.applyEntry = applyEntry;
    }

    public String getTimeStamp() {
        return applyEntry.getTimeStamp();
    }


    public String getNickName() {
        return applyEntry.getNickName();
    }


    public int getUserId() {
        return applyEntry.getUserId();
    }



    public String getLogoId() {
        return applyEntry.getLogoId();
    }


    public int getType() {
        return applyEntry.getType();
    }



    public String getOrgName() {
        return applyEntry.getOrgName();
    }



    public int getAck() {
        return applyEntry.getAck();
    }



    public String getOrgId() {
        return applyEntry.getOrgId();
    }



    public static class JOIN_TYPE{
        public static final int JOIN_VIP=0X02; //VIP后加入
        public static final  int JOIN_INTERNAL= 0X03; //直接加入
    }
    public static class StatusRead{
        public static final int STATUS_READ =0X01;
        public static final int STATUS_UN_READ= 0X00;
    }

}
