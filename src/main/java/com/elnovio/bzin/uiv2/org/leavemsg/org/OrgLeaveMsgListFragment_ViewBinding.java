/*
 * Stores the rv_msg_list view from source in OrgLeaveMsgListFragment's recyclerView field when
 * constructed, and clears the field in unbind so the fragment lets go of the view.
 */
package com.elnovio.bzin.uiv2.org.leavemsg.org;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class OrgLeaveMsgListFragment_ViewBinding implements Unbinder {
  private OrgLeaveMsgListFragment target;

  public OrgLeaveMsgListFragment_ViewBinding(OrgLeaveMsgListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_msg_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrgLeaveMsgListFragment target = this.target;
    // Unbind may run once; after it target is null, so a repeat call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
