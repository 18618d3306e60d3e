/*
 * Binds the dialog_three_button_layout layout to typed references for its three buttons. inflate
 * builds the tree and passes its root to bind, which finds the buttons by ID in numeric order and
 * wraps them with the LinearLayout root. Any button not found makes bind throw
 * NullPointerException naming the first missing one, so the holder never carries a null button.
 */
package com.elnovio.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.R;

public final class DialogThreeButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogBtn1;

  @NonNull
  public final Button dialogBtn2;

  @NonNull
  public final Button dialogBtn3;

  private DialogThreeButtonLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogBtn1, @NonNull Button dialogBtn2, @NonNull Button dialogBtn3) {
    this.rootView = rootView;
    this.dialogBtn1 = dialogBtn1;
    this.dialogBtn2 = dialogBtn2;
    this.dialogBtn3 = dialogBtn3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogThreeButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root keeps no container layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogThreeButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate hands back the layout root rather than the parent; the
    // later addView needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_three_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogThreeButtonLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its field name.
    int id;
    String missingName;
    missingId: {
      id = R.id.dialog_btn1;
      missingName = "dialogBtn1";
      Button dialogBtn1 = rootView.findViewById(id);
      if (dialogBtn1 == null) {
        break missingId;
      }

      id = R.id.dialog_btn2;
      missingName = "dialogBtn2";
      Button dialogBtn2 = rootView.findViewById(id);
      if (dialogBtn2 == null) {
        break missingId;
      }

      id = R.id.dialog_btn3;
      missingName = "dialogBtn3";
      Button dialogBtn3 = rootView.findViewById(id);
      if (dialogBtn3 == null) {
        break missingId;
      }

      // The cast follows the three lookups, so a root that is not a LinearLayout throws
      // ClassCastException only after all three buttons are found.
      return new DialogThreeButtonLayoutBinding((LinearLayout) rootView, dialogBtn1, dialogBtn2,
          dialogBtn3);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
