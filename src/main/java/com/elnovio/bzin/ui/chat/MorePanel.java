/*
 * Routes clicks on the picture and video-camera buttons found in the given view to ClickCallback.
 * When the callback is null, clicks are ignored, and clicks with any other view id do nothing.
 */
package com.elnovio.bzin.ui.chat;

import android.view.View;

import com.elnovio.bzin.R;

public class MorePanel implements View.OnClickListener {

    public interface ClickCallback {
        void onPicClick();

        void onVCameraClick();
    }

    private final ClickCallback callback;

    public MorePanel(View view, ClickCallback callback) {
        this.callback = callback;
        view.findViewById(R.id.ibtn_picture).setOnClickListener(this);
        view.findViewById(R.id.ibtn_vcamera).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (callback == null) {
            return;
        }

        int id = v.getId();
        if (id == R.id.ibtn_picture) {
            callback.onPicClick();
        } else if (id == R.id.ibtn_vcamera) {
            callback.onVCameraClick();
        }
    }
}
