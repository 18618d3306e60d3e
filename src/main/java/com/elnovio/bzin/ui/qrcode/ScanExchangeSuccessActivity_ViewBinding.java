/*
 * Connects a ScanExchangeSuccessActivity to its layout. The constructor looks up two views into
 * the activity's fields and attaches debounced click listeners to two more views, which call
 * onClose and onScan. A call to unbind clears those fields and listeners; a second call throws.
 */
package com.elnovio.bzin.ui.qrcode;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class ScanExchangeSuccessActivity_ViewBinding implements Unbinder {
  private ScanExchangeSuccessActivity target;

  /**
   * Kept only so that unbind can detach the close listener.
   */
  private View tvCloseView;

  private View tvScanView;

  public ScanExchangeSuccessActivity_ViewBinding(ScanExchangeSuccessActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ScanExchangeSuccessActivity_ViewBinding(final ScanExchangeSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.lin_carte = Utils.findRequiredViewAsType(source, R.id.lin_carte, "field 'lin_carte'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onClose'");
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scan, "method 'onScan'");
    tvScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onScan();
      }
    });
  }

  @Override
  public void unbind() {
    ScanExchangeSuccessActivity target = this.target;
    // A second unbind call ends here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin_carte = null;
    target.imageView = null;

    // Removing the listeners drops the anonymous classes' hold on the old activity.
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    tvScanView.setOnClickListener(null);
    tvScanView = null;
  }
}
