/*
 * Binds the activity_circle_notifies layout: a notification list, the swipe-refresh container and
 * a title container. inflate produces the tree and hands it to bind, the single place where
 * lookups happen. bind checks the three IDs in a fixed order, throws a NullPointerException naming
 * the first missing field, and otherwise returns an immutable binding whose getRoot is the
 * LinearLayout it was given.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class ActivityCircleNotifiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCircleNotify;

  @NonNull
  public final SwipeRefreshLayout srlCircleNotify;

  /**
   * Found by R.id.title_container, the same ID used by the album, like and main bindings, so one
   * title layout shape can serve all four.
   */
  @NonNull
  public final LinearLayout titleContainer;

  private ActivityCircleNotifiesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCircleNotify, @NonNull SwipeRefreshLayout srlCircleNotify,
      @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.rvCircleNotify = rvCircleNotify;
    this.srlCircleNotify = srlCircleNotify;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircleNotifiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience path: no parent, no attach; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleNotifiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only to build fitting layout params, while attach is forced
    // false so addView decides attachment.
    View root = inflater.inflate(R.layout.activity_circle_notifies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircleNotifiesBinding bind(@NonNull View rootView) {
    // Tracks the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Example: with rv_circle_notify present but srl_circle_notify absent, missingId is
    // "srlCircleNotify" at the break, and the exception reads "Missing required view with ID:
    // srlCircleNotify".
    missingId: {
      missingId = "rvCircleNotify";
      RecyclerView rvCircleNotify = (RecyclerView) rootView.findViewById(R.id.rv_circle_notify);
      if (rvCircleNotify == null) {
        break missingId;
      }

      missingId = "srlCircleNotify";
      SwipeRefreshLayout srlCircleNotify = (SwipeRefreshLayout) rootView.findViewById(R.id.srl_circle_notify);
      if (srlCircleNotify == null) {
        break missingId;
      }

      missingId = "titleContainer";
      LinearLayout titleContainer = (LinearLayout) rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      // Every lookup succeeded; the root is cast to LinearLayout here, and another class throws
      // ClassCastException.
      return new ActivityCircleNotifiesBinding((LinearLayout) rootView, rvCircleNotify,
          srlCircleNotify, titleContainer);
    }
    // Only a break reaches this line, so missingId always names the view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
