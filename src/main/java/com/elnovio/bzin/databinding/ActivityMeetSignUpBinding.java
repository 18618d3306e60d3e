/*
 * Binds nine required views of the activity_meet_sign_up layout: four EditText fields, one
 * ImageView and four TextView fields. Both inflate overloads end in bind, and bind can also be
 * given a root that was already inflated. Nothing else in the class holds state. The fields are
 * set once by the private constructor and exposed as public finals beside getRoot.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class ActivityMeetSignUpBinding implements ViewBinding {
  /**
   * This is the root the binding was built from. Every public field below is a descendant of it,
   * or it itself.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCompanyName;

  @NonNull
  public final EditText etPosition;

  @NonNull
  public final EditText etUserCellphone;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMeetName;

  @NonNull
  public final TextView tvSignUp;

  @NonNull
  public final TextView tvTime;

  /**
   * This constructor is private, so the only way to get an instance is through bind. That means
   * all nine fields are non-null whenever a binding exists.
   */
  private ActivityMeetSignUpBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCompanyName, @NonNull EditText etPosition,
      @NonNull EditText etUserCellphone, @NonNull EditText etUserName,
      @NonNull ImageView ivBack, @NonNull TextView tvLocation, @NonNull TextView tvMeetName,
      @NonNull TextView tvSignUp, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.etCompanyName = etCompanyName;
    this.etPosition = etPosition;
    this.etUserCellphone = etUserCellphone;
    this.etUserName = etUserName;
    this.ivBack = ivBack;
    this.tvLocation = tvLocation;
    this.tvMeetName = tvMeetName;
    this.tvSignUp = tvSignUp;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeetSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false gives a tree that no parent holds. The caller is responsible for
    // attaching getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true, inflate would return the parent, and the
    // LinearLayout cast in bind would then apply to the wrong view.
    View root = inflater.inflate(R.layout.activity_meet_sign_up, parent, false);
    // Attaching by hand after inflating gives the same result as attaching during inflation, while
    // keeping the root reference.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeetSignUpBinding bind(@NonNull View rootView) {
    // Leaves the block holding the name of the first view that is missing.
    String missingId;
    // All nine IDs are checked in alphabetical order of the field names, and the first miss ends
    // the block. For example, if the first eight views exist but tv_time does not, missingId is
    // "tvTime". The exception message is then "Missing required view with ID: tvTime". If
    // et_company_name is absent, nothing after it is even searched.
    missingId: {
      missingId = "etCompanyName";
      EditText etCompanyName = rootView.findViewById(R.id.et_company_name);
      if (etCompanyName == null) {
        break missingId;
      }

      missingId = "etPosition";
      EditText etPosition = rootView.findViewById(R.id.et_position);
      if (etPosition == null) {
        break missingId;
      }

      missingId = "etUserCellphone";
      EditText etUserCellphone = rootView.findViewById(R.id.et_user_cellphone);
      if (etUserCellphone == null) {
        break missingId;
      }

      missingId = "etUserName";
      EditText etUserName = rootView.findViewById(R.id.et_user_name);
      if (etUserName == null) {
        break missingId;
      }

      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "tvLocation";
      TextView tvLocation = rootView.findViewById(R.id.tv_location);
      if (tvLocation == null) {
        break missingId;
      }

      missingId = "tvMeetName";
      TextView tvMeetName = rootView.findViewById(R.id.tv_meet_name);
      if (tvMeetName == null) {
        break missingId;
      }

      missingId = "tvSignUp";
      TextView tvSignUp = rootView.findViewById(R.id.tv_sign_up);
      if (tvSignUp == null) {
        break missingId;
      }

      missingId = "tvTime";
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      // The nine lookups have all succeeded by this point. The root must still be a LinearLayout,
      // or the cast throws ClassCastException.
      return new ActivityMeetSignUpBinding((LinearLayout) rootView, etCompanyName, etPosition,
          etUserCellphone, etUserName, ivBack, tvLocation, tvMeetName, tvSignUp, tvTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
