/*
 * Inflates the activity_group_member_add layout and exposes its RecyclerView, SwipeRefreshLayout
 * and titleContainer as final fields next to the LinearLayout root. Every inflate path funnels
 * into bind, which checks the three ids in a fixed order and either returns a complete binding or
 * throws, so callers never receive an instance with a null field.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class ActivityGroupMemberAddBinding implements ViewBinding {
    /**
     * Outer view of the inflated tree; bind requires it to be a LinearLayout, and getRoot hands it
     * back.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvGroupMembers;

    @NonNull
    public final SwipeRefreshLayout srlGroupMembers;

    @NonNull
    public final LinearLayout titleContainer;

    private ActivityGroupMemberAddBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvGroupMembers, @NonNull SwipeRefreshLayout srlGroupMembers,
            @NonNull LinearLayout titleContainer) {
        this.rootView = rootView;
        this.rvGroupMembers = rvGroupMembers;
        this.srlGroupMembers = srlGroupMembers;
        this.titleContainer = titleContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGroupMemberAddBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGroupMemberAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false on every call; attachment happens only through the explicit
        // addView below when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_group_member_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGroupMemberAddBinding bind(@NonNull View rootView) {
        // Looks up each view in turn; the first missing one is reported by its field name.
        int id;
        String missingId;
        // The lookups run in field order and stop at the first null, so only one missing view is
        // reported even if several are absent.
        missingId: {
            id = R.id.rv_group_members;
            missingId = "rvGroupMembers";
            RecyclerView rvGroupMembers = rootView.findViewById(id);
            if (rvGroupMembers == null) {
                break missingId;
            }

            id = R.id.srl_group_members;
            missingId = "srlGroupMembers";
            SwipeRefreshLayout srlGroupMembers = rootView.findViewById(id);
            if (srlGroupMembers == null) {
                break missingId;
            }

            id = R.id.title_container;
            missingId = "titleContainer";
            LinearLayout titleContainer = rootView.findViewById(id);
            if (titleContainer == null) {
                break missingId;
            }

            return new ActivityGroupMemberAddBinding((LinearLayout) rootView, rvGroupMembers,
                    srlGroupMembers, titleContainer);
        }
        // Example: if rv_group_members is found but srl_group_members is not, the message names
        // srlGroupMembers and title_container is not searched.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
