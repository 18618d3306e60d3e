/*
 * Binds the layout_assciation_toast layout, exposing the LinearLayout contentView and two
 * TextViews, submit and tvToastTitle, beside the LinearLayout root. The inflate overloads create
 * the views and call bind. bind searches for each ID in turn and throws a NullPointerException
 * naming the first it cannot find.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class LayoutAssciationToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView tvToastTitle;

  private LayoutAssciationToastBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentView, @NonNull TextView submit,
      @NonNull TextView tvToastTitle) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.submit = submit;
    this.tvToastTitle = tvToastTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAssciationToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAssciationToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, the object bind must cast;
    // any attaching is done below.
    View root = inflater.inflate(R.layout.layout_assciation_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAssciationToastBinding bind(@NonNull View rootView) {
    String missingId;
    // Each step writes the view's name into missingId before its lookup, so a break leaves the
    // right name behind.
    missingId: {
      missingId = "contentView";
      LinearLayout contentView = (LinearLayout) rootView.findViewById(R.id.content_view);
      if (contentView == null) {
        break missingId;
      }

      missingId = "submit";
      TextView submit = (TextView) rootView.findViewById(R.id.submit);
      if (submit == null) {
        break missingId;
      }

      missingId = "tvToastTitle";
      TextView tvToastTitle = (TextView) rootView.findViewById(R.id.tv_toast_title);
      if (tvToastTitle == null) {
        break missingId;
      }

      // Reached only if contentView, submit and tvToastTitle were all found.
      return new LayoutAssciationToastBinding((LinearLayout) rootView, contentView, submit,
          tvToastTitle);
    }
    // If only tv_toast_title is absent, the message reads "Missing required view with ID:
    // tvToastTitle".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
