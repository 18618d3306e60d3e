/*
 * Fills the signature screen's two annotated view fields by looking up their ids under a root
 * view, and sets both back to null on unbind.
 */
package com.elnovio.bzin.ui.mine.selfinfo2.singaturemodify;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class ModifySignatureActivity_ViewBinding implements Unbinder {
  private ModifySignatureActivity target;

  public ModifySignatureActivity_ViewBinding(ModifySignatureActivity target) {
    // With no root given, the window's decor view is searched, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  public ModifySignatureActivity_ViewBinding(ModifySignatureActivity target, View source) {
    this.target = target;

    target.etSignature = Utils.findRequiredViewAsType(source, R.id.et_signature, "field 'etSignature'", EditText.class);
    target.tvCurLen = Utils.findRequiredViewAsType(source, R.id.tv_cur_len, "field 'tvCurLen'", TextView.class);
  }

  @Override
  public void unbind() {
    ModifySignatureActivity target = this.target;
    // A second unbind throws, because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSignature = null;
    target.tvCurLen = null;
  }
}
