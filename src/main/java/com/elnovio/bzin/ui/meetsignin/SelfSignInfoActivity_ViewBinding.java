/*
 * Wires SelfSignInfoActivity's annotated fields and click methods to its views, and undoes that on
 * unbind. The one-argument constructor binds against the window's decor view. The other
 * constructor looks up each view by id, failing when a required view is absent, and attaches
 * debouncing click listeners that call onCloseClick and onConfirm. The two clicked views are kept
 * in fields so unbind can detach their listeners.
 */
package com.elnovio.bzin.ui.meetsignin;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class SelfSignInfoActivity_ViewBinding implements Unbinder {
    private SelfSignInfoActivity target;

    private View view7f09021d;
    private View view7f0904c1;

    public SelfSignInfoActivity_ViewBinding(SelfSignInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelfSignInfoActivity_ViewBinding(final SelfSignInfoActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the view is missing or of another type; the quoted text names the field in
        // that error.
        target.tvCellphone = Utils.findRequiredViewAsType(source, R.id.tv_cellphone, "field 'tvCellphone'", TextView.class);
        target.etCompName = Utils.findRequiredViewAsType(source, R.id.et_comp_name, "field 'etCompName'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", TextView.class);
        target.etPosition = Utils.findRequiredViewAsType(source, R.id.et_position, "field 'etPosition'", TextView.class);
        target.tv_summit = Utils.findRequiredViewAsType(source, R.id.tv_summit, "field 'tv_summit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClick'");
        view7f09021d = view;
        // The debouncing listener runs doClick, so onCloseClick is only reached through it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onConfirm'");
        view7f0904c1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onConfirm();
            }
        });
    }

    @Override
    public void unbind() {
        SelfSignInfoActivity target = this.target;
        // unbind works once: the first call clears target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCellphone = null;
        target.etCompName = null;
        target.etName = null;
        target.etPosition = null;
        target.tv_summit = null;

        // Listeners are removed so these views stop calling into the activity after unbind.
        view7f09021d.setOnClickListener(null);
        view7f09021d = null;
        view7f0904c1.setOnClickListener(null);
        view7f0904c1 = null;
    }
}
