/*
 * Binds MyCarteEditActivity's six edit fields to its on*Changed methods by attaching a TextWatcher
 * to each, forwarding only afterTextChanged. ButterKnife.bind in the activity creates it after
 * setContentView, and unbind detaches every watcher and drops every reference in the same order.
 * Each view field is paired with the watcher field of the same name, so unbind can remove exactly
 * the listener that was added. A second unbind throws instead of detaching twice.
 */
package com.elnovio.bzin.uiv2.carte.mycarte;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class MyCarteEditActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the callbacks; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private MyCarteEditActivity target;

  /**
   * Each view field holds one bound edit field and the matching watcher field holds its listener,
   * kept so unbind can remove that exact instance.
   */
  private View view2131231099;

  private TextWatcher view2131231099TextWatcher;

  private View view2131231078;

  private TextWatcher view2131231078TextWatcher;

  private View view2131231155;

  private TextWatcher view2131231155TextWatcher;

  private View view2131231090;

  private TextWatcher view2131231090TextWatcher;

  private View view2131231089;

  private TextWatcher view2131231089TextWatcher;

  private View view2131231195;

  private TextWatcher view2131231195TextWatcher;

  @UiThread
  public MyCarteEditActivity_ViewBinding(MyCarteEditActivity target) {
    // With no source view given, lookups start from the activity's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCarteEditActivity_ViewBinding(final MyCarteEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing; the description string names the method being
    // bound for that failure message.
    view = Utils.findRequiredView(source, R.id.et_name, "method 'onNameChanged'");
    view2131231099 = view;
    // Only afterTextChanged does work, so the activity sees each edit once it is applied, with the
    // full current text.
    view2131231099TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onNameChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(view2131231099TextWatcher);
    view = Utils.findRequiredView(source, R.id.et_company_name, "method 'onCompNameChanged'");
    view2131231078 = view;
    view2131231078TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onCompNameChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(view2131231078TextWatcher);
    view = Utils.findRequiredView(source, R.id.et_job, "method 'onPositionChanged'");
    view2131231155 = view;
    view2131231155TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onPositionChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(view2131231155TextWatcher);
    view = Utils.findRequiredView(source, R.id.et_emails, "method 'onEmailsChanged'");
    view2131231090 = view;
    view2131231090TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onEmailsChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(view2131231090TextWatcher);
    view = Utils.findRequiredView(source, R.id.et_addr, "method 'onAddrChanged'");
    view2131231089 = view;
    view2131231089TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onAddrChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(view2131231089TextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_phone, "method 'onPhoneChanged'");
    view2131231195 = view;
    view2131231195TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onPhoneChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(view2131231195TextWatcher);
  }

  @Override
  public void unbind() {
    // Clearing target first marks the binding as released before the listeners are removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ((TextView) view2131231099).removeTextChangedListener(view2131231099TextWatcher);
    // Dropping the watcher and view references lets the activity's views be collected after
    // unbind.
    view2131231099TextWatcher = null;
    view2131231099 = null;
    ((TextView) view2131231078).removeTextChangedListener(view2131231078TextWatcher);
    view2131231078TextWatcher = null;
    view2131231078 = null;
    ((TextView) view2131231155).removeTextChangedListener(view2131231155TextWatcher);
    view2131231155TextWatcher = null;
    view2131231155 = null;
    ((TextView) view2131231090).removeTextChangedListener(view2131231090TextWatcher);
    view2131231090TextWatcher = null;
    view2131231090 = null;
    ((TextView) view2131231089).removeTextChangedListener(view2131231089TextWatcher);
    view2131231089TextWatcher = null;
    view2131231089 = null;
    ((TextView) view2131231195).removeTextChangedListener(view2131231195TextWatcher);
    view2131231195TextWatcher = null;
    view2131231195 = null;
  }
}
