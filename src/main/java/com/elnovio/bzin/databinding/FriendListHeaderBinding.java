/*
 * Wraps the friend_list_header layout, whose root must be a FrameLayout, and exposes its single
 * rl_search child. Both inflate methods end in bind, which throws a NullPointerException naming
 * rlSearch if that id is not found under the root.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class FriendListHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout rlSearch;

  private FriendListHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout rlSearch) {
    this.rootView = rootView;
    this.rlSearch = rlSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root; the parent only supplies layout
    // params, and a true attachToParent with a null parent fails in addView below.
    View root = inflater.inflate(R.layout.friend_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendListHeaderBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      RelativeLayout rlSearch = rootView.findViewById(R.id.rl_search);
      if (rlSearch == null) {
        missingId = "rlSearch";
        break missingId;
      }
      // The cast requires the layout root to be a FrameLayout; any other root type throws a
      // ClassCastException.
      return new FriendListHeaderBinding((FrameLayout) rootView, rlSearch);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
