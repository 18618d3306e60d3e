/*
 * Fills the activity's two annotated view fields by looking up their ids under a root view, and
 * empties them again on unbind.
 */
package com.elnovio.bzin.ui.mine.selfinfo2.nickmodify;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class ModifyNickActivity_ViewBinding implements Unbinder {
  private ModifyNickActivity target;

  public ModifyNickActivity_ViewBinding(ModifyNickActivity target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyNickActivity_ViewBinding(ModifyNickActivity target, View source) {
    this.target = target;

    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.tvCurLen = Utils.findRequiredViewAsType(source, R.id.tv_cur_len, "field 'tvCurLen'", TextView.class);
  }

  @Override
  public void unbind() {
    ModifyNickActivity target = this.target;
    // A second unbind throws, because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserName = null;
    target.tvCurLen = null;
  }
}
