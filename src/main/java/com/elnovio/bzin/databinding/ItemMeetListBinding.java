/*
 * Maps the item_meet_list layout onto a root LinearLayout, a RoundedImageView and four TextViews.
 * inflate creates the views and passes the root to bind, which resolves each child by ID. bind
 * either returns a fully populated binding or throws naming the first missing child.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.roundedimageview.RoundedImageView;
import com.elnovio.bzin.R;

public final class ItemMeetListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundedImageView ivPoster;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvMeetName;

    @NonNull
    public final TextView tvSignUp;

    @NonNull
    public final TextView tvTime;

    /**
     * Private constructor: bind is the only caller, and it passes only views it has already found.
     */
    private ItemMeetListBinding(@NonNull LinearLayout rootView,
            @NonNull RoundedImageView ivPoster, @NonNull TextView tvLocation,
            @NonNull TextView tvMeetName, @NonNull TextView tvSignUp, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivPoster = ivPoster;
        this.tvLocation = tvLocation;
        this.tvMeetName = tvMeetName;
        this.tvSignUp = tvSignUp;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMeetListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the caller is responsible for placing getRoot() in a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMeetListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params here, because attachment is always left
        // to the explicit addView below. With attachToParent true, a null parent makes addView
        // throw a NullPointerException.
        View root = inflater.inflate(R.layout.item_meet_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMeetListBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its field name.
        int id;
        // Set before each lookup, so when a break leaves the block it holds the name of the view
        // that was not found.
        String missingId;
        missingId: {
            id = R.id.iv_poster;
            missingId = "ivPoster";
            // findViewById also considers rootView itself, and the result is cast to
            // RoundedImageView. A view of another class with this ID throws ClassCastException.
            RoundedImageView ivPoster = rootView.findViewById(id);
            if (ivPoster == null) {
                break missingId;
            }

            id = R.id.tv_location;
            missingId = "tvLocation";
            TextView tvLocation = rootView.findViewById(id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tv_meet_name;
            missingId = "tvMeetName";
            TextView tvMeetName = rootView.findViewById(id);
            if (tvMeetName == null) {
                break missingId;
            }

            id = R.id.tv_sign_up;
            missingId = "tvSignUp";
            TextView tvSignUp = rootView.findViewById(id);
            if (tvSignUp == null) {
                break missingId;
            }

            id = R.id.tv_time;
            missingId = "tvTime";
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // All five children were found. The cast requires the layout root to be a
            // LinearLayout.
            return new ItemMeetListBinding((LinearLayout) rootView, ivPoster, tvLocation,
                    tvMeetName, tvSignUp, tvTime);
        }
        // For example, if tv_sign_up is absent, the first three checks pass and the message ends
        // in "tvSignUp".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
