/*
 * Gives typed access to the five child views of the item_sharelist layout, whose root is a
 * LinearLayout. The inflate overloads inflate that layout and call bind. bind looks the children
 * up in declaration order, then either returns a binding holding all of them or throws for the
 * first one absent.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class ItemSharelistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView logoZoom;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout zoomLayout;

  /**
   * Private; bind calls it only after all five lookups succeed.
   */
  private ItemSharelistBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull ImageView logo, @NonNull ImageView logoZoom, @NonNull TextView title,
      @NonNull FrameLayout zoomLayout) {
    this.rootView = rootView;
    this.content = content;
    this.logo = logo;
    this.logoZoom = logoZoom;
    this.title = title;
    this.zoomLayout = zoomLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSharelistBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places getRoot in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSharelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the returned view is this layout's root, not parent; the addView below
    // attaches when asked.
    View root = inflater.inflate(R.layout.item_sharelist, parent, false);
    // With a null parent, a true flag makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSharelistBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is not found.
    int id;
    String missingId;
    missingId: {
      id = R.id.content;
      missingId = "content";
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.logo;
      missingId = "logo";
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logo_zoom;
      missingId = "logoZoom";
      // A view of another class under logo_zoom throws ClassCastException on assignment rather
      // than taking the missing-view path.
      ImageView logoZoom = rootView.findViewById(id);
      if (logoZoom == null) {
        break missingId;
      }

      id = R.id.title;
      missingId = "title";
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.zoom_layout;
      missingId = "zoomLayout";
      FrameLayout zoomLayout = rootView.findViewById(id);
      if (zoomLayout == null) {
        break missingId;
      }

      // The root cast runs last; a root that is not a LinearLayout throws ClassCastException here.
      return new ItemSharelistBinding((LinearLayout) rootView, content, logo, logoZoom, title,
          zoomLayout);
    }
    // With content, logo and logo_zoom found but title absent, the message is "Missing required
    // view with ID: title" and zoom_layout is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
