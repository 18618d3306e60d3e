/*
 * Binds a CarteViewHolderVip's image and select views from its item view and sends taps on the
 * image to onPicClick. The constructor must run before unbind, which clears the bound fields and
 * the listener only once.
 */
package com.elnovio.bzin.widgets;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class CarteViewHolderVip_ViewBinding implements Unbinder {

    private CarteViewHolderVip target;

    private View imageClickView;

    public CarteViewHolderVip_ViewBinding(CarteViewHolderVip target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.image, "field 'imageView' and method 'onPicClick'");
        target.imageView = Utils.castView(view, R.id.image, "field 'imageView'", ImageView.class);
        // The same view is kept here so unbind can remove its click listener after the target's
        // fields are cleared.
        imageClickView = view;
        // Butterknife's debouncing listener drops a tap that follows another too closely.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPicClick();
            }
        });
        target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    }

    @Override
    public void unbind() {
        CarteViewHolderVip target = this.target;
        // Target is nulled on the first unbind, so a second call throws instead of touching
        // cleared fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imageView = null;
        target.ivSelect = null;

        imageClickView.setOnClickListener(null);
        imageClickView = null;
    }
}
