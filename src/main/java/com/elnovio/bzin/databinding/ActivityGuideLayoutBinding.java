/*
 * Inflates the activity_guide_layout layout, whose root is a RelativeLayout, and binds tvSubmit1
 * and a ViewPager named vp to final fields. The inflate overloads pass the tree to bind, which
 * builds the binding only when both ids resolve.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.elnovio.bzin.R;

public final class ActivityGuideLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvSubmit1;

    @NonNull
    public final ViewPager vp;

    private ActivityGuideLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView tvSubmit1, @NonNull ViewPager vp) {
        this.rootView = rootView;
        this.tvSubmit1 = tvSubmit1;
        this.vp = vp;
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout so callers need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflated root, not the parent, comes back for bind.
        View root = inflater.inflate(R.layout.activity_guide_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGuideLayoutBinding bind(@NonNull View rootView) {
        // Looks up each view in turn; the first missing one is reported by its field name.
        int id;
        String missingId;
        // tv_submit1 is searched before vp; if both are missing only tvSubmit1 is reported.
        missingId: {
            id = R.id.tv_submit1;
            missingId = "tvSubmit1";
            TextView tvSubmit1 = rootView.findViewById(id);
            if (tvSubmit1 == null) {
                break missingId;
            }

            id = R.id.vp;
            missingId = "vp";
            ViewPager vp = rootView.findViewById(id);
            if (vp == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout, unlike the
            // LinearLayout roots of the other bindings here.
            return new ActivityGuideLayoutBinding((RelativeLayout) rootView, tvSubmit1, vp);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
