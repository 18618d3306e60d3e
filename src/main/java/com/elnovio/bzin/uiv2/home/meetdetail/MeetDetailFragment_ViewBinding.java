/*
 * Connects MeetDetailFragment to its inflated layout. The constructor looks up each view by id,
 * stores the six typed views in the fragment's fields, and gives eleven views a click listener
 * that calls the matching handler method. Each clickable view is also kept in a field of this
 * class so that unbind can detach its listener. unbind may run only once, since it throws when the
 * target has already been cleared.
 */
package com.elnovio.bzin.uiv2.home.meetdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class MeetDetailFragment_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null value here means the bindings are already cleared.
     */
    private MeetDetailFragment target;

    /**
     * Each view field holds one clickable view from the constructor, so that unbind can remove its
     * listener.
     */
    private View view7f0904f1;
    private View view7f0905a2;
    private View view7f090378;
    private View view7f0902c5;
    private View view7f090280;
    private View view7f09027f;
    private View view7f090281;
    private View view7f090066;
    private View view7f09019a;
    private View view7f090347;
    private View view7f09028b;

    public MeetDetailFragment_ViewBinding(final MeetDetailFragment target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with a message naming the field or method when the layout lacks
        // the id.
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.reView = Utils.findRequiredViewAsType(source, R.id.re_view, "field 'reView'", RelativeLayout.class);
        // The sign-up button is both a field and a click target, so it is found once and then cast
        // for the field.
        view = Utils.findRequiredView(source, R.id.tv_meet_sign_up, "field 'tvMeetSignUp' and method 'onMeetSignUpClick'");
        target.tvMeetSignUp = Utils.castView(view, R.id.tv_meet_sign_up, "field 'tvMeetSignUp'", TextView.class);
        view7f0904f1 = view;
        // The listener debounces rapid repeated taps before calling the fragment's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMeetSignUpClick();
            }
        });
        // Views that only take clicks get no fragment field; they are kept here just for unbind.
        view = Utils.findRequiredView(source, R.id.zixun, "method 'onZixunClick'");
        view7f0905a2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onZixunClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.qiehuan, "method 'onQiehuanCLick'");

        view7f090378 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onQiehuanCLick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_meet_phonebook, "method 'meetPhoneClick'");

        view7f0902c5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.meetPhoneClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_meeting_info, "method 'meetInfoClick'");

        view7f090280 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.meetInfoClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_live_meeting, "method 'onPhotoLiveClick'");

        view7f09027f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPhotoLiveClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_meeting_sign, "method 'onSignInClick'");

        view7f090281 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSignInClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.agenda, "method 'onAgendaClick'");

        view7f090066 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAgendaClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.guestIntroduction, "method 'onGuestIntroductionClick'");

        view7f09019a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGuestIntroductionClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.participation_guide, "method 'onParticipationGuideClick'");

        view7f090347 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onParticipationGuideClick();
            }
        });
        // The last of the eleven click targets, which opens the meeting's group list through
        // onSummitMeetListClick.
        view = Utils.findRequiredView(source, R.id.lin_summit_meet_list, "method 'onSummitMeetListClick'");

        view7f09028b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSummitMeetListClick();
            }
        });
    }

    @Override
    public void unbind() {
        MeetDetailFragment target = this.target;
        // Clearing target before anything else makes a second call fail here, instead of hitting
        // view fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the fragment's view fields so that it keeps no references to the destroyed layout.
        target.ivBg = null;
        target.srl = null;
        target.rootLayout = null;
        target.name = null;
        target.reView = null;
        target.tvMeetSignUp = null;

        // Each listener is removed before its field is cleared, in the same order the constructor
        // attached them.
        view7f0904f1.setOnClickListener(null);
        view7f0904f1 = null;
        view7f0905a2.setOnClickListener(null);
        view7f0905a2 = null;
        view7f090378.setOnClickListener(null);
        view7f090378 = null;
        view7f0902c5.setOnClickListener(null);
        view7f0902c5 = null;
        view7f090280.setOnClickListener(null);
        view7f090280 = null;
        view7f09027f.setOnClickListener(null);
        view7f09027f = null;
        view7f090281.setOnClickListener(null);
        view7f090281 = null;
        view7f090066.setOnClickListener(null);
        view7f090066 = null;
        view7f09019a.setOnClickListener(null);
        view7f09019a = null;
        view7f090347.setOnClickListener(null);
        view7f090347 = null;
        view7f09028b.setOnClickListener(null);
        view7f09028b = null;
    }
}
