/*
 * Gives typed access to the item_summit_meeting layout: a LinearLayout root holding the TextView
 * applyJoin, the RoundedImageView ivLogo and the TextView tvMeetName. inflate turns the layout
 * into views and hands the root to bind. bind searches the tree for the three IDs in field order
 * and either builds the binding or throws, naming the first absent one.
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

public final class ItemSummitMeetingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView applyJoin;

  @NonNull
  public final RoundedImageView ivLogo;

  @NonNull
  public final TextView tvMeetName;

  private ItemSummitMeetingBinding(@NonNull LinearLayout rootView, @NonNull TextView applyJoin,
      @NonNull RoundedImageView ivLogo, @NonNull TextView tvMeetName) {
    this.rootView = rootView;
    this.applyJoin = applyJoin;
    this.ivLogo = ivLogo;
    this.tvMeetName = tvMeetName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that bind received, so adding it to a container brings all three bound
    // views, which lie in its subtree, along with it.
    return rootView;
  }

  @NonNull
  public static ItemSummitMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSummitMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_summit_meeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSummitMeetingBinding bind(@NonNull View rootView) {
    String missingId;
    // Label and variable share the name missingId; break targets the label while the string keeps
    // the last ID attempted.
    missingId: {
      missingId = "applyJoin";
      TextView applyJoin = (TextView) rootView.findViewById(R.id.apply_join);
      if (applyJoin == null) {
        break missingId;
      }

      missingId = "ivLogo";
      RoundedImageView ivLogo = (RoundedImageView) rootView.findViewById(R.id.iv_logo);
      if (ivLogo == null) {
        break missingId;
      }

      missingId = "tvMeetName";
      TextView tvMeetName = (TextView) rootView.findViewById(R.id.tv_meet_name);
      if (tvMeetName == null) {
        break missingId;
      }

      return new ItemSummitMeetingBinding((LinearLayout) rootView, applyJoin, ivLogo, tvMeetName);
    }
    // A layout lacking apply_join fails immediately with applyJoin in the message, before ivLogo
    // is sought.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
