/*
 * Connects MaterialPhotoDisplayActivity to its layout. The constructor looks up the pager, the
 * counter and the back button in a source view and wires the back button to onBackClick, and
 * unbind reverses all of it. One binding instance serves one activity and can be unbound only
 * once.
 */
package com.elnovio.bzin.ui.home.meetingdata;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class MaterialPhotoDisplayActivity_ViewBinding implements Unbinder {
  private MaterialPhotoDisplayActivity target;

  private View btnBackView;

  @UiThread
  public MaterialPhotoDisplayActivity_ViewBinding(MaterialPhotoDisplayActivity target) {
    // Uses the window's decor view as the source, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaterialPhotoDisplayActivity_ViewBinding(final MaterialPhotoDisplayActivity target, View source) {
    this.target = target;

    View view;
    // Throws if a view is missing or has another type; the quoted text names the member in that
    // error.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager_picture, "field 'pager'", ViewPager.class);
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackClick'");
    btnBackView = view;
    // The debouncing listener drops further clicks until the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialPhotoDisplayActivity target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.tvIndex = null;

    // Removing the listener drops its reference to the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
