/*
 * Wires a SelfInfoCompleteActivity to its layout. The constructor finds the phone text, three edit
 * fields and the card image by id, stores them in the activity's fields, and attaches click
 * handlers that forward to onCarteClick, onCloseClick and onConfirmClick. The three clicked views
 * are also kept here so unbind can detach their listeners later. unbind works once; after it the
 * activity's view fields are null.
 */
package com.elnovio.bzin.ui.meetsignin;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class SelfInfoCompleteActivity_ViewBinding implements Unbinder {
  private SelfInfoCompleteActivity target;

  private View carteView;

  private View closeView;

  private View confirmView;

  @UiThread
  public SelfInfoCompleteActivity_ViewBinding(SelfInfoCompleteActivity target) {
    // Roots the lookups at the window's decor view, so every id below must exist somewhere in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfInfoCompleteActivity_ViewBinding(final SelfInfoCompleteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted string only names the field in that error.
    target.tvCellphone = Utils.findRequiredViewAsType(source, R.id.tv_cellphone, "field 'tvCellphone'", TextView.class);
    target.etCompName = Utils.findRequiredViewAsType(source, R.id.et_comp_name, "field 'etCompName'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPosition = Utils.findRequiredViewAsType(source, R.id.et_position, "field 'etPosition'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_carte, "field 'ivCarte' and method 'onCarteClick'");
    target.ivCarte = Utils.castView(view, R.id.iv_carte, "field 'ivCarte'", ImageView.class);
    carteView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap runs onCarteClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCarteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onConfirmClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfInfoCompleteActivity target = this.target;
    // target doubles as the bound flag, so a second unbind fails here instead of dereferencing the
    // click views already nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCellphone = null;
    target.etCompName = null;
    target.etName = null;
    target.etPosition = null;
    target.ivCarte = null;

    carteView.setOnClickListener(null);
    carteView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
