/*
 * Callback that tells the caller which view triggered a dialog click.
 */
package com.elnovio.baselib.widget.dialog;

import android.view.View;

public interface DialogListener {

    /**
     * 哪个View触发了监听
     */
    public void onDialogClick(View view);
}
