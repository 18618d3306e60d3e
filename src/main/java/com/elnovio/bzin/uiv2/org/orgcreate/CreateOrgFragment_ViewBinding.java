/*
 * Links CreateOrgFragment's annotated fields to views in its inflated layout and attaches its
 * click handlers; unbind reverses all of it. The constructor runs from ButterKnife.bind in
 * onCreateView, and each lookup throws if its id is missing or the view has the wrong type. Clicks
 * go through DebouncingOnClickListener, which drops rapid repeat taps.
 */
package com.elnovio.bzin.uiv2.org.orgcreate;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class CreateOrgFragment_ViewBinding implements Unbinder {
  private CreateOrgFragment target;

  /**
   * Views with click handlers are kept here so unbind can remove their listeners; views bound only
   * to a field need no such reference.
   */
  private View imgLogoView;

  private View inviteMemberView;

  private View privateFrameView;

  public CreateOrgFragment_ViewBinding(final CreateOrgFragment target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.org_title, "field 'mTitle'", EditText.class);
    target.mContant = Utils.findRequiredViewAsType(source, R.id.org_subject, "field 'mContant'", EditText.class);
    // One lookup serves both the field and the click handler, so the description names both in any
    // error about a missing view.
    view = Utils.findRequiredView(source, R.id.img_logo, "field 'mImgLogo' and method 'onImgClick'");
    target.mImgLogo = Utils.castView(view, R.id.img_logo, "field 'mImgLogo'", ImageView.class);
    imgLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onImgClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_member, "field 'mInviteMember' and method 'onInviteMemberClick'");
    target.mInviteMember = Utils.castView(view, R.id.invite_member, "field 'mInviteMember'", RelativeLayout.class);
    inviteMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onInviteMemberClick();
      }
    });
    target.mCheckIsPrivate = Utils.findRequiredViewAsType(source, R.id.check_org_is_private, "field 'mCheckIsPrivate'", CheckBox.class);
    // This frame has a click handler but no field, so it is found without a type cast.
    view = Utils.findRequiredView(source, R.id.frame_org_private, "method 'onPrivateClick'");
    privateFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPrivateClick();
      }
    });
  }

  @Override
  public void unbind() {
    CreateOrgFragment target = this.target;
    // Calling unbind a second time throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mContant = null;
    target.mImgLogo = null;
    target.mInviteMember = null;
    target.mCheckIsPrivate = null;

    // Removing the listeners stops views that outlive the binding from calling back into the
    // fragment.
    imgLogoView.setOnClickListener(null);
    imgLogoView = null;
    inviteMemberView.setOnClickListener(null);
    inviteMemberView = null;
    privateFrameView.setOnClickListener(null);
    privateFrameView = null;
  }
}
