/*
 * Wires MyselfV2Fragment to its layout. The constructor looks up five views into the fragment's
 * fields and attaches a click listener to fifteen more views, each forwarding the tap to a
 * fragment method. It also reads one string resource. References to the clickable views are kept
 * in this object only so that unbind can later detach their listeners. unbind is the counterpart
 * and may run once; afterwards the fragment's view fields are null and no listener points back at
 * it.
 */
package com.elnovio.bzin.uiv2.mine;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.baselib.widget.HeadView;
import com.elnovio.bzin.R;

public class MyselfV2Fragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private MyselfV2Fragment target;

  private View llMyLeaveMsg;

  private View llMyOrg;

  private View llMyCardPkg;

  private View tvSc;

  private View tvDz;

  private View llSelfInfo;

  private View tvHd;

  private View llBizinAuth;

  private View llBusiCircle;

  private View llSettings;

  private View llSelfCarteQrcode;

  private View llMyCarte;

  private View llPrivacyAgreement;

  private View kefu;

  private View tvGz;

  public MyselfV2Fragment_ViewBinding(final MyselfV2Fragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source, and typed lookups also throw if the
    // view is of another class. The quoted text names the field in that error, so layout ids and
    // fields must stay in step.
    target.tvMyName = Utils.findRequiredViewAsType(source, R.id.tv_my_name, "field 'tvMyName'", TextView.class);
    target.tvCompPosition = Utils.findRequiredViewAsType(source, R.id.tv_comp_position, "field 'tvCompPosition'", TextView.class);
    target.tvComp = Utils.findRequiredViewAsType(source, R.id.tv_comp, "field 'tvComp'", TextView.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", HeadView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // One local is reused for every clickable view, and each view is also copied into its own
    // field, because the listener can only be removed later through that field.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_my_leave_msg, "method 'onMyLeaveMsgClick'");
    llMyLeaveMsg = view;
    // DebouncingOnClickListener ignores any click, on this or another debounced view, that arrives
    // before the main thread has run its re-enable step from the previous click, so a quick double
    // tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures target directly, so it keeps the fragment reachable until unbind
        // removes the listener.
        target.onMyLeaveMsgClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_org, "method 'onMyOrgClick'");
    llMyOrg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyOrgClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_card_pkg, "method 'onMyCardPkgClick'");
    llMyCardPkg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyCardPkgClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sc, "method 'onMyCollectionClick'");
    tvSc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyCollectionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dz, "method 'onMyPraiseClick'");
    tvDz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyPraiseClick();
      }
    });
    // This view drives two handlers in a fixed order: onMyInfoClick runs first, then onViewClicked
    // with the same view.
    view = Utils.findRequiredView(source, R.id.ll_self_info, "method 'onMyInfoClick' and method 'onViewClicked'");
    llSelfInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyInfoClick();
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hd, "method 'onMyMeetListClick'");
    tvHd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyMeetListClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bizin_auth, "method 'onBizinAuthClick'");
    llBizinAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBizinAuthClick();
      }
    });
    // From here on, several views share onViewClicked, which receives the tapped view so it can
    // tell them apart, for example by id.
    view = Utils.findRequiredView(source, R.id.ll_busi_circle, "method 'onViewClicked'");
    llBusiCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_settings, "method 'onViewClicked'");
    llSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_self_carte_qrcode, "method 'onViewClicked'");
    llSelfCarteQrcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_carte, "method 'onViewClicked'");
    llMyCarte = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_privacy_agreement, "method 'onViewClicked'");
    llPrivacyAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kefu, "method 'onViewClicked'");
    kefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gz, "method 'onViewClicked'");
    tvGz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // The string is read from the source view's resources at bind time, so it reflects that
    // configuration (such as locale) and is not reloaded by this class afterwards.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.headWait = res.getString(R.string.modify_head_portrait_wait);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is nulled so the rest of the method can still clear the
    // fragment's fields.
    MyselfV2Fragment target = this.target;
    // A second unbind call fails here instead of reaching the already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these lets the fragment drop its view references once its view hierarchy is gone.
    target.tvMyName = null;
    target.tvCompPosition = null;
    target.tvComp = null;
    target.headView = null;
    target.view = null;

    // Removing each listener first breaks the view-to-fragment link held by the anonymous
    // listener; nulling the field then releases the view from this object.
    llMyLeaveMsg.setOnClickListener(null);
    llMyLeaveMsg = null;
    llMyOrg.setOnClickListener(null);
    llMyOrg = null;
    llMyCardPkg.setOnClickListener(null);
    llMyCardPkg = null;
    tvSc.setOnClickListener(null);
    tvSc = null;
    tvDz.setOnClickListener(null);
    tvDz = null;
    llSelfInfo.setOnClickListener(null);
    llSelfInfo = null;
    tvHd.setOnClickListener(null);
    tvHd = null;
    llBizinAuth.setOnClickListener(null);
    llBizinAuth = null;
    llBusiCircle.setOnClickListener(null);
    llBusiCircle = null;
    llSettings.setOnClickListener(null);
    llSettings = null;
    llSelfCarteQrcode.setOnClickListener(null);
    llSelfCarteQrcode = null;
    llMyCarte.setOnClickListener(null);
    llMyCarte = null;
    llPrivacyAgreement.setOnClickListener(null);
    llPrivacyAgreement = null;
    kefu.setOnClickListener(null);
    kefu = null;
    tvGz.setOnClickListener(null);
    tvGz = null;
  }
}
