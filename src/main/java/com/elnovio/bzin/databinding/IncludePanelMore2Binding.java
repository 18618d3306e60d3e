/*
 * Maps the include_panel_more2 layout's two button containers, an image and the line_more
 * container onto typed fields. A caller inflates through inflate or supplies a root to bind. bind
 * searches the four ids in a fixed order, throws NullPointerException naming the first absent one,
 * and otherwise returns the holder.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class IncludePanelMore2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ibtnPicture;

  @NonNull
  public final LinearLayout ibtnVcamera;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout lineMore;

  private IncludePanelMore2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ibtnPicture, @NonNull LinearLayout ibtnVcamera,
      @NonNull ImageView imageView3, @NonNull LinearLayout lineMore) {
    this.rootView = rootView;
    this.ibtnPicture = ibtnPicture;
    this.ibtnVcamera = ibtnVcamera;
    this.imageView3 = imageView3;
    this.lineMore = lineMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePanelMore2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePanelMore2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is this layout's LinearLayout root. Manual attachment
    // follows only when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.include_panel_more2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePanelMore2Binding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The name is set before each search so the exception names the exact failing view. With
    // ibtnPicture found and ibtnVcamera missing, the message ends in "ibtnVcamera" and imageView3
    // and lineMore are not searched.
    missingId: {
      id = R.id.ibtn_picture;
      missingId = "ibtnPicture";
      LinearLayout ibtnPicture = rootView.findViewById(id);
      if (ibtnPicture == null) {
        break missingId;
      }

      id = R.id.ibtn_vcamera;
      missingId = "ibtnVcamera";
      LinearLayout ibtnVcamera = rootView.findViewById(id);
      if (ibtnVcamera == null) {
        break missingId;
      }

      id = R.id.imageView3;
      missingId = "imageView3";
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.line_more;
      missingId = "lineMore";
      LinearLayout lineMore = rootView.findViewById(id);
      if (lineMore == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException after all four
      // lookups succeeded.
      return new IncludePanelMore2Binding((LinearLayout) rootView, ibtnPicture, ibtnVcamera,
          imageView3, lineMore);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
