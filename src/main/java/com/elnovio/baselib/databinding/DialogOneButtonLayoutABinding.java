/*
 * Binds the dialog_one_button_layout_a layout to typed view references. inflate builds the view
 * tree and passes its root to bind. bind finds six child views by ID and, only when all of them
 * exist, wraps them with the RelativeLayout root in a holder with final fields. A missing view
 * ends bind with a NullPointerException, so no holder ever carries a null view.
 */
package com.elnovio.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.R;

public final class DialogOneButtonLayoutABinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final Button dialogSureBtn;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ViewStub viewStub;

  private DialogOneButtonLayoutABinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogContent, @NonNull Button dialogSureBtn,
      @NonNull TextView dialogTitle, @NonNull ImageView ivClose, @NonNull LinearLayout llContent,
      @NonNull ViewStub viewStub) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
    this.dialogSureBtn = dialogSureBtn;
    this.dialogTitle = dialogTitle;
    this.ivClose = ivClose;
    this.llContent = llContent;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOneButtonLayoutABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOneButtonLayoutABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that the parent only supplies layout parameters and inflate
    // returns the layout's own root, which is what bind needs; with true, inflate would return the
    // parent instead.
    View root = inflater.inflate(R.layout.dialog_one_button_layout_a, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOneButtonLayoutABinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its field name.
    int id;
    String missingName;
    // Each step sets id and missingName before its lookup, so a break leaves them on the view that
    // failed. For example, with dialog_title absent, two lookups pass and the message ends in
    // dialogTitle.
    missingId: {
      id = R.id.dialog_content;
      missingName = "dialogContent";
      TextView dialogContent = rootView.findViewById(id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_sure_btn;
      missingName = "dialogSureBtn";
      Button dialogSureBtn = rootView.findViewById(id);
      if (dialogSureBtn == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      missingName = "dialogTitle";
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.iv_close;
      missingName = "ivClose";
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_content;
      missingName = "llContent";
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      // A ViewStub leaves the tree once it is inflated, so bind must see the root before that or
      // this lookup returns null.
      id = R.id.viewStub;
      missingName = "viewStub";
      ViewStub viewStub = rootView.findViewById(id);
      if (viewStub == null) {
        break missingId;
      }

      // The cast runs only after all lookups pass, so a root of another type throws
      // ClassCastException here instead.
      return new DialogOneButtonLayoutABinding((RelativeLayout) rootView, dialogContent,
          dialogSureBtn, dialogTitle, ivClose, llContent, viewStub);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
