/*
 * Exposes the album list and title container of the activity_circle_album_layout layout as typed
 * fields. Inflation always ends in bind, which searches the tree for both IDs in order and throws
 * a NullPointerException naming the first absent one. Otherwise it builds the binding around the
 * root cast to LinearLayout.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class ActivityCircleAlbumLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAlbum;

  /**
   * Looked up by R.id.title_container, the same ID the like, main and notifies bindings search
   * for.
   */
  @NonNull
  public final LinearLayout titleContainer;

  private ActivityCircleAlbumLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvAlbum, @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.rvAlbum = rvAlbum;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircleAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_circle_album_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; the root was inflated unattached, so this is its only attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircleAlbumLayoutBinding bind(@NonNull View rootView) {
    // Tracks the field name of the view being looked up, reported if it is missing.
    String missingId;
    // If rv_album is absent, the block is left at once with missingId "rvAlbum", and
    // title_container is never searched.
    missingId: {
      missingId = "rvAlbum";
      RecyclerView rvAlbum = (RecyclerView) rootView.findViewById(R.id.rv_album);
      if (rvAlbum == null) {
        break missingId;
      }

      missingId = "titleContainer";
      LinearLayout titleContainer = (LinearLayout) rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      // Both lookups passed; a root that is not a LinearLayout fails here with ClassCastException.
      return new ActivityCircleAlbumLayoutBinding((LinearLayout) rootView, rvAlbum, titleContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
