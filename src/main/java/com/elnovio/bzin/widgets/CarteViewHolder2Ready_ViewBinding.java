/*
 * Looks up the six text views of a CarteViewHolder2Ready by id and assigns them directly to its
 * package-visible fields. unbind clears those fields again.
 */
package com.elnovio.bzin.widgets;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class CarteViewHolder2Ready_ViewBinding implements Unbinder {
  private CarteViewHolder2Ready target;

  public CarteViewHolder2Ready_ViewBinding(CarteViewHolder2Ready target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView, so the inflated
    // layout must contain all six.
    target.phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phone'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'name'", TextView.class);
    target.emails = Utils.findRequiredViewAsType(source, R.id.tv_emails, "field 'emails'", TextView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'company'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.et_job, "field 'tvPosition'", TextView.class);
    target.tvCompAddr = Utils.findRequiredViewAsType(source, R.id.tv_comp_addr, "field 'tvCompAddr'", TextView.class);
  }

  @Override
  public void unbind() {
    CarteViewHolder2Ready target = this.target;
    // A second unbind throws. After unbind, the holder's fields are null, and any update call on
    // them would throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.name = null;
    target.emails = null;
    target.company = null;
    target.tvPosition = null;
    target.tvCompAddr = null;
  }
}
