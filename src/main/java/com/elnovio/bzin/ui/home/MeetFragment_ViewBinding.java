/*
 * Connects a MeetFragment to its view. The constructor stores the background image in ivBg and
 * puts a debouncing click listener on each of eight views: the phonebook and sign-in views call
 * their own handlers, and six entries share onViewClick. Each clickable view is kept in a field so
 * unbind can detach its listener. unbind clears ivBg and those fields and may run only once.
 */
package com.elnovio.bzin.ui.home;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class MeetFragment_ViewBinding implements Unbinder {
  private MeetFragment target;

  /**
   * These fields exist only so unbind can reach the same views and remove their listeners.
   */
  private View viewTvMeetPhonebook;

  private View viewTvSignIn;

  private View viewLinSelfCarte;

  private View viewLinLiveMeeting;

  private View viewLinMeetingInfo;

  private View viewAgenda;

  private View viewGuestIntroduction;

  private View viewParticipationGuide;

  @UiThread
  public MeetFragment_ViewBinding(final MeetFragment target, View source) {
    this.target = target;

    View view;
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    // findRequiredView throws if the layout lacks this id, naming the method in the message, so
    // renaming an id in the layout breaks binding at once.
    view = Utils.findRequiredView(source, R.id.tv_meet_phonebook, "method 'meetPhoneClick'");
    viewTvMeetPhonebook = view;
    // DebouncingOnClickListener collapses rapid repeated clicks into a single doClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.meetPhoneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_in, "method 'onSignInClick'");
    viewTvSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignInClick();
      }
    });
    // The six entries from here on all call onViewClick with the clicked view, so the fragment
    // must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.lin_self_carte, "method 'onViewClick'");
    viewLinSelfCarte = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_live_meeting, "method 'onViewClick'");
    viewLinLiveMeeting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_meeting_info, "method 'onViewClick'");
    viewLinMeetingInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agenda, "method 'onViewClick'");
    viewAgenda = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guestIntroduction, "method 'onViewClick'");
    viewGuestIntroduction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.participation_guide, "method 'onViewClick'");
    viewParticipationGuide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetFragment target = this.target;
    // Guards against a second unbind: target is nulled first, so a repeat call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;

    // Removing each listener before dropping the reference stops these views from calling into a
    // fragment whose bindings are gone.
    viewTvMeetPhonebook.setOnClickListener(null);
    viewTvMeetPhonebook = null;
    viewTvSignIn.setOnClickListener(null);
    viewTvSignIn = null;
    viewLinSelfCarte.setOnClickListener(null);
    viewLinSelfCarte = null;
    viewLinLiveMeeting.setOnClickListener(null);
    viewLinLiveMeeting = null;
    viewLinMeetingInfo.setOnClickListener(null);
    viewLinMeetingInfo = null;
    viewAgenda.setOnClickListener(null);
    viewAgenda = null;
    viewGuestIntroduction.setOnClickListener(null);
    viewGuestIntroduction = null;
    viewParticipationGuide.setOnClickListener(null);
    viewParticipationGuide = null;
  }
}
