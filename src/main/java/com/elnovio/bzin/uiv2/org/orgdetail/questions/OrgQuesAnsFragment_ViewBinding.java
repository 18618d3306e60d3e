/*
 * Connects the fragment's RecyclerView field to the view with id rv_org_ques_ans found in the
 * inflated layout, and clears it again when unbinding. The lookup fails if the layout has no such
 * view of that type.
 */
package com.elnovio.bzin.uiv2.org.orgdetail.questions;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class OrgQuesAnsFragment_ViewBinding implements Unbinder {

  private OrgQuesAnsFragment target;

  public OrgQuesAnsFragment_ViewBinding(OrgQuesAnsFragment target, View source) {
    this.target = target;

    target.rvOrgAns = Utils.findRequiredViewAsType(source, R.id.rv_org_ques_ans, "field 'rvOrgAns'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrgQuesAnsFragment target = this.target;
    // A second unbind throws an exception, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrgAns = null;
  }

}
