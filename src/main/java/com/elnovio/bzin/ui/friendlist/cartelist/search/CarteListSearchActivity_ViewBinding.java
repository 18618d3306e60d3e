/*
 * Connects CarteListSearchActivity to its layout: it looks up the list, search box and delete icon
 * by id and stores them in the activity's fields. It also wires the delete, back and search views
 * to the matching activity methods. Each clicked view is kept in a field so unbind can remove its
 * listener and clear every reference it set.
 */
package com.elnovio.bzin.ui.friendlist.cartelist.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class CarteListSearchActivity_ViewBinding implements Unbinder {
    private CarteListSearchActivity target;

    private View view7f090223;
    private View view7f0901b5;
    private View view7f090529;

    public CarteListSearchActivity_ViewBinding(CarteListSearchActivity target) {
        // With no source view given, the window's decor view is searched, which covers the whole
        // content set by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public CarteListSearchActivity_ViewBinding(final CarteListSearchActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_friend_search, "field 'recyclerView'", RecyclerView.class);
        target.etFriendSearch = Utils.findRequiredViewAsType(source, R.id.et_friend_search, "field 'etFriendSearch'", EditText.class);
        // The delete icon is both a field and a click target, so it is looked up once and then
        // cast to ImageView.
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onDeleteSearchClick'");
        target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        view7f090223 = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap
        // clears the search only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeleteSearchClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.icon_back, "method 'onBackClick'");
        view7f0901b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onSearchClick'");
        view7f090529 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchClick();
            }
        });
    }

    @Override
    public void unbind() {
        CarteListSearchActivity target = this.target;
        // A second unbind fails here, since target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.etFriendSearch = null;
        target.ivDelete = null;

        // Listeners are removed before the references are dropped so the views no longer hold the
        // activity through them.
        view7f090223.setOnClickListener(null);
        view7f090223 = null;
        view7f0901b5.setOnClickListener(null);
        view7f0901b5 = null;
        view7f090529.setOnClickListener(null);
        view7f090529 = null;
    }
}
