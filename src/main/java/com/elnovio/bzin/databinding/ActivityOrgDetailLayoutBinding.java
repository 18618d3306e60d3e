/*
 * Wraps the activity_org_detail_layout tree and exposes only its root LinearLayout; this binding
 * holds no child views. bind does no lookups, so it checks rootView for null itself.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class ActivityOrgDetailLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;

    private ActivityOrgDetailLayoutBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityOrgDetailLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityOrgDetailLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_org_detail_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityOrgDetailLayoutBinding bind(View rootView) {
        // Without this check a null root would be accepted silently, because no findViewById call
        // follows to fail on it.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout throws ClassCastException here.
        return new ActivityOrgDetailLayoutBinding((LinearLayout) rootView);
    }
}
