/*
 * Binds the activity_login layout: a LinearLayout root holding a SlidingTabLayout tl1 and a
 * NoScrollViewPager vp. inflate builds the root and hands it to bind, which looks up tl1 and then
 * vp and stops at the first one that is missing. A returned binding therefore always has both
 * views set. Nothing here connects the tabs to the pager.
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
import com.elnovio.bzin.widgets.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout tl1;

  @NonNull
  public final NoScrollViewPager vp;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull SlidingTabLayout tl1,
      @NonNull NoScrollViewPager vp) {
    this.rootView = rootView;
    this.tl1 = tl1;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation with attachToRoot false, so the root is added to
      // the parent exactly once.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with that view's field name set.
    int id;
    String missingId;
    missingId: {
      // The lookups run in a fixed order. If tl_1 is missing, vp is never searched and the message
      // ends in "tl1". If tl1 is found but vp is missing, the message ends in "vp".
      id = R.id.tl_1;
      missingId = "tl1";
      SlidingTabLayout tl1 = rootView.findViewById(id);
      if (tl1 == null) {
        break missingId;
      }

      id = R.id.vp;
      missingId = "vp";
      NoScrollViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new ActivityLoginBinding((LinearLayout) rootView, tl1, vp);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
