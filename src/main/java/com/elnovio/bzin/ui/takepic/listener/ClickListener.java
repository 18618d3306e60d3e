/*
 * Single no-argument callback, fired through onClick.
 */
package com.elnovio.bzin.ui.takepic.listener;

public interface ClickListener {
    void onClick();
}
