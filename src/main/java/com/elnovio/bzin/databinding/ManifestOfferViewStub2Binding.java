/*
 * Binds the manifest_offer_view_stub2 layout, a LinearLayout root holding two EditText views,
 * three TextViews and an ImageView, to typed fields. Both inflate methods lead into bind. bind
 * finds the six views in declared order and throws, naming the first that is absent.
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

public final class ManifestOfferViewStub2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogCancelBtn;

  @NonNull
  public final TextView dialogSureBtn;

  /**
   * etOfferCount and etOfferPrice are the layout's only EditText views; their text is whatever was
   * typed, with no parsing or validation done here.
   */
  @NonNull
  public final EditText etOfferCount;

  @NonNull
  public final EditText etOfferPrice;

  @NonNull
  public final TextView goodsUnit;

  @NonNull
  public final ImageView ivClose;

  private ManifestOfferViewStub2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogCancelBtn, @NonNull TextView dialogSureBtn,
      @NonNull EditText etOfferCount, @NonNull EditText etOfferPrice, @NonNull TextView goodsUnit,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.dialogCancelBtn = dialogCancelBtn;
    this.dialogSureBtn = dialogSureBtn;
    this.etOfferCount = etOfferCount;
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
  public static ManifestOfferViewStub2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManifestOfferViewStub2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a non-null parent only supplies layout params; attaching
    // happens in the next step, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.manifest_offer_view_stub2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManifestOfferViewStub2Binding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    String missingId;
    // For example, if iv_close is the only absent ID, the first five lookups succeed, missingId
    // ends as "ivClose" and no binding is built.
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

      missingId = "etOfferCount";
      EditText etOfferCount = rootView.findViewById(R.id.et_offer_count);
      if (etOfferCount == null) {
        break missingId;
      }

      missingId = "etOfferPrice";
      EditText etOfferPrice = rootView.findViewById(R.id.et_offer_price);
      if (etOfferPrice == null) {
        break missingId;
      }

      missingId = "goodsUnit";
      TextView goodsUnit = rootView.findViewById(R.id.goods_unit);
      if (goodsUnit == null) {
        break missingId;
      }

      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      // All six views were found; the root cast to LinearLayout is the remaining step that can
      // fail.
      return new ManifestOfferViewStub2Binding((LinearLayout) rootView, dialogCancelBtn,
          dialogSureBtn, etOfferCount, etOfferPrice, goodsUnit, ivClose);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
