/*
 * Binds the views of the activity_my_groups tree: a RecyclerView and a title container under a
 * LinearLayout root. inflate builds the tree and delegates to bind. bind resolves both views by ID
 * and returns them together, or throws a NullPointerException naming the first one missing.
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

public final class ActivityMyGroupsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvGroupList;

  @NonNull
  public final LinearLayout titleContainer;

  private ActivityMyGroupsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvGroupList, @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.rvGroupList = rvGroupList;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters for the root
    // from, so the caller must supply them when adding it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters here; it is attached by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyGroupsBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    int id;
    String missingId;
    missingId: {
      // Lookups follow field order; if rv_group_list is absent the block exits before
      // title_container is searched, and the message ends in rvGroupList.
      id = R.id.rv_group_list;
      missingId = "rvGroupList";
      RecyclerView rvGroupList = rootView.findViewById(id);
      if (rvGroupList == null) {
        break missingId;
      }

      id = R.id.title_container;
      missingId = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      // Reached only when both lookups return non-null; the cast throws ClassCastException unless
      // the root is a LinearLayout.
      return new ActivityMyGroupsBinding((LinearLayout) rootView, rvGroupList, titleContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
