package com.elnovio.bzin.ui.chat.photodisplay;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class ChatPhotoDisplayActivity_ViewBinding implements Unbinder {
  private ChatPhotoDisplayActivity target;
  /**
   * Kept so unbind can detach the back button's click listener (btn_back: the layout has no iv_back).
   */
  private View view7f090092;

  /**
   * Binds against the window's decor view, so the content view must already be set. Missing views
   * throw instead of returning null.
   */
  public ChatPhotoDisplayActivity_ViewBinding(ChatPhotoDisplayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatPhotoDisplayActivity_ViewBinding(ChatPhotoDisplayActivity target, View source) {
    this.target = target;
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager_picture, "field 'pager'", ViewPager.class);
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    this.view7f090092 = view;
    // The debouncing listener drops rapid repeat taps, so onBackClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  /**
   * Only one unbind is allowed; a second call throws. Clearing the fields and the listener stops
   * the views from keeping the activity reachable.
   */
  public void unbind() {
    ChatPhotoDisplayActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      target.pager = null;
      target.tvIndex = null;
      this.view7f090092.setOnClickListener(null);
      this.view7f090092 = null;
    }
  }
}
