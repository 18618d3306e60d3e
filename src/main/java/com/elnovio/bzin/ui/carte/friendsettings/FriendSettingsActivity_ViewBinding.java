/*
 * Connects the delete-friend view of FriendSettingsActivity to its onDelFriendClick handler, and
 * disconnects it on unbind. The one-argument constructor searches the activity's whole decor view,
 * while the two-argument form looks only under the given source view.
 */
package com.elnovio.bzin.ui.carte.friendsettings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class FriendSettingsActivity_ViewBinding implements Unbinder {

    private FriendSettingsActivity target;
    private View view2131297480;

    public FriendSettingsActivity_ViewBinding(FriendSettingsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FriendSettingsActivity_ViewBinding(final FriendSettingsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description if the view is absent, so a layout without
        // tv_del_friend stops binding here.
        view = Utils.findRequiredView(source, R.id.tv_del_friend, "method 'onDelFriendClick'");
        this.view2131297480 = view;
        // ButterKnife's debouncing listener ignores taps that come in quick succession, so a rapid
        // double tap reaches onDelFriendClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDelFriendClick();
            }
        });
    }

    @Override
    public void unbind() {
        FriendSettingsActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            this.view2131297480.setOnClickListener((View.OnClickListener)null);
            this.view2131297480 = null;
        }
    }
}
