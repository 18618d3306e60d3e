/*
 * Wraps the busi_circle_chat_news layout, whose root must be a LinearLayout and which exposes no
 * child views. Both inflate overloads end in bind, which checks only that rootView is non-null and
 * then casts it.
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

public final class BusiCircleChatNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BusiCircleChatNewsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusiCircleChatNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusiCircleChatNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.busi_circle_chat_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusiCircleChatNewsBinding bind(@NonNull View rootView) {
    // The layout has no views to look up, so a null root is the one failure reported here, with
    // the message rootView; a root of another type fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BusiCircleChatNewsBinding((LinearLayout) rootView);
  }
}
