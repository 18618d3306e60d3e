/*
 * Connects LeaveMsgNotifyFragment to its layout by storing the rv_msg_list view of source in the
 * fragment's recyclerView field, and clears that field again in unbind.
 */
package com.elnovio.bzin.uiv2.org.leavemsg.notify;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class LeaveMsgNotifyFragment_ViewBinding implements Unbinder {
  private LeaveMsgNotifyFragment target;

  public LeaveMsgNotifyFragment_ViewBinding(LeaveMsgNotifyFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_msg_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LeaveMsgNotifyFragment target = this.target;
    // The first unbind sets target to null, so calling unbind a second time throws rather than
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
