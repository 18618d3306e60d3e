/*
 * Wraps the guide_layout_2 layout and keeps only its LinearLayout root, as no child ids are
 * resolved. Both inflate methods inflate the layout and then call bind, which null-checks the root
 * and casts it.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class GuideLayout2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private GuideLayout2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    // The root is created detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the layout root; when attachToParent is true, parent
    // must not be null or addView throws.
    View root = inflater.inflate(R.layout.guide_layout_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideLayout2Binding bind(@NonNull View rootView) {
    // Rejects a null root with the message "rootView" before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout throws a ClassCastException here.
    return new GuideLayout2Binding((LinearLayout) rootView);
  }
}
