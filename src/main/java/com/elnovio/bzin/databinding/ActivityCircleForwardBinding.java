/*
 * Gathers the views of the activity_circle_forward layout: a content text field, a rounded logo
 * image, cancel and confirm labels, and a content title. The two inflate methods produce the view
 * tree and call bind. bind finds the five views by ID in a fixed order, throws a
 * NullPointerException naming the first missing field, and otherwise builds the binding. getRoot
 * returns the root LinearLayout that bind was given.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.roundedimageview.RoundedImageView;
import com.elnovio.bzin.R;

public final class ActivityCircleForwardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCircleForwardContent;

  /**
   * Typed as the base library's RoundedImageView; bind casts the view with ID iv_share_logo to it,
   * and a plain ImageView there throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivShareLogo;

  @NonNull
  public final TextView tvCircleForwardCancel;

  @NonNull
  public final TextView tvCircleForwardConfirm;

  @NonNull
  public final TextView tvContentTitle;

  /**
   * Private; bind passes only views it has already found, so fields are never null.
   */
  private ActivityCircleForwardBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCircleForwardContent, @NonNull RoundedImageView ivShareLogo,
      @NonNull TextView tvCircleForwardCancel, @NonNull TextView tvCircleForwardConfirm,
      @NonNull TextView tvContentTitle) {
    this.rootView = rootView;
    this.etCircleForwardContent = etCircleForwardContent;
    this.ivShareLogo = ivShareLogo;
    this.tvCircleForwardCancel = tvCircleForwardCancel;
    this.tvCircleForwardConfirm = tvCircleForwardConfirm;
    this.tvContentTitle = tvContentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircleForwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching is done by addView, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_circle_forward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircleForwardBinding bind(@NonNull View rootView) {
    // Tracks the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Five lookups in sequence. If only tv_circle_forward_confirm were missing, the first three
    // would succeed, missingId would be "tvCircleForwardConfirm" at the break, and
    // tv_content_title would never be searched.
    missingId: {
      missingId = "etCircleForwardContent";
      EditText etCircleForwardContent = (EditText) rootView.findViewById(R.id.et_circle_forward_content);
      if (etCircleForwardContent == null) {
        break missingId;
      }

      missingId = "ivShareLogo";
      RoundedImageView ivShareLogo = (RoundedImageView) rootView.findViewById(R.id.iv_share_logo);
      if (ivShareLogo == null) {
        break missingId;
      }

      missingId = "tvCircleForwardCancel";
      TextView tvCircleForwardCancel = (TextView) rootView.findViewById(R.id.tv_circle_forward_cancel);
      if (tvCircleForwardCancel == null) {
        break missingId;
      }

      missingId = "tvCircleForwardConfirm";
      TextView tvCircleForwardConfirm = (TextView) rootView.findViewById(R.id.tv_circle_forward_confirm);
      if (tvCircleForwardConfirm == null) {
        break missingId;
      }

      missingId = "tvContentTitle";
      TextView tvContentTitle = (TextView) rootView.findViewById(R.id.tv_content_title);
      if (tvContentTitle == null) {
        break missingId;
      }

      // Reached only when all five views were found; the root is cast to LinearLayout last.
      return new ActivityCircleForwardBinding((LinearLayout) rootView, etCircleForwardContent,
          ivShareLogo, tvCircleForwardCancel, tvCircleForwardConfirm, tvContentTitle);
    }
    // Reached only by a break, so the message names the first absent view's field, never one that
    // was found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
