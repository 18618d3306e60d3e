/*
 * Collects the three required views of the activity_meeting_data layout: a LinearLayout
 * titleContainer, a SlidingTabLayout from the flyco tablayout library, and a ViewPager. inflate
 * builds the tree and hands its root to bind. bind finds each child by ID and either returns the
 * binding or throws a NullPointerException naming the field that is missing. The class sets no
 * adapter or listener on either view and only holds references to them.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.elnovio.bzin.R;
import com.flyco.tablayout.SlidingTabLayout;

public final class ActivityMeetingDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final SlidingTabLayout tlMeetingData;

  /**
   * This is a ViewPager from androidx.viewpager, not ViewPager2, so any code that configures it
   * must use that class's API.
   */
  @NonNull
  public final ViewPager vp;

  private ActivityMeetingDataBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout titleContainer, @NonNull SlidingTabLayout tlMeetingData,
      @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.titleContainer = titleContainer;
    this.tlMeetingData = tlMeetingData;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeetingDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetingDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the value returned is the layout root and not the parent.
    // When attaching is requested, it happens in the next step.
    View root = inflater.inflate(R.layout.activity_meeting_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeetingDataBinding bind(@NonNull View rootView) {
    // Leaves the block holding the name of the first view that is missing.
    String missingId;
    // titleContainer is checked first, then tlMeetingData, then vp. If only the pager is missing,
    // the message ends with "vp".
    missingId: {
      missingId = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      missingId = "tlMeetingData";
      SlidingTabLayout tlMeetingData = rootView.findViewById(R.id.tl_meeting_data);
      if (tlMeetingData == null) {
        break missingId;
      }

      missingId = "vp";
      ViewPager vp = rootView.findViewById(R.id.vp);
      if (vp == null) {
        break missingId;
      }

      // The root passed to bind must itself be a LinearLayout for this cast to succeed.
      return new ActivityMeetingDataBinding((LinearLayout) rootView, titleContainer, tlMeetingData,
          vp);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
