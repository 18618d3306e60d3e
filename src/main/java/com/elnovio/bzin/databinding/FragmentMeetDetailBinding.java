/*
 * Holds typed references to the fragment_meet_detail layout: a RelativeLayout root and sixteen
 * child views, including a SwipeRefreshLayout, two ExtendLinearLayout views and several
 * LinearLayout rows. The inflate overloads create the tree and forward its root to bind. bind
 * looks each child up by ID, one after another, and aborts with an exception naming the first one
 * absent. All fields are final and set once in the private constructor, so the binding is a fixed
 * snapshot of one view tree.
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

import support.background.extension.ExtendLinearLayout;

public final class FragmentMeetDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout agenda;

  @NonNull
  public final LinearLayout guestIntroduction;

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
  public final TextView name;

  @NonNull
  public final LinearLayout participationGuide;

  @NonNull
  public final ExtendLinearLayout qiehuan;

  @NonNull
  public final RelativeLayout reView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final TextView tvMeetSignUp;

  @NonNull
  public final ExtendLinearLayout zixun;

  /**
   * The parameter order matches the order bind looks the views up, and bind passes them
   * positionally. Reordering fields here needs the same change in the return statement below, and
   * since several are LinearLayout, a swapped pair would still compile.
   */
  private FragmentMeetDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout agenda, @NonNull LinearLayout guestIntroduction,
      @NonNull ImageView ivBg, @NonNull LinearLayout linLiveMeeting,
      @NonNull LinearLayout linMeetingInfo, @NonNull LinearLayout linMeetingSign,
      @NonNull LinearLayout linSummitMeetList, @NonNull LinearLayout llMeetPhonebook,
      @NonNull TextView name, @NonNull LinearLayout participationGuide,
      @NonNull ExtendLinearLayout qiehuan, @NonNull RelativeLayout reView,
      @NonNull LinearLayout rootLayout, @NonNull SwipeRefreshLayout srl,
      @NonNull TextView tvMeetSignUp, @NonNull ExtendLinearLayout zixun) {
    this.rootView = rootView;
    this.agenda = agenda;
    this.guestIntroduction = guestIntroduction;
    this.ivBg = ivBg;
    this.linLiveMeeting = linLiveMeeting;
    this.linMeetingInfo = linMeetingInfo;
    this.linMeetingSign = linMeetingSign;
    this.linSummitMeetList = linSummitMeetList;
    this.llMeetPhonebook = llMeetPhonebook;
    this.name = name;
    this.participationGuide = participationGuide;
    this.qiehuan = qiehuan;
    this.reView = reView;
    this.rootLayout = rootLayout;
    this.srl = srl;
    this.tvMeetSignUp = tvMeetSignUp;
    this.zixun = zixun;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeetDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root has no container layout params and must be
    // attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself rather than parent.
    // Attaching, when asked, is done by addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_meet_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeetDetailBinding bind(@NonNull View rootView) {
    // missingId holds the field name of the view currently being looked up
    String missingId;
    // Sixteen lookups run in sequence inside this labeled block. Each null result breaks to the
    // throw after it, skipping all later lookups and the constructor call.
    missingId: {
      missingId = "agenda";
      LinearLayout agenda = rootView.findViewById(R.id.agenda);
      if (agenda == null) {
        break missingId;
      }

      missingId = "guestIntroduction";
      LinearLayout guestIntroduction = rootView.findViewById(R.id.guestIntroduction);
      if (guestIntroduction == null) {
        break missingId;
      }

      missingId = "ivBg";
      ImageView ivBg = rootView.findViewById(R.id.iv_bg);
      if (ivBg == null) {
        break missingId;
      }

      missingId = "linLiveMeeting";
      LinearLayout linLiveMeeting = rootView.findViewById(R.id.lin_live_meeting);
      if (linLiveMeeting == null) {
        break missingId;
      }

      missingId = "linMeetingInfo";
      LinearLayout linMeetingInfo = rootView.findViewById(R.id.lin_meeting_info);
      if (linMeetingInfo == null) {
        break missingId;
      }

      missingId = "linMeetingSign";
      LinearLayout linMeetingSign = rootView.findViewById(R.id.lin_meeting_sign);
      if (linMeetingSign == null) {
        break missingId;
      }

      missingId = "linSummitMeetList";
      LinearLayout linSummitMeetList = rootView.findViewById(R.id.lin_summit_meet_list);
      if (linSummitMeetList == null) {
        break missingId;
      }

      missingId = "llMeetPhonebook";
      LinearLayout llMeetPhonebook = rootView.findViewById(R.id.ll_meet_phonebook);
      if (llMeetPhonebook == null) {
        break missingId;
      }

      missingId = "name";
      // The field called name is a TextView looked up by R.id.name. Like every lookup here it
      // searches the root and all its descendants, returning the first match.
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      missingId = "participationGuide";
      LinearLayout participationGuide = rootView.findViewById(R.id.participation_guide);
      if (participationGuide == null) {
        break missingId;
      }

      missingId = "qiehuan";
      ExtendLinearLayout qiehuan = rootView.findViewById(R.id.qiehuan);
      if (qiehuan == null) {
        break missingId;
      }

      missingId = "reView";
      RelativeLayout reView = rootView.findViewById(R.id.re_view);
      if (reView == null) {
        break missingId;
      }

      missingId = "rootLayout";
      LinearLayout rootLayout = rootView.findViewById(R.id.root_layout);
      if (rootLayout == null) {
        break missingId;
      }

      missingId = "srl";
      // srl is looked up as a descendant of the RelativeLayout root, unlike
      // FragmentMeetLayoutBinding where the root itself is a SwipeRefreshLayout.
      SwipeRefreshLayout srl = rootView.findViewById(R.id.srl);
      if (srl == null) {
        break missingId;
      }

      missingId = "tvMeetSignUp";
      TextView tvMeetSignUp = rootView.findViewById(R.id.tv_meet_sign_up);
      if (tvMeetSignUp == null) {
        break missingId;
      }

      missingId = "zixun";
      ExtendLinearLayout zixun = rootView.findViewById(R.id.zixun);
      if (zixun == null) {
        break missingId;
      }

      // All sixteen locals are non-null at this point. The cast needs the tree's root to be a
      // RelativeLayout, or a ClassCastException is thrown.
      return new FragmentMeetDetailBinding((RelativeLayout) rootView, agenda, guestIntroduction,
          ivBg, linLiveMeeting, linMeetingInfo, linMeetingSign, linSummitMeetList, llMeetPhonebook,
          name, participationGuide, qiehuan, reView, rootLayout, srl, tvMeetSignUp, zixun);
    }
    // Example: if everything up to qiehuan resolves but re_view does not, the message ends with
    // reView, the field name rather than the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
