/*
 * Gives typed access to six child views of the item_org_leave_message_new layout under a
 * RelativeLayout root. inflate creates the tree from the layout and calls bind. bind searches for
 * each ID in field order and either returns a binding that holds all six views or throws a
 * NullPointerException naming the first field it failed to find.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class ItemOrgLeaveMessageNewBinding implements ViewBinding {
  /**
   * The view passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgLogo;

  /**
   * The cast in bind requires a RelativeLayout under ll_content.
   */
  @NonNull
  public final RelativeLayout llContent;

  @NonNull
  public final TextView tvContentTime;

  @NonNull
  public final TextView tvLeaveQuestion;

  @NonNull
  public final TextView tvMsgTarget;

  @NonNull
  public final TextView tvRedPoint;

  private ItemOrgLeaveMessageNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgLogo, @NonNull RelativeLayout llContent,
      @NonNull TextView tvContentTime, @NonNull TextView tvLeaveQuestion,
      @NonNull TextView tvMsgTarget, @NonNull TextView tvRedPoint) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.llContent = llContent;
    this.tvContentTime = tvContentTime;
    this.tvLeaveQuestion = tvLeaveQuestion;
    this.tvMsgTarget = tvMsgTarget;
    this.tvRedPoint = tvRedPoint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrgLeaveMessageNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrgLeaveMessageNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because with true the inflater would return the parent instead of this
    // layout's root, which bind expects.
    View root = inflater.inflate(R.layout.item_org_leave_message_new, parent, false);
    // On this branch parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrgLeaveMessageNewBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the throw can name the view that failed.
    String missingId;
    missingId: {
      missingId = "imgLogo";
      ImageView imgLogo = (ImageView) rootView.findViewById(R.id.img_logo);
      if (imgLogo == null) {
        break missingId;
      }

      missingId = "llContent";
      RelativeLayout llContent = (RelativeLayout) rootView.findViewById(R.id.ll_content);
      if (llContent == null) {
        break missingId;
      }

      missingId = "tvContentTime";
      TextView tvContentTime = (TextView) rootView.findViewById(R.id.tv_content_time);
      if (tvContentTime == null) {
        break missingId;
      }

      missingId = "tvLeaveQuestion";
      TextView tvLeaveQuestion = (TextView) rootView.findViewById(R.id.tv_leave_question);
      if (tvLeaveQuestion == null) {
        break missingId;
      }

      missingId = "tvMsgTarget";
      TextView tvMsgTarget = (TextView) rootView.findViewById(R.id.tv_msg_target);
      if (tvMsgTarget == null) {
        break missingId;
      }

      missingId = "tvRedPoint";
      TextView tvRedPoint = (TextView) rootView.findViewById(R.id.tv_red_point);
      if (tvRedPoint == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout throws ClassCastException here.
      return new ItemOrgLeaveMessageNewBinding((RelativeLayout) rootView, imgLogo, llContent,
          tvContentTime, tvLeaveQuestion, tvMsgTarget, tvRedPoint);
    }
    // With img_logo and ll_content present but tv_content_time absent, the third lookup fails and
    // the message ends with tvContentTime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
