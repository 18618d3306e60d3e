/*
 * Turns the activity_circlelist_layout2 layout into typed references to seven children, one of
 * them a HeadView from the baselib widget package. inflate builds the tree and hands its root to
 * bind. bind finds each child by ID in a fixed order and constructs the binding only if all seven
 * are present. Otherwise it throws with the name of the first missing field. The references are
 * final and are set once, so the binding reflects the tree it was built from and nothing else.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.HeadView;
import com.elnovio.bzin.R;

public final class ActivityCirclelistLayout2Binding implements ViewBinding {
    /**
     * Root of the bound tree. bind casts its argument to LinearLayout only after all seven lookups
     * succeed, so a root of another type fails with ClassCastException after the children have
     * been found.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HeadView headView;

    @NonNull
    public final RecyclerView rvPersonalShare;

    @NonNull
    public final SwipeRefreshLayout srlPersonalShare;

    @NonNull
    public final LinearLayout titleContainer;

    @NonNull
    public final TextView tvComp;

    @NonNull
    public final TextView tvCompPosition;

    @NonNull
    public final TextView tvName;

    private ActivityCirclelistLayout2Binding(@NonNull LinearLayout rootView,
                                             @NonNull HeadView headView, @NonNull RecyclerView rvPersonalShare,
                                             @NonNull SwipeRefreshLayout srlPersonalShare,
                                             @NonNull LinearLayout titleContainer, @NonNull TextView tvComp,
                                             @NonNull TextView tvCompPosition, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.headView = headView;
        this.rvPersonalShare = rvPersonalShare;
        this.srlPersonalShare = srlPersonalShare;
        this.titleContainer = titleContainer;
        this.tvComp = tvComp;
        this.tvCompPosition = tvCompPosition;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCirclelistLayout2Binding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root is not attached and gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCirclelistLayout2Binding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the inflated root, not the parent, so bind receives
        // the layout's top view. A supplied parent still provides layout params, and attaching
        // happens separately through addView, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.activity_circlelist_layout2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCirclelistLayout2Binding bind(@NonNull View rootView) {
        // Holds the field name of the view being looked up, reported if it is missing.
        String missingId;
        // Each step records its field name in missingId before searching, and the first null
        // breaks to the throw, skipping the rest. For example, a tree lacking srl_personal_share
        // produces "Missing required view with ID: srlPersonalShare", and titleContainer, tvComp,
        // tvCompPosition and tvName are never looked up.
        missingId: {
            missingId = "headView";
            HeadView headView = rootView.findViewById(R.id.head_view);
            if (headView == null) {
                break missingId;
            }

            missingId = "rvPersonalShare";
            RecyclerView rvPersonalShare = rootView.findViewById(R.id.rv_personal_share);
            if (rvPersonalShare == null) {
                break missingId;
            }

            missingId = "srlPersonalShare";
            SwipeRefreshLayout srlPersonalShare = rootView.findViewById(R.id.srl_personal_share);
            if (srlPersonalShare == null) {
                break missingId;
            }

            missingId = "titleContainer";
            LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
            if (titleContainer == null) {
                break missingId;
            }

            missingId = "tvComp";
            TextView tvComp = rootView.findViewById(R.id.tv_comp);
            if (tvComp == null) {
                break missingId;
            }

            missingId = "tvCompPosition";
            TextView tvCompPosition = rootView.findViewById(R.id.tv_comp_position);
            if (tvCompPosition == null) {
                break missingId;
            }

            missingId = "tvName";
            TextView tvName = rootView.findViewById(R.id.tv_name);
            if (tvName == null) {
                break missingId;
            }

            // The root cast comes last, so a root that is not a LinearLayout is reported only
            // after every child lookup has passed.
            return new ActivityCirclelistLayout2Binding((LinearLayout) rootView, headView,
                    rvPersonalShare, srlPersonalShare, titleContainer, tvComp, tvCompPosition,
                    tvName);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
