/*
 * Single no-argument callback with no payload, fired through callback().
 */
package com.elnovio.bzin.ui.takepic.listener;

public interface ResultListener {
    void callback();
}
