/*
 * Extends the base chat bindings with two group-only layouts, sendMsgLayout and the forbidden-talk
 * layout, and clears them before handing off to the base unbind.
 */
package com.elnovio.bzin.ui.chat.chatcompatfragmen;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class GroupChatFragment_ViewBinding extends BaseChatFragment_ViewBinding {
  /**
   * A separate field is needed because the base class's target is private and typed as
   * BaseChatFragment.
   */
  private GroupChatFragment target;

  public GroupChatFragment_ViewBinding(GroupChatFragment target, View source) {
    super(target, source);

    this.target = target;

    target.llSendMsg = Utils.findRequiredViewAsType(source, R.id.sendMsgLayout, "field 'llSendMsg'", LinearLayout.class);
    target.llForbidden = Utils.findRequiredViewAsType(source, R.id.ll_forbidden_talk, "field 'llForbidden'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GroupChatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSendMsg = null;
    target.llForbidden = null;

    super.unbind();
  }
}
