/*
 * Binds the org_conlist_base_yueyun layout, exposing a RecyclerView and a SwipeRefreshLayout under
 * a LinearLayout root. Either inflate method leads to bind, which looks up rvArticleList first and
 * srlOrgArticleList second. It returns a binding only when both exist. Nothing here links the two
 * views or sets listeners or adapters.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class OrgConlistBaseYueyunBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvArticleList;

  @NonNull
  public final SwipeRefreshLayout srlOrgArticleList;

  private OrgConlistBaseYueyunBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvArticleList, @NonNull SwipeRefreshLayout srlOrgArticleList) {
    this.rootView = rootView;
    this.rvArticleList = rvArticleList;
    this.srlOrgArticleList = srlOrgArticleList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrgConlistBaseYueyunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrgConlistBaseYueyunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, and parent, when given, only supplies layout params;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.org_conlist_base_yueyun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrgConlistBaseYueyunBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    String missingId;
    // Because rv_article_list is checked first, a layout missing both IDs reports "rvArticleList";
    // the message can name "srlOrgArticleList" only when the first view is present.
    missingId: {
      missingId = "rvArticleList";
      RecyclerView rvArticleList = rootView.findViewById(R.id.rv_article_list);
      if (rvArticleList == null) {
        break missingId;
      }

      missingId = "srlOrgArticleList";
      SwipeRefreshLayout srlOrgArticleList = rootView.findViewById(R.id.srl_org_article_list);
      if (srlOrgArticleList == null) {
        break missingId;
      }

      return new OrgConlistBaseYueyunBinding((LinearLayout) rootView, rvArticleList,
          srlOrgArticleList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
