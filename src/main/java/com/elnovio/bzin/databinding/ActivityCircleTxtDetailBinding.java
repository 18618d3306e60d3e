/*
 * Turns the activity_circle_txt_detail layout into typed references to its root and two children.
 * inflate builds the tree and passes its root to bind, which either finds both children or throws,
 * naming the first one missing.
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

import com.elnovio.bzin.R;

public final class ActivityCircleTxtDetailBinding implements ViewBinding {
    /**
     * Root of the bound tree. bind casts the view it receives to LinearLayout after both lookups
     * succeed.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout titleContainer;

    @NonNull
    public final TextView tvContent;

    private ActivityCircleTxtDetailBinding(@NonNull LinearLayout rootView,
                                           @NonNull LinearLayout titleContainer, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.titleContainer = titleContainer;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCircleTxtDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCircleTxtDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflated root as the return value for bind, with the parent used only
        // for layout params. A true attachToParent requires a non-null parent, since addView is
        // called on it.
        View root = inflater.inflate(R.layout.activity_circle_txt_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCircleTxtDetailBinding bind(@NonNull View rootView) {
        // Holds the field name of the view being looked up, reported if it is missing.
        String missingId;
        // missingId is set before each search, so a miss breaks straight to the throw. For
        // example, if tv_content is absent, the message ends in "tvContent"; if title_container is
        // absent, tv_content is never searched.
        missingId: {
            missingId = "titleContainer";
            LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
            if (titleContainer == null) {
                break missingId;
            }

            missingId = "tvContent";
            TextView tvContent = rootView.findViewById(R.id.tv_content);
            if (tvContent == null) {
                break missingId;
            }

            return new ActivityCircleTxtDetailBinding((LinearLayout) rootView, titleContainer,
                    tvContent);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
