/*
 * Binds the article detail header's views and clicks to an ArticleDetailHeader in ButterKnife
 * style. The constructor looks up four views and tv_sub in the source view, assigns them to the
 * target's fields, and attaches debounced click listeners on tv_sub and ll_logo_name that call
 * clickOrgSub and clickOrgDetail. unbind clears those fields and listeners, and it may run only
 * once per binding.
 */
package com.elnovio.bzin.uiv2.article.articledetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

import support.background.extension.ExtendTextView;

public class ArticleDetailHeader_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the marker that the bindings are already cleared.
   */
  private ArticleDetailHeader target;

  private View view7f090535;

  private View view7f0902cf;

  public ArticleDetailHeader_ViewBinding(final ArticleDetailHeader target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is missing from the source layout or the
    // view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvPubName = Utils.findRequiredViewAsType(source, R.id.tv_pub_name, "field 'tvPubName'", TextView.class);
    target.tvTimestamp = Utils.findRequiredViewAsType(source, R.id.tv_timestamp, "field 'tvTimestamp'", TextView.class);
    // tv_sub is fetched once as a plain View, so the same instance backs both the typed tvSub
    // field and the click listener below.
    view = Utils.findRequiredView(source, R.id.tv_sub, "field 'tvSub' and method 'clickOrgSub'");
    target.tvSub = Utils.castView(view, R.id.tv_sub, "field 'tvSub'", ExtendTextView.class);
    // Kept so unbind() can detach the listener. Both tv_sub and ll_logo_name must exist in the
    // source layout, or binding throws.
    view7f090535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOrgSub();
      }
    });
    // ll_logo_name only carries the click, so no field is assigned for it.
    view = Utils.findRequiredView(source, R.id.ll_logo_name, "method 'clickOrgDetail'");
    view7f0902cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOrgDetail();
      }
    });
  }

  @Override
  public void unbind() {
    ArticleDetailHeader target = this.target;
    // A second unbind throws here instead of dereferencing the listener views that were nulled on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivLogo = null;
    target.tvPubName = null;
    target.tvTimestamp = null;
    target.tvSub = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, and through
    // them the target, reachable.
    view7f090535.setOnClickListener(null);
    view7f090535 = null;
    view7f0902cf.setOnClickListener(null);
    view7f0902cf = null;
  }
}
