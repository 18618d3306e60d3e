/*
 * Binds the activity_article_search layout: a LinearLayout root holding an EditText, an ImageView,
 * a RecyclerView and a TextView. inflate creates the tree and passes it to bind, which resolves
 * the four children in order and builds the binding only when all of them exist.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class ActivityArticleSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etFriendSearch;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RecyclerView rvArticleList;

  @NonNull
  public final TextView tvCancelSearch;

  private ActivityArticleSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etFriendSearch, @NonNull ImageView ivDelete,
      @NonNull RecyclerView rvArticleList, @NonNull TextView tvCancelSearch) {
    this.rootView = rootView;
    this.etFriendSearch = etFriendSearch;
    this.ivDelete = ivDelete;
    this.rvArticleList = rvArticleList;
    this.tvCancelSearch = tvCancelSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. The view is attached by the following addView, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_article_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleSearchBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each lookup records its name in missingId before searching, so the thrown message names the
    // first null one. A missing iv_delete reports ivDelete, and rv_article_list is never looked
    // up.
    missingId: {
      id = R.id.et_friend_search;
      missingId = "etFriendSearch";
      EditText etFriendSearch = rootView.findViewById(id);
      if (etFriendSearch == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      missingId = "ivDelete";
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.rv_article_list;
      missingId = "rvArticleList";
      RecyclerView rvArticleList = rootView.findViewById(id);
      if (rvArticleList == null) {
        break missingId;
      }

      id = R.id.tv_cancel_search;
      missingId = "tvCancelSearch";
      TextView tvCancelSearch = rootView.findViewById(id);
      if (tvCancelSearch == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's top view is a LinearLayout.
      return new ActivityArticleSearchBinding((LinearLayout) rootView, etFriendSearch, ivDelete,
          rvArticleList, tvCancelSearch);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
