/*
 * Inflates or wraps the dialog_waybill_change_price layout and holds its LinearLayout root, two
 * text views used as buttons, an EditText, a unit label and a close image. Each inflate path ends
 * in bind, which finds the five children by id before the private constructor runs, so every field
 * is non-null once an instance exists. A layout missing any of these views makes bind throw a
 * NullPointerException that names the first missing one.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class DialogWaybillChangePriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogCancelBtn;

  @NonNull
  public final TextView dialogSureBtn;

  @NonNull
  public final EditText etOfferPrice;

  @NonNull
  public final TextView goodsUnit;

  @NonNull
  public final ImageView ivClose;

  private DialogWaybillChangePriceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogCancelBtn, @NonNull TextView dialogSureBtn,
      @NonNull EditText etOfferPrice, @NonNull TextView goodsUnit, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.dialogCancelBtn = dialogCancelBtn;
    this.dialogSureBtn = dialogSureBtn;
    this.etOfferPrice = etOfferPrice;
    this.goodsUnit = goodsUnit;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWaybillChangePriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWaybillChangePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only supplies layout params, and the addView below
    // attaches when asked.
    View root = inflater.inflate(R.layout.dialog_waybill_change_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWaybillChangePriceBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found
    String missingId;
    // missingId is updated before each lookup, so the break reports the exact view that failed; if
    // et_offer_price is absent, the message ends in etOfferPrice.
    missingId: {
      missingId = "dialogCancelBtn";
      // Cast to TextView, so a Button under this id would also pass, since Button extends
      // TextView.
      TextView dialogCancelBtn = (TextView) rootView.findViewById(R.id.dialog_cancel_btn);
      if (dialogCancelBtn == null) {
        break missingId;
      }

      missingId = "dialogSureBtn";
      TextView dialogSureBtn = (TextView) rootView.findViewById(R.id.dialog_sure_btn);
      if (dialogSureBtn == null) {
        break missingId;
      }

      missingId = "etOfferPrice";
      EditText etOfferPrice = (EditText) rootView.findViewById(R.id.et_offer_price);
      if (etOfferPrice == null) {
        break missingId;
      }

      missingId = "goodsUnit";
      TextView goodsUnit = (TextView) rootView.findViewById(R.id.goods_unit);
      if (goodsUnit == null) {
        break missingId;
      }

      missingId = "ivClose";
      ImageView ivClose = (ImageView) rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogWaybillChangePriceBinding((LinearLayout) rootView, dialogCancelBtn,
          dialogSureBtn, etOfferPrice, goodsUnit, ivClose);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
