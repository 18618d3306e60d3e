/*
 * Finds the pager and tab layout for MeetPhonebookActivity2 and routes taps on the search bar to
 * onSearchClick. unbind clears these references and the listener.
 */
package com.elnovio.bzin.ui.summitphonebook;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;
import com.flyco.tablayout.SlidingTabLayout;

public class MeetPhonebookActivity2_ViewBinding implements Unbinder {
  private MeetPhonebookActivity2 target;

  private View view7f0903b5;

  @UiThread
  public MeetPhonebookActivity2_ViewBinding(MeetPhonebookActivity2 target) {
    // The activity form binds against the window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetPhonebookActivity2_ViewBinding(final MeetPhonebookActivity2 target, View source) {
    this.target = target;

    View view;
    target.mPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    // Only the view is kept, and only so that unbind can remove its click listener.
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onSearchClick'");
    view7f0903b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetPhonebookActivity2 target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.mTabLayout = null;

    view7f0903b5.setOnClickListener(null);
    view7f0903b5 = null;
  }
}
