/*
 * Binds the activity_my_meet_list tree: a RecyclerView, a SwipeRefreshLayout and a title container
 * under a LinearLayout root. inflate builds the tree and passes the root to bind. bind finds the
 * three views by ID and returns them in one object, or throws a NullPointerException naming the
 * first one missing.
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

public final class ActivityMyMeetListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMeetList;

  @NonNull
  public final SwipeRefreshLayout srlMeetList;

  @NonNull
  public final LinearLayout titleContainer;

  private ActivityMyMeetListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMeetList, @NonNull SwipeRefreshLayout srlMeetList,
      @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.rvMeetList = rvMeetList;
    this.srlMeetList = srlMeetList;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyMeetListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout parameters from any container until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyMeetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; addView does the attaching, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_meet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyMeetListBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    int id;
    String missingId;
    missingId: {
      // Lookups run in field order; if rv_meet_list resolves but srl_meet_list does not, the
      // message ends in srlMeetList and title_container is never searched.
      id = R.id.rv_meet_list;
      missingId = "rvMeetList";
      RecyclerView rvMeetList = rootView.findViewById(id);
      if (rvMeetList == null) {
        break missingId;
      }

      id = R.id.srl_meet_list;
      missingId = "srlMeetList";
      SwipeRefreshLayout srlMeetList = rootView.findViewById(id);
      if (srlMeetList == null) {
        break missingId;
      }

      id = R.id.title_container;
      missingId = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a LinearLayout for the cast
      // to pass.
      return new ActivityMyMeetListBinding((LinearLayout) rootView, rvMeetList, srlMeetList,
          titleContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
