/*
 * Binds the title_base_second layout's views to typed fields so callers skip repeated lookups.
 * Either inflate overload builds the view tree and passes it to bind. bind looks up the six
 * required children under the root and builds the object only when all are present; otherwise it
 * throws. The references never change after construction, and getRoot returns the LinearLayout
 * that was given to bind.
 */
package com.elnovio.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.R;

public final class TitleBaseSecondBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts its argument to LinearLayout, so a layout whose root
   * is some other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout activityTitle;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final TextView txtLeft;

  @NonNull
  public final TextView txtRight;

  @NonNull
  public final TextView txtTitle;

  private TitleBaseSecondBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout activityTitle, @NonNull ImageView imgLeft,
      @NonNull ImageView imgRight, @NonNull TextView txtLeft, @NonNull TextView txtRight,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.txtLeft = txtLeft;
    this.txtRight = txtRight;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBaseSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the returned root is detached and gets no layout params from a container, so
    // the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBaseSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater make layout params that fit parent and
    // leaves attachment to the next step; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.title_base_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBaseSecondBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is named in the exception.
    String missingId;
    // A failed check breaks out of this labeled block, which skips the return so control reaches
    // the throw with missingId still naming that view.
    missingId: {
      missingId = "activityTitle";
      RelativeLayout activityTitle = rootView.findViewById(R.id.activity_title);
      if (activityTitle == null) {
        break missingId;
      }

      missingId = "imgLeft";
      ImageView imgLeft = rootView.findViewById(R.id.img_left);
      if (imgLeft == null) {
        break missingId;
      }

      missingId = "imgRight";
      ImageView imgRight = rootView.findViewById(R.id.img_right);
      if (imgRight == null) {
        break missingId;
      }

      missingId = "txtLeft";
      TextView txtLeft = rootView.findViewById(R.id.txt_left);
      if (txtLeft == null) {
        break missingId;
      }

      missingId = "txtRight";
      TextView txtRight = rootView.findViewById(R.id.txt_right);
      if (txtRight == null) {
        break missingId;
      }

      missingId = "txtTitle";
      TextView txtTitle = rootView.findViewById(R.id.txt_title);
      if (txtTitle == null) {
        break missingId;
      }

      return new TitleBaseSecondBinding((LinearLayout) rootView, activityTitle, imgLeft, imgRight,
          txtLeft, txtRight, txtTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
