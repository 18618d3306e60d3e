/*
 * Binds the activity_org_leave_message layout: its LinearLayout root and one child,
 * titleContainer. inflate builds the tree and hands it to bind. bind returns the binding, or
 * throws NullPointerException naming titleContainer when that view cannot be found.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class ActivityOrgLeaveMessageBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout titleContainer;

    /**
     * Private; reached only from bind after titleContainer was found.
     */
    private ActivityOrgLeaveMessageBinding(LinearLayout rootView,
           LinearLayout titleContainer) {
        this.rootView = rootView;
        this.titleContainer = titleContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityOrgLeaveMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityOrgLeaveMessageBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_org_leave_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A null rootView throws NullPointerException at findViewById, before missingId matters.
     */
    public static ActivityOrgLeaveMessageBinding bind(View rootView) {
        // Breaks out of the block with the field name of the first missing view.
        String missingId;
        missingId: {
            missingId = "titleContainer";
            // title_container is the only required view, so a tree without it always ends in
            // "Missing required view with ID: titleContainer".
            LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
            if (titleContainer == null) {
                break missingId;
            }

            // A root of any type other than LinearLayout fails this cast with ClassCastException.
            return new ActivityOrgLeaveMessageBinding((LinearLayout) rootView, titleContainer);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
