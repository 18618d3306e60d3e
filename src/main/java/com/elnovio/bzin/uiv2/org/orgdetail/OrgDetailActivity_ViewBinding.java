/*
 * Links OrgDetailActivity's annotated fields to views found under a root view. It also attaches
 * debounced click listeners that forward to onSubBtnClick, onImgLogoClick and onBackClick. The
 * three clickable views are kept in fields so unbind can detach their listeners later. unbind
 * nulls every bound field and can succeed only once; a second call throws IllegalStateException.
 */
package com.elnovio.bzin.uiv2.org.orgdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.busicircle.widgets.ExpandTextView;
import com.flyco.tablayout.SlidingTabLayout;

public class OrgDetailActivity_ViewBinding implements Unbinder {
  private OrgDetailActivity target;

  private View view2131297624;

  private View view2131296734;

  private View view2131296781;

  /**
   * Using the decor view as the root lets lookups reach anything in the activity's window.
   */
  public OrgDetailActivity_ViewBinding(OrgDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrgDetailActivity_ViewBinding(final OrgDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the id is missing or the view is of the
    // wrong type, so layout and field types must match.
    target.mTvArticleCount = Utils.findRequiredViewAsType(source, R.id.tv_article_count, "field 'mTvArticleCount'", TextView.class);
    target.mTvMemberCount = Utils.findRequiredViewAsType(source, R.id.tv_mem_count, "field 'mTvMemberCount'", TextView.class);
    target.mTvSubCount = Utils.findRequiredViewAsType(source, R.id.tv_sub_count, "field 'mTvSubCount'", TextView.class);
    target.mTvPraisedCount = Utils.findRequiredViewAsType(source, R.id.tv_praised_count, "field 'mTvPraisedCount'", TextView.class);
    // One lookup serves both as the field and as the click target for the follow button.
    view = Utils.findRequiredView(source, R.id.txt_org_sub, "field 'mTvOrgSub' and method 'onSubBtnClick'");
    target.mTvOrgSub = Utils.castView(view, R.id.txt_org_sub, "field 'mTvOrgSub'", TextView.class);
    view2131297624 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not send two
    // subscribe or unsubscribe requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubBtnClick();
      }
    });
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    target.tvOrgSubject = Utils.findRequiredViewAsType(source, R.id.tv_org_subject, "field 'tvOrgSubject'", ExpandTextView.class);
    view = Utils.findRequiredView(source, R.id.img_org_logo, "field 'mIvLogo' and method 'onImgLogoClick'");
    target.mIvLogo = Utils.castView(view, R.id.img_org_logo, "field 'mIvLogo'", ImageView.class);
    view2131296734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgLogoClick();
      }
    });
    target.mPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mIvBusiCircleVip = Utils.findRequiredViewAsType(source, R.id.iv_busi_circle_vip, "field 'mIvBusiCircleVip'", ImageView.class);
    // The back view is bound only for its click; no field on the activity holds it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    view2131296781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is cleared before the fields are nulled, so any later call hits the
    // already-cleared check.
    OrgDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvArticleCount = null;
    target.mTvMemberCount = null;
    target.mTvSubCount = null;
    target.mTvPraisedCount = null;
    target.mTvOrgSub = null;
    target.tvOrgName = null;
    target.tvOrgSubject = null;
    target.mIvLogo = null;
    target.mPager = null;
    target.mTabLayout = null;
    target.mIvBusiCircleVip = null;

    // Removing the listeners stops these views from keeping references to the activity through the
    // click callbacks.
    view2131297624.setOnClickListener(null);
    view2131297624 = null;
    view2131296734.setOnClickListener(null);
    view2131296734 = null;
    view2131296781.setOnClickListener(null);
    view2131296781 = null;
  }
}
