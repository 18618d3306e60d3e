/*
 * Binds HomeV2Fragment's views from an inflated layout and releases them again. The constructor
 * looks up each required view by id, fills the fragment's fields and sends clicks on the search
 * row to onArticleSearchClick, and unbind reverses all of it.
 */
package com.elnovio.bzin.uiv2.home;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;
import com.flyco.tablayout.SlidingTabLayout;

public class HomeV2Fragment_ViewBinding implements Unbinder {
  private HomeV2Fragment target;

  private View llArticleSearchView;

  public HomeV2Fragment_ViewBinding(final HomeV2Fragment target, View source) {
    this.target = target;

    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.rootLayout = Utils.findRequiredView(source, R.id.ll_root, "field 'rootLayout'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.stl_home, "field 'tabLayout'", SlidingTabLayout.class);
    llArticleSearchView = Utils.findRequiredView(source, R.id.ll_article_search, "method 'onArticleSearchClick'");
    // DebouncingOnClickListener filters out rapid repeat clicks before doClick reaches the
    // fragment.
    llArticleSearchView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onArticleSearchClick();
      }
    });
  }

  @Override
  public void unbind() {
    HomeV2Fragment target = this.target;
    // target is cleared first, so a second unbind throws IllegalStateException instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.rootLayout = null;
    target.tabLayout = null;

    llArticleSearchView.setOnClickListener(null);
    llArticleSearchView = null;
  }
}
