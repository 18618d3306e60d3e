/*
 * Gives one object that holds the root and five children of the dialog_two_button_layout resource,
 * so callers reach the two buttons, two text views and view stub through fields. Both inflate
 * overloads build the tree from the resource and hand it to bind, which finds and checks each
 * child and then builds the binding. Code that already has an inflated tree can call bind
 * directly. All fields are final, so a binding stays tied to the tree it was made from.
 */
package com.elnovio.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.R;

public final class DialogTwoButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogCancelBtn;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final Button dialogSureBtn;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ViewStub viewStub;

  private DialogTwoButtonLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogCancelBtn, @NonNull TextView dialogContent,
      @NonNull Button dialogSureBtn, @NonNull TextView dialogTitle, @NonNull ViewStub viewStub) {
    this.rootView = rootView;
    this.dialogCancelBtn = dialogCancelBtn;
    this.dialogContent = dialogContent;
    this.dialogSureBtn = dialogSureBtn;
    this.dialogTitle = dialogTitle;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTwoButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTwoButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument stops the inflater from attaching the tree, but passing parent still lets
    // it build the root's layout parameters from that parent; attaching is done below, and only on
    // request.
    View root = inflater.inflate(R.layout.dialog_two_button_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTwoButtonLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is named in the exception.
    String missingId;
    missingId: {
      missingId = "dialogCancelBtn";
      Button dialogCancelBtn = rootView.findViewById(R.id.dialog_cancel_btn);
      if (dialogCancelBtn == null) {
        break missingId;
      }

      missingId = "dialogContent";
      TextView dialogContent = rootView.findViewById(R.id.dialog_content);
      if (dialogContent == null) {
        break missingId;
      }

      missingId = "dialogSureBtn";
      Button dialogSureBtn = rootView.findViewById(R.id.dialog_sure_btn);
      if (dialogSureBtn == null) {
        break missingId;
      }

      missingId = "dialogTitle";
      TextView dialogTitle = rootView.findViewById(R.id.dialog_title);
      if (dialogTitle == null) {
        break missingId;
      }

      missingId = "viewStub";
      ViewStub viewStub = rootView.findViewById(R.id.viewStub);
      if (viewStub == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; the cast of the root to LinearLayout
      // comes after the checks, so a missing child is reported before a wrong root type.
      return new DialogTwoButtonLayoutBinding((LinearLayout) rootView, dialogCancelBtn,
          dialogContent, dialogSureBtn, dialogTitle, viewStub);
    }
    // For example, a layout without dialog_title gives a message ending in "dialogTitle", the
    // field name rather than the resource ID name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
