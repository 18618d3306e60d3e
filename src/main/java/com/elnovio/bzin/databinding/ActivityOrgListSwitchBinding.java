/*
 * Binds the activity_org_list_switch layout: a LinearLayout root with five required children,
 * among them a SegmentControl and a FrameLayout named frameOrgList. The inflate methods inflate
 * the layout and call bind. bind looks up all five views in field order, and throws
 * NullPointerException naming the first field it cannot find. Fields are final and set only by the
 * private constructor.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;
import com.elnovio.bzin.widgets.SegmentControl;

public final class ActivityOrgListSwitchBinding implements ViewBinding {
    /**
     * Root of the tree and the value of getRoot; the five views below are its descendants, found
     * by ID.
     */
    private final LinearLayout rootView;

    /**
     * Typed as FrameLayout; a view of another type under frame_org_list fails with
     * ClassCastException in bind.
     */
    public final FrameLayout frameOrgList;

    public final ImageButton ibtnCreateOrg;

    public final ImageView imgLeft;

    public final SegmentControl segmentControl;

    public final RelativeLayout titleModule;

    /**
     * Private; bind hands over only non-null views.
     */
    private ActivityOrgListSwitchBinding(LinearLayout rootView,
           FrameLayout frameOrgList,
           ImageButton ibtnCreateOrg,
           ImageView imgLeft,
           SegmentControl segmentControl,
           RelativeLayout titleModule) {
        this.rootView = rootView;
        this.frameOrgList = frameOrgList;
        this.ibtnCreateOrg = ibtnCreateOrg;
        this.imgLeft = imgLeft;
        this.segmentControl = segmentControl;
        this.titleModule = titleModule;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityOrgListSwitchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent is allowed only with attachToParent false; otherwise addView throws
     * NullPointerException.
     */
    public static ActivityOrgListSwitchBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps root as the layout's own top view; attaching, when asked,
        // happens in the next step.
        View root = inflater.inflate(R.layout.activity_org_list_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A null rootView throws NullPointerException at the first lookup. A root that is not a
     * LinearLayout throws ClassCastException at the constructor call.
     */
    public static ActivityOrgListSwitchBinding bind(View rootView) {
        // Breaks out of the block with the field name of the first missing view.
        String missingId;
        missingId: {
            missingId = "frameOrgList";
            FrameLayout frameOrgList = rootView.findViewById(R.id.frame_org_list);
            if (frameOrgList == null) {
                break missingId;
            }

            missingId = "ibtnCreateOrg";
            ImageButton ibtnCreateOrg = rootView.findViewById(R.id.ibtn_create_org);
            if (ibtnCreateOrg == null) {
                break missingId;
            }

            missingId = "imgLeft";
            ImageView imgLeft = rootView.findViewById(R.id.img_left);
            if (imgLeft == null) {
                break missingId;
            }

            missingId = "segmentControl";
            // segment_control must hold a SegmentControl; a different view class there throws
            // ClassCastException at this assignment.
            SegmentControl segmentControl = rootView.findViewById(R.id.segment_control);
            if (segmentControl == null) {
                break missingId;
            }

            missingId = "titleModule";
            RelativeLayout titleModule = rootView.findViewById(R.id.title_module);
            if (titleModule == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed; the argument order must follow the
            // constructor's parameters.
            return new ActivityOrgListSwitchBinding((LinearLayout) rootView, frameOrgList,
                    ibtnCreateOrg, imgLeft, segmentControl, titleModule);
        }
        // Example: a tree with frame_org_list and ibtn_create_org but no img_left throws "Missing
        // required view with ID: imgLeft".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
