/*
 * Binds the article_detail_footer layout, whose root must be a LinearLayout, to its RecyclerView
 * and count TextView. Either inflate overload leads to bind, and bind is the only path to the
 * private constructor, so the fields are never null.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class ArticleDetailFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRecommendArticles;

  @NonNull
  public final TextView tvReadedCount;

  private ArticleDetailFooterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRecommendArticles, @NonNull TextView tvReadedCount) {
    this.rootView = rootView;
    this.rvRecommendArticles = rvRecommendArticles;
    this.tvReadedCount = tvReadedCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleDetailFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleDetailFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.article_detail_footer, parent, false);
    // attachToParent only adds the already inflated root to parent; it does not change what bind
    // receives, and it needs parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleDetailFooterBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    String missingId;
    missingId: {
      missingId = "rvRecommendArticles";
      // findViewById searches rootView and its descendants, so the RecyclerView may sit at any
      // depth in the layout; a null result ends the block with missingId already set.
      RecyclerView rvRecommendArticles = rootView.findViewById(R.id.rv_recommend_articles);
      if (rvRecommendArticles == null) {
        break missingId;
      }

      missingId = "tvReadedCount";
      TextView tvReadedCount = rootView.findViewById(R.id.tv_readed_count);
      if (tvReadedCount == null) {
        break missingId;
      }

      return new ArticleDetailFooterBinding((LinearLayout) rootView, rvRecommendArticles,
          tvReadedCount);
    }
    // Reached only through a break, so the message names exactly one view, such as tvReadedCount
    // when only the RecyclerView was found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
