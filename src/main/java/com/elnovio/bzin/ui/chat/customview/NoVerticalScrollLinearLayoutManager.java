package com.elnovio.bzin.ui.chat.customview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Vertical list that does not scroll itself (it sits inside a scrolling parent).
 */
public class NoVerticalScrollLinearLayoutManager extends LinearLayoutManager {

    public NoVerticalScrollLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
