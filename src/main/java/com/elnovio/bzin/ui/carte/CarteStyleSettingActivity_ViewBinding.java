/*
 * Connects CarteStyleSettingActivity's annotated fields and click handlers to its layout. Each
 * required view is looked up by id and cast; the two layout options forward clicks to onViewClick,
 * and the submit button forwards to onSubmit. The listener views are kept in fields so unbind can
 * detach their listeners and clear the activity's view references. After unbind, the instance
 * cannot be used again.
 */
package com.elnovio.bzin.ui.carte;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class CarteStyleSettingActivity_ViewBinding implements Unbinder {
  private CarteStyleSettingActivity target;

  private View carte1View;

  private View carte2View;

  private View submitView;

  @UiThread
  public CarteStyleSettingActivity_ViewBinding(CarteStyleSettingActivity target) {
    // Searches the whole window through the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarteStyleSettingActivity_ViewBinding(CarteStyleSettingActivity target, View source) {
    this.target = target;

    // Throws, citing the quoted description, if the id is missing or the view has another type.
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin_add, "field 'lin'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.re_carte1, "field 'carte1' and method 'onViewClick'");
    target.carte1 = Utils.castView(view, R.id.re_carte1, "field 'carte1'", RelativeLayout.class);
    carte1View = view;
    // DebouncingOnClickListener drops clicks that arrive right after another handled click, so a
    // rapid double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_carte2, "field 'carte2' and method 'onViewClick'");
    target.carte2 = Utils.castView(view, R.id.re_carte2, "field 'carte2'", RelativeLayout.class);
    carte2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.shadow1 = Utils.findRequiredViewAsType(source, R.id.shadow1, "field 'shadow1'", LinearLayout.class);
    target.shadow2 = Utils.findRequiredViewAsType(source, R.id.shadow2, "field 'shadow2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onSubmit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarteStyleSettingActivity target = this.target;
    // A second unbind fails fast instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin = null;
    target.carte1 = null;
    target.carte2 = null;
    target.shadow1 = null;
    target.shadow2 = null;

    // Removing the listeners releases the reference to the activity that they captured.
    carte1View.setOnClickListener(null);
    carte1View = null;
    carte2View.setOnClickListener(null);
    carte2View = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
