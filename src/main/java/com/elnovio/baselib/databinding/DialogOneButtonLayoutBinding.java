/*
 * Binds the dialog_one_button_layout layout to typed references for its text view and its button.
 * inflate builds the tree and hands the root to bind, which looks up both views by ID and wraps
 * them with the LinearLayout root. A missing view makes bind throw NullPointerException rather
 * than return a partly filled holder.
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

public final class DialogOneButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final Button dialogSureBtn;

  private DialogOneButtonLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogContent, @NonNull Button dialogSureBtn) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
    this.dialogSureBtn = dialogSureBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOneButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOneButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout's own root for bind. Attaching, if asked
    // for, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_one_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOneButtonLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its field name.
    int id;
    String missingName;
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

      // The LinearLayout cast runs only after both lookups pass; a root of another type throws
      // ClassCastException.
      return new DialogOneButtonLayoutBinding((LinearLayout) rootView, dialogContent,
          dialogSureBtn);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
