/*
 * Gives typed access to the four looked-up views of the activity_friend_search layout: an
 * EditText, an ImageView, a RecyclerView and a TextView. The inflate overloads inflate the
 * resource and pass its root to bind, which resolves the IDs in order and builds the binding only
 * when all are present. Otherwise it throws an exception naming the first missing view. getRoot
 * returns the LinearLayout at the top of the tree.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class ActivityFriendSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etFriendSearch;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RecyclerView rvFriendSearch;

  @NonNull
  public final TextView tvCancelSearch;

  /**
   * Private so that only bind, after its null checks, can create an instance.
   */
  private ActivityFriendSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etFriendSearch, @NonNull ImageView ivDelete,
      @NonNull RecyclerView rvFriendSearch, @NonNull TextView tvCancelSearch) {
    this.rootView = rootView;
    this.etFriendSearch = etFriendSearch;
    this.ivDelete = ivDelete;
    this.rvFriendSearch = rvFriendSearch;
    this.tvCancelSearch = tvCancelSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving placement of the returned root to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps the result the layout's root instead of the parent;
    // attaching is done explicitly below and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_friend_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendSearchBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is named in the exception.
    String missingId;
    // Every null result breaks to the throw. For example, with et_friend_search and iv_delete
    // present but rv_friend_search absent, the message ends in rvFriendSearch and tv_cancel_search
    // is never looked up.
    missingId: {
      missingId = "etFriendSearch";
      EditText etFriendSearch = (EditText) rootView.findViewById(R.id.et_friend_search);
      if (etFriendSearch == null) {
        break missingId;
      }

      missingId = "ivDelete";
      ImageView ivDelete = (ImageView) rootView.findViewById(R.id.iv_delete);
      if (ivDelete == null) {
        break missingId;
      }

      missingId = "rvFriendSearch";
      RecyclerView rvFriendSearch = (RecyclerView) rootView.findViewById(R.id.rv_friend_search);
      if (rvFriendSearch == null) {
        break missingId;
      }

      missingId = "tvCancelSearch";
      TextView tvCancelSearch = (TextView) rootView.findViewById(R.id.tv_cancel_search);
      if (tvCancelSearch == null) {
        break missingId;
      }

      // All four views are known non-null here; the root is cast without a check, so a top view
      // that is not a LinearLayout fails with ClassCastException.
      return new ActivityFriendSearchBinding((LinearLayout) rootView, etFriendSearch, ivDelete,
          rvFriendSearch, tvCancelSearch);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
