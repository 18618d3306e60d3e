/*
 * Binds the dialog_edit_layout view tree to typed fields for a title, an editable content field
 * and two buttons. Both inflate overloads end in bind, which checks four ids in a fixed order and
 * throws on the first one findViewById cannot resolve. A binding is therefore only built with
 * every field non-null. Callers that already hold an inflated root can call bind directly, but
 * that root must be a LinearLayout.
 */
package com.elnovio.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.R;

public final class DialogEditLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogCancelBtn;

  @NonNull
  public final EditText dialogContent;

  @NonNull
  public final Button dialogSureBtn;

  @NonNull
  public final TextView dialogTitle;

  private DialogEditLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogCancelBtn, @NonNull EditText dialogContent,
      @NonNull Button dialogSureBtn, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogCancelBtn = dialogCancelBtn;
    this.dialogContent = dialogContent;
    this.dialogSureBtn = dialogSureBtn;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, and only when the flag
    // asks for it.
    View root = inflater.inflate(R.layout.dialog_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its field name; a missing view breaks out to the error below.
    int id;
    String missingId;
    // Lookups run in field order: cancel, content, sure, title. Only the first missing one is
    // reported, even if several are absent.
    missingId: {
      id = R.id.dialog_cancel_btn;
      missingId = "dialogCancelBtn";
      Button dialogCancelBtn = rootView.findViewById(id);
      if (dialogCancelBtn == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      missingId = "dialogContent";
      EditText dialogContent = rootView.findViewById(id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_sure_btn;
      missingId = "dialogSureBtn";
      Button dialogSureBtn = rootView.findViewById(id);
      if (dialogSureBtn == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      missingId = "dialogTitle";
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other view type throws ClassCastException
      // here, after all lookups have succeeded.
      return new DialogEditLayoutBinding((LinearLayout) rootView, dialogCancelBtn, dialogContent,
          dialogSureBtn, dialogTitle);
    }
    // missingId is set before every break, so the message names the failing field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
