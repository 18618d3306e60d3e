/*
 * Gives typed access to the fragment_friend_list layout, whose root is a FrameLayout holding a
 * RecyclerView and a SideBar. inflate builds the tree and passes it to bind, which resolves both
 * children by ID and throws if either is absent.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.SideBar;
import com.elnovio.bzin.R;

public final class FragmentFriendListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvFriendList;

  @NonNull
  public final SideBar sideBar;

  private FragmentFriendListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvFriendList, @NonNull SideBar sideBar) {
    this.rootView = rootView;
    this.rvFriendList = rvFriendList;
    this.sideBar = sideBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view the layout's root rather than parent. Attaching is
    // done by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_friend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendListBinding bind(@NonNull View rootView) {
    // missingId holds the field name of the view currently being looked up
    String missingId;
    // rvFriendList is looked up first, so if both views are missing the exception names
    // rvFriendList and sideBar is never searched.
    missingId: {
      missingId = "rvFriendList";
      RecyclerView rvFriendList = rootView.findViewById(R.id.rv_friend_list);
      if (rvFriendList == null) {
        break missingId;
      }

      missingId = "sideBar";
      SideBar sideBar = rootView.findViewById(R.id.side_bar);
      if (sideBar == null) {
        break missingId;
      }

      // Requires the bound root to be a FrameLayout, otherwise the cast throws.
      return new FragmentFriendListBinding((FrameLayout) rootView, rvFriendList, sideBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
