/*
 * Connects InputTextActivity's inputWord field to the input_word view, and clears that field on
 * unbind. The one-argument constructor searches the window's decor view. findRequiredViewAsType
 * throws if the view is missing or has a different type.
 */
package com.elnovio.bzin.uiv2.org.orgpubarticle;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class InputTextActivity_ViewBinding implements Unbinder {
  private InputTextActivity target;

  public InputTextActivity_ViewBinding(InputTextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InputTextActivity_ViewBinding(InputTextActivity target, View source) {
    this.target = target;

    target.inputWord = Utils.findRequiredViewAsType(source, R.id.input_word, "field 'inputWord'", EditText.class);
  }

  @Override
  public void unbind() {
    InputTextActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputWord = null;
  }
}
