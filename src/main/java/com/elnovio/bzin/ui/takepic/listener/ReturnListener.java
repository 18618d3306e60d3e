/*
 * Single no-argument callback with no payload, fired through onReturn().
 */
package com.elnovio.bzin.ui.takepic.listener;

public interface ReturnListener {
    void onReturn();
}
