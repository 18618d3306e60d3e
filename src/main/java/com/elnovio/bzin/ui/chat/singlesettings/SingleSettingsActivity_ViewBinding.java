/*
 * Connects SingleSettingsActivity to its layout: it looks up the two toggle views, assigns them to
 * the activity's fields, and attaches click listeners that forward to the activity's four click
 * handlers. Each wired view is kept in a field so unbind can detach its listener later. unbind
 * clears the activity fields and the listeners, and may run only once.
 */
package com.elnovio.bzin.ui.chat.singlesettings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;
import com.zcw.togglebutton.ToggleButton;

public class SingleSettingsActivity_ViewBinding implements Unbinder {
    private SingleSettingsActivity target;

    private View view2131296471;
    private View view2131297381;
    private View view2131297382;
    private View view2131297463;

    public SingleSettingsActivity_ViewBinding(SingleSettingsActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public SingleSettingsActivity_ViewBinding(final SingleSettingsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is absent, and castView
        // checks that the view is a ToggleButton before it is stored on the activity.
        view = Utils.findRequiredView(source, R.id.tb_chat_top, "field 'tbChatTop' and method 'onChatTopClick'");
        target.tbChatTop = Utils.castView(view, R.id.tb_chat_top, "field 'tbChatTop'", ToggleButton.class);
        view2131297381 = view;
        // The debouncing listener filters rapid repeated clicks before forwarding to
        // onChatTopClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChatTopClick();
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
        // The complaint and clear-messages views only get click listeners; they are not stored on
        // the activity.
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
        SingleSettingsActivity target = this.target;
        // A second unbind fails here because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbChatTop = null;
        target.tbChatNobother = null;

        view2131297381.setOnClickListener(null);
        view2131297381 = null;
        view2131297382.setOnClickListener(null);
        view2131297382 = null;
        view2131296471.setOnClickListener(null);
        view2131296471 = null;
        view2131297463.setOnClickListener(null);
        view2131297463 = null;
    }
}
