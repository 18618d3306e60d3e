/*
 * Gives typed access to the views of the activity_summit_group_list layout, whose root is a
 * LinearLayout. Both inflate overloads inflate the layout and pass its root to bind. bind finds a
 * RecyclerView and a title container and returns a binding over them, or throws naming the first
 * one missing.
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

/**
 * A view binding for XML-layout {@code activity_summit_group_list.xml}.
 */
public final class ActivitySummitGroupListBinding implements ViewBinding {
  /**
   * The view handed to bind; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvGroupList;

  @NonNull
  public final LinearLayout titleContainer;

  /**
   * Private, so only bind builds instances, once both views have been found.
   */
  private ActivitySummitGroupListBinding(@NonNull LinearLayout rootView,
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
  public static ActivitySummitGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySummitGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. addView attaches the root when asked,
    // throwing NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_summit_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySummitGroupListBinding bind(@NonNull View rootView) {
    // Names the lookup in progress. Example: if rv_group_list is present but title_container is
    // absent, the message ends in "titleContainer".
    String missingId;
    missingId: {
      missingId = "rvGroupList";
      RecyclerView rvGroupList = (RecyclerView) rootView.findViewById(R.id.rv_group_list);
      if (rvGroupList == null) {
        break missingId;
      }

      missingId = "titleContainer";
      LinearLayout titleContainer = (LinearLayout) rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a LinearLayout.
      return new ActivitySummitGroupListBinding((LinearLayout) rootView, rvGroupList,
          titleContainer);
    }
    // Reached only through a break, naming the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
