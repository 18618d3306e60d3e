/*
 * Gives typed access to the list and swipe-refresh views of the fragment_meet_list layout. Both
 * inflate overloads build the view tree and hand its root to bind, which looks up each required
 * child once and throws if one is missing. bind also works on a tree inflated elsewhere.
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

public final class FragmentMeetListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMeetList;

  @NonNull
  public final SwipeRefreshLayout srlMeetList;

  private FragmentMeetListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMeetList, @NonNull SwipeRefreshLayout srlMeetList) {
    this.rootView = rootView;
    this.rvMeetList = rvMeetList;
    this.srlMeetList = srlMeetList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, though a non-null parent still supplies the root's layout
    // params. Attaching is a separate addView call, so attachToParent true with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.fragment_meet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeetListBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Breaking out of this labeled block skips the return and reaches the throw, with missingId
    // naming the view that was not found, for example srlMeetList when only the refresh layout is
    // absent.
    missingId: {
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

      return new FragmentMeetListBinding((LinearLayout) rootView, rvMeetList, srlMeetList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
