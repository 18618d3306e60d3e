/*
 * Gives typed access to the views of one inflated list item: a LinearLayout root holding a rounded
 * image and three text views. Both inflate methods end in bind, which looks up each child by id
 * and throws if any is absent, so a binding exists only once all four views are found.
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

import com.elnovio.baselib.widget.roundedimageview.RoundedImageView;
import com.elnovio.bzin.R;

public final class SubedOrgListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView imgHead;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvSub;

  private SubedOrgListItemBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView imgHead,
      @NonNull TextView tvDesc, @NonNull TextView tvNick, @NonNull TextView tvSub) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.tvDesc = tvDesc;
    this.tvNick = tvNick;
    this.tvSub = tvSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubedOrgListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubedOrgListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached means the call returns the item's own root rather than the parent, which
    // bind needs.
    View root = inflater.inflate(R.layout.subed_org_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubedOrgListItemBinding bind(@NonNull View rootView) {
    // Holds the name of the first required view that could not be found
    String missingId;
    // Each lookup sets missingId before searching, so a break reports the first view that failed;
    // e.g. if tv_nick is absent, the exception names "tvNick".
    missingId: {
      missingId = "imgHead";
      RoundedImageView imgHead = rootView.findViewById(R.id.img_head);
      if (imgHead == null) {
        break missingId;
      }

      missingId = "tvDesc";
      TextView tvDesc = rootView.findViewById(R.id.tv_desc);
      if (tvDesc == null) {
        break missingId;
      }

      missingId = "tvNick";
      TextView tvNick = rootView.findViewById(R.id.tv_nick);
      if (tvNick == null) {
        break missingId;
      }

      missingId = "tvSub";
      TextView tvSub = rootView.findViewById(R.id.tv_sub);
      if (tvSub == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails here with ClassCastException.
      return new SubedOrgListItemBinding((LinearLayout) rootView, imgHead, tvDesc, tvNick, tvSub);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
