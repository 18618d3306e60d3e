/*
 * Inflates the activity_group_member layout and binds llSearch, rvGroupMembers, srlGroupMembers
 * and titleContainer to final fields alongside the LinearLayout root. The inflate overloads only
 * inflate and optionally attach, then hand the tree to bind; bind alone resolves views by id and
 * calls the private constructor. A binding therefore either holds all four views or is never
 * created.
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

public final class ActivityGroupMemberBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final RecyclerView rvGroupMembers;

    @NonNull
    public final SwipeRefreshLayout srlGroupMembers;

    @NonNull
    public final LinearLayout titleContainer;

    /**
     * Private so that bind, which has already checked every view for null, is the only caller.
     */
    private ActivityGroupMemberBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llSearch, @NonNull RecyclerView rvGroupMembers,
            @NonNull SwipeRefreshLayout srlGroupMembers, @NonNull LinearLayout titleContainer) {
        this.rootView = rootView;
        this.llSearch = llSearch;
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
    public static ActivityGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent here lets the inflater derive layout params for the root; the false flag
        // keeps it from being added, leaving that to the branch below.
        View root = inflater.inflate(R.layout.activity_group_member, parent, false);
        if (attachToParent) {
            // Needs a non-null parent; a null parent with attachToParent true throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGroupMemberBinding bind(@NonNull View rootView) {
        // Looks up each view in turn; the first missing one is reported by its field name.
        int id;
        String missingId;
        missingId: {
            id = R.id.ll_search;
            missingId = "llSearch";
            // findViewById searches the root itself and its descendants, so any view in the tree
            // with id ll_search satisfies this lookup.
            LinearLayout llSearch = rootView.findViewById(id);
            if (llSearch == null) {
                break missingId;
            }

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

            // The cast fails with ClassCastException if rootView is not a LinearLayout, even when
            // all four views were found.
            return new ActivityGroupMemberBinding((LinearLayout) rootView, llSearch, rvGroupMembers,
                    srlGroupMembers, titleContainer);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
