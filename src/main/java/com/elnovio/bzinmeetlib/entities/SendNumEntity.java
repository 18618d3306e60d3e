/*
 * Holds five send-count values that fastjson maps from the short JSON keys "a" through "e"; any
 * field whose key is missing stays 0. Plain getters and setters give access to each field.
 */
package com.elnovio.bzinmeetlib.entities;

import com.alibaba.fastjson.annotation.JSONField;

public class SendNumEntity {

    @JSONField(name = "a")
    private int sendedNum;
    @JSONField(name = "b")
    private int sendNum;
    @JSONField(name = "c")
    private int sendNumTotal;
    @JSONField(name = "d")
    private int sendedNumTotal;
    /**
     * Kept as the raw int read from key "e" rather than as a boolean, so callers decide which
     * values count as set.
     */
    @JSONField(name = "e")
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
