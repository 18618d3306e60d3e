/*
 * Binds the activity_meet_detail layout. Its root is a RelativeLayout holding 13 required views:
 * section LinearLayouts, a back and a background ImageView, a SwipeRefreshLayout and a sign-up
 * TextView. inflate builds the root and passes it to bind, which resolves the views in declaration
 * order and throws at the first missing one. A returned binding therefore has every field
 * non-null. getRoot exposes the root typed as RelativeLayout, so callers that need the root's
 * layout type get it without a cast.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class ActivityMeetDetailBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that type; a layout with another root
   * class would fail in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout agenda;

  @NonNull
  public final LinearLayout guestIntroduction;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout linLiveMeeting;

  @NonNull
  public final LinearLayout linMeetingInfo;

  @NonNull
  public final LinearLayout linMeetingSign;

  @NonNull
  public final LinearLayout linSummitMeetList;

  @NonNull
  public final LinearLayout llMeetPhonebook;

  @NonNull
  public final LinearLayout participationGuide;

  /**
   * A LinearLayout found by id among the views, separate from rootView. The root is a
   * RelativeLayout, so it cannot satisfy this lookup without a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * The androidx SwipeRefreshLayout is only referenced here; refresh listeners and state belong to
   * whoever uses the binding.
   */
  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final TextView tvMeetSignUp;

  /**
   * Private, so only bind builds instances, and only with 13 non-null views plus the root.
   */
  private ActivityMeetDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout agenda, @NonNull LinearLayout guestIntroduction,
      @NonNull ImageView ivBack, @NonNull ImageView ivBg, @NonNull LinearLayout linLiveMeeting,
      @NonNull LinearLayout linMeetingInfo, @NonNull LinearLayout linMeetingSign,
      @NonNull LinearLayout linSummitMeetList, @NonNull LinearLayout llMeetPhonebook,
      @NonNull LinearLayout participationGuide, @NonNull LinearLayout rootLayout,
      @NonNull SwipeRefreshLayout srl, @NonNull TextView tvMeetSignUp) {
    this.rootView = rootView;
    this.agenda = agenda;
    this.guestIntroduction = guestIntroduction;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.linLiveMeeting = linLiveMeeting;
    this.linMeetingInfo = linMeetingInfo;
    this.linMeetingSign = linMeetingSign;
    this.linSummitMeetList = linSummitMeetList;
    this.llMeetPhonebook = llMeetPhonebook;
    this.participationGuide = participationGuide;
    this.rootLayout = rootLayout;
    this.srl = srl;
    this.tvMeetSignUp = tvMeetSignUp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeetDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached afterwards only on request, so bind always gets
    // the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_meet_detail, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeetDetailBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with that view's field name set.
    int id;
    String missingId;
    missingId: {
      // The 13 lookups run from agenda to tvMeetSignUp. For example, if ivBg is missing, the
      // message ends in "ivBg" and the later nine views are never searched.
      id = R.id.agenda;
      missingId = "agenda";
      LinearLayout agenda = rootView.findViewById(id);
      if (agenda == null) {
        break missingId;
      }

      // The resource id is already camelCase here, so the id and the field name read the same,
      // unlike the snake_case ids around it.
      id = R.id.guestIntroduction;
      missingId = "guestIntroduction";
      LinearLayout guestIntroduction = rootView.findViewById(id);
      if (guestIntroduction == null) {
        break missingId;
      }

      id = R.id.iv_back;
      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      missingId = "ivBg";
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.lin_live_meeting;
      missingId = "linLiveMeeting";
      LinearLayout linLiveMeeting = rootView.findViewById(id);
      if (linLiveMeeting == null) {
        break missingId;
      }

      id = R.id.lin_meeting_info;
      missingId = "linMeetingInfo";
      LinearLayout linMeetingInfo = rootView.findViewById(id);
      if (linMeetingInfo == null) {
        break missingId;
      }

      id = R.id.lin_meeting_sign;
      missingId = "linMeetingSign";
      LinearLayout linMeetingSign = rootView.findViewById(id);
      if (linMeetingSign == null) {
        break missingId;
      }

      id = R.id.lin_summit_meet_list;
      missingId = "linSummitMeetList";
      LinearLayout linSummitMeetList = rootView.findViewById(id);
      if (linSummitMeetList == null) {
        break missingId;
      }

      id = R.id.ll_meet_phonebook;
      missingId = "llMeetPhonebook";
      LinearLayout llMeetPhonebook = rootView.findViewById(id);
      if (llMeetPhonebook == null) {
        break missingId;
      }

      id = R.id.participation_guide;
      missingId = "participationGuide";
      LinearLayout participationGuide = rootView.findViewById(id);
      if (participationGuide == null) {
        break missingId;
      }

      id = R.id.root_layout;
      missingId = "rootLayout";
      LinearLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      // The lookup result is assigned to a SwipeRefreshLayout, so a view of another class with id
      // srl throws ClassCastException before the null check.
      id = R.id.srl;
      missingId = "srl";
      SwipeRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_meet_sign_up;
      missingId = "tvMeetSignUp";
      TextView tvMeetSignUp = rootView.findViewById(id);
      if (tvMeetSignUp == null) {
        break missingId;
      }

      // The argument order must follow the constructor; ten of the parameters are LinearLayouts,
      // so a swap would compile and bind the wrong sections.
      return new ActivityMeetDetailBinding((RelativeLayout) rootView, agenda, guestIntroduction,
          ivBack, ivBg, linLiveMeeting, linMeetingInfo, linMeetingSign, linSummitMeetList,
          llMeetPhonebook, participationGuide, rootLayout, srl, tvMeetSignUp);
    }
    // missingId still holds the name set just before the failed lookup, so the message names
    // exactly one view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
