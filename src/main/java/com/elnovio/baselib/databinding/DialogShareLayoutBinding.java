/*
 * Binds the dialog_share_layout layout to typed references for two buttons, an image and two text
 * views. inflate builds the tree from the layout and passes its root to bind, which finds the five
 * views by ID in order and wraps them with the LinearLayout root. Only a complete set yields a
 * holder; the first view not found ends bind with a NullPointerException naming its field.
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

public final class DialogShareLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogCancelBtn;

  @NonNull
  public final Button dialogSureBtn;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView shareSummary;

  @NonNull
  public final TextView titleString;

  private DialogShareLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogCancelBtn, @NonNull Button dialogSureBtn, @NonNull ImageView ivLogo,
      @NonNull TextView shareSummary, @NonNull TextView titleString) {
    this.rootView = rootView;
    this.dialogCancelBtn = dialogCancelBtn;
    this.dialogSureBtn = dialogSureBtn;
    this.ivLogo = ivLogo;
    this.shareSummary = shareSummary;
    this.titleString = titleString;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no container layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so that inflate returns the layout root for bind; with true, it would
    // return the parent. Attaching then happens by hand, and a null parent there throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its field name.
    int id;
    String missingName;
    // Each failed lookup breaks out with id and missingName set by its own step. For example, if
    // only share_summary is absent, three lookups pass and the message names shareSummary.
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

      id = R.id.share_summary;
      missingName = "shareSummary";
      TextView shareSummary = rootView.findViewById(id);
      if (shareSummary == null) {
        break missingId;
      }

      id = R.id.title_string;
      missingName = "titleString";
      TextView titleString = rootView.findViewById(id);
      if (titleString == null) {
        break missingId;
      }

      return new DialogShareLayoutBinding((LinearLayout) rootView, dialogCancelBtn, dialogSureBtn,
          ivLogo, shareSummary, titleString);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
