/*
 * Binds and clears the fragment's two view fields. The constructor looks up the RecyclerView and
 * SwipeRefreshLayout by id in the inflated view and assigns them, and the lookup fails if either
 * is missing or has the wrong type. unbind sets both fields back to null.
 */
package com.elnovio.bzin.uiv2.article.articlelist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class ArticleListFragment_ViewBinding implements Unbinder {
  private ArticleListFragment target;

  public ArticleListFragment_ViewBinding(ArticleListFragment target, View source) {
    this.target = target;

    target.rvArticleList = Utils.findRequiredViewAsType(source, R.id.rv_article_list, "field 'rvArticleList'", RecyclerView.class);
    target.srlArticleList = Utils.findRequiredViewAsType(source, R.id.srl_article_list, "field 'srlArticleList'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ArticleListFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvArticleList = null;
    target.srlArticleList = null;
  }
}
