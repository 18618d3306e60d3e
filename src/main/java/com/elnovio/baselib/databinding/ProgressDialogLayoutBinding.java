/*
 * Binds the progress_dialog_layout tree by resolving an ImageView, a ProgressBar and a TextView
 * under a LinearLayout root into final fields. Both inflate overloads funnel into bind, which is
 * also the entry point for a view that is already inflated.
 */
package com.elnovio.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.R;

public final class ProgressDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivComplete;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView showText;

  private ProgressDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivComplete, @NonNull ProgressBar progressbar, @NonNull TextView showText) {
    this.rootView = rootView;
    this.ivComplete = ivComplete;
    this.progressbar = progressbar;
    this.showText = showText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true the view is added
    // to parent afterward, so parent must then be non-null.
    View root = inflater.inflate(R.layout.progress_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is missing.
    String missingId;
    // The exception names the field, not the resource. If show_text is absent after the other two
    // are found, the message ends in "showText", not "show_text".
    missingId: {
      missingId = "ivComplete";
      ImageView ivComplete = rootView.findViewById(R.id.iv_complete);
      if (ivComplete == null) {
        break missingId;
      }

      missingId = "progressbar";
      ProgressBar progressbar = rootView.findViewById(R.id.progressbar);
      if (progressbar == null) {
        break missingId;
      }

      missingId = "showText";
      TextView showText = rootView.findViewById(R.id.show_text);
      if (showText == null) {
        break missingId;
      }

      // The cast succeeds only when rootView itself is a LinearLayout; otherwise it throws
      // ClassCastException after every lookup has passed.
      return new ProgressDialogLayoutBinding((LinearLayout) rootView, ivComplete, progressbar,
          showText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
