/*
 * Fills MeetBookFooter's unread-tip field from the inflated view and clears it on unbind; unbind
 * drops the target first, so a second call throws IllegalStateException.
 */
package com.elnovio.bzin.ui.friendlist;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class MeetBookFooter_ViewBinding implements Unbinder {
  private MeetBookFooter target;

  public MeetBookFooter_ViewBinding(MeetBookFooter target, View source) {
    this.target = target;

    // Throws at bind time if the layout lacks tv_unread_tip or it is not a TextView.
    target.tv_unread_tip = Utils.findRequiredViewAsType(source, R.id.tv_unread_tip, "field 'tv_unread_tip'", TextView.class);
  }

  @Override
  public void unbind() {
    MeetBookFooter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_unread_tip = null;
  }
}
