/*
 * Two-choice callback pair: one method cancels and the other confirms.
 */
package com.elnovio.bzin.ui.takepic.listener;

public interface TypeListener {
    void cancel();

    void confirm();
}
