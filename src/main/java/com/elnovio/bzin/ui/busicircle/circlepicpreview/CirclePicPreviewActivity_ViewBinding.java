/*
 * Connects the preview activity's fields and click handlers to views in its layout, and undoes
 * that connection on unbind. The one-argument constructor searches from the window's decor view.
 * The two-argument one looks up each view by id, assigns the pager, index label and delete button
 * to the activity, and routes delete and back clicks to onPicDeleteClick and onBackClick. The
 * clickable views are held in view7f090096 and view7f090092 so unbind can detach their listeners.
 */
package com.elnovio.bzin.ui.busicircle.circlepicpreview;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class CirclePicPreviewActivity_ViewBinding implements Unbinder {
  private CirclePicPreviewActivity target;

  private View view7f090096;

  private View view7f090092;

  public CirclePicPreviewActivity_ViewBinding(CirclePicPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CirclePicPreviewActivity_ViewBinding(final CirclePicPreviewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field when the id is missing or the
    // view has the wrong type.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager_picture, "field 'pager'", ViewPager.class);
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    // The delete button is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.btn_delete_pic, "field 'mBtnDelete' and method 'onPicDeleteClick'");
    target.mBtnDelete = Utils.castView(view, R.id.btn_delete_pic, "field 'mBtnDelete'", TextView.class);
    view7f090096 = view;
    // Clicks pass through DebouncingOnClickListener, which ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPicDeleteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackClick'");
    view7f090092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    CirclePicPreviewActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.tvIndex = null;
    target.mBtnDelete = null;

    view7f090096.setOnClickListener(null);
    view7f090096 = null;
    view7f090092.setOnClickListener(null);
    view7f090092 = null;
  }
}
