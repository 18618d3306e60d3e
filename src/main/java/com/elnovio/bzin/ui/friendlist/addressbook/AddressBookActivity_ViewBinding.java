/*
 * Wires AddressBookActivity's tab strip, pager and back button to the views of its window, and
 * undoes all of it on unbind. The one-argument constructor binds against the window's decor view.
 * The back view's listener calls onBackClick, and unbind drops the target first, so a second call
 * throws.
 */
package com.elnovio.bzin.ui.friendlist.addressbook;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;
import com.flyco.tablayout.SlidingTabLayout;

public class AddressBookActivity_ViewBinding implements Unbinder {
  private AddressBookActivity target;

  private View view7f09020d;

  public AddressBookActivity_ViewBinding(AddressBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressBookActivity_ViewBinding(final AddressBookActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mPager'", ViewPager.class);
    // The back view is kept in a field so unbind can detach its click listener.
    view7f09020d = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap calls onBackClick
    // once.
    view7f09020d.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddressBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    // The fields are nulled so the activity no longer holds views after unbinding.
    target.mPager = null;

    view7f09020d.setOnClickListener(null);
    view7f09020d = null;
  }
}
