/*
 * Inflates or binds the activity_album_layout layout and exposes its root LinearLayout, a GridView
 * and a title container as final fields. Each inflate call feeds the new root into bind, so every
 * instance comes from one lookup pass that succeeds for all views or throws a NullPointerException
 * carrying the missing field's name.
 */
package com.elnovio.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.R;

public final class ActivityAlbumLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gridview;

  @NonNull
  public final LinearLayout titleContainer;

  private ActivityAlbumLayoutBinding(@NonNull LinearLayout rootView, @NonNull GridView gridview,
      @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.gridview = gridview;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached but with parent supplying layout params, and it is added by
    // hand only when asked, so the returned root is always the layout's own top view;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_album_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumLayoutBinding bind(@NonNull View rootView) {
    String id;
    // Lookups run in field order and stop at the first miss, so if gridview and title_container
    // are both absent the message names only gridview.
    missingId: {
      GridView gridview = rootView.findViewById(R.id.gridview);
      if (gridview == null) {
        id = "gridview";
        break missingId;
      }

      LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        id = "titleContainer";
        break missingId;
      }

      return new ActivityAlbumLayoutBinding((LinearLayout) rootView, gridview, titleContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
