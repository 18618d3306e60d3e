/*
 * Wraps the item_org_details_member layout: bind finds two child views by ID under a LinearLayout
 * root and keeps them in final fields, and both inflate methods end in bind. If either view is
 * absent, bind throws a NullPointerException naming the missing field instead of returning.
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

import com.elnovio.baselib.widget.HeadView;
import com.elnovio.bzin.R;

public final class ItemOrgDetailsMemberBinding implements ViewBinding {
  /**
   * The exact view passed to bind, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView ivOrgMberHead;

  @NonNull
  public final TextView tvOrgMberName;

  private ItemOrgDetailsMemberBinding(@NonNull LinearLayout rootView,
      @NonNull HeadView ivOrgMberHead, @NonNull TextView tvOrgMberName) {
    this.rootView = rootView;
    this.ivOrgMberHead = ivOrgMberHead;
    this.tvOrgMberName = tvOrgMberName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrgDetailsMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither given layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrgDetailsMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_org_details_member, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrgDetailsMemberBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "ivOrgMberHead";
      // Cast to HeadView; a different view class under iv_org_mber_head throws ClassCastException.
      HeadView ivOrgMberHead = (HeadView) rootView.findViewById(R.id.iv_org_mber_head);
      if (ivOrgMberHead == null) {
        break missingId;
      }

      missingId = "tvOrgMberName";
      TextView tvOrgMberName = (TextView) rootView.findViewById(R.id.tv_org_mber_name);
      if (tvOrgMberName == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new ItemOrgDetailsMemberBinding((LinearLayout) rootView, ivOrgMberHead, tvOrgMberName);
    }
    // A tree missing only tv_org_mber_name reports tvOrgMberName, because iv_org_mber_head is
    // checked first and found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
