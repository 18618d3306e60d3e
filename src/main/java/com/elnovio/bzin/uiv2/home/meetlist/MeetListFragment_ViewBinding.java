/*
 * Fills the fragment's RecyclerView and SwipeRefreshLayout fields from the inflated layout and
 * clears them again on unbind.
 */
package com.elnovio.bzin.uiv2.home.meetlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class MeetListFragment_ViewBinding implements Unbinder {
  private MeetListFragment target;

  public MeetListFragment_ViewBinding(MeetListFragment target, View source) {
    this.target = target;

    target.rvMeetList = Utils.findRequiredViewAsType(source, R.id.rv_meet_list, "field 'rvMeetList'", RecyclerView.class);
    target.srlMeetList = Utils.findRequiredViewAsType(source, R.id.srl_meet_list, "field 'srlMeetList'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MeetListFragment target = this.target;
    // unbind works once: the first call drops the target and nulls both fields, and any later call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMeetList = null;
    target.srlMeetList = null;
  }
}
