/*
 * Wires the header's search row to FriendListHeader.onSearchClick through a debouncing click
 * listener and removes that wiring on unbind. ButterKnife.bind in FriendListHeader returns an
 * instance of this class as its Unbinder.
 */
package com.elnovio.bzin.ui.friendlist.phonebook;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class FriendListHeader_ViewBinding implements Unbinder {
    private FriendListHeader target;

    private View rlSearchView;

    public FriendListHeader_ViewBinding(final FriendListHeader target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout has no rl_search view; the text names the bound
        // method in that error.
        view = Utils.findRequiredView(source, R.id.rl_search, "method 'onSearchClick'");
        rlSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSearchClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target first makes any later unbind call fail fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        rlSearchView.setOnClickListener(null);
        rlSearchView = null;
    }
}
