/*
 * Inflates the activity_group_settings layout and binds twelve of its views to final fields: four
 * LinearLayouts including titleContainer, three ToggleButtons and five TextViews, alongside the
 * LinearLayout root. Both inflate overloads hand the inflated tree to bind, which resolves the
 * twelve ids one after another under the root. The first id that resolves to null stops the search
 * and throws, so a binding is only built once all twelve views exist, and callers can read any
 * field without a null check.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;
import com.zcw.togglebutton.ToggleButton;

public final class ActivityGroupSettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout complaint;

    @NonNull
    public final LinearLayout llGroupMembers;

    @NonNull
    public final LinearLayout llGroupName;

    /**
     * ToggleButton here is the class imported from com.zcw.togglebutton, not
     * android.widget.ToggleButton, so the views with these three ids must be of that type.
     */
    @NonNull
    public final ToggleButton tbChatTop;

    @NonNull
    public final ToggleButton tbNobother;

    @NonNull
    public final ToggleButton tbShield;

    @NonNull
    public final LinearLayout titleContainer;

    @NonNull
    public final TextView tvChatTop;

    @NonNull
    public final TextView tvClearChatMsgs;

    @NonNull
    public final TextView tvDisbandOrExitGroup;

    @NonNull
    public final TextView tvGroupMembersCount;

    @NonNull
    public final TextView tvGroupName;

    /**
     * Arguments follow the same order as the lookups in bind, so adding a view means adding it to
     * the fields, this parameter list, the assignments and the return in bind together.
     */
    private ActivityGroupSettingsBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout complaint, @NonNull LinearLayout llGroupMembers,
            @NonNull LinearLayout llGroupName, @NonNull ToggleButton tbChatTop,
            @NonNull ToggleButton tbNobother, @NonNull ToggleButton tbShield,
            @NonNull LinearLayout titleContainer, @NonNull TextView tvChatTop,
            @NonNull TextView tvClearChatMsgs, @NonNull TextView tvDisbandOrExitGroup,
            @NonNull TextView tvGroupMembersCount, @NonNull TextView tvGroupName) {
        this.rootView = rootView;
        this.complaint = complaint;
        this.llGroupMembers = llGroupMembers;
        this.llGroupName = llGroupName;
        this.tbChatTop = tbChatTop;
        this.tbNobother = tbNobother;
        this.tbShield = tbShield;
        this.titleContainer = titleContainer;
        this.tvChatTop = tvChatTop;
        this.tvClearChatMsgs = tvClearChatMsgs;
        this.tvDisbandOrExitGroup = tvDisbandOrExitGroup;
        this.tvGroupMembersCount = tvGroupMembersCount;
        this.tvGroupName = tvGroupName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGroupSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGroupSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the new root rather than the parent, which
        // is what bind needs to cast and search.
        View root = inflater.inflate(R.layout.activity_group_settings, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGroupSettingsBinding bind(@NonNull View rootView) {
        // Looks up each view in turn; the first missing one is reported by its field name.
        int id;
        String missingId;
        // Twelve lookups follow, each setting missingId before searching so the name is already in
        // place if the check breaks; the block's only normal exit is the return at its end.
        missingId: {
            id = R.id.complaint;
            missingId = "complaint";
            LinearLayout complaint = rootView.findViewById(id);
            if (complaint == null) {
                break missingId;
            }

            id = R.id.ll_group_members;
            missingId = "llGroupMembers";
            LinearLayout llGroupMembers = rootView.findViewById(id);
            if (llGroupMembers == null) {
                break missingId;
            }

            id = R.id.ll_group_name;
            missingId = "llGroupName";
            LinearLayout llGroupName = rootView.findViewById(id);
            if (llGroupName == null) {
                break missingId;
            }

            id = R.id.tb_chat_top;
            missingId = "tbChatTop";
            // The assignment casts to the imported ToggleButton, so a view with this id of another
            // class throws ClassCastException instead of counting as missing.
            ToggleButton tbChatTop = rootView.findViewById(id);
            if (tbChatTop == null) {
                break missingId;
            }

            id = R.id.tb_nobother;
            missingId = "tbNobother";
            ToggleButton tbNobother = rootView.findViewById(id);
            if (tbNobother == null) {
                break missingId;
            }

            id = R.id.tb_shield;
            missingId = "tbShield";
            ToggleButton tbShield = rootView.findViewById(id);
            if (tbShield == null) {
                break missingId;
            }

            id = R.id.title_container;
            missingId = "titleContainer";
            LinearLayout titleContainer = rootView.findViewById(id);
            if (titleContainer == null) {
                break missingId;
            }

            id = R.id.tv_chat_top;
            missingId = "tvChatTop";
            TextView tvChatTop = rootView.findViewById(id);
            if (tvChatTop == null) {
                break missingId;
            }

            id = R.id.tv_clear_chat_msgs;
            missingId = "tvClearChatMsgs";
            TextView tvClearChatMsgs = rootView.findViewById(id);
            if (tvClearChatMsgs == null) {
                break missingId;
            }

            id = R.id.tv_disband_or_exit_group;
            missingId = "tvDisbandOrExitGroup";
            TextView tvDisbandOrExitGroup = rootView.findViewById(id);
            if (tvDisbandOrExitGroup == null) {
                break missingId;
            }

            id = R.id.tv_group_members_count;
            missingId = "tvGroupMembersCount";
            TextView tvGroupMembersCount = rootView.findViewById(id);
            if (tvGroupMembersCount == null) {
                break missingId;
            }

            id = R.id.tv_group_name;
            missingId = "tvGroupName";
            TextView tvGroupName = rootView.findViewById(id);
            if (tvGroupName == null) {
                break missingId;
            }

            // The root itself is cast to LinearLayout here; a layout whose top view is another
            // type fails with ClassCastException after all twelve lookups have succeeded.
            return new ActivityGroupSettingsBinding((LinearLayout) rootView, complaint,
                    llGroupMembers, llGroupName, tbChatTop, tbNobother, tbShield, titleContainer,
                    tvChatTop, tvClearChatMsgs, tvDisbandOrExitGroup, tvGroupMembersCount,
                    tvGroupName);
        }
        // Example: if the first five views are found but tb_shield is absent, missingId was last
        // set to tbShield and the six lookups after it never run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
