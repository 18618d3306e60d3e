/*
 * Binds the activity_my_card_pkg_layout layout. Both inflate paths end in bind, which looks up the
 * FrameLayout content and the titleContainer under a LinearLayout root. Missing either one makes
 * bind throw NullPointerException.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class ActivityMyCardPkgLayoutBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element has to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final LinearLayout titleContainer;

  private ActivityMyCardPkgLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout content, @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.content = content;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCardPkgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCardPkgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the inflated view as the return value; the parent
    // only gives it LayoutParams.
    View root = inflater.inflate(R.layout.activity_my_card_pkg_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCardPkgLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String missingView;
    // content is checked before titleContainer. If both are absent, the message names content.
    missingId: {
      id = R.id.content;
      missingView = "content";
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title_container;
      missingView = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      // This is reached only when both lookups succeeded. The cast of the root is the last check
      // that can fail.
      return new ActivityMyCardPkgLayoutBinding((LinearLayout) rootView, content, titleContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
