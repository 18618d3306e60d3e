/*
 * Binds the activity_friend_list layout: a RecyclerView, a SideBar from com.elnovio.baselib.widget
 * and a title container. Each inflate path finishes in bind, which looks the three IDs up under
 * the root in a fixed order and throws on the first absent one. Only a complete set reaches the
 * private constructor, and getRoot returns the LinearLayout root.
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

import com.elnovio.baselib.widget.SideBar;
import com.elnovio.bzin.R;

public final class ActivityFriendListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFriendList;

  /**
   * Typed as the project's SideBar class, so the element with ID side_bar must be that class or a
   * subclass for bind's cast to succeed.
   */
  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final LinearLayout titleContainer;

  private ActivityFriendListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvFriendList, @NonNull SideBar sideBar,
      @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.rvFriendList = rvFriendList;
    this.sideBar = sideBar;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout parameters; when attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_friend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendListBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is named in the exception.
    String missingId;
    // For example, with rv_friend_list found but side_bar missing, the break skips the
    // title_container lookup and the message ends in sideBar.
    missingId: {
      missingId = "rvFriendList";
      RecyclerView rvFriendList = (RecyclerView) rootView.findViewById(R.id.rv_friend_list);
      if (rvFriendList == null) {
        break missingId;
      }

      missingId = "sideBar";
      SideBar sideBar = (SideBar) rootView.findViewById(R.id.side_bar);
      if (sideBar == null) {
        break missingId;
      }

      missingId = "titleContainer";
      LinearLayout titleContainer = (LinearLayout) rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views; the root cast throws
      // ClassCastException if the top view is not a LinearLayout.
      return new ActivityFriendListBinding((LinearLayout) rootView, rvFriendList, sideBar,
          titleContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
