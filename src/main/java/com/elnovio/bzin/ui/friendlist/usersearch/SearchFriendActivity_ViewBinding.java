/*
 * Connects SearchFriendActivity's annotated fields and click methods to its layout. Each view is
 * looked up by id under the source view and assigned to the target. The search button and the
 * cancel text get debouncing click listeners that call onSearchClick and onSearchCancel. Both
 * clickable views are kept so unbind can detach their listeners.
 */
package com.elnovio.bzin.ui.friendlist.usersearch;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class SearchFriendActivity_ViewBinding implements Unbinder {
  private SearchFriendActivity target;

  private View llSearchBtnView;

  private View tvCancelSearchView;

  public SearchFriendActivity_ViewBinding(SearchFriendActivity target) {
    // With no explicit source, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SearchFriendActivity_ViewBinding(final SearchFriendActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rvSearchList = Utils.findRequiredViewAsType(source, R.id.rv_search_list, "field 'rvSearchList'", RecyclerView.class);
    // The search button is fetched once and serves both as the llSearchBtn field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.ll_search_btn, "field 'llSearchBtn' and method 'onSearchClick'");
    target.llSearchBtn = Utils.castView(view, R.id.ll_search_btn, "field 'llSearchBtn'", LinearLayout.class);
    llSearchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
    target.tvSearchTxt = Utils.findRequiredViewAsType(source, R.id.tv_search_txt, "field 'tvSearchTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_search, "method 'onSearchCancel'");
    tvCancelSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchCancel();
      }
    });
  }

  @Override
  public void unbind() {
    SearchFriendActivity target = this.target;
    // unbind works only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rvSearchList = null;
    target.llSearchBtn = null;
    target.tvSearchTxt = null;

    // Removing the listeners releases the anonymous listeners, which hold a reference to the
    // activity.
    llSearchBtnView.setOnClickListener(null);
    llSearchBtnView = null;
    tvCancelSearchView.setOnClickListener(null);
    tvCancelSearchView = null;
  }
}
