/*
 * Binds the item_circle_album_layout layout, a LinearLayout root with an ImageView named coverImg
 * and two TextViews named nameTxt and nameTxtCount. inflate creates the tree and passes it to
 * bind, which finds the three views in order and stores them. The result stays tied to that tree,
 * and getRoot returns the same LinearLayout on every call.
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

public final class ItemCircleAlbumLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final TextView nameTxt;

  @NonNull
  public final TextView nameTxtCount;

  /**
   * Reachable only from bind, after each of the three views has been found non-null.
   */
  private ItemCircleAlbumLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView coverImg, @NonNull TextView nameTxt, @NonNull TextView nameTxtCount) {
    this.rootView = rootView;
    this.coverImg = coverImg;
    this.nameTxt = nameTxt;
    this.nameTxtCount = nameTxtCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the root's layout attributes are applied using the parent's layout
    // params type, while the view stays detached unless attachToParent is set.
    View root = inflater.inflate(R.layout.item_circle_album_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleAlbumLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its field name; the first missing view breaks out with it.
    int id;
    String missingName;
    missingId: {
      id = R.id.cover_img;
      missingName = "coverImg";
      ImageView coverImg = rootView.findViewById(id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.name_txt;
      missingName = "nameTxt";
      TextView nameTxt = rootView.findViewById(id);
      if (nameTxt == null) {
        break missingId;
      }

      id = R.id.name_txt_count;
      missingName = "nameTxtCount";
      TextView nameTxtCount = rootView.findViewById(id);
      if (nameTxtCount == null) {
        break missingId;
      }

      return new ItemCircleAlbumLayoutBinding((LinearLayout) rootView, coverImg, nameTxt,
          nameTxtCount);
    }
    // Example: a layout whose name_txt_count view is missing passes the first two checks and
    // throws "Missing required view with ID: nameTxtCount".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
