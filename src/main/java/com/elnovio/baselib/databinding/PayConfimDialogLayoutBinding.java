/*
 * Binds the pay_confim_dialog_layout layout, exposing its LinearLayout root, four TextViews and
 * one Button as final public fields. The inflate overloads build the view tree and hand it to
 * bind, and bind can also wrap a view inflated elsewhere. bind resolves all five children by id
 * before it constructs anything, so a binding is either complete or never created.
 */
package com.elnovio.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.R;

/**
 * Field names keep the spelling of their ids, for example dailog_content_name becomes
 * dailogContentName and dialog_confim_btn becomes dialogConfimBtn.
 */
public final class PayConfimDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dailogContentName;

  @NonNull
  public final TextView dailogHitPayType;

  @NonNull
  public final TextView dailogHitPayTypeChange;

  @NonNull
  public final Button dialogConfimBtn;

  @NonNull
  public final TextView shareSummary;

  /**
   * Private constructor: only bind calls it, after each argument is known to be non-null.
   */
  private PayConfimDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dailogContentName, @NonNull TextView dailogHitPayType,
      @NonNull TextView dailogHitPayTypeChange, @NonNull Button dialogConfimBtn,
      @NonNull TextView shareSummary) {
    this.rootView = rootView;
    this.dailogContentName = dailogContentName;
    this.dailogHitPayType = dailogHitPayType;
    this.dailogHitPayTypeChange = dailogHitPayTypeChange;
    this.dialogConfimBtn = dialogConfimBtn;
    this.shareSummary = shareSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayConfimDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the result is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayConfimDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params, because attachToRoot is false. Attaching is
    // left to addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pay_confim_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayConfimDialogLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // The lookups run in order: content name, the two pay-type texts, the button, then
    // share_summary. The first id not found stores its field name and breaks out, so if
    // dialog_confim_btn is absent, the thrown message names dialogConfimBtn and share_summary is
    // not searched.
    missingId: {
      TextView dailogContentName = rootView.findViewById(R.id.dailog_content_name);
      if (dailogContentName == null) {
        missingId = "dailogContentName";
        break missingId;
      }

      TextView dailogHitPayType = rootView.findViewById(R.id.dailog_hit_pay_type);
      if (dailogHitPayType == null) {
        missingId = "dailogHitPayType";
        break missingId;
      }

      TextView dailogHitPayTypeChange = rootView.findViewById(R.id.dailog_hit_pay_type_change);
      if (dailogHitPayTypeChange == null) {
        missingId = "dailogHitPayTypeChange";
        break missingId;
      }

      Button dialogConfimBtn = rootView.findViewById(R.id.dialog_confim_btn);
      if (dialogConfimBtn == null) {
        missingId = "dialogConfimBtn";
        break missingId;
      }

      TextView shareSummary = rootView.findViewById(R.id.share_summary);
      if (shareSummary == null) {
        missingId = "shareSummary";
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new PayConfimDialogLayoutBinding((LinearLayout) rootView, dailogContentName,
          dailogHitPayType, dailogHitPayTypeChange, dialogConfimBtn, shareSummary);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
