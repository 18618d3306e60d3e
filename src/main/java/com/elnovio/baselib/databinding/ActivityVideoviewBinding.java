/*
 * Binds the activity_videoview layout, a RelativeLayout root holding ivBack and videoView, into
 * typed final fields. The inflate overloads produce the tree and pass it to bind. bind looks up
 * both views and builds the binding only if both exist; otherwise it throws with the missing name.
 */
package com.elnovio.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.R;

public final class ActivityVideoviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final VideoView videoView;

    /**
     * Private and unchecked; bind has already confirmed that both views exist.
     */
    private ActivityVideoviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
            @NonNull VideoView videoView) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Detached inflation: no parent, so the caller must attach getRoot() itself.
     */
    @NonNull
    public static ActivityVideoviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root that bind expects; when
        // attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.activity_videoview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Casts rootView to RelativeLayout only after both children are found; a view of another class
     * throws ClassCastException.
     */
    @NonNull
    public static ActivityVideoviewBinding bind(@NonNull View rootView) {
        // Name of the first required view that is missing
        String missingId;
        missingId: {
            // Checked first, so if both views are absent the message names "ivBack".
            missingId = "ivBack";
            ImageView ivBack = (ImageView) rootView.findViewById(R.id.ivBack);
            if (ivBack == null) {
                break missingId;
            }

            missingId = "videoView";
            VideoView videoView = (VideoView) rootView.findViewById(R.id.videoView);
            if (videoView == null) {
                break missingId;
            }

            return new ActivityVideoviewBinding((RelativeLayout) rootView, ivBack, videoView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
