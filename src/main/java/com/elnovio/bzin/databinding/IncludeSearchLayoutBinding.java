/*
 * Binds the divider view and hint text of include_search_layout to fields. inflate produces the
 * layout root and passes it to bind. bind finds both ids in order and either returns the holder or
 * throws NullPointerException naming the first missing view.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class IncludeSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View searchEtDivider;

  @NonNull
  public final TextView searchHint;

  private IncludeSearchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View searchEtDivider, @NonNull TextView searchHint) {
    this.rootView = rootView;
    this.searchEtDivider = searchEtDivider;
    this.searchHint = searchHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives this layout's root. Adding it to parent afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.include_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSearchLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // A missing search_hint after a found divider produces "Missing required view with ID:
    // searchHint".
    missingId: {
      id = R.id.searchEt_divider;
      missingId = "searchEtDivider";
      View searchEtDivider = rootView.findViewById(id);
      if (searchEtDivider == null) {
        break missingId;
      }

      id = R.id.search_hint;
      missingId = "searchHint";
      TextView searchHint = rootView.findViewById(id);
      if (searchHint == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new IncludeSearchLayoutBinding((LinearLayout) rootView, searchEtDivider, searchHint);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
