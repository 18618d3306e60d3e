/*
 * Inflates or wraps the activity_new_friends_layout view tree and exposes two of its children as
 * typed fields next to the root. Both inflate overloads funnel into bind, which resolves each
 * child by ID exactly once, so the fields never change after construction.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class ActivityNewFriendsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final LinearLayout titleContainer;

  /**
   * Private so that bind is the one way in; bind passes only views it has already checked to be
   * non-null.
   */
  private ActivityNewFriendsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSearch, @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.rvSearch = rvSearch;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewFriendsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewFriendsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets the inflater derive layout params from parent without
    // adding the view; the addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.activity_new_friends_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewFriendsLayoutBinding bind(@NonNull View rootView) {
    // Name of the field whose view is looked up last; reported if that view is missing.
    String missingName;
    // Each lookup that returns null breaks to the throw after this block; for example, with
    // rv_search present but title_container absent, the error ends in "titleContainer".
    missingId: {
      missingName = "rvSearch";
      RecyclerView rvSearch = rootView.findViewById(R.id.rv_search);
      if (rvSearch == null) {
        break missingId;
      }

      missingName = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      return new ActivityNewFriendsLayoutBinding((LinearLayout) rootView, rvSearch, titleContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
