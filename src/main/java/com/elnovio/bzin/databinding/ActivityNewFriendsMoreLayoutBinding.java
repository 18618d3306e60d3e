/*
 * Binds the activity_new_friends_more_layout tree to a LinearLayout root plus two typed children,
 * a RecyclerView under rv_search and a LinearLayout under title_container. Both inflate overloads
 * end in bind, and bind is also the entry for a tree inflated elsewhere.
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

public final class ActivityNewFriendsMoreLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final LinearLayout titleContainer;

  private ActivityNewFriendsMoreLayoutBinding(@NonNull LinearLayout rootView,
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
  public static ActivityNewFriendsMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no layout params from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewFriendsMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_friends_more_layout, parent, false);
    // A true flag with a null parent fails here with a NullPointerException, so attaching needs a
    // real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewFriendsMoreLayoutBinding bind(@NonNull View rootView) {
    // Name of the field whose view is looked up last; reported if that view is missing.
    String missingName;
    // rv_search is looked up before title_container, so if both are missing the message names
    // rvSearch.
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

      // The root itself is cast, not looked up, and a root that is not a LinearLayout throws
      // ClassCastException.
      return new ActivityNewFriendsMoreLayoutBinding((LinearLayout) rootView, rvSearch,
          titleContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
