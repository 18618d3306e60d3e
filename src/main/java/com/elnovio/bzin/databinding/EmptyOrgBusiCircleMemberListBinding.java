/*
 * Wraps the root LinearLayout of the empty_org_busi_circle_member_list layout. No child views are
 * referenced, so only the root is kept. inflate and bind both produce the same binding: the first
 * builds the views from the layout resource, the second wraps a view that already exists.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class EmptyOrgBusiCircleMemberListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EmptyOrgBusiCircleMemberListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyOrgBusiCircleMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyOrgBusiCircleMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Attaching is done by the addView below when
    // requested.
    View root = inflater.inflate(R.layout.empty_org_busi_circle_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyOrgBusiCircleMemberListBinding bind(@NonNull View rootView) {
    // A null view fails here with the message "rootView", before the cast can run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptyOrgBusiCircleMemberListBinding((LinearLayout) rootView);
  }
}
