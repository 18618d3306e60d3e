/*
 * Adapter child-click listener that drops clicks arriving within 500 ms of the last accepted one
 * and forwards the rest to a subclass hook.
 */
package com.elnovio.bzin.util;

import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.Calendar;

public abstract class NoDoubleItemChildClickListener implements OnItemChildClickListener {
    /**
     * 最小间隔时间 0.5 秒
     */
    private static final int MIN_CLICK_DELAY_TIME = 500;
    private static final String TAG = "NoDoubleClickListener";
    /**
     * Kept per listener instance, not per item, so a quick tap on another child view is dropped
     * too. The starting 0 lets the first click pass.
     */
    private long lastClickTime = 0L;

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // Only accepted clicks move the timestamp. With one accepted at 1000 ms, a click at 1400
        // is dropped and one at 1501 passes; a gap of exactly 500 is dropped.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleItemChildClickListener(adapter, view, position);
        } else {
            Log.e(TAG, "Don't click too fast ！");
        }
    }

    public abstract void onNoDoubleItemChildClickListener(BaseQuickAdapter adapter, View view, int position);
}
