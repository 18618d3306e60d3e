package com.elnovio.bzin.ui.chat.kpswitch;

/**
 * Implemented by a panel layout that must switch with the soft keyboard so the two never overlap.
 */
public interface IPanelConflictLayout {
    /**
     * the target panel is visible
     */
    boolean isVisible();

    /**
     * refresh view's state
     */
    void handleShow();

    /**
     * refresh view's state
     */
    void handleHide();

    /**
     * whether the keyboard is showing
     */
    boolean isKeyboardShowing();

    /**
     * should ignore the recommend panel height
     */
    void setIgnoreRecommendHeight(boolean ignore);
}
