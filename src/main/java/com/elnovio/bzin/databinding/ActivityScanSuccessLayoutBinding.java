/*
 * Binds the tree inflated from R.layout.activity_scan_success_layout to four child views (an
 * ImageView, a nested LinearLayout and two TextViews), with a LinearLayout root. bind looks them
 * up in field order and either returns a fully populated binding or throws NullPointerException
 * naming the first view it could not find. Both inflate overloads end in bind.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class ActivityScanSuccessLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout linCarte;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvScan;

  private ActivityScanSuccessLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout linCarte, @NonNull TextView tvClose, @NonNull TextView tvScan) {
    this.rootView = rootView;
    this.image = image;
    this.linCarte = linCarte;
    this.tvClose = tvClose;
    this.tvScan = tvScan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens by hand below so that bind gets
    // the inflated root.
    View root = inflater.inflate(R.layout.activity_scan_success_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanSuccessLayoutBinding bind(@NonNull View rootView) {
    // Each step records the field name so the exception names the first missing view.
    int id;
    String missingId;
    missingId: {
      // findViewById searches the root and its descendants; if a view with this id has a type
      // other than ImageView, the assignment throws ClassCastException.
      id = R.id.image;
      missingId = "image";
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // linCarte is a LinearLayout looked up inside the tree and is a different view from the root
      // LinearLayout.
      id = R.id.lin_carte;
      missingId = "linCarte";
      LinearLayout linCarte = rootView.findViewById(id);
      if (linCarte == null) {
        break missingId;
      }

      id = R.id.tv_close;
      missingId = "tvClose";
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_scan;
      missingId = "tvScan";
      TextView tvScan = rootView.findViewById(id);
      if (tvScan == null) {
        break missingId;
      }

      // Runs only after all four lookups return non-null; a root that is not a LinearLayout makes
      // this cast throw ClassCastException.
      return new ActivityScanSuccessLayoutBinding((LinearLayout) rootView, image, linCarte,
          tvClose, tvScan);
    }
    // Reached only by a break, so missingId names the failed lookup; with image and lin_carte
    // present but tv_close absent, the message ends in tvClose.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
