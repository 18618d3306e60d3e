/*
 * Gives typed access to the root LinearLayout of the empty_search_friend layout, with no child
 * views referenced. Both inflate overloads build the view and pass it to bind. The private
 * constructor means bind is the only way to create an instance.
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

public final class EmptySearchFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EmptySearchFriendBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptySearchFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptySearchFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here no matter what the caller asked. Attaching, if wanted, is done by
    // the next step.
    View root = inflater.inflate(R.layout.empty_search_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptySearchFriendBinding bind(@NonNull View rootView) {
    // Null fails with a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptySearchFriendBinding((LinearLayout) rootView);
  }
}
