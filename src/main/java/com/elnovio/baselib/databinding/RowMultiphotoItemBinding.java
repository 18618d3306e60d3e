/*
 * Binds the row_multiphoto_item layout: a RelativeLayout root holding two ImageViews, one of them
 * named checkBox1 but typed as ImageView. Instances exist only through bind, reached directly or
 * through either inflate overload.
 */
package com.elnovio.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.R;

public final class RowMultiphotoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkBox1;

  @NonNull
  public final ImageView imageView1;

  private RowMultiphotoItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView checkBox1,
      @NonNull ImageView imageView1) {
    this.rootView = rootView;
    this.checkBox1 = checkBox1;
    this.imageView1 = imageView1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMultiphotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMultiphotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the row layout params from that parent. The
    // explicit addView below runs only when attachToParent is true, and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.row_multiphoto_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMultiphotoItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is missing.
    String missingId;
    // checkBox1 is looked up before imageView1, so when both are absent the exception names
    // checkBox1.
    missingId: {
      missingId = "checkBox1";
      ImageView checkBox1 = rootView.findViewById(R.id.checkBox1);
      if (checkBox1 == null) {
        break missingId;
      }

      missingId = "imageView1";
      ImageView imageView1 = rootView.findViewById(R.id.imageView1);
      if (imageView1 == null) {
        break missingId;
      }

      // Fails with ClassCastException if the given root is not a RelativeLayout.
      return new RowMultiphotoItemBinding((RelativeLayout) rootView, checkBox1, imageView1);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
