/*
 * Connects the article-detail activity to its layout. It looks up six views by id and stores them
 * in the activity's fields. It also gives three clickable rows debounced click listeners that
 * forward to the activity's praise, collect and forward handlers. The two-argument constructor
 * does all the wiring. unbind() undoes it once, and a second call throws.
 */
package com.elnovio.bzin.uiv2.article.articledetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
  private ArticleDetailActivity target;

  private View llPraise;

  private View llCollect;

  private View llForward;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or every required lookup fails.
   */
  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ArticleDetailActivity_ViewBinding(final ArticleDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type; the quoted
    // string only labels that failure message.
    target.rvArticleDetail = Utils.findRequiredViewAsType(source, R.id.rv_article_detail, "field 'rvArticleDetail'", RecyclerView.class);
    target.ivCollectIcon = Utils.findRequiredViewAsType(source, R.id.iv_collect_icon, "field 'ivCollectIcon'", ImageView.class);
    target.tvPraiseCount = Utils.findRequiredViewAsType(source, R.id.tv_praise_count, "field 'tvPraiseCount'", TextView.class);
    target.ivPraiseIcon = Utils.findRequiredViewAsType(source, R.id.iv_praise_icon, "field 'ivPraiseIcon'", ImageView.class);
    target.llArticleEmpty = Utils.findRequiredViewAsType(source, R.id.ll_article_empty, "field 'llArticleEmpty'", LinearLayout.class);
    target.llArticleContent = Utils.findRequiredViewAsType(source, R.id.ll_article_content, "field 'llArticleContent'", LinearLayout.class);
    // The row views are kept in fields so that unbind() can detach their listeners later.
    view = Utils.findRequiredView(source, R.id.ll_praise, "method 'onPraiseClick'");
    llPraise = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap reaches onPraiseClick
    // only once; the same holds for the collect and forward rows below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPraiseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onCollectClick'");
    llCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCollectClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_forward, "method 'onForwardClick'");
    llForward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForwardClick();
      }
    });
  }

  @Override
  public void unbind() {
    ArticleDetailActivity target = this.target;
    // Makes a second unbind fail with a clear message instead of dereferencing the already-nulled
    // row fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvArticleDetail = null;
    target.ivCollectIcon = null;
    target.tvPraiseCount = null;
    target.ivPraiseIcon = null;
    target.llArticleEmpty = null;
    target.llArticleContent = null;

    // Detaching the listeners drops the anonymous classes' captured reference to the activity, so
    // the row views no longer keep it reachable.
    llPraise.setOnClickListener(null);
    llPraise = null;
    llCollect.setOnClickListener(null);
    llCollect = null;
    llForward.setOnClickListener(null);
    llForward = null;
  }
}
