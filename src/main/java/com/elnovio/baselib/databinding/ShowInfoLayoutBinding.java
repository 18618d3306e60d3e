/*
 * Binds show_info_layout: a LinearLayout root with an ImageView, a nested LinearLayout and two
 * TextViews, each resolved once into a final field. Both inflate overloads delegate to bind, so a
 * missing view shows up as an exception at inflation time rather than as a null field later.
 */
package com.elnovio.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.R;

public final class ShowInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView4;

  /**
   * A container inside the root, distinct from the rootView field, found by the id ll_phone.
   */
  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final TextView tvKnow;

  @NonNull
  public final TextView tvPhone;

  private ShowInfoLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView4,
      @NonNull LinearLayout llPhone, @NonNull TextView tvKnow, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.imageView4 = imageView4;
    this.llPhone = llPhone;
    this.tvKnow = tvKnow;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params when given, but attaching happens only through the addView
    // below. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.show_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowInfoLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is missing.
    String missingId;
    // Lookups follow the order imageView4, llPhone, tvKnow, tvPhone. A tree that lacks tv_know but
    // has both views before it throws with the field name "tvKnow".
    missingId: {
      missingId = "imageView4";
      ImageView imageView4 = rootView.findViewById(R.id.imageView4);
      if (imageView4 == null) {
        break missingId;
      }

      missingId = "llPhone";
      LinearLayout llPhone = rootView.findViewById(R.id.ll_phone);
      if (llPhone == null) {
        break missingId;
      }

      missingId = "tvKnow";
      TextView tvKnow = rootView.findViewById(R.id.tv_know);
      if (tvKnow == null) {
        break missingId;
      }

      missingId = "tvPhone";
      TextView tvPhone = rootView.findViewById(R.id.tv_phone);
      if (tvPhone == null) {
        break missingId;
      }

      // Requires rootView to be a LinearLayout; the cast is reached only after all four children
      // are found.
      return new ShowInfoLayoutBinding((LinearLayout) rootView, imageView4, llPhone, tvKnow,
          tvPhone);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
