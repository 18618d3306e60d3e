/*
 * Inflates or wraps the empty_history layout and holds only its LinearLayout root, with no child
 * views looked up. Every inflate path ends in bind, which checks the root for null and casts it.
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

public final class EmptyHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EmptyHistoryBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the addView below attaches when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.empty_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyHistoryBinding bind(@NonNull View rootView) {
    // The annotation does not prevent a null at run time; this check throws with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout causes ClassCastException here.
    return new EmptyHistoryBinding((LinearLayout) rootView);
  }
}
