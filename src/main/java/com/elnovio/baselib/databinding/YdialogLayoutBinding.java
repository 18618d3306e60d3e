/*
 * Gives typed access to the ydialog_layout tree: six numbered TextView items and a cancel TextView
 * under a LinearLayout root. The inflate methods build the tree from that resource and delegate to
 * bind. bind resolves the seven views by ID and returns a binding only when none is missing.
 * Otherwise it throws, naming the first missing field.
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

public final class YdialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView item1;

  @NonNull
  public final TextView item2;

  @NonNull
  public final TextView item3;

  @NonNull
  public final TextView item4;

  @NonNull
  public final TextView item5;

  @NonNull
  public final TextView item6;

  @NonNull
  public final TextView itemCancel;

  /**
   * Private; only bind constructs it, after every lookup has returned a view.
   */
  private YdialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView item1,
      @NonNull TextView item2, @NonNull TextView item3, @NonNull TextView item4,
      @NonNull TextView item5, @NonNull TextView item6, @NonNull TextView itemCancel) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.item6 = item6;
    this.itemCancel = itemCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YdialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YdialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater itself; when attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.ydialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YdialogLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is named in the exception.
    String missingId;
    // A null result breaks to the throw with missingId naming the field; a complete set reaches
    // the return instead.
    missingId: {
      missingId = "item1";
      TextView item1 = rootView.findViewById(R.id.item1);
      if (item1 == null) {
        break missingId;
      }

      missingId = "item2";
      TextView item2 = rootView.findViewById(R.id.item2);
      if (item2 == null) {
        break missingId;
      }

      missingId = "item3";
      TextView item3 = rootView.findViewById(R.id.item3);
      if (item3 == null) {
        break missingId;
      }

      missingId = "item4";
      TextView item4 = rootView.findViewById(R.id.item4);
      if (item4 == null) {
        break missingId;
      }

      missingId = "item5";
      TextView item5 = rootView.findViewById(R.id.item5);
      if (item5 == null) {
        break missingId;
      }

      missingId = "item6";
      TextView item6 = rootView.findViewById(R.id.item6);
      if (item6 == null) {
        break missingId;
      }

      missingId = "itemCancel";
      TextView itemCancel = rootView.findViewById(R.id.item_cancel);
      if (itemCancel == null) {
        break missingId;
      }

      // item1 to item6 share one type, so passing them out of order would compile and mislabel the
      // fields; keep this list in constructor order.
      return new YdialogLayoutBinding((LinearLayout) rootView, item1, item2, item3, item4, item5,
          item6, itemCancel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
