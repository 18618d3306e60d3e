/*
 * Wraps the group_invite_empty layout, which has no looked-up child ids, so the binding only holds
 * its LinearLayout root. Both inflate methods end in bind, which checks the root for null and
 * casts it.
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

public final class GroupInviteEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private GroupInviteEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupInviteEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupInviteEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the result is the layout root itself; when attachToParent is true the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.group_invite_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupInviteEmptyBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only failure that reports by name, with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be a LinearLayout; otherwise a ClassCastException is thrown.
    return new GroupInviteEmptyBinding((LinearLayout) rootView);
  }
}
