/*
 * Binds the dialog_two_button_layout_a layout to typed references for four text views, an image
 * view and a view stub. inflate builds the tree and passes its root to bind, which finds the six
 * views by ID in a fixed order and wraps them with the LinearLayout root. bind returns only a
 * complete holder; the first view not found ends it with a NullPointerException naming that field.
 */
package com.elnovio.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.R;

public final class DialogTwoButtonLayoutABinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogCancelBtn;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final TextView dialogSureBtn;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ImageView ivCancel;

  /**
   * Refers to the stub as found at bind time. Inflating a ViewStub removes it from its parent,
   * after which this field points to a view outside the tree.
   */
  @NonNull
  public final ViewStub viewStub;

  private DialogTwoButtonLayoutABinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogCancelBtn, @NonNull TextView dialogContent,
      @NonNull TextView dialogSureBtn, @NonNull TextView dialogTitle, @NonNull ImageView ivCancel,
      @NonNull ViewStub viewStub) {
    this.rootView = rootView;
    this.dialogCancelBtn = dialogCancelBtn;
    this.dialogContent = dialogContent;
    this.dialogSureBtn = dialogSureBtn;
    this.dialogTitle = dialogTitle;
    this.ivCancel = ivCancel;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTwoButtonLayoutABinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root has no container layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTwoButtonLayoutABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout root bind expects. Attaching follows by
    // hand, and a null parent there throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_two_button_layout_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTwoButtonLayoutABinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its field name.
    int id;
    String missingName;
    // Each step sets id and missingName first, so a break reports that step's view. For example,
    // with only iv_cancel absent, four lookups pass and the message names ivCancel.
    missingId: {
      id = R.id.dialog_cancel_btn;
      missingName = "dialogCancelBtn";
      TextView dialogCancelBtn = rootView.findViewById(id);
      if (dialogCancelBtn == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      missingName = "dialogContent";
      TextView dialogContent = rootView.findViewById(id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_sure_btn;
      missingName = "dialogSureBtn";
      TextView dialogSureBtn = rootView.findViewById(id);
      if (dialogSureBtn == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      missingName = "dialogTitle";
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      missingName = "ivCancel";
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.viewStub;
      missingName = "viewStub";
      ViewStub viewStub = rootView.findViewById(id);
      if (viewStub == null) {
        break missingId;
      }

      return new DialogTwoButtonLayoutABinding((LinearLayout) rootView, dialogCancelBtn,
          dialogContent, dialogSureBtn, dialogTitle, ivCancel, viewStub);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
