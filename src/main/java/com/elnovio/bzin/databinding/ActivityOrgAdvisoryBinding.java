/*
 * Binds the activity_org_advisory tree: a LinearLayout root, a FrameLayout under
 * org_advisory_fragment and a RelativeLayout under title_container. inflate builds the tree and
 * calls bind; bind looks both children up and either returns the finished binding or throws,
 * naming the first one not found.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class ActivityOrgAdvisoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as FrameLayout, so the view with this ID in the layout has to be a FrameLayout or bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final FrameLayout orgAdvisoryFragment;

  /**
   * Declared here as RelativeLayout; bind fails the same way if the title_container view is some
   * other type.
   */
  @NonNull
  public final RelativeLayout titleContainer;

  private ActivityOrgAdvisoryBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout orgAdvisoryFragment, @NonNull RelativeLayout titleContainer) {
    this.rootView = rootView;
    this.orgAdvisoryFragment = orgAdvisoryFragment;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrgAdvisoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrgAdvisoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_org_advisory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrgAdvisoryBinding bind(@NonNull View rootView) {
    // Name of the field whose view is looked up last; reported if that view is missing.
    String missingName;
    // With org_advisory_fragment missing, the search stops at once and the message names
    // orgAdvisoryFragment; title_container is then never looked up.
    missingId: {
      missingName = "orgAdvisoryFragment";
      FrameLayout orgAdvisoryFragment = rootView.findViewById(R.id.org_advisory_fragment);
      if (orgAdvisoryFragment == null) {
        break missingId;
      }

      missingName = "titleContainer";
      RelativeLayout titleContainer = rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      return new ActivityOrgAdvisoryBinding((LinearLayout) rootView, orgAdvisoryFragment,
          titleContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
