/*
 * Binds the fragment_friend layout's root LinearLayout and five child views to typed final fields.
 * inflate builds the tree and hands the new root to bind. bind checks ivScan, ivSearch, llRoot,
 * rvFriendList and srl in that order and throws on the first missing one, so a returned binding
 * never holds a null view.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class FragmentFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView rvFriendList;

  @NonNull
  public final SwipeRefreshLayout srl;

  /**
   * Private: instances come only from bind, after all five lookups have succeeded.
   */
  private FragmentFriendBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivScan,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llRoot,
      @NonNull RecyclerView rvFriendList, @NonNull SwipeRefreshLayout srl) {
    this.rootView = rootView;
    this.ivScan = ivScan;
    this.ivSearch = ivSearch;
    this.llRoot = llRoot;
    this.rvFriendList = rvFriendList;
    this.srl = srl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays detached, so the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendBinding bind(@NonNull View rootView) {
    // missingId holds the field name of the view currently being looked up
    String missingId;
    missingId: {
      missingId = "ivScan";
      ImageView ivScan = rootView.findViewById(R.id.iv_scan);
      if (ivScan == null) {
        break missingId;
      }

      missingId = "ivSearch";
      ImageView ivSearch = rootView.findViewById(R.id.iv_search);
      if (ivSearch == null) {
        break missingId;
      }

      missingId = "llRoot";
      // findViewById also checks the root itself, so if the root carries the ll_root ID, llRoot
      // and rootView are the same object.
      LinearLayout llRoot = rootView.findViewById(R.id.ll_root);
      if (llRoot == null) {
        break missingId;
      }

      missingId = "rvFriendList";
      RecyclerView rvFriendList = rootView.findViewById(R.id.rv_friend_list);
      if (rvFriendList == null) {
        break missingId;
      }

      missingId = "srl";
      SwipeRefreshLayout srl = rootView.findViewById(R.id.srl);
      if (srl == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a tree with another root type throws
      // ClassCastException here.
      return new FragmentFriendBinding((LinearLayout) rootView, ivScan, ivSearch, llRoot,
          rvFriendList, srl);
    }
    // Reached only through a break. The message names the field, e.g. ivSearch when iv_scan was
    // found but iv_search was not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
