/*
 * Turns the activity_circle_picture_preview layout into typed view references. inflate builds the
 * view tree and passes its root to bind. bind looks up each required child by ID and either
 * returns a binding that holds all five children or throws, naming the first child it could not
 * find. The binding keeps no state beyond final fields assigned once in the private constructor,
 * so callers read the children straight from the public fields for as long as that tree lives.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.elnovio.bzin.R;

public final class ActivityCirclePicturePreviewBinding implements ViewBinding {
    /**
     * Root of the bound tree. bind casts whatever view it is given to RelativeLayout only after
     * every child lookup succeeds, so a root of another type fails with ClassCastException at that
     * point.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final TextView btnDeletePic;

    @NonNull
    public final FrameLayout flTitle;

    @NonNull
    public final ViewPager pagerPicture;

    @NonNull
    public final TextView tvIndex;

    private ActivityCirclePicturePreviewBinding(@NonNull RelativeLayout rootView,
                                                @NonNull ImageButton btnBack, @NonNull TextView btnDeletePic,
                                                @NonNull FrameLayout flTitle, @NonNull ViewPager pagerPicture,
                                                @NonNull TextView tvIndex) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnDeletePic = btnDeletePic;
        this.flTitle = flTitle;
        this.pagerPicture = pagerPicture;
        this.tvIndex = tvIndex;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCirclePicturePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means nothing is attached and no container supplies layout params
        // for the root, so the root's own layout_ attributes have nothing to apply to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCirclePicturePreviewBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, inflate returns the layout's own root instead of the parent, and that root
        // is what bind needs; a non-null parent still supplies the root's layout params. A true
        // attachToParent needs a non-null parent, because addView is then called on it.
        View root = inflater.inflate(R.layout.activity_circle_picture_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCirclePicturePreviewBinding bind(@NonNull View rootView) {
        // Holds the field name of the view being looked up, reported if it is missing.
        String missingId;
        // Each lookup sets missingId before searching, so a break skips the return and reaches the
        // throw with the name of the view just missed, and no later lookups run. For example, if
        // btn_delete_pic is absent, the message reads "Missing required view with ID:
        // btnDeletePic" and tv_index is never searched.
        missingId: {
            missingId = "btnBack";
            ImageButton btnBack = rootView.findViewById(R.id.btn_back);
            if (btnBack == null) {
                break missingId;
            }

            missingId = "btnDeletePic";
            TextView btnDeletePic = rootView.findViewById(R.id.btn_delete_pic);
            if (btnDeletePic == null) {
                break missingId;
            }

            missingId = "flTitle";
            FrameLayout flTitle = rootView.findViewById(R.id.fl_title);
            if (flTitle == null) {
                break missingId;
            }

            missingId = "pagerPicture";
            ViewPager pagerPicture = rootView.findViewById(R.id.pager_picture);
            if (pagerPicture == null) {
                break missingId;
            }

            missingId = "tvIndex";
            TextView tvIndex = rootView.findViewById(R.id.tv_index);
            if (tvIndex == null) {
                break missingId;
            }

            return new ActivityCirclePicturePreviewBinding((RelativeLayout) rootView, btnBack,
                    btnDeletePic, flTitle, pagerPicture, tvIndex);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
