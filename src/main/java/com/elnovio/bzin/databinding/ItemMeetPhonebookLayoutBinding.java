/*
 * Binds the item_meet_phonebook_layout layout to a root LinearLayout and four children. It looks
 * up the same four IDs and types as the header binding above, but against a different layout.
 * inflate builds the tree and passes it to bind. bind stops at the first missing child with a
 * NullPointerException.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class ItemMeetPhonebookLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final LinearLayout llBusiCircle;

    @NonNull
    public final TextView tvTabName;

    /**
     * Declared as a plain View, so the lookup accepts whatever class the layout places under
     * view_divider.
     */
    @NonNull
    public final View viewDivider;

    private ItemMeetPhonebookLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivIcon, @NonNull LinearLayout llBusiCircle,
            @NonNull TextView tvTabName, @NonNull View viewDivider) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.llBusiCircle = llBusiCircle;
        this.tvTabName = tvTabName;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMeetPhonebookLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMeetPhonebookLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplying parent lets the inflater derive the root's layout params while leaving it
        // detached. The addView below attaches it only when requested, and needs a non-null parent
        // to do so.
        View root = inflater.inflate(R.layout.item_meet_phonebook_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMeetPhonebookLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its field name.
        int id;
        // Always names the view currently being looked up; a break leaves it pointing at the one
        // that was missing.
        String missingId;
        missingId: {
            id = R.id.iv_icon;
            missingId = "ivIcon";
            // The lookup covers rootView and its descendants. A view under iv_icon that is not an
            // ImageView throws ClassCastException at this assignment.
            ImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.ll_busi_circle;
            missingId = "llBusiCircle";
            LinearLayout llBusiCircle = rootView.findViewById(id);
            if (llBusiCircle == null) {
                break missingId;
            }

            id = R.id.tv_tab_name;
            missingId = "tvTabName";
            TextView tvTabName = rootView.findViewById(id);
            if (tvTabName == null) {
                break missingId;
            }

            id = R.id.view_divider;
            missingId = "viewDivider";
            View viewDivider = rootView.findViewById(id);
            if (viewDivider == null) {
                break missingId;
            }

            // Constructed only after all four lookups succeed. The cast requires the layout's root
            // to be a LinearLayout.
            return new ItemMeetPhonebookLayoutBinding((LinearLayout) rootView, ivIcon, llBusiCircle,
                    tvTabName, viewDivider);
        }
        // For example, a layout lacking R.id.tv_tab_name passes the first two checks and fails
        // with a message ending in "tvTabName".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
