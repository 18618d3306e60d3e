/*
 * Binds the item_album_layout resource, a RelativeLayout holding a cover image and a name text.
 * inflate builds the tree, attaches it only when asked, and passes it to bind. bind finds both
 * children and creates the binding only when neither lookup returns null.
 */
package com.elnovio.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.R;

public final class ItemAlbumLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final TextView nameTxt;

  private ItemAlbumLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView coverImg,
      @NonNull TextView nameTxt) {
    this.rootView = rootView;
    this.coverImg = coverImg;
    this.nameTxt = nameTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives a tree whose root has no layout parameters from a container
    // and is not attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_album_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is named in the exception.
    String missingId;
    missingId: {
      missingId = "coverImg";
      ImageView coverImg = rootView.findViewById(R.id.cover_img);
      if (coverImg == null) {
        break missingId;
      }

      missingId = "nameTxt";
      TextView nameTxt = rootView.findViewById(R.id.name_txt);
      if (nameTxt == null) {
        break missingId;
      }

      // Both lookups succeeded by this point, and the root cast needs a RelativeLayout root or
      // throws a ClassCastException.
      return new ItemAlbumLayoutBinding((RelativeLayout) rootView, coverImg, nameTxt);
    }
    // If the cover image is missing, the name text is never looked up and the message names
    // "coverImg".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
