/*
 * Holds the root LinearLayout of the empty_no_friend layout and no child views. Both inflate
 * overloads end in bind, which checks the view and wraps it. getRoot returns the same LinearLayout
 * that bind received.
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

public final class EmptyNoFriendLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EmptyNoFriendLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyNoFriendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyNoFriendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_no_friend_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyNoFriendLayoutBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly. The cast below throws ClassCastException for any root that is
    // not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptyNoFriendLayoutBinding((LinearLayout) rootView);
  }
}
