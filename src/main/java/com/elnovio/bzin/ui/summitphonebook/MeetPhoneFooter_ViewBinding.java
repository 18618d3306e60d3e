/*
 * Wires MeetPhoneFooter to its inflated view. It fills tvCloudNumber and attaches click listeners
 * that call onCloudMoreClick and onOnsitMoreClick. It keeps the clicked views so that unbind can
 * detach the listeners and null everything out.
 */
package com.elnovio.bzin.ui.summitphonebook;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class MeetPhoneFooter_ViewBinding implements Unbinder {
  private MeetPhoneFooter target;

  /**
   * These hold the clickable views so that unbind can remove their listeners later.
   */
  private View view7f0904b9;

  private View view7f090504;

  @UiThread
  public MeetPhoneFooter_ViewBinding(final MeetPhoneFooter target, View source) {
    this.target = target;

    View view;
    target.tvCloudNumber = Utils.findRequiredViewAsType(source, R.id.tv_cloud_number, "field 'tvCloudNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cloud_more, "method 'onCloudMoreClick'");
    view7f0904b9 = view;
    // A DebouncingOnClickListener ignores rapid repeat taps, so a double tap triggers one callback
    // instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloudMoreClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_onsit_more, "method 'onOnsitMoreClick'");
    view7f090504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOnsitMoreClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetPhoneFooter target = this.target;
    // unbind can run only once; a second call throws IllegalStateException because target was
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCloudNumber = null;

    // The listeners are removed before the references are dropped, so the views no longer call
    // into the released footer.
    view7f0904b9.setOnClickListener(null);
    view7f0904b9 = null;
    view7f090504.setOnClickListener(null);
    view7f090504 = null;
  }
}
