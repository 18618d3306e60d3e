/*
 * Inflates or wraps the dialog_choose_bankcard layout and exposes its LinearLayout root with two
 * buttons, two text views and a close image as final fields. Each inflate path runs through bind,
 * which resolves all five children by id before the private constructor runs. A binding object
 * therefore exists only when every view was found; otherwise bind throws a NullPointerException
 * that names the first missing one.
 */
package com.elnovio.bzin.databinding;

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

import com.elnovio.bzin.R;

/**
 * 银行卡弹窗
 *
 */
public final class DialogChooseBankcardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogCancelBtn;

  @NonNull
  public final Button dialogSureBtn;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView dialogWaybillId;

  @NonNull
  public final ImageView ivClose;

  private DialogChooseBankcardBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogCancelBtn, @NonNull Button dialogSureBtn,
      @NonNull TextView dialogTitle, @NonNull TextView dialogWaybillId,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.dialogCancelBtn = dialogCancelBtn;
    this.dialogSureBtn = dialogSureBtn;
    this.dialogTitle = dialogTitle;
    this.dialogWaybillId = dialogWaybillId;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseBankcardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the inflated root stays detached and has no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseBankcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The parent is used only for layout
    // params, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_choose_bankcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseBankcardBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found
    String missingId;
    // Lookups run in the order listed and stop at the first null. If dialog_sure_btn is missing,
    // dialog_title, dialog_waybill_id and iv_close are never searched for, and the message names
    // dialogSureBtn.
    missingId: {
      missingId = "dialogCancelBtn";
      Button dialogCancelBtn = (Button) rootView.findViewById(R.id.dialog_cancel_btn);
      if (dialogCancelBtn == null) {
        break missingId;
      }

      missingId = "dialogSureBtn";
      Button dialogSureBtn = (Button) rootView.findViewById(R.id.dialog_sure_btn);
      if (dialogSureBtn == null) {
        break missingId;
      }

      missingId = "dialogTitle";
      TextView dialogTitle = (TextView) rootView.findViewById(R.id.dialog_title);
      if (dialogTitle == null) {
        break missingId;
      }

      missingId = "dialogWaybillId";
      TextView dialogWaybillId = (TextView) rootView.findViewById(R.id.dialog_waybill_id);
      if (dialogWaybillId == null) {
        break missingId;
      }

      missingId = "ivClose";
      ImageView ivClose = (ImageView) rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      // The root is cast without a check, so the layout's top element must be a LinearLayout or
      // this line throws ClassCastException.
      return new DialogChooseBankcardBinding((LinearLayout) rootView, dialogCancelBtn,
          dialogSureBtn, dialogTitle, dialogWaybillId, ivClose);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
