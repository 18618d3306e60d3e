/*
 * Binds the activity_new_friend_dialog_layout tree: two ImageViews, a RelativeLayout, a
 * LinearLayout and a TextView under a RelativeLayout root. inflate builds the tree and passes the
 * root to bind. bind resolves the five views by ID and returns them together, or throws a
 * NullPointerException naming the first one missing. getRoot returns the root as a RelativeLayout.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class ActivityNewFriendDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Looked up by the ID rootLayout. Because findViewById also matches the view it is called on,
   * this is the same object as rootView if the root itself carries that ID.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout title;

  @NonNull
  public final TextView tvKnow;

  private ActivityNewFriendDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivScan, @NonNull ImageView ivSearch, @NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout title, @NonNull TextView tvKnow) {
    this.rootView = rootView;
    this.ivScan = ivScan;
    this.ivSearch = ivSearch;
    this.rootLayout = rootLayout;
    this.title = title;
    this.tvKnow = tvKnow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type is RelativeLayout, matching the cast in bind, so callers get the concrete
    // root class without casting.
    return rootView;
  }

  @NonNull
  public static ActivityNewFriendDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout parameters until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewFriendDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; the attach is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_new_friend_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewFriendDialogLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    int id;
    String missingId;
    missingId: {
      // missingId is set before each lookup. If iv_scan and iv_search resolve but rootLayout does
      // not, the message ends in rootLayout, and title and tv_know are never searched.
      id = R.id.iv_scan;
      missingId = "ivScan";
      ImageView ivScan = rootView.findViewById(id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_search;
      missingId = "ivSearch";
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      missingId = "rootLayout";
      RelativeLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.title;
      missingId = "title";
      LinearLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_know;
      missingId = "tvKnow";
      TextView tvKnow = rootView.findViewById(id);
      if (tvKnow == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. Here the root is cast to RelativeLayout, so
      // the layout's top element must be one.
      return new ActivityNewFriendDialogLayoutBinding((RelativeLayout) rootView, ivScan, ivSearch,
          rootLayout, title, tvKnow);
    }
    // Only the field name from missingId appears in the message; the numeric id is not included.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
