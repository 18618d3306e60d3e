/*
 * Binds the dialog_update_version_layout resource: a LinearLayout root with a content text, a
 * confirm view and a cancel view. The inflate overloads inflate the resource without letting the
 * inflater attach it, attach it by hand if asked, then pass the tree to bind. bind finds each
 * child, stops at the first one that is missing and otherwise builds the binding.
 */
package com.elnovio.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.R;

public final class DialogUpdateVersionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogContent;

  /**
   * Typed as TextView, so code using this field gets only TextView methods, even though the
   * two-button dialog's field of the same name is a Button.
   */
  @NonNull
  public final TextView dialogSureBtn;

  @NonNull
  public final TextView tvCancel;

  private DialogUpdateVersionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogContent, @NonNull TextView dialogSureBtn, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
    this.dialogSureBtn = dialogSureBtn;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateVersionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateVersionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent from the one-argument inflate gives the root no parent to build layout
    // parameters from.
    View root = inflater.inflate(R.layout.dialog_update_version_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateVersionLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is named in the exception.
    String missingId;
    missingId: {
      missingId = "dialogContent";
      TextView dialogContent = rootView.findViewById(R.id.dialog_content);
      if (dialogContent == null) {
        break missingId;
      }

      missingId = "dialogSureBtn";
      TextView dialogSureBtn = rootView.findViewById(R.id.dialog_sure_btn);
      if (dialogSureBtn == null) {
        break missingId;
      }

      missingId = "tvCancel";
      TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups succeeded; a root that is not a
      // LinearLayout throws a ClassCastException.
      return new DialogUpdateVersionLayoutBinding((LinearLayout) rootView, dialogContent,
          dialogSureBtn, tvCancel);
    }
    // The message names the field of the first lookup that returned null, for example "tvCancel".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
