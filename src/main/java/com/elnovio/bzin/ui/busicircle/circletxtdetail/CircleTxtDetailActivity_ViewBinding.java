/*
 * Finds the text-detail activity's content TextView in a root view and assigns it to the activity.
 * unbind clears that reference. The one-argument constructor uses the window's decor view as the
 * root. A second unbind throws because the target is already null.
 */
package com.elnovio.bzin.ui.busicircle.circletxtdetail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class CircleTxtDetailActivity_ViewBinding implements Unbinder {
  private CircleTxtDetailActivity target;

  public CircleTxtDetailActivity_ViewBinding(CircleTxtDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CircleTxtDetailActivity_ViewBinding(CircleTxtDetailActivity target, View source) {
    this.target = target;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  public void unbind() {
    CircleTxtDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      target.tvContent = null;
    }
  }
}
