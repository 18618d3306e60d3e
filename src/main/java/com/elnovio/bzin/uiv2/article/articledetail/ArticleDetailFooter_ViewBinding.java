/*
 * Binds the footer's recommended-articles list and read-count label by id. unbind() clears both
 * fields once and throws on a second call.
 */
package com.elnovio.bzin.uiv2.article.articledetail;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class ArticleDetailFooter_ViewBinding implements Unbinder {
  private ArticleDetailFooter target;

  /**
   * Takes the footer and its inflated view as the lookup root, matching the ButterKnife.bind(this,
   * view) call in the footer's constructor.
   */
  public ArticleDetailFooter_ViewBinding(ArticleDetailFooter target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recommend_articles, "field 'recyclerView'", RecyclerView.class);
    target.tvReadedCount = Utils.findRequiredViewAsType(source, R.id.tv_readed_count, "field 'tvReadedCount'", TextView.class);
  }

  @Override
  public void unbind() {
    ArticleDetailFooter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvReadedCount = null;
  }
}
