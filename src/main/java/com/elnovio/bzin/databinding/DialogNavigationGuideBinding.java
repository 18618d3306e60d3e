/*
 * Inflates or wraps the dialog_navigation_guide layout, whose root must be a RelativeLayout, and
 * exposes two text views as final fields. Both inflate overloads end in bind, which finds each
 * child by id before building the object, so a created instance never holds a null view.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class DialogNavigationGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvConfirm;

  private DialogNavigationGuideBinding(@NonNull RelativeLayout rootView, @NonNull TextView tv1,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.tv1 = tv1;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNavigationGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with no parent and false, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNavigationGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params, and attaching happens below through addView.
    View root = inflater.inflate(R.layout.dialog_navigation_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNavigationGuideBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found
    String missingId;
    // If tv1 is not found, the break leaves missingId as "tv1" and the tv_confirm lookup never
    // runs.
    missingId: {
      missingId = "tv1";
      TextView tv1 = (TextView) rootView.findViewById(R.id.tv1);
      if (tv1 == null) {
        break missingId;
      }

      missingId = "tvConfirm";
      TextView tvConfirm = (TextView) rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new DialogNavigationGuideBinding((RelativeLayout) rootView, tv1, tvConfirm);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
