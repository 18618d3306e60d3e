/*
 * Binds a tree with a RelativeLayout root holding two TextViews and two plain Views, exposing them
 * as non-null fields. inflate builds the tree and delegates to bind. bind looks up each id in
 * declaration order, stops at the first absent one and throws with that field's name; otherwise it
 * passes all four views to the private constructor. The two line fields are typed as plain View,
 * so bind applies no cast to them and accepts any view type with those ids.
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

import com.elnovio.bzin.R;

/**
 * A view binding for the fragment_base_comment_nav_item_layout layout file.
 */
public final class FragmentBaseCommentNavItemLayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is filled by casting the view passed to bind, so that view must be a
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View stickyNavHostItemBottomLineView;

    @NonNull
    public final TextView stickyNavHostItemCountTv;

    @NonNull
    public final View stickyNavHostItemRightLineView;

    @NonNull
    public final TextView stickyNavHostItemTitleTv;

    private FragmentBaseCommentNavItemLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull View stickyNavHostItemBottomLineView,
            @NonNull TextView stickyNavHostItemCountTv,
            @NonNull View stickyNavHostItemRightLineView,
            @NonNull TextView stickyNavHostItemTitleTv) {
        this.rootView = rootView;
        this.stickyNavHostItemBottomLineView = stickyNavHostItemBottomLineView;
        this.stickyNavHostItemCountTv = stickyNavHostItemCountTv;
        this.stickyNavHostItemRightLineView = stickyNavHostItemRightLineView;
        this.stickyNavHostItemTitleTv = stickyNavHostItemTitleTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBaseCommentNavItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToRoot false, so the root receives no layout
        // parameters from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBaseCommentNavItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        // The false argument keeps the inflater from attaching; the method adds the view itself
        // afterwards when attachToRoot is true. Passing true with a null parent therefore throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_base_comment_nav_item_layout, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBaseCommentNavItemLayoutBinding bind(@NonNull View rootView) {
        // Name of the field whose view is looked up next; reported if it is missing.
        String missingId;
        // missingId always holds the name of the lookup in progress, so a break from any check
        // reaches the throw with the right field name. For example, a missing title view gives
        // "stickyNavHostItemTitleTv".
        missingId: {
            missingId = "stickyNavHostItemBottomLineView";
            View stickyNavHostItemBottomLineView = rootView.findViewById(R.id.sticky_nav_host_item_bottom_line_view);
            if (stickyNavHostItemBottomLineView == null) {
                break missingId;
            }

            missingId = "stickyNavHostItemCountTv";
            TextView stickyNavHostItemCountTv = (TextView) rootView.findViewById(R.id.sticky_nav_host_item_count_tv);
            if (stickyNavHostItemCountTv == null) {
                break missingId;
            }

            missingId = "stickyNavHostItemRightLineView";
            View stickyNavHostItemRightLineView = rootView.findViewById(R.id.sticky_nav_host_item_right_line_view);
            if (stickyNavHostItemRightLineView == null) {
                break missingId;
            }

            missingId = "stickyNavHostItemTitleTv";
            TextView stickyNavHostItemTitleTv = (TextView) rootView.findViewById(R.id.sticky_nav_host_item_title_tv);
            if (stickyNavHostItemTitleTv == null) {
                break missingId;
            }

            return new FragmentBaseCommentNavItemLayoutBinding((RelativeLayout) rootView,
                    stickyNavHostItemBottomLineView, stickyNavHostItemCountTv,
                    stickyNavHostItemRightLineView, stickyNavHostItemTitleTv);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
