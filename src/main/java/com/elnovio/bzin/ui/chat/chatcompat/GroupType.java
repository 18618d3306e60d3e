/*
 * Two group kinds, each carrying an integer code read through getVal.
 */
package com.elnovio.bzin.ui.chat.chatcompat;

public enum GroupType {
    NORMAL(0),
    BUSINESS_CIRCLE(1);

    private final int val;

    public int getVal() {
        return val;
    }

    GroupType(int val) {
        this.val = val;
    }

}
