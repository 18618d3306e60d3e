/*
 * Adapter item-click listener that ignores clicks arriving within 500 ms of the last accepted one
 * and passes the others to onNoDoubleItemClick.
 */
package com.elnovio.bzin.util;

import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.Calendar;

public abstract class NoDoubleItemClickListener implements OnItemClickListener {
    /**
     * 最小间隔时间 0.5 秒
     */
    private static final int MIN_CLICK_DELAY_TIME = 500;
    private static final String TAG = "NoDoubleClickListener";
    private long lastClickTime = 0L;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // The gap is measured from the last accepted click, not the last attempt. Accepted at 2000
        // ms, a click at 2300 is ignored and one at 2501 goes through.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleItemClick(adapter, view, position);
        } else {
            Log.e(TAG, "Don't click too fast ！");
        }
    }

    public abstract void onNoDoubleItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
