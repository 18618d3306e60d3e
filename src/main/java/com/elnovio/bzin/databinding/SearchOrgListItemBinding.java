/*
 * Gives typed access to the search_org_list_item layout: a LinearLayout root holding an ImageView,
 * a FrameLayout, a RoundedImageView and a TextView. The inflate overloads create the tree and hand
 * it to bind. bind resolves the four children by ID once, in field order. It returns a fully
 * populated binding or throws a NullPointerException naming the first field whose ID was not
 * found.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.roundedimageview.RoundedImageView;
import com.elnovio.bzin.R;

public final class SearchOrgListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconPhotoFlag;

  @NonNull
  public final FrameLayout iconPhotoLayout;

  @NonNull
  public final RoundedImageView imgHead;

  @NonNull
  public final TextView tvNick;

  /**
   * Private, so every instance comes from bind with all four views already checked as non-null.
   */
  private SearchOrgListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconPhotoFlag, @NonNull FrameLayout iconPhotoLayout,
      @NonNull RoundedImageView imgHead, @NonNull TextView tvNick) {
    this.rootView = rootView;
    this.iconPhotoFlag = iconPhotoFlag;
    this.iconPhotoLayout = iconPhotoLayout;
    this.imgHead = imgHead;
    this.tvNick = tvNick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchOrgListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchOrgListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root take layout params from that
    // parent; addView attaches it only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.search_org_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchOrgListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    String missingId;
    // Each null result breaks out with its field name. If icon_photo_layout and tv_nick are both
    // missing, the first lookup succeeds, the second breaks, and the message names
    // iconPhotoLayout.
    missingId: {
      ImageView iconPhotoFlag = rootView.findViewById(R.id.icon_photo_flag);
      if (iconPhotoFlag == null) {
        missingId = "iconPhotoFlag";
        break missingId;
      }
      FrameLayout iconPhotoLayout = rootView.findViewById(R.id.icon_photo_layout);
      if (iconPhotoLayout == null) {
        missingId = "iconPhotoLayout";
        break missingId;
      }
      // The generic findViewById casts on assignment, so a view with this ID that is not a
      // RoundedImageView throws ClassCastException.
      RoundedImageView imgHead = rootView.findViewById(R.id.img_head);
      if (imgHead == null) {
        missingId = "imgHead";
        break missingId;
      }
      TextView tvNick = rootView.findViewById(R.id.tv_nick);
      if (tvNick == null) {
        missingId = "tvNick";
        break missingId;
      }
      // The cast of the root throws ClassCastException if it is not a LinearLayout.
      return new SearchOrgListItemBinding((LinearLayout) rootView, iconPhotoFlag, iconPhotoLayout,
          imgHead, tvNick);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
