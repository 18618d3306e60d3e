/*
 * Binds the activity_org_list layout: a LinearLayout root holding rvOrgList, srlOrgList and
 * titleContainer. The inflate methods inflate the layout and call bind. bind finds the three views
 * in that order and builds the binding only if all exist; otherwise it throws NullPointerException
 * with the first missing field name.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class ActivityOrgListBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Found by ID anywhere under the root, so it may be nested inside srlOrgList rather than be a
     * direct child.
     */
    public final RecyclerView rvOrgList;

    public final SwipeRefreshLayout srlOrgList;

    public final LinearLayout titleContainer;

    private ActivityOrgListBinding(LinearLayout rootView,
           RecyclerView rvOrgList,
           SwipeRefreshLayout srlOrgList,
           LinearLayout titleContainer) {
        this.rootView = rootView;
        this.rvOrgList = rvOrgList;
        this.srlOrgList = srlOrgList;
        this.titleContainer = titleContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityOrgListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true with a null parent throws NullPointerException at addView.
     */
    public static ActivityOrgListBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root, and parent only supplies
        // its layout params.
        View root = inflater.inflate(R.layout.activity_org_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the LinearLayout root of activity_org_list; otherwise the cast below throws
     * ClassCastException after the lookups.
     */
    public static ActivityOrgListBinding bind(View rootView) {
        // Breaks out of the block with the field name of the first missing view.
        String missingId;
        missingId: {
            missingId = "rvOrgList";
            RecyclerView rvOrgList = rootView.findViewById(R.id.rv_org_list);
            if (rvOrgList == null) {
                break missingId;
            }

            missingId = "srlOrgList";
            // If rv_org_list was found but srl_org_list is missing, the break here yields "Missing
            // required view with ID: srlOrgList".
            SwipeRefreshLayout srlOrgList = rootView.findViewById(R.id.srl_org_list);
            if (srlOrgList == null) {
                break missingId;
            }

            missingId = "titleContainer";
            LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
            if (titleContainer == null) {
                break missingId;
            }

            return new ActivityOrgListBinding((LinearLayout) rootView, rvOrgList, srlOrgList,
                    titleContainer);
        }
        // missingId is always assigned before any break, so it is never null here.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
