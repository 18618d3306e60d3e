/*
 * Binds the dialog_share_layout2 layout to typed references for two buttons, an image and a title
 * text. inflate builds the tree and passes its root to bind, which finds the four views by ID in a
 * fixed order and wraps them with the LinearLayout root. bind returns only a fully filled holder;
 * the first missing view stops it with a NullPointerException naming that field.
 */
package com.elnovio.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.R;

public final class DialogShareLayout2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogCancelBtn;

  @NonNull
  public final Button dialogSureBtn;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView titleString;

  private DialogShareLayout2Binding(@NonNull LinearLayout rootView,
      @NonNull Button dialogCancelBtn, @NonNull Button dialogSureBtn, @NonNull ImageView ivLogo,
      @NonNull TextView titleString) {
    this.rootView = rootView;
    this.dialogCancelBtn = dialogCancelBtn;
    this.dialogSureBtn = dialogSureBtn;
    this.ivLogo = ivLogo;
    this.titleString = titleString;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout parameters and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate never attaches here, so it returns the layout's own root rather than the parent. A
    // true attachToParent then adds the root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_share_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareLayout2Binding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its field name.
    int id;
    String missingName;
    // Lookup order decides which name is reported. If both buttons are absent, the error names
    // dialogCancelBtn because it is checked first.
    missingId: {
      id = R.id.dialog_cancel_btn;
      missingName = "dialogCancelBtn";
      Button dialogCancelBtn = rootView.findViewById(id);
      if (dialogCancelBtn == null) {
        break missingId;
      }

      id = R.id.dialog_sure_btn;
      missingName = "dialogSureBtn";
      Button dialogSureBtn = rootView.findViewById(id);
      if (dialogSureBtn == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      missingName = "ivLogo";
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.title_string;
      missingName = "titleString";
      TextView titleString = rootView.findViewById(id);
      if (titleString == null) {
        break missingId;
      }

      return new DialogShareLayout2Binding((LinearLayout) rootView, dialogCancelBtn,
          dialogSureBtn, ivLogo, titleString);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
