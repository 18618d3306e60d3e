/*
 * Connects ArticleSearchActivity to its layout by looking up the list, the search box and the
 * delete icon into the activity's fields. It wires the delete icon to onDeleteSearchClick and the
 * cancel view to onSearchCancel through debouncing click listeners. unbind reverses this by
 * clearing those fields and listeners. It needs the target still set, so a second call throws
 * IllegalStateException.
 */
package com.elnovio.bzin.uiv2.home.articlesearch;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class ArticleSearchActivity_ViewBinding implements Unbinder {
  private ArticleSearchActivity target;

  /**
   * Kept only so that unbind can detach the listeners.
   */
  private View ivDeleteView;
  private View cancelView;

  public ArticleSearchActivity_ViewBinding(ArticleSearchActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ArticleSearchActivity_ViewBinding(final ArticleSearchActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_article_list, "field 'recyclerView'", RecyclerView.class);
    target.etFriendSearch = Utils.findRequiredViewAsType(source, R.id.et_friend_search, "field 'etFriendSearch'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onDeleteSearchClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteSearchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_search, "method 'onSearchCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchCancel();
      }
    });
  }

  @Override
  public void unbind() {
    ArticleSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.etFriendSearch = null;
    target.ivDelete = null;

    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
