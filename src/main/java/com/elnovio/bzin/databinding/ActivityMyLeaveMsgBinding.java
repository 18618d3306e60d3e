/*
 * Binds the five views of the activity_my_leave_msg tree: a FrameLayout, two ImageViews, a
 * SegmentControl and a RelativeLayout, under a LinearLayout root. inflate builds the tree and
 * passes its root to bind. bind resolves the views by ID and returns them in one object, or throws
 * naming the first one missing. getRoot returns the root for the caller to display.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;
import com.elnovio.bzin.widgets.SegmentControl;

public final class ActivityMyLeaveMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLeaveMsgList;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView mySubRed;

  /**
   * bind only requires that the view under segment_control is a SegmentControl; any other class
   * there throws ClassCastException on assignment.
   */
  @NonNull
  public final SegmentControl segmentControl;

  @NonNull
  public final RelativeLayout titleModule;

  private ActivityMyLeaveMsgBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLeaveMsgList, @NonNull ImageView imgLeft,
      @NonNull ImageView mySubRed, @NonNull SegmentControl segmentControl,
      @NonNull RelativeLayout titleModule) {
    this.rootView = rootView;
    this.frameLeaveMsgList = frameLeaveMsgList;
    this.imgLeft = imgLeft;
    this.mySubRed = mySubRed;
    this.segmentControl = segmentControl;
    this.titleModule = titleModule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyLeaveMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout parameters, so the
    // caller must supply them when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyLeaveMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only and is attached by addView below, so it must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_leave_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyLeaveMsgBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    int id;
    String missingId;
    missingId: {
      // missingId tracks the view about to be searched. If frame_leave_msg_list resolves but
      // img_left does not, the message ends in imgLeft and the last three lookups are skipped.
      id = R.id.frame_leave_msg_list;
      missingId = "frameLeaveMsgList";
      FrameLayout frameLeaveMsgList = rootView.findViewById(id);
      if (frameLeaveMsgList == null) {
        break missingId;
      }

      id = R.id.img_left;
      missingId = "imgLeft";
      ImageView imgLeft = rootView.findViewById(id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.my_sub_red;
      missingId = "mySubRed";
      ImageView mySubRed = rootView.findViewById(id);
      if (mySubRed == null) {
        break missingId;
      }

      id = R.id.segment_control;
      missingId = "segmentControl";
      SegmentControl segmentControl = rootView.findViewById(id);
      if (segmentControl == null) {
        break missingId;
      }

      id = R.id.title_module;
      missingId = "titleModule";
      RelativeLayout titleModule = rootView.findViewById(id);
      if (titleModule == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast needs a LinearLayout root.
      return new ActivityMyLeaveMsgBinding((LinearLayout) rootView, frameLeaveMsgList, imgLeft,
          mySubRed, segmentControl, titleModule);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
