package com.heytap.msp.push.mode;

/**
 * Stand-in for Heytap MSP push's com.heytap.msp.push.mode.DataMessage (not served): a pass-through
 * message.
 */
public class DataMessage {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
