/*
 * Binds the dialog_cancel_car layout, whose root must be a RelativeLayout, to its three TextViews.
 * Both inflate overloads end in bind, which resolves the views in declaration order and builds the
 * instance only when none is missing, so the final fields are always set.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class DialogCancelCarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogCancelBtn;

  @NonNull
  public final TextView dialogSureBtn;

  @NonNull
  public final TextView tvDesc;

  private DialogCancelCarBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogCancelBtn, @NonNull TextView dialogSureBtn, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.dialogCancelBtn = dialogCancelBtn;
    this.dialogSureBtn = dialogSureBtn;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view as the layout root; the
    // later addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_cancel_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelCarBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    String missingId;
    // Each lookup records its field name first; if dialog_sure_btn and tv_desc are both absent,
    // the search stops at the first and the message names dialogSureBtn.
    missingId: {
      missingId = "dialogCancelBtn";
      TextView dialogCancelBtn = rootView.findViewById(R.id.dialog_cancel_btn);
      if (dialogCancelBtn == null) {
        break missingId;
      }

      missingId = "dialogSureBtn";
      TextView dialogSureBtn = rootView.findViewById(R.id.dialog_sure_btn);
      if (dialogSureBtn == null) {
        break missingId;
      }

      missingId = "tvDesc";
      TextView tvDesc = rootView.findViewById(R.id.tv_desc);
      if (tvDesc == null) {
        break missingId;
      }

      // The root cast happens only after all three TextViews are found, so a root of another type
      // fails with ClassCastException.
      return new DialogCancelCarBinding((RelativeLayout) rootView, dialogCancelBtn, dialogSureBtn,
          tvDesc);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
