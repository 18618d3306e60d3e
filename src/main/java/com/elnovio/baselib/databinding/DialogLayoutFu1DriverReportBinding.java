/*
 * Binds the dialog_layout_fu1_driver_report view tree, which uses the item1, item2 and item_cancel
 * ids but types them as Buttons. bind resolves them in that order and throws NullPointerException
 * naming the first absent one. inflate builds the tree first and then calls bind.
 */
package com.elnovio.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.R;

public final class DialogLayoutFu1DriverReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button item1;

  @NonNull
  public final Button item2;

  @NonNull
  public final Button itemCancel;

  private DialogLayoutFu1DriverReportBinding(@NonNull LinearLayout rootView,
      @NonNull Button item1, @NonNull Button item2, @NonNull Button itemCancel) {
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
  public static DialogLayoutFu1DriverReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutFu1DriverReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the root; the flag below decides whether it is
    // added.
    View root = inflater.inflate(R.layout.dialog_layout_fu1_driver_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutFu1DriverReportBinding bind(@NonNull View rootView) {
    // Each lookup records its field name; a missing view breaks out to the error below.
    int id;
    String missingId;
    // findViewById's result is cast to Button by each assignment, so a view of an unrelated type
    // under one of these ids would throw ClassCastException.
    missingId: {
      id = R.id.item1;
      missingId = "item1";
      Button item1 = rootView.findViewById(id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      missingId = "item2";
      Button item2 = rootView.findViewById(id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item_cancel;
      missingId = "itemCancel";
      Button itemCancel = rootView.findViewById(id);
      if (itemCancel == null) {
        break missingId;
      }

      // Reached only when all three buttons resolve; the root must also be a LinearLayout.
      return new DialogLayoutFu1DriverReportBinding((LinearLayout) rootView, item1, item2,
          itemCancel);
    }
    // missingId holds the field name of the lookup that broke out.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
