/*
 * Connects the fragment's two view fields to views found by id in the inflated layout, and clears
 * them again on unbind.
 */
package com.elnovio.bzin.uiv2.article.followarticlelist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class FollowArticleListFragment_ViewBinding implements Unbinder {
  private FollowArticleListFragment target;

  public FollowArticleListFragment_ViewBinding(FollowArticleListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType looks the view up by id and casts it; the string names the field in
    // the error if the view is missing.
    target.rvArticleList = Utils.findRequiredViewAsType(source, R.id.rv_article_list, "field 'rvArticleList'", RecyclerView.class);
    target.srlArticleList = Utils.findRequiredViewAsType(source, R.id.srl_article_list, "field 'srlArticleList'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FollowArticleListFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvArticleList = null;
    target.srlArticleList = null;
  }
}
