/*
 * Binds five views of the activity_org_details layout, which sit under a LinearLayout root, to
 * typed fields. Both inflate methods inflate the layout and pass the result to bind. bind looks
 * each view up in turn and either builds the binding or throws NullPointerException naming the
 * first field it could not find.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class ActivityOrgDetailsBinding implements ViewBinding {
    /**
     * Root of the tree, returned by getRoot; it is the view an activity would pass to
     * setContentView.
     */
    private final LinearLayout rootView;

    public final RecyclerView rvOrgMembers;

    public final LinearLayout titleContainer;

    public final TextView tvOrgCreatorName;

    public final TextView tvOrgSubject;

    public final TextView tvOrgType;

    /**
     * Private; bind passes only views it has already checked for null.
     */
    private ActivityOrgDetailsBinding(LinearLayout rootView,
           RecyclerView rvOrgMembers,
           LinearLayout titleContainer,
           TextView tvOrgCreatorName,
           TextView tvOrgSubject,
           TextView tvOrgType) {
        this.rootView = rootView;
        this.rvOrgMembers = rvOrgMembers;
        this.titleContainer = titleContainer;
        this.tvOrgCreatorName = tvOrgCreatorName;
        this.tvOrgSubject = tvOrgSubject;
        this.tvOrgType = tvOrgType;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityOrgDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, or addView throws NullPointerException.
     */
    public static ActivityOrgDetailsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that root is the layout's own top view, which bind
        // expects; parent only lends layout params.
        View root = inflater.inflate(R.layout.activity_org_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order, rvOrgMembers first, and stop at the first miss. If only
     * tv_org_type is absent, the four earlier views are found and the message names "tvOrgType".
     */
    public static ActivityOrgDetailsBinding bind(View rootView) {
        // Breaks out of the block with the field name of the first missing view.
        String missingId;
        missingId: {
            missingId = "rvOrgMembers";
            RecyclerView rvOrgMembers = rootView.findViewById(R.id.rv_org_members);
            if (rvOrgMembers == null) {
                break missingId;
            }

            missingId = "titleContainer";
            LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
            if (titleContainer == null) {
                break missingId;
            }

            missingId = "tvOrgCreatorName";
            TextView tvOrgCreatorName = rootView.findViewById(R.id.tv_org_creator_name);
            if (tvOrgCreatorName == null) {
                break missingId;
            }

            missingId = "tvOrgSubject";
            // A plain TextView is expected here. A view of another type under tv_org_subject in
            // this layout fails with ClassCastException at the assignment.
            TextView tvOrgSubject = rootView.findViewById(R.id.tv_org_subject);
            if (tvOrgSubject == null) {
                break missingId;
            }

            missingId = "tvOrgType";
            TextView tvOrgType = rootView.findViewById(R.id.tv_org_type);
            if (tvOrgType == null) {
                break missingId;
            }

            // The root is cast only after all five lookups succeed.
            return new ActivityOrgDetailsBinding((LinearLayout) rootView, rvOrgMembers,
                    titleContainer, tvOrgCreatorName, tvOrgSubject, tvOrgType);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
