/*
 * Binds the three views of an ArticleListHeader by id and later releases them. The constructor
 * finds each required view in the source view, casts it to its type and stores it in the target's
 * fields. unbind sets those fields to null and drops the target.
 */
package com.elnovio.bzin.uiv2.article.articlelist;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

public class ArticleListHeader_ViewBinding implements Unbinder {
  private ArticleListHeader target;

  public ArticleListHeader_ViewBinding(ArticleListHeader target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has a different type.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.re = Utils.findRequiredViewAsType(source, R.id.re, "field 're'", RelativeLayout.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", RectangleIndicator.class);
  }

  @Override
  public void unbind() {
    ArticleListHeader target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.re = null;
    target.indicator = null;
  }
}
