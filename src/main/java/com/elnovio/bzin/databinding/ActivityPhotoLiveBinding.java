/*
 * Binds the activity_photo_live layout: a RecyclerView, a SwipeRefreshLayout and a title container
 * under a LinearLayout root. The inflate overloads create the tree, and bind resolves the three
 * children in a fixed order, returning an instance or throwing with the first missing name.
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

public final class ActivityPhotoLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPhotoLive;

  @NonNull
  public final SwipeRefreshLayout srlPhotoLive;

  @NonNull
  public final LinearLayout titleContainer;

  /**
   * Only bind creates instances, so all three fields are non-null and fixed for the instance's
   * life.
   */
  private ActivityPhotoLiveBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPhotoLive, @NonNull SwipeRefreshLayout srlPhotoLive,
      @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.rvPhotoLive = rvPhotoLive;
    this.srlPhotoLive = srlPhotoLive;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, which bind expects;
    // attaching to parent, when requested, needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_photo_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoLiveBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // missingId is set before each search so a break reports the right child; for example, a
    // layout without srl_photo_live yields "Missing required view with ID: srlPhotoLive" and skips
    // the title_container lookup.
    missingId: {
      id = R.id.rv_photo_live;
      missingId = "rvPhotoLive";
      RecyclerView rvPhotoLive = rootView.findViewById(id);
      if (rvPhotoLive == null) {
        break missingId;
      }

      id = R.id.srl_photo_live;
      missingId = "srlPhotoLive";
      SwipeRefreshLayout srlPhotoLive = rootView.findViewById(id);
      if (srlPhotoLive == null) {
        break missingId;
      }

      id = R.id.title_container;
      missingId = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ActivityPhotoLiveBinding((LinearLayout) rootView, rvPhotoLive, srlPhotoLive,
          titleContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
