/*
 * Connects a GroupSettingsActivity to its layout. The constructor looks up each required view,
 * stores it in the activity's bound fields and attaches click listeners that call the matching
 * activity handlers. Eight views get listeners, and each is also kept in one of the viewNNN fields
 * so that unbind can later detach it. unbind undoes all of this once by clearing the activity's
 * fields and the listeners. It throws if it is called a second time.
 */
package com.elnovio.bzin.ui.chat.groupsetting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;
import com.zcw.togglebutton.ToggleButton;

public class GroupSettingsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null value means the bindings have already
     * been released.
     */
    private GroupSettingsActivity target;

    /**
     * Each of these eight fields holds one clickable view so that unbind can remove its listener
     * and drop the reference.
     */
    private View view2131297381;
    private View view2131297383;
    private View view2131297382;
    private View view2131296960;
    private View view2131297485;
    private View view2131296959;
    private View view2131296471;
    private View view2131297463;

    public GroupSettingsActivity_ViewBinding(GroupSettingsActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in a fixed order. A missing view, or one of the wrong type, makes the helper
     * throw with the quoted field or method description, and the remaining bindings are not made.
     */
    public GroupSettingsActivity_ViewBinding(final GroupSettingsActivity target, View source) {
        this.target = target;

        View view;
        target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
        // The same view is both the tbChatTop field and the onChatTopClick target, so it is looked
        // up once and then cast.
        view = Utils.findRequiredView(source, R.id.tb_chat_top, "field 'tbChatTop' and method 'onChatTopClick'");
        target.tbChatTop = Utils.castView(view, R.id.tb_chat_top, "field 'tbChatTop'", ToggleButton.class);
        view2131297381 = view;
        // The debouncing listener drops clicks that arrive before it re-enables itself after a
        // click, so a fast double tap triggers the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChatTopClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tb_shield, "field 'tbChatShieldOtherMsg' and method 'onChatShieldOtherMsgClick'");
        target.tbChatShieldOtherMsg = Utils.castView(view, R.id.tb_shield, "field 'tbChatShieldOtherMsg'", ToggleButton.class);
        view2131297383 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChatShieldOtherMsgClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tb_nobother, "field 'tbChatNobother' and method 'onChatNobotherClick'");
        target.tbChatNobother = Utils.castView(view, R.id.tb_nobother, "field 'tbChatNobother'", ToggleButton.class);
        view2131297382 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChatNobotherClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_group_name, "field 'llGroupName' and method 'onGroupNameClick'");
        target.llGroupName = Utils.castView(view, R.id.ll_group_name, "field 'llGroupName'", LinearLayout.class);
        view2131296960 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGroupNameClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_disband_or_exit_group, "field 'tvGroupDisbandOrExit' and method 'onGroupDisbandOrExitClick'");
        target.tvGroupDisbandOrExit = Utils.castView(view, R.id.tv_disband_or_exit_group, "field 'tvGroupDisbandOrExit'", TextView.class);
        view2131297485 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGroupDisbandOrExitClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_group_members, "field 'llGroupMembers' and method 'onGroupMembersClick'");
        target.llGroupMembers = Utils.castView(view, R.id.ll_group_members, "field 'llGroupMembers'", LinearLayout.class);
        view2131296959 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGroupMembersClick();
            }
        });
        // tvChatTop is bound only as a field and has no click handler.
        target.tvChatTop = Utils.findRequiredViewAsType(source, R.id.tv_chat_top, "field 'tvChatTop'", TextView.class);
        // The complaint and clear-messages views have no bound field. They are looked up only so
        // their listeners can be attached and later removed.
        view = Utils.findRequiredView(source, R.id.complaint, "method 'onComplaintClick'");
        view2131296471 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onComplaintClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_clear_chat_msgs, "method 'onChatMsgClearClick'");
        view2131297463 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChatMsgClearClick();
            }
        });
    }

    @Override
    public void unbind() {
        GroupSettingsActivity target = this.target;
        // A second unbind fails here because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields means the activity no longer holds references to its views after
        // unbinding.
        target.tvGroupName = null;
        target.tbChatTop = null;
        target.tbChatShieldOtherMsg = null;
        target.tbChatNobother = null;
        target.llGroupName = null;
        target.tvGroupDisbandOrExit = null;
        target.llGroupMembers = null;
        target.tvChatTop = null;

        // Each listener is removed before its reference is dropped, so the views stop calling back
        // into the activity.
        view2131297381.setOnClickListener(null);
        view2131297381 = null;
        view2131297383.setOnClickListener(null);
        view2131297383 = null;
        view2131297382.setOnClickListener(null);
        view2131297382 = null;
        view2131296960.setOnClickListener(null);
        view2131296960 = null;
        view2131297485.setOnClickListener(null);
        view2131297485 = null;
        view2131296959.setOnClickListener(null);
        view2131296959 = null;
        view2131296471.setOnClickListener(null);
        view2131296471 = null;
        view2131297463.setOnClickListener(null);
        view2131297463 = null;
    }
}
