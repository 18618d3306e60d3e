/*
 * Sets the fragment's RecyclerView and SwipeRefreshLayout fields from their views by id when
 * constructed, and sets them back to null on unbind. findRequiredViewAsType fails if a view is
 * missing or has the wrong type. A second unbind throws, because the first clears the target.
 */
package com.elnovio.bzin.uiv2.org.orgdetail.articleandqsts;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class OrgArticleFragment_ViewBinding implements Unbinder {
  private OrgArticleFragment target;

  public OrgArticleFragment_ViewBinding(OrgArticleFragment target, View source) {
    this.target = target;

    target.rvArticleList = Utils.findRequiredViewAsType(source, R.id.rv_article_list, "field 'rvArticleList'", RecyclerView.class);
    target.srlArticleList = Utils.findRequiredViewAsType(source, R.id.srl_org_article_list, "field 'srlArticleList'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrgArticleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvArticleList = null;
    target.srlArticleList = null;
  }
}
