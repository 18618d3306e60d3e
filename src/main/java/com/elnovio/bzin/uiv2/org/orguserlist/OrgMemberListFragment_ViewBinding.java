/*
 * Fills the fragment's member RecyclerView field from the inflated layout and clears it again on
 * unbind. The constructor fails if that view is missing, and unbind may run only once.
 */
package com.elnovio.bzin.uiv2.org.orguserlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class OrgMemberListFragment_ViewBinding implements Unbinder {
  private OrgMemberListFragment target;

  public OrgMemberListFragment_ViewBinding(OrgMemberListFragment target, View source) {
    this.target = target;

    target.rvOrgMembers = Utils.findRequiredViewAsType(source, R.id.rv_org_members, "field 'rvOrgMembers'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrgMemberListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrgMembers = null;
  }
}
