/*
 * Binds the activity's annotated view fields to views found under a root view, then clears them
 * again. Each lookup is required, so a layout missing an id or holding the wrong view type fails
 * at bind time, and the field name in the message points to the culprit. The instance keeps its
 * target only until unbind, which nulls every field it set.
 */
package com.elnovio.bzin.uiv2.org.leavemsg.leavemsgdetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnovio.baselib.widget.HeadView;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.busicircle.widgets.ExpandTextView;
import com.elnovio.bzin.ui.busicircle.widgets.MultiImageViewLayout2;

public class OrgLeaveMsgDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can clear the same fields; it is null once unbound.
   */
  private OrgLeaveMsgDetailActivity target;

  /**
   * Uses the window's decor view as the root, so the ids can sit anywhere in the activity's
   * content.
   */
  public OrgLeaveMsgDetailActivity_ViewBinding(OrgLeaveMsgDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each call looks up one id under source and casts the view to the field's declared type; the
   * quoted text names the field for error messages.
   */
  public OrgLeaveMsgDetailActivity_ViewBinding(OrgLeaveMsgDetailActivity target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", HeadView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    target.ivReplyHead = Utils.findRequiredViewAsType(source, R.id.iv_reply_head, "field 'ivReplyHead'", HeadView.class);
    target.tvReplyName = Utils.findRequiredViewAsType(source, R.id.tv_reply_name, "field 'tvReplyName'", TextView.class);
    target.tvReplyTime = Utils.findRequiredViewAsType(source, R.id.tv_reply_time, "field 'tvReplyTime'", TextView.class);
    target.mLlReply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'mLlReply'", LinearLayout.class);
    target.miPics = Utils.findRequiredViewAsType(source, R.id.multi_image_view, "field 'miPics'", MultiImageViewLayout2.class);
    target.miReplyPics = Utils.findRequiredViewAsType(source, R.id.multi_reply_image_view, "field 'miReplyPics'", MultiImageViewLayout2.class);
    target.tvReplyMore = Utils.findRequiredViewAsType(source, R.id.text_reply_more, "field 'tvReplyMore'", ExpandTextView.class);
    target.textMore = Utils.findRequiredViewAsType(source, R.id.text_more, "field 'textMore'", ExpandTextView.class);
  }

  @Override
  public void unbind() {
    OrgLeaveMsgDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the instance is marked unbound even while the nulling runs.
    this.target = null;

    // Drops every view reference bound above, so the activity no longer points at the detached
    // views.
    target.ivHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvReply = null;
    target.ivReplyHead = null;
    target.tvReplyName = null;
    target.tvReplyTime = null;
    target.mLlReply = null;
    target.miPics = null;
    target.miReplyPics = null;
    target.tvReplyMore = null;
    target.textMore = null;
  }
}
