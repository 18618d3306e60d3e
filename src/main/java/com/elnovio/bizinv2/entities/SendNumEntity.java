/*
 * Holds five integer counters as a plain mutable holder without validation: sendNum, sendNumTotal,
 * sendedNum, sendedNumTotal and isVip. Nothing here relates the counts to one another or bounds
 * them.
 */
package com.elnovio.bizinv2.entities;

public class SendNumEntity {
    private int sendNum;
    private int sendNumTotal;
    private int sendedNum;
    private int sendedNumTotal;
    /**
     * An int flag rather than a boolean, so any integer value is accepted and stored unchanged.
     */
    private int isVip;

    public int getSendedNum() {
        return sendedNum;
    }

    public void setSendedNum(int sendedNum) {
        this.sendedNum = sendedNum;
    }

    public int getSendNum() {
        return sendNum;
    }

    public void setSendNum(int sendNum) {
        this.sendNum = sendNum;
    }

    public int getSendNumTotal() {
        return sendNumTotal;
    }

    public void setSendNumTotal(int sendNumTotal) {
        this.sendNumTotal = sendNumTotal;
    }

    public int getSendedNumTotal() {
        return sendedNumTotal;
    }

    public void setSendedNumTotal(int sendedNumTotal) {
        this.sendedNumTotal = sendedNumTotal;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }
}
