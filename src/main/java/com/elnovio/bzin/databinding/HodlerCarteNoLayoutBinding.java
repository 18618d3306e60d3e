/*
 * Inflates hodler_carte_no_layout and binds the single LinearLayout with the include_root ID under
 * a RelativeLayout root. inflate delegates to bind, which either builds the two-field holder or
 * throws when that view is absent.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class HodlerCarteNoLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout includeRoot;

  private HodlerCarteNoLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout includeRoot) {
    this.rootView = rootView;
    this.includeRoot = includeRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HodlerCarteNoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HodlerCarteNoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens in the addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.hodler_carte_no_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must itself be a RelativeLayout for the cast at construction. include_root may be at
   * any depth below it, because findViewById searches the whole subtree.
   */
  @NonNull
  public static HodlerCarteNoLayoutBinding bind(@NonNull View rootView) {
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

      return new HodlerCarteNoLayoutBinding((RelativeLayout) rootView, includeRoot);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
