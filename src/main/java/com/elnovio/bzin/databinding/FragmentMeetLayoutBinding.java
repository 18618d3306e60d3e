/*
 * Gives typed access to the fragment_meet_layout tree, whose root is a SwipeRefreshLayout
 * containing an ImageView, eight LinearLayout sections and a view bound as srl. Both inflate
 * overloads create the tree and give its root to bind. bind performs ten lookups in a fixed order
 * and throws on the first that returns null. The private constructor stores the root and the ten
 * views in final fields, so one binding always refers to one view tree.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class FragmentMeetLayoutBinding implements ViewBinding {
  /**
   * Typed as SwipeRefreshLayout, so getRoot returns that type without a cast at the call site.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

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
  public final LinearLayout linSelfCarte;

  @NonNull
  public final LinearLayout llMeetPhonebook;

  @NonNull
  public final LinearLayout participationGuide;

  /**
   * If the root itself carries the srl ID, findViewById returns the root, and srl and rootView
   * refer to the same SwipeRefreshLayout. Otherwise srl is a nested one.
   */
  @NonNull
  public final SwipeRefreshLayout srl;

  private FragmentMeetLayoutBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout agenda, @NonNull LinearLayout guestIntroduction,
      @NonNull ImageView ivBg, @NonNull LinearLayout linLiveMeeting,
      @NonNull LinearLayout linMeetingInfo, @NonNull LinearLayout linMeetingSign,
      @NonNull LinearLayout linSelfCarte, @NonNull LinearLayout llMeetPhonebook,
      @NonNull LinearLayout participationGuide, @NonNull SwipeRefreshLayout srl) {
    this.rootView = rootView;
    this.agenda = agenda;
    this.guestIntroduction = guestIntroduction;
    this.ivBg = ivBg;
    this.linLiveMeeting = linLiveMeeting;
    this.linMeetingInfo = linMeetingInfo;
    this.linMeetingSign = linMeetingSign;
    this.linSelfCarte = linSelfCarte;
    this.llMeetPhonebook = llMeetPhonebook;
    this.participationGuide = participationGuide;
    this.srl = srl;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout's root, not parent. With
    // attachToParent true, the addView call below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_meet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeetLayoutBinding bind(@NonNull View rootView) {
    // missingId holds the field name of the view currently being looked up
    String missingId;
    // Each block assigns missingId, looks up one view and breaks on null. The first failure skips
    // every remaining lookup and goes to the throw.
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

      missingId = "linSelfCarte";
      // Example: if the first six views resolve but lin_self_carte does not, bind throws with a
      // message ending in linSelfCarte.
      LinearLayout linSelfCarte = rootView.findViewById(R.id.lin_self_carte);
      if (linSelfCarte == null) {
        break missingId;
      }

      missingId = "llMeetPhonebook";
      LinearLayout llMeetPhonebook = rootView.findViewById(R.id.ll_meet_phonebook);
      if (llMeetPhonebook == null) {
        break missingId;
      }

      missingId = "participationGuide";
      LinearLayout participationGuide = rootView.findViewById(R.id.participation_guide);
      if (participationGuide == null) {
        break missingId;
      }

      missingId = "srl";
      SwipeRefreshLayout srl = rootView.findViewById(R.id.srl);
      if (srl == null) {
        break missingId;
      }

      // The cast needs the bound root to be a SwipeRefreshLayout; a tree with another root type
      // throws ClassCastException.
      return new FragmentMeetLayoutBinding((SwipeRefreshLayout) rootView, agenda, guestIntroduction,
          ivBg, linLiveMeeting, linMeetingInfo, linMeetingSign, linSelfCarte, llMeetPhonebook,
          participationGuide, srl);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
