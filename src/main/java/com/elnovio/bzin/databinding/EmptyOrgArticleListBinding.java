/*
 * Binds the empty_org_article_list layout, whose root is a LinearLayout. No child views are
 * referenced, so the binding exposes nothing beyond getRoot. The two inflate overloads differ only
 * in whether a parent is given and whether the result is attached to it.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class EmptyOrgArticleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EmptyOrgArticleListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyOrgArticleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyOrgArticleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here. Adding it to the parent is left to
    // the next step.
    View root = inflater.inflate(R.layout.empty_org_article_list, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyOrgArticleListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptyOrgArticleListBinding((LinearLayout) rootView);
  }
}
