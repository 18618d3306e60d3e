/*
 * Binds the item_speech_material_new layout: its LinearLayout root plus an ImageView ivPhotoDir
 * and a TextView tvTitle. Either inflate overload produces the view tree and bind resolves the two
 * children by ID, throwing if one is absent, so a returned instance holds no null view.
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

public final class ItemSpeechMaterialNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPhotoDir;

  @NonNull
  public final TextView tvTitle;

  /**
   * Kept private so construction goes through bind, which guarantees the non-null arguments the
   * annotations promise.
   */
  private ItemSpeechMaterialNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPhotoDir, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPhotoDir = ivPhotoDir;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpeechMaterialNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeechMaterialNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root itself, not parent, because attachToRoot is false here; parent
    // still supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_speech_material_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeechMaterialNewBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "ivPhotoDir";
      ImageView ivPhotoDir = (ImageView) rootView.findViewById(R.id.iv_photo_dir);
      if (ivPhotoDir == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached once both finds succeed; the instance keeps these exact view references for its
      // lifetime.
      return new ItemSpeechMaterialNewBinding((LinearLayout) rootView, ivPhotoDir, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
