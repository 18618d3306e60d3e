/*
 * Binds the six text views of CarteViewHolderReadyChat by id inside the inflated root and clears
 * them again on unbind. The holder's ButterKnife.bind call constructs this class, and the object
 * it returns is what HolderView.onDestroy later unbinds.
 */
package com.elnovio.bzin.widgets;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class CarteViewHolderReadyChat_ViewBinding implements Unbinder {

    private CarteViewHolderReadyChat target;

    public CarteViewHolderReadyChat_ViewBinding(CarteViewHolderReadyChat target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
        // TextView, so the chat layout must contain all six ids.
        target.phone
                = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phone'", TextView.class);
        target.name
                = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'name'", TextView.class);
        target.emails
                = Utils.findRequiredViewAsType(source, R.id.tv_emails, "field 'emails'", TextView.class);
        target.company
                = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'company'", TextView.class);
        target.tvPosition
                = Utils.findRequiredViewAsType(source, R.id.et_job, "field 'tvPosition'", TextView.class);
        target.tvCompAddr
                = Utils.findRequiredViewAsType(source, R.id.tv_comp_addr, "field 'tvCompAddr'", TextView.class);
    }

    @Override
    public void unbind() {
        CarteViewHolderReadyChat target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means a second unbind hits the IllegalStateException above instead
        // of nulling the fields twice.
        this.target = null;

        target.phone = null;
        target.name = null;
        target.emails = null;
        target.company = null;
        target.tvPosition = null;
        target.tvCompAddr = null;
    }
}
