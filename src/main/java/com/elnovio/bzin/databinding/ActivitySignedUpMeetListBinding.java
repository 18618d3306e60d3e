/*
 * Gives typed access to the views of the activity_signed_up_meet_list layout, whose root is a
 * LinearLayout. Both inflate overloads inflate the layout and hand its root to bind. bind finds a
 * title container, a SlidingTabLayout from the flyco tablayout library and a ViewPager, then
 * either builds the binding or throws naming the first missing one.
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

/**
 * A view binding for XML-layout {@code activity_signed_up_meet_list.xml}.
 */
public final class ActivitySignedUpMeetListBinding implements ViewBinding {
  /**
   * The view given to bind, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final SlidingTabLayout tlMeetingData;

  @NonNull
  public final ViewPager vp;

  /**
   * Private, so a binding exists only after bind has found all three views.
   */
  private ActivitySignedUpMeetListBinding(@NonNull LinearLayout rootView,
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
  public static ActivitySignedUpMeetListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignedUpMeetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. The parent only supplies layout params, and
    // addView attaches when attachToParent is true, failing with NullPointerException for a null
    // parent.
    View root = inflater.inflate(R.layout.activity_signed_up_meet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignedUpMeetListBinding bind(@NonNull View rootView) {
    // Each name is stored before its lookup, so a null result breaks with it. Example: if
    // tl_meeting_data is absent, the message ends in "tlMeetingData".
    String missingId;
    missingId: {
      missingId = "titleContainer";
      LinearLayout titleContainer = (LinearLayout) rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      missingId = "tlMeetingData";
      // The view with this id must be the flyco SlidingTabLayout class or a subclass, or the cast
      // throws ClassCastException.
      SlidingTabLayout tlMeetingData = (SlidingTabLayout) rootView.findViewById(R.id.tl_meeting_data);
      if (tlMeetingData == null) {
        break missingId;
      }

      missingId = "vp";
      ViewPager vp = (ViewPager) rootView.findViewById(R.id.vp);
      if (vp == null) {
        break missingId;
      }

      // Reached only after all three lookups; the root must be a LinearLayout.
      return new ActivitySignedUpMeetListBinding((LinearLayout) rootView, titleContainer,
          tlMeetingData, vp);
    }
    // Reached only through a break, and names the first absent view in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
