/*
 * Binds item_org_member: bind finds three child views by ID, in field order, under a LinearLayout
 * root and stores them in final fields. Either inflate overload creates the tree and passes its
 * root to bind. A missing ID stops binding with a NullPointerException that names the field, and a
 * view of the wrong type fails its cast with ClassCastException.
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

public final class ItemOrgMemberBinding implements ViewBinding {
  /**
   * The same view passed to bind; getRoot returns it as is.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView ivOrgMberHead;

  @NonNull
  public final TextView tvOrgMberName;

  @NonNull
  public final TextView tvOrgMemberAdvisory;

  private ItemOrgMemberBinding(@NonNull LinearLayout rootView, @NonNull HeadView ivOrgMberHead,
      @NonNull TextView tvOrgMberName, @NonNull TextView tvOrgMemberAdvisory) {
    this.rootView = rootView;
    this.ivOrgMberHead = ivOrgMberHead;
    this.tvOrgMberName = tvOrgMberName;
    this.tvOrgMemberAdvisory = tvOrgMemberAdvisory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrgMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrgMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_org_member, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrgMemberBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "ivOrgMberHead";
      // Requires a HeadView under iv_org_mber_head, or the cast throws.
      HeadView ivOrgMberHead = (HeadView) rootView.findViewById(R.id.iv_org_mber_head);
      if (ivOrgMberHead == null) {
        break missingId;
      }

      missingId = "tvOrgMberName";
      TextView tvOrgMberName = (TextView) rootView.findViewById(R.id.tv_org_mber_name);
      if (tvOrgMberName == null) {
        break missingId;
      }

      missingId = "tvOrgMemberAdvisory";
      TextView tvOrgMemberAdvisory = (TextView) rootView.findViewById(R.id.tv_org_member_advisory);
      if (tvOrgMemberAdvisory == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must be a LinearLayout for this
      // cast.
      return new ItemOrgMemberBinding((LinearLayout) rootView, ivOrgMberHead, tvOrgMberName,
          tvOrgMemberAdvisory);
    }
    // If only tv_org_member_advisory is missing, the first two lookups succeed and the message
    // ends with tvOrgMemberAdvisory.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
