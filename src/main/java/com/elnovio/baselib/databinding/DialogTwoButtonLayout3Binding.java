/*
 * Binds the dialog_two_button_layout3 layout to typed references for two buttons, title and
 * content texts, and a view stub. inflate builds the tree and passes its root to bind, which finds
 * the five views by ID in order and wraps them with the LinearLayout root. bind either returns a
 * holder with every field set or throws NullPointerException naming the first view it could not
 * find.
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

public final class DialogTwoButtonLayout3Binding implements ViewBinding {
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

  /**
   * Kept as the stub itself. Once inflated, a ViewStub is removed from its parent, so this field
   * then refers to a view outside the tree.
   */
  @NonNull
  public final ViewStub viewStub;

  private DialogTwoButtonLayout3Binding(@NonNull LinearLayout rootView,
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
  public static DialogTwoButtonLayout3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout parameters and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTwoButtonLayout3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout root. A true attachToParent adds the root
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_two_button_layout3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTwoButtonLayout3Binding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its field name.
    int id;
    String missingName;
    missingId: {
      id = R.id.dialog_cancel_btn;
      missingName = "dialogCancelBtn";
      Button dialogCancelBtn = rootView.findViewById(id);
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

      // Once inflated, the stub leaves the tree, so bind has to run before that or it fails at
      // this lookup.
      id = R.id.viewStub;
      missingName = "viewStub";
      ViewStub viewStub = rootView.findViewById(id);
      if (viewStub == null) {
        break missingId;
      }

      return new DialogTwoButtonLayout3Binding((LinearLayout) rootView, dialogCancelBtn,
          dialogContent, dialogSureBtn, dialogTitle, viewStub);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
