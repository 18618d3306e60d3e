/*
 * Inflates the activity_group_member_search layout and binds an EditText, an ImageView, a
 * RecyclerView and tvCancelSearch to final fields next to the LinearLayout root. inflate delegates
 * to bind, which resolves each id under the root and throws on the first one absent, so a returned
 * binding always has every field set.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class ActivityGroupMemberSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etGroupUserSearch;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final RecyclerView rvGroupMembers;

    @NonNull
    public final TextView tvCancelSearch;

    /**
     * Every argument is non-null by the time bind calls this, because each lookup was checked
     * first.
     */
    private ActivityGroupMemberSearchBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etGroupUserSearch, @NonNull ImageView ivDelete,
            @NonNull RecyclerView rvGroupMembers, @NonNull TextView tvCancelSearch) {
        this.rootView = rootView;
        this.etGroupUserSearch = etGroupUserSearch;
        this.ivDelete = ivDelete;
        this.rvGroupMembers = rvGroupMembers;
        this.tvCancelSearch = tvCancelSearch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGroupMemberSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so no parent is touched and the
        // caller attaches the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGroupMemberSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false; attaching through the inflater would make it return the
        // parent instead of the inflated root, which bind expects.
        View root = inflater.inflate(R.layout.activity_group_member_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGroupMemberSearchBinding bind(@NonNull View rootView) {
        // Looks up each view in turn; the first missing one is reported by its field name.
        int id;
        String missingId;
        // A failed lookup breaks to the throw below with id and missingId describing the view not
        // found; the return inside the block runs only after all four succeed.
        missingId: {
            id = R.id.et_group_user_search;
            missingId = "etGroupUserSearch";
            EditText etGroupUserSearch = rootView.findViewById(id);
            if (etGroupUserSearch == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            missingId = "ivDelete";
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

            id = R.id.tv_cancel_search;
            missingId = "tvCancelSearch";
            TextView tvCancelSearch = rootView.findViewById(id);
            if (tvCancelSearch == null) {
                break missingId;
            }

            return new ActivityGroupMemberSearchBinding((LinearLayout) rootView, etGroupUserSearch,
                    ivDelete, rvGroupMembers, tvCancelSearch);
        }
        // Example: if only tv_cancel_search is missing, the first three lookups succeed and the
        // message ends with tvCancelSearch.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
