package com.elnovio.bzin.ui.chat.kpswitch;

import android.view.Window;

/**
 * Implemented by layouts that must record keyboard state from the window.
 */
public interface IFSPanelConflictLayout {
    /**
     * record the keyboard status
     */
    void recordKeyboardStatus(Window window);
}
