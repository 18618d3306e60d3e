/*
 * Holds the views of fragment_photo_live: a RecyclerView and a SwipeRefreshLayout under a
 * LinearLayout root. Inflation goes through bind, which looks up the list before the refresh
 * layout and builds the holder only when both are present. The first absent view is named in a
 * NullPointerException.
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

public final class FragmentPhotoLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPhotoLive;

  /**
   * The generic return of findViewById lets bind assign the found view straight to this
   * SwipeRefreshLayout type without an explicit cast.
   */
  @NonNull
  public final SwipeRefreshLayout srlPhotoLive;

  private FragmentPhotoLiveBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPhotoLive, @NonNull SwipeRefreshLayout srlPhotoLive) {
    this.rootView = rootView;
    this.rvPhotoLive = rvPhotoLive;
    this.srlPhotoLive = srlPhotoLive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params here; attaching is left to the addView
    // step.
    View root = inflater.inflate(R.layout.fragment_photo_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoLiveBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by it.
    int id;
    String missingName;
    missingId: {
      id = R.id.rv_photo_live;
      missingName = "rvPhotoLive";
      RecyclerView rvPhotoLive = rootView.findViewById(id);
      if (rvPhotoLive == null) {
        break missingId;
      }

      id = R.id.srl_photo_live;
      missingName = "srlPhotoLive";
      SwipeRefreshLayout srlPhotoLive = rootView.findViewById(id);
      if (srlPhotoLive == null) {
        break missingId;
      }

      // The cast to LinearLayout fails for any other root type, so bind accepts only a
      // LinearLayout root that holds both IDs.
      return new FragmentPhotoLiveBinding((LinearLayout) rootView, rvPhotoLive, srlPhotoLive);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
