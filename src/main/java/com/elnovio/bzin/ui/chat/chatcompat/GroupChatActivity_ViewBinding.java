/*
 * Extends the base chat binding for GroupChatActivity. It adds the send-message and forbidden-talk
 * layouts, the title text, and click handling for the left and right title images. The superclass
 * binds the shared chat views first, then this class binds its own. unbind reverses the order: it
 * clears its own fields and listeners, then delegates to the superclass. A separate typed target
 * reference gives this level its own guard against unbinding twice.
 */
package com.elnovio.bzin.ui.chat.chatcompat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class GroupChatActivity_ViewBinding extends BaseChatActivity_ViewBinding {
    private GroupChatActivity target;

    private View imgLeftClickView;
    private View imgRightClickView;

    public GroupChatActivity_ViewBinding(GroupChatActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GroupChatActivity_ViewBinding(GroupChatActivity target, View source) {
        // Shared views are bound first, so a missing shared view throws before any group-specific
        // lookup runs.
        super(target, source);

        this.target = target;

        target.llSendMsg = Utils.findRequiredViewAsType(source, R.id.sendMsgLayout, "field 'llSendMsg'", LinearLayout.class);
        target.llForbidden = Utils.findRequiredViewAsType(source, R.id.ll_forbidden_talk, "field 'llForbidden'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'tvTitle'", TextView.class);
        View view;
        // The title images get no field; the view is kept only so its listener can be detached
        // later.
        view = Utils.findRequiredView(source, R.id.img_left, "method 'onTitleLeftClick'");
        imgLeftClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTitleLeftClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_right, "method 'onTitleRightClick'");
        imgRightClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTitleRightClick();
            }
        });
    }

    @Override
    public void unbind() {
        GroupChatActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llSendMsg = null;
        target.llForbidden = null;
        target.tvTitle = null;

        imgLeftClickView.setOnClickListener(null);
        imgLeftClickView = null;
        imgRightClickView.setOnClickListener(null);
        imgRightClickView = null;

        // Delegating last lets the superclass clear the shared fields and detach its own two
        // listeners.
        super.unbind();
    }
}
