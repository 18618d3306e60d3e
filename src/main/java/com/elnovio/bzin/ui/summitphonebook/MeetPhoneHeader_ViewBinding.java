/*
 * Finds the on-site count TextView for MeetPhoneHeader and clears it again on unbind. There are no
 * click bindings.
 */
package com.elnovio.bzin.ui.summitphonebook;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class MeetPhoneHeader_ViewBinding implements Unbinder {
  private MeetPhoneHeader target;

  @UiThread
  public MeetPhoneHeader_ViewBinding(MeetPhoneHeader target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks this id or the view is not a TextView.
    target.tvOnsitNumber = Utils.findRequiredViewAsType(source, R.id.tv_onsit_number, "field 'tvOnsitNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetPhoneHeader target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOnsitNumber = null;
  }
}
