/*
 * Builds the guide dialog from the normal_dialog style and the dialog_navigation_guide layout,
 * binds its views, then stretches the window to full width; onConfirmClick dismisses it.
 */
package com.elnovio.bzin.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.elnovio.bzin.R;

import butterknife.ButterKnife;

/**
 * One-time guide shown over the card exchange screen (ExchangeCarteActivity); the confirm
 * button closes it.
 */
public class CarteGuideDialog extends Dialog {

    public CarteGuideDialog(Context context) {
        super(context, R.style.normal_dialog);
        this.setContentView(R.layout.dialog_navigation_guide);
        // Binding has to follow setContentView, because the views it looks up belong to that
        // layout.
        ButterKnife.bind(this);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    public void onConfirmClick() {
        dismiss();
    }
}
