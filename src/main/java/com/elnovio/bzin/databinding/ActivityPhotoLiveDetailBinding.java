/*
 * Binds the activity_photo_live_detail layout, exposing its RecyclerView, SwipeRefreshLayout and
 * title container. Either inflate overload creates the tree and passes it to bind, which resolves
 * the three children in a fixed order. The instance is built only when all three exist; otherwise
 * bind throws with the name of the first one it could not find.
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

public final class ActivityPhotoLiveDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPhotoLiveDetail;

  @NonNull
  public final SwipeRefreshLayout srlPhotoLiveDetail;

  @NonNull
  public final LinearLayout titleContainer;

  /**
   * Private, so an instance exists only after bind found every child.
   */
  private ActivityPhotoLiveDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPhotoLiveDetail, @NonNull SwipeRefreshLayout srlPhotoLiveDetail,
      @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.rvPhotoLiveDetail = rvPhotoLiveDetail;
    this.srlPhotoLiveDetail = srlPhotoLiveDetail;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoLiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoLiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is returned; the parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.activity_photo_live_detail, parent, false);
    // This branch needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoLiveDetailBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Every lookup records its field name first; if rv_photo_live_detail is missing, the exception
    // names "rvPhotoLiveDetail" and the later two lookups never run.
    missingId: {
      id = R.id.rv_photo_live_detail;
      missingId = "rvPhotoLiveDetail";
      RecyclerView rvPhotoLiveDetail = rootView.findViewById(id);
      if (rvPhotoLiveDetail == null) {
        break missingId;
      }

      id = R.id.srl_photo_live_detail;
      missingId = "srlPhotoLiveDetail";
      SwipeRefreshLayout srlPhotoLiveDetail = rootView.findViewById(id);
      if (srlPhotoLiveDetail == null) {
        break missingId;
      }

      id = R.id.title_container;
      missingId = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new ActivityPhotoLiveDetailBinding((LinearLayout) rootView, rvPhotoLiveDetail,
          srlPhotoLiveDetail, titleContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
