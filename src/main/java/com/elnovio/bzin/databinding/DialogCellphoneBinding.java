/*
 * Inflates or wraps the dialog_cellphone layout and holds its LinearLayout root plus three child
 * views in final fields. Both inflate overloads end in bind, which looks up every view by id
 * before it calls the private constructor. A created instance therefore never holds a null view,
 * and a layout that lacks any of them makes bind throw instead.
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

public final class DialogCellphoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout takeCellphone;

  @NonNull
  public final TextView tvPhone;

  private DialogCellphoneBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull LinearLayout takeCellphone, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.takeCellphone = takeCellphone;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCellphoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view gets no layout params from a container and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCellphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root can take that container's layout params.
    // Attaching is done by hand below, which is why false is passed here.
    View root = inflater.inflate(R.layout.dialog_cellphone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCellphoneBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found
    String missingId;
    // missingId is set before each lookup, so a break leaves it naming the view that failed; if
    // take_cellphone is absent, the message ends in takeCellphone.
    missingId: {
      missingId = "cancel";
      TextView cancel = (TextView) rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        break missingId;
      }

      missingId = "takeCellphone";
      LinearLayout takeCellphone = (LinearLayout) rootView.findViewById(R.id.take_cellphone);
      if (takeCellphone == null) {
        break missingId;
      }

      missingId = "tvPhone";
      TextView tvPhone = (TextView) rootView.findViewById(R.id.tv_phone);
      if (tvPhone == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogCellphoneBinding((LinearLayout) rootView, cancel, takeCellphone, tvPhone);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
