/*
 * A plain holder that pairs a chatto target string with a content string, plus two flag strings,
 * "i" and "g". It has no logic beyond its accessors and toString.
 */
package com.elnovio.imsdklib.entities;

public class ChatBuffer {
    public static final String CHAT_FLAG = "i";
    public static final String GROUP_CHAT_FLAG = "g";

    public String chatto;
    private String content;

    public String getChatto() {
        return chatto;
    }

    public void setChatto(String chatto) {
        this.chatto = chatto;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "chatto = "+ chatto+"content = "+content;
    }
}
