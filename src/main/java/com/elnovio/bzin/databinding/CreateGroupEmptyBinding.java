/*
 * Wraps the create_group_empty layout, whose root must be a LinearLayout, and binds no child
 * views; both inflate overloads end in bind.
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

public final class CreateGroupEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CreateGroupEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateGroupEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateGroupEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; with false here the inflater returns the layout
    // root, which bind casts, and attaching is left to addView.
    View root = inflater.inflate(R.layout.create_group_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateGroupEmptyBinding bind(@NonNull View rootView) {
    // Null is the single failure checked, reported with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CreateGroupEmptyBinding((LinearLayout) rootView);
  }
}
