/*
 * Binds the adapter_image_list_item layout, a FrameLayout root with a SuperCheckBox, a FrameLayout
 * wrapper, a thumbnail ImageView and a plain View called mask. Either inflate overload builds the
 * tree and passes it to bind, which looks up the four children in order and throws, naming the
 * first one it cannot find. The private constructor runs only after all four are found.
 */
package com.elnovio.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.R;
import com.elnovio.baselib.image.imagepicker.view.SuperCheckBox;

public final class AdapterImageListItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final SuperCheckBox cbCheck;

    @NonNull
    public final FrameLayout checkView;

    @NonNull
    public final ImageView ivThumb;

    /**
     * Typed as plain View, so only View members are available without a cast.
     */
    @NonNull
    public final View mask;

    /**
     * Stores references only; bind has already null-checked each one.
     */
    private AdapterImageListItemBinding(@NonNull FrameLayout rootView,
            @NonNull SuperCheckBox cbCheck, @NonNull FrameLayout checkView,
            @NonNull ImageView ivThumb, @NonNull View mask) {
        this.rootView = rootView;
        this.cbCheck = cbCheck;
        this.checkView = checkView;
        this.ivThumb = ivThumb;
        this.mask = mask;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterImageListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so the root lacks container layout params until it is
        // added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterImageListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so bind gets this layout's root rather than parent; a true
        // attachToParent with a null parent throws NullPointerException in addView.
        View root = inflater.inflate(R.layout.adapter_image_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each child is cast to its declared class, and the root to FrameLayout at the end; a type
     * mismatch throws ClassCastException.
     */
    @NonNull
    public static AdapterImageListItemBinding bind(@NonNull View rootView) {
        // Name of the first required view that is missing
        String missingId;
        // The name is recorded before each lookup. Example: if cb_check is absent, the first check
        // breaks at once and the message ends in "cbCheck", even if later views are also missing.
        missingId: {
            missingId = "cbCheck";
            SuperCheckBox cbCheck = (SuperCheckBox) rootView.findViewById(R.id.cb_check);
            if (cbCheck == null) {
                break missingId;
            }

            missingId = "checkView";
            FrameLayout checkView = (FrameLayout) rootView.findViewById(R.id.checkView);
            if (checkView == null) {
                break missingId;
            }

            missingId = "ivThumb";
            ImageView ivThumb = (ImageView) rootView.findViewById(R.id.iv_thumb);
            if (ivThumb == null) {
                break missingId;
            }

            missingId = "mask";
            // No cast is needed because the field type is View, so any view class carrying this id
            // is accepted.
            View mask = rootView.findViewById(R.id.mask);
            if (mask == null) {
                break missingId;
            }

            return new AdapterImageListItemBinding((FrameLayout) rootView, cbCheck, checkView,
                    ivThumb, mask);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
