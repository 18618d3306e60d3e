/*
 * Gives typed access to the two child views of the item_sign_in_meet_list layout, an ImageView and
 * a TextView under a RelativeLayout root. Both inflate overloads end in bind, which finds the two
 * children and either builds the binding or throws naming the first absent one.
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

public final class ItemSignInMeetListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final TextView tvMeetName;

  private ItemSignInMeetListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivChecked,
      @NonNull TextView tvMeetName) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.tvMeetName = tvMeetName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignInMeetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignInMeetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed to false so the inflater returns this layout's root; parent, when given,
    // only supplies its layout params.
    View root = inflater.inflate(R.layout.item_sign_in_meet_list, parent, false);
    // Needs a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignInMeetListBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is not found.
    int id;
    String missingId;
    missingId: {
      id = R.id.iv_checked;
      missingId = "ivChecked";
      ImageView ivChecked = rootView.findViewById(id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.tv_meet_name;
      missingId = "tvMeetName";
      TextView tvMeetName = rootView.findViewById(id);
      if (tvMeetName == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException from this cast.
      return new ItemSignInMeetListBinding((RelativeLayout) rootView, ivChecked, tvMeetName);
    }
    // If iv_checked is found but tv_meet_name is not, the message is "Missing required view with
    // ID: tvMeetName".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
