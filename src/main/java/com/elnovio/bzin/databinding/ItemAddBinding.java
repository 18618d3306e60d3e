/*
 * Holds the choose image, container and name text of the item_add layout. Callers inflate it or
 * pass an existing root to bind, which looks up the three ids in order. bind throws
 * NullPointerException naming the first one absent, and otherwise returns the filled holder with
 * the root cast to RelativeLayout.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class ItemAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivChoose;

  /**
   * Looked up by id, and findViewById also checks the view it is called on, so this may be the
   * root itself if the root carries that id.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvName;

  private ItemAddBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivChoose,
      @NonNull RelativeLayout rlContainer, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivChoose = ivChoose;
    this.rlContainer = rlContainer;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false so the returned root is this layout's own. Attaching, when
    // requested, happens next and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // If ivChoose is found but rl_container is not, the message names "rlContainer" and tvName is
    // never searched.
    missingId: {
      id = R.id.iv_choose;
      missingId = "ivChoose";
      ImageView ivChoose = rootView.findViewById(id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.rl_container;
      missingId = "rlContainer";
      RelativeLayout rlContainer = rootView.findViewById(id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tv_name;
      missingId = "tvName";
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new ItemAddBinding((RelativeLayout) rootView, ivChoose, rlContainer, tvName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
