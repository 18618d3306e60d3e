/*
 * Connects the header's rl_search view to CarteListHeader.onSearchClick and removes that
 * connection on unbind. After unbind, the target and view references are cleared.
 */
package com.elnovio.bzin.ui.friendlist.cartelist;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class CarteListHeader_ViewBinding implements Unbinder {
    private CarteListHeader target;

    /**
     * Kept so unbind can detach the click listener from the same view.
     */
    private View view7f0903b5;

    public CarteListHeader_ViewBinding(final CarteListHeader target, View source) {
        this.target = target;

        View view;
        // Throws if rl_search is missing from the inflated layout. The description string appears
        // in that error.
        view = Utils.findRequiredView(source, R.id.rl_search, "method 'onSearchClick'");
        view7f0903b5 = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSearchClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Clearing the listener drops the view's reference to the target.
        view7f0903b5.setOnClickListener(null);
        view7f0903b5 = null;
    }
}
