/*
 * Wraps the activity_circle_main layout, exposing its list, swipe-refresh container and title
 * container through final fields. Each inflate path creates the views and passes the root to bind.
 * bind resolves the three IDs in order, stops at the first one absent with a NullPointerException
 * naming its field, and otherwise calls the private constructor. getRoot gives back the root
 * LinearLayout.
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

public final class ActivityCircleMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCircleMain;

  @NonNull
  public final SwipeRefreshLayout srlCircleMain;

  @NonNull
  public final LinearLayout titleContainer;

  /**
   * Reachable only from bind, which has located every argument beforehand.
   */
  private ActivityCircleMainBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCircleMain, @NonNull SwipeRefreshLayout srlCircleMain,
      @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.rvCircleMain = rvCircleMain;
    this.srlCircleMain = srlCircleMain;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircleMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and its XML layout attributes have no
    // parent to be applied against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView below is called on it.
    View root = inflater.inflate(R.layout.activity_circle_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircleMainBinding bind(@NonNull View rootView) {
    // Tracks the field name of the view being looked up, reported if it is missing.
    String missingId;
    // The search order is rv_circle_main, srl_circle_main, title_container; only the first one
    // missing is reported, and anything after it is not looked up.
    missingId: {
      missingId = "rvCircleMain";
      RecyclerView rvCircleMain = (RecyclerView) rootView.findViewById(R.id.rv_circle_main);
      if (rvCircleMain == null) {
        break missingId;
      }

      missingId = "srlCircleMain";
      // The cast assumes this ID belongs to a SwipeRefreshLayout; a view of another class throws
      // ClassCastException, not the missing-view exception.
      SwipeRefreshLayout srlCircleMain = (SwipeRefreshLayout) rootView.findViewById(R.id.srl_circle_main);
      if (srlCircleMain == null) {
        break missingId;
      }

      missingId = "titleContainer";
      LinearLayout titleContainer = (LinearLayout) rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      // The root cast runs after the three lookups, so a wrong root class surfaces only once every
      // child was found.
      return new ActivityCircleMainBinding((LinearLayout) rootView, rvCircleMain, srlCircleMain,
          titleContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
