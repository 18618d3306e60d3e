/*
 * Binds MyCarteQrCodeActivity with ButterKnife. Six views, covering containers, tabs, the pager
 * and the QR image, become fields, and debounced clicks on btn_create call onCreateCarte. unbind
 * nulls those fields, detaches the one listener, and may be called only once.
 */
package com.elnovio.bzin.ui.carte;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;
import com.flyco.tablayout.SlidingTabLayout;

public class MyCarteQrCodeActivity_ViewBinding implements Unbinder {
  private MyCarteQrCodeActivity target;

  private View viewBtnCreate;

  @UiThread
  public MyCarteQrCodeActivity_ViewBinding(MyCarteQrCodeActivity target) {
    // The decor view serves as the lookup root, so binding must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCarteQrCodeActivity_ViewBinding(final MyCarteQrCodeActivity target, View source) {
    this.target = target;

    View view;
    // Field names differ from ids here: lin_top fills lin and tab fills tabLayout. A missing id or
    // a wrong type throws.
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin_top, "field 'lin'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.iv_qrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'iv_qrcode'", ImageView.class);
    target.includeRoot = Utils.findRequiredViewAsType(source, R.id.include_root, "field 'includeRoot'", LinearLayout.class);
    target.linCarteInfo = Utils.findRequiredViewAsType(source, R.id.lin_carte_info, "field 'linCarteInfo'", LinearLayout.class);
    // The create button has no field; its view is kept only so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.btn_create, "method 'onCreateCarte'");
    viewBtnCreate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateCarte();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCarteQrCodeActivity target = this.target;
    // target is nulled just below, so a repeated unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin = null;
    target.tabLayout = null;
    target.vp = null;
    target.iv_qrcode = null;
    target.includeRoot = null;
    target.linCarteInfo = null;

    // Clearing the listener removes the view's reference to the activity.
    viewBtnCreate.setOnClickListener(null);
    viewBtnCreate = null;
  }
}
