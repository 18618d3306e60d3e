/*
 * Wraps the item_meet_phonebook_list_layout layout in a binding with a root LinearLayout and four
 * typed children. It reads the same IDs as the two phonebook bindings above, each against its own
 * layout. inflate creates the views and delegates to bind. bind returns a binding only when every
 * child is found, and otherwise names the first missing one.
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

public final class ItemMeetPhonebookListLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final LinearLayout llBusiCircle;

    @NonNull
    public final TextView tvTabName;

    /**
     * Typed as View, so this lookup cannot fail on class and fails only when the ID is absent.
     */
    @NonNull
    public final View viewDivider;

    private ItemMeetPhonebookListLayoutBinding(@NonNull LinearLayout rootView,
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
    public static ItemMeetPhonebookListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the root gets no container layout params until the
        // caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMeetPhonebookListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attachment is always done by the addView
        // below. With attachToParent true, that call needs a non-null parent.
        View root = inflater.inflate(R.layout.item_meet_phonebook_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMeetPhonebookListLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its field name.
        int id;
        // Reassigned before each lookup to the field name in question, so after a break it
        // identifies the missing view.
        String missingId;
        missingId: {
            // Lookups run in field order, and the first failure ends the block. Later views are
            // not checked once one is missing.
            id = R.id.iv_icon;
            missingId = "ivIcon";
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

            // All four views were found. The root must be a LinearLayout for the cast to succeed.
            return new ItemMeetPhonebookListLayoutBinding((LinearLayout) rootView, ivIcon,
                    llBusiCircle, tvTabName, viewDivider);
        }
        // For example, without R.id.view_divider all three earlier checks pass and the message
        // ends in "viewDivider".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
