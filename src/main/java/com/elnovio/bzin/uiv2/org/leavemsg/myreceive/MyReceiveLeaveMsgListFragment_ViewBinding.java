/*
 * Looks up the rv_msg_list view in source and stores it in MyReceiveLeaveMsgListFragment's
 * recyclerView field; unbind later sets that field to null so the fragment stops referring to the
 * view.
 */
package com.elnovio.bzin.uiv2.org.leavemsg.myreceive;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class MyReceiveLeaveMsgListFragment_ViewBinding implements Unbinder {
  private MyReceiveLeaveMsgListFragment target;

  public MyReceiveLeaveMsgListFragment_ViewBinding(MyReceiveLeaveMsgListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_msg_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyReceiveLeaveMsgListFragment target = this.target;
    // Unbinding works once only: the first call nulls target, so any repeat call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
