/*
 * Binds MyCarteEditActivity's card edit form with ButterKnife. Ten views become fields, including
 * the scroll container. Debounced clicks from the card-type image, the quick-read image and, when
 * the layout has it, the submit text go to onViewClick(View). unbind reverses this and may run
 * only once.
 */
package com.elnovio.bzin.ui.carte;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class MyCarteEditActivity_ViewBinding implements Unbinder {
  private MyCarteEditActivity target;

  private View viewIvCardType;

  private View viewIvQuickRead;

  private View viewTvSubmit;

  @UiThread
  public MyCarteEditActivity_ViewBinding(MyCarteEditActivity target) {
    // Looks up views under the decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCarteEditActivity_ViewBinding(final MyCarteEditActivity target, View source) {
    this.target = target;

    View view;
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_company_name = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'et_company_name'", EditText.class);
    target.et_job = Utils.findRequiredViewAsType(source, R.id.et_job, "field 'et_job'", EditText.class);
    target.et_emails = Utils.findRequiredViewAsType(source, R.id.et_emails, "field 'et_emails'", EditText.class);
    // Fetched once as a plain View and then cast, so the same instance fills iv_card_type and also
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.iv_card_type, "field 'iv_card_type' and method 'onViewClick'");
    target.iv_card_type = Utils.castView(view, R.id.iv_card_type, "field 'iv_card_type'", ImageView.class);
    viewIvCardType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.et_addr = Utils.findRequiredViewAsType(source, R.id.et_addr, "field 'et_addr'", EditText.class);
    // scroll_lin is required like the inputs; a layout without it throws here instead of leaving
    // scrollLin null.
    target.scrollLin = Utils.findRequiredViewAsType(source, R.id.scroll_lin, "field 'scrollLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_quick_read, "field 'quickRead' and method 'onViewClick'");
    target.quickRead = Utils.castView(view, R.id.iv_quick_read, "field 'quickRead'", ImageView.class);
    viewIvQuickRead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.et_little_info = Utils.findRequiredViewAsType(source, R.id.et_little_info, "field 'et_little_info'", EditText.class);
    // tv_submit is optional here: findViewById returns null when the layout lacks it, and then no
    // listener is set and viewTvSubmit stays null.
    view = source.findViewById(R.id.tv_submit);
    if (view != null) {
      viewTvSubmit = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Same handler as the two images; the view argument tells which one was tapped.
          target.onViewClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCarteEditActivity target = this.target;
    // Throws on a second unbind, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_phone = null;
    target.et_name = null;
    target.et_company_name = null;
    target.et_job = null;
    target.et_emails = null;
    target.iv_card_type = null;
    target.et_addr = null;
    target.scrollLin = null;
    target.quickRead = null;
    target.et_little_info = null;

    viewIvCardType.setOnClickListener(null);
    viewIvCardType = null;
    viewIvQuickRead.setOnClickListener(null);
    viewIvQuickRead = null;
    // Guards the optional submit view: with no tv_submit in the layout, viewTvSubmit is null, so
    // this step is skipped and nothing throws.
    if (viewTvSubmit != null) {
      viewTvSubmit.setOnClickListener(null);
      viewTvSubmit = null;
    }
  }
}
