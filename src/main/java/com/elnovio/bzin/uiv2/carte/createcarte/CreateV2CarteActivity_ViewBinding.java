/*
 * Connects CreateV2CarteActivity's annotated fields to views in a layout and routes clicks on the
 * quick-read image, the style image and the submit button to onViewClick. All binding happens in
 * the constructor. unbind reverses it by nulling the activity's fields and detaching the click
 * listeners.
 */
package com.elnovio.bzin.uiv2.carte.createcarte;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class CreateV2CarteActivity_ViewBinding implements Unbinder {
  private CreateV2CarteActivity target;

  private View viewQuickRead;

  private View viewCardType;

  private View viewSubmit;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  public CreateV2CarteActivity_ViewBinding(CreateV2CarteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateV2CarteActivity_ViewBinding(final CreateV2CarteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the message names the field and method, so a
    // layout mismatch is easy to trace.
    view = Utils.findRequiredView(source, R.id.iv_quick_read, "field 'quickRead' and method 'onViewClick'");
    target.quickRead = Utils.castView(view, R.id.iv_quick_read, "field 'quickRead'", ImageView.class);
    viewQuickRead = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the main thread has
    // handled the first one, which keeps a fast double tap from firing onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_company_name = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'et_company_name'", EditText.class);
    target.et_job = Utils.findRequiredViewAsType(source, R.id.et_job, "field 'et_job'", EditText.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.et_emails = Utils.findRequiredViewAsType(source, R.id.et_emails, "field 'et_emails'", EditText.class);
    target.et_addr = Utils.findRequiredViewAsType(source, R.id.et_addr, "field 'et_addr'", EditText.class);
    target.et_little_info = Utils.findRequiredViewAsType(source, R.id.et_little_info, "field 'et_little_info'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_card_type, "field 'iv_card_type' and method 'onViewClick'");
    target.iv_card_type = Utils.castView(view, R.id.iv_card_type, "field 'iv_card_type'", ImageView.class);
    viewCardType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The submit button has no field, only a click binding, so it is kept only in viewSubmit so
    // that its listener can be detached later.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CreateV2CarteActivity target = this.target;
    // A second call throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.quickRead = null;
    target.et_name = null;
    target.et_company_name = null;
    target.et_job = null;
    target.tv_phone = null;
    target.et_emails = null;
    target.et_addr = null;
    target.et_little_info = null;
    target.iv_card_type = null;

    // The listeners are removed so the views no longer hold references back to the activity.
    viewQuickRead.setOnClickListener(null);
    viewQuickRead = null;
    viewCardType.setOnClickListener(null);
    viewCardType = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
