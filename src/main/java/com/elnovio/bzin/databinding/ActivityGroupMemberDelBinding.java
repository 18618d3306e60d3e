/*
 * Inflates the activity_group_member_del layout and exposes an EditText, an ImageView, a
 * RecyclerView and titleContainer as final fields alongside the LinearLayout root. Callers either
 * inflate through one of the two inflate overloads or call bind on an existing tree; both routes
 * end in bind, which builds the binding only when all four ids resolve.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class ActivityGroupMemberDelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etGroupUserSearch;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final RecyclerView rvGroupMembers;

    @NonNull
    public final LinearLayout titleContainer;

    private ActivityGroupMemberDelBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etGroupUserSearch, @NonNull ImageView ivDelete,
            @NonNull RecyclerView rvGroupMembers, @NonNull LinearLayout titleContainer) {
        this.rootView = rootView;
        this.etGroupUserSearch = etGroupUserSearch;
        this.ivDelete = ivDelete;
        this.rvGroupMembers = rvGroupMembers;
        this.titleContainer = titleContainer;
    }

    /**
     * Returns the same LinearLayout reference that was passed into bind.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGroupMemberDelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGroupMemberDelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is created unattached; whether it joins parent is decided solely by
        // attachToParent on the next line.
        View root = inflater.inflate(R.layout.activity_group_member_del, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGroupMemberDelBinding bind(@NonNull View rootView) {
        // Looks up each view in turn; the first missing one is reported by its field name.
        int id;
        String missingId;
        // Ids are looked up in the order etGroupUserSearch, ivDelete, rvGroupMembers,
        // titleContainer; each null check breaks out with missingId already set to the name being
        // searched.
        missingId: {
            id = R.id.et_group_user_search;
            missingId = "etGroupUserSearch";
            EditText etGroupUserSearch = rootView.findViewById(id);
            if (etGroupUserSearch == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            missingId = "ivDelete";
            // The found view is assigned through findViewById's generic return type, so an id on a
            // view that is not an ImageView throws ClassCastException rather than being reported
            // as missing.
            ImageView ivDelete = rootView.findViewById(id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.rv_group_members;
            missingId = "rvGroupMembers";
            RecyclerView rvGroupMembers = rootView.findViewById(id);
            if (rvGroupMembers == null) {
                break missingId;
            }

            id = R.id.title_container;
            missingId = "titleContainer";
            LinearLayout titleContainer = rootView.findViewById(id);
            if (titleContainer == null) {
                break missingId;
            }

            return new ActivityGroupMemberDelBinding((LinearLayout) rootView, etGroupUserSearch,
                    ivDelete, rvGroupMembers, titleContainer);
        }
        // Example: a layout lacking iv_delete but containing et_group_user_search produces Missing
        // required view with ID: ivDelete.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
