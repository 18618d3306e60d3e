/*
 * Binds the dialog_layout_fu1 view tree to three TextViews, item1, item2 and itemCancel, under a
 * LinearLayout root. inflate delegates to bind, which checks the ids in that order and builds the
 * binding only if all are found. Otherwise it throws, naming the first missing field.
 */
package com.elnovio.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.R;

public final class DialogLayoutFu1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView item1;

  @NonNull
  public final TextView item2;

  @NonNull
  public final TextView itemCancel;

  private DialogLayoutFu1Binding(@NonNull LinearLayout rootView, @NonNull TextView item1,
      @NonNull TextView item2, @NonNull TextView itemCancel) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.itemCancel = itemCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutFu1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutFu1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so the root takes parent's layout params without yet
    // being a child of it.
    View root = inflater.inflate(R.layout.dialog_layout_fu1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutFu1Binding bind(@NonNull View rootView) {
    // Each lookup records its field name; a missing view breaks out to the error below.
    int id;
    String missingId;
    // findViewById searches the root and its descendants, returning the first match if an id
    // repeats.
    missingId: {
      id = R.id.item1;
      missingId = "item1";
      TextView item1 = rootView.findViewById(id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      missingId = "item2";
      TextView item2 = rootView.findViewById(id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item_cancel;
      missingId = "itemCancel";
      TextView itemCancel = rootView.findViewById(id);
      if (itemCancel == null) {
        break missingId;
      }

      // All three children are non-null here; the LinearLayout cast is the remaining precondition
      // on the root.
      return new DialogLayoutFu1Binding((LinearLayout) rootView, item1, item2, itemCancel);
    }
    // Example: with item1 present and item2 absent, the message ends in item2, and itemCancel is
    // never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
