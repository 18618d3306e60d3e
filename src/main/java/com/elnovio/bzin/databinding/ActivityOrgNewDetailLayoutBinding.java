/*
 * Binds the activity_org_new_detail_layout tree: a LinearLayout root and one LinearLayout
 * descendant, fragmentOrgNewDetail. inflate creates the tree and passes it to bind, which returns
 * the binding or throws NullPointerException when fragment_org_new_detail is not found.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class ActivityOrgNewDetailLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Found by ID through View.findViewById, which checks the root itself before its descendants,
     * so this field could be the root if the root carries that ID.
     */
    public final LinearLayout fragmentOrgNewDetail;

    private ActivityOrgNewDetailLayoutBinding(LinearLayout rootView,
           LinearLayout fragmentOrgNewDetail) {
        this.rootView = rootView;
        this.fragmentOrgNewDetail = fragmentOrgNewDetail;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityOrgNewDetailLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, or addView throws NullPointerException.
     */
    public static ActivityOrgNewDetailLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_org_new_detail_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be non-null and a LinearLayout. A null fails at findViewById; a wrong type
     * fails the cast after the lookup.
     */
    public static ActivityOrgNewDetailLayoutBinding bind(View rootView) {
        // Breaks out of the block with the field name of the first missing view.
        String missingId;
        missingId: {
            missingId = "fragmentOrgNewDetail";
            LinearLayout fragmentOrgNewDetail = rootView.findViewById(R.id.fragment_org_new_detail);
            if (fragmentOrgNewDetail == null) {
                break missingId;
            }

            return new ActivityOrgNewDetailLayoutBinding((LinearLayout) rootView,
                    fragmentOrgNewDetail);
        }
        // With only one required view, missingId here is always "fragmentOrgNewDetail".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
