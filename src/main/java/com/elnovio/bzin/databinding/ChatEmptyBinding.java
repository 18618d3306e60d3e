/*
 * Wraps the chat_empty layout, whose root must be a LinearLayout, with no child views bound; both
 * inflate overloads end in bind.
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

public final class ChatEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ChatEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by addView after inflating, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.chat_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatEmptyBinding bind(@NonNull View rootView) {
    // With no children to find, a null root is the only case checked here; the message is the
    // field name rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ChatEmptyBinding((LinearLayout) rootView);
  }
}
