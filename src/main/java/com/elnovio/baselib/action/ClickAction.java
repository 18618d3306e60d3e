package com.elnovio.baselib.action;

import android.view.View;

/**
 * Click handling for screens: setOnClickListener(views...) routes every given view to onClick.
 */
public interface ClickAction extends View.OnClickListener {

    default void setOnClickListener(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    @Override
    default void onClick(View view) {
    }
}
