/*
 * Connects PhonebookDetailActivity to its layout: the list and the refresh layout are stored in
 * the activity's fields, and the ll_search view gets a debounced click listener that calls
 * onSearchLayoutClick. That view is kept here so unbind can clear its listener. unbind also nulls
 * the activity's fields and throws IllegalStateException if called a second time.
 */
package com.elnovio.bzin.ui.summitphonebook.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class PhonebookDetailActivity_ViewBinding implements Unbinder {
  private PhonebookDetailActivity target;

  private View searchLayoutView;

  @UiThread
  public PhonebookDetailActivity_ViewBinding(PhonebookDetailActivity target) {
    // Roots every lookup below at the window's decor view, so each id must exist in the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhonebookDetailActivity_ViewBinding(final PhonebookDetailActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_phonebook, "field 'recyclerView'", RecyclerView.class);
    target.srlPhonebook = Utils.findRequiredViewAsType(source, R.id.srl_phonebook, "field 'srlPhonebook'", SwipeRefreshLayout.class);
    // Not stored in any activity field; it is looked up only to carry the click handler and is
    // kept in searchLayoutView.
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onSearchLayoutClick'");
    searchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchLayoutClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhonebookDetailActivity target = this.target;
    // target doubles as the bound flag: it is nulled on the first call, so a repeated unbind stops
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.srlPhonebook = null;

    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
  }
}
