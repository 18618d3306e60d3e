/*
 * Holds two counts mapped by fastjson from the short JSON keys "a" and "b"; either one stays 0
 * when its key is absent.
 */
package com.elnovio.bzinmeetlib.entities;

import com.alibaba.fastjson.annotation.JSONField;

public class ReceiveNumEntity {

    @JSONField(name = "a")
    private int hasReaded;
    @JSONField(name = "b")
    private int receiveNum;

    public int getHasReaded() {
        return hasReaded;
    }

    public void setHasReaded(int hasReaded) {
        this.hasReaded = hasReaded;
    }

    public int getReceiveNum() {
        return receiveNum;
    }

    public void setReceiveNum(int receiveNum) {
        this.receiveNum = receiveNum;
    }
}
