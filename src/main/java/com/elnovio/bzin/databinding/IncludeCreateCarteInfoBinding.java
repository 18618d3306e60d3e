/*
 * Inflates include_create_carte_info and binds the one LinearLayout with the include_root ID
 * beneath a FrameLayout root. inflate passes the new tree to bind, which builds the holder or
 * throws if the view is absent.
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

public final class IncludeCreateCarteInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout includeRoot;

  private IncludeCreateCarteInfoBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout includeRoot) {
    this.rootView = rootView;
    this.includeRoot = includeRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCreateCarteInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCreateCarteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout's own root for
    // bind. Attaching happens via addView below, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.include_create_carte_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCreateCarteInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by name.
    int id;
    String missingId;
    missingId: {
      id = R.id.include_root;
      missingId = "includeRoot";
      LinearLayout includeRoot = rootView.findViewById(id);
      if (includeRoot == null) {
        break missingId;
      }

      // Casting to FrameLayout throws ClassCastException if the layout's root is some other type,
      // even when include_root was found.
      return new IncludeCreateCarteInfoBinding((FrameLayout) rootView, includeRoot);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
