/*
 * Binds fragment_org_summit_layout, a LinearLayout root around a single RecyclerView exposed as
 * rv. Calls flow from either inflate overload into bind, where the one lookup decides between
 * building the holder and throwing.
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

public final class FragmentOrgSummitLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Final and non-null once bind succeeds; the same RecyclerView instance for the life of this
   * holder.
   */
  @NonNull
  public final RecyclerView rv;

  private FragmentOrgSummitLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrgSummitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrgSummitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view the layout's root; it is added to
    // the parent afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_org_summit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrgSummitLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by it.
    int id;
    String missingName;
    missingId: {
      id = R.id.rv;
      missingName = "rv";
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      return new FragmentOrgSummitLayoutBinding((LinearLayout) rootView, rv);
    }
    // Reached only when the rv lookup returned null, so the message always ends with "rv".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
