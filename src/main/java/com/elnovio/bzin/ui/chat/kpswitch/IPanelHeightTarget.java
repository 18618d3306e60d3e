package com.elnovio.bzin.ui.chat.kpswitch;

/**
 * Implemented by a view that tracks keyboard height and propagates keyboard visibility.
 */
public interface IPanelHeightTarget {
    /**
     * the keyboard height
     */
    int getHeight();

    /**
     * refresh the keyboard's height
     */
    void refreshHeight(int keyboardHeight);

    /**
     * propagate the keyboard status
     */
    void onKeyboardShowing(boolean showing);
}
