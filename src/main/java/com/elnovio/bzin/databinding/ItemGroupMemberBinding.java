/*
 * Binds the item_group_member layout to a root LinearLayout and seven typed child views. The two
 * inflate methods build the tree from the layout and route it through bind. bind resolves each
 * required child by ID in declaration order and aborts with a NullPointerException naming the
 * first one missing. A returned binding therefore always holds non-null references to every view
 * in this one tree.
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

import com.elnovio.baselib.widget.HeadView;
import com.elnovio.bzin.R;

public final class ItemGroupMemberBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final HeadView headViewGroupMember;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final TextView tvGroupMemberComp;

    @NonNull
    public final TextView tvGroupMemberName;

    @NonNull
    public final TextView tvGroupMemberPosition;

    @NonNull
    public final TextView tvSendCarte;

    /**
     * Private, so instances exist only through bind, after each view has been found.
     */
    private ItemGroupMemberBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
            @NonNull HeadView headViewGroupMember, @NonNull ImageView ivSelect,
            @NonNull TextView tvGroupMemberComp, @NonNull TextView tvGroupMemberName,
            @NonNull TextView tvGroupMemberPosition, @NonNull TextView tvSendCarte) {
        this.rootView = rootView;
        this.content = content;
        this.headViewGroupMember = headViewGroupMember;
        this.ivSelect = ivSelect;
        this.tvGroupMemberComp = tvGroupMemberComp;
        this.tvGroupMemberName = tvGroupMemberName;
        this.tvGroupMemberPosition = tvGroupMemberPosition;
        this.tvSendCarte = tvSendCarte;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so the root receives no container layout params until
        // the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with false gives the root layout params that suit parent
        // without adding it. The addView call below then attaches it only on request. That call
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_group_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGroupMemberBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its field name.
        int id;
        // Holds the field name of the lookup in progress, so after a break it identifies the
        // missing view.
        String missingId;
        missingId: {
            // Order matters for error reporting: the first absent view in this sequence is the one
            // named, even if later ones are missing too.
            id = R.id.content;
            missingId = "content";
            LinearLayout content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.head_view_group_member;
            missingId = "headViewGroupMember";
            HeadView headViewGroupMember = rootView.findViewById(id);
            if (headViewGroupMember == null) {
                break missingId;
            }

            id = R.id.iv_select;
            missingId = "ivSelect";
            // The generic findViewById result is cast to ImageView on assignment. A different view
            // class under iv_select throws ClassCastException rather than the missing-view
            // exception.
            ImageView ivSelect = rootView.findViewById(id);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.tv_group_member_comp;
            missingId = "tvGroupMemberComp";
            TextView tvGroupMemberComp = rootView.findViewById(id);
            if (tvGroupMemberComp == null) {
                break missingId;
            }

            id = R.id.tv_group_member_name;
            missingId = "tvGroupMemberName";
            TextView tvGroupMemberName = rootView.findViewById(id);
            if (tvGroupMemberName == null) {
                break missingId;
            }

            id = R.id.tv_group_member_position;
            missingId = "tvGroupMemberPosition";
            TextView tvGroupMemberPosition = rootView.findViewById(id);
            if (tvGroupMemberPosition == null) {
                break missingId;
            }

            id = R.id.tv_send_carte;
            missingId = "tvSendCarte";
            TextView tvSendCarte = rootView.findViewById(id);
            if (tvSendCarte == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded. The root must itself be a
            // LinearLayout, or this cast throws ClassCastException.
            return new ItemGroupMemberBinding((LinearLayout) rootView, content,
                    headViewGroupMember, ivSelect, tvGroupMemberComp, tvGroupMemberName,
                    tvGroupMemberPosition, tvSendCarte);
        }
        // For example, a layout without R.id.tv_send_carte passes the first six checks and then
        // fails with a message ending in "tvSendCarte".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
