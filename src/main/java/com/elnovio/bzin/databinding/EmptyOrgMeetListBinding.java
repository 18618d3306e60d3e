/*
 * Gives a typed handle on the root LinearLayout of the empty_org_meet_list layout and no child
 * views. Each inflate path funnels into bind, which validates the view and stores it for getRoot.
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

public final class EmptyOrgMeetListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EmptyOrgMeetListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyOrgMeetListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyOrgMeetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the addView below, so calling with attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.empty_org_meet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyOrgMeetListBinding bind(@NonNull View rootView) {
    // Null is reported as a NullPointerException naming rootView. A view of the wrong type fails
    // at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptyOrgMeetListBinding((LinearLayout) rootView);
  }
}
