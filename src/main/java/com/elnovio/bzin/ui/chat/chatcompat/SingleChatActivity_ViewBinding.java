/*
 * Connects SingleChatActivity to its layout on top of the base binding: it finds the title
 * TextView and wires the left and right title images to onTitleLeftClick and onTitleRightClick.
 * unbind undoes all of this in reverse.
 */
package com.elnovio.bzin.ui.chat.chatcompat;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class SingleChatActivity_ViewBinding extends BaseChatActivity_ViewBinding {
  private SingleChatActivity target;

  private View view7f0901da;

  private View view7f0901e3;

  @UiThread
  public SingleChatActivity_ViewBinding(SingleChatActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleChatActivity_ViewBinding(final SingleChatActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_left, "method 'onTitleLeftClick'");
    view7f0901da = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleLeftClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_right, "method 'onTitleRightClick'");
    view7f0901e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleRightClick();
      }
    });
  }

  @Override
  public void unbind() {
    SingleChatActivity target = this.target;
    // Unbinding twice throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    view7f0901da.setOnClickListener(null);
    view7f0901da = null;
    view7f0901e3.setOnClickListener(null);
    view7f0901e3 = null;

    // Clears the base class bindings after this class's own.
    super.unbind();
  }
}
