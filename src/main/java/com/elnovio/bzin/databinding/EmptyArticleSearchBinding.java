/*
 * Inflates or wraps the empty_article_search layout, whose root must be a LinearLayout. No child
 * views are bound, so the object only carries the root, which getRoot returns. Both inflate
 * overloads end in bind.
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

public final class EmptyArticleSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EmptyArticleSearchBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyArticleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and false: the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyArticleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_article_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyArticleSearchBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so a null root can still arrive at run time. This check
    // makes it fail with the message "rootView" instead of creating a binding around null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new EmptyArticleSearchBinding((LinearLayout) rootView);
  }
}
