/*
 * Inflates or binds a location chat list item whose top-level view is a LinearLayout, and exposes
 * fifteen required child views as public final fields. These include the location image and text,
 * a receipt status view, a resend button, a send progress bar, and both tvHeadMine and
 * tvHeadOther, so the layout must contain both HeadView IDs. Both inflate overloads end in bind,
 * which is the only caller of the private constructor. bind resolves every child by resource ID,
 * so a returned binding has no null fields. If any ID is not found, bind throws a
 * NullPointerException naming that field.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.HeadView;
import com.elnovio.baselib.widget.roundedimageview.RoundedImageView;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.chat.customview.ChatContentLinearLayout;
import com.elnovio.bzin.ui.chat.customview.MessageReceiptStatusView;
import com.elnovio.bzin.ui.chat.customview.ReplyMsgShortView;

public final class AdapterItemChatLocationGreenBinding implements ViewBinding {
  /**
   * Unlike most of the other item bindings here, this root is a LinearLayout. bind casts to that
   * type and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnResend;

  @NonNull
  public final LinearLayout chatItemRoot;

  @NonNull
  public final ChatContentLinearLayout chatPopLayout;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final RoundedImageView ivLocation;

  @NonNull
  public final LinearLayout lineContent;

  @NonNull
  public final MessageReceiptStatusView messageReceiptStatusView;

  @NonNull
  public final ProgressBar progressSend;

  @NonNull
  public final ReplyMsgShortView replyMsgShortView;

  @NonNull
  public final RelativeLayout rlLocationContent;

  @NonNull
  public final HeadView tvHeadMine;

  @NonNull
  public final HeadView tvHeadOther;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTimeSysinfo;

  private AdapterItemChatLocationGreenBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnResend, @NonNull LinearLayout chatItemRoot,
      @NonNull ChatContentLinearLayout chatPopLayout, @NonNull FrameLayout frameContent,
      @NonNull RoundedImageView ivLocation, @NonNull LinearLayout lineContent,
      @NonNull MessageReceiptStatusView messageReceiptStatusView, @NonNull ProgressBar progressSend,
      @NonNull ReplyMsgShortView replyMsgShortView, @NonNull RelativeLayout rlLocationContent,
      @NonNull HeadView tvHeadMine, @NonNull HeadView tvHeadOther, @NonNull TextView tvLocation,
      @NonNull TextView tvName, @NonNull TextView tvTimeSysinfo) {
    this.rootView = rootView;
    this.btnResend = btnResend;
    this.chatItemRoot = chatItemRoot;
    this.chatPopLayout = chatPopLayout;
    this.frameContent = frameContent;
    this.ivLocation = ivLocation;
    this.lineContent = lineContent;
    this.messageReceiptStatusView = messageReceiptStatusView;
    this.progressSend = progressSend;
    this.replyMsgShortView = replyMsgShortView;
    this.rlLocationContent = rlLocationContent;
    this.tvHeadMine = tvHeadMine;
    this.tvHeadOther = tvHeadOther;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvTimeSysinfo = tvTimeSysinfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemChatLocationGreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must place the returned root in a
    // hierarchy and the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemChatLocationGreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when non-null, only shapes the root's layout params, since attaching is never
    // delegated to the inflater. Passing attachToParent as true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.adapter_item_chat_location_green, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemChatLocationGreenBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingView;
    // Fifteen lookups in field order, each preceded by storing its field name, so the first null
    // breaks out with missingView naming that view. For example, if message_receipt_status_view is
    // absent, the six lookups from btnResend through lineContent succeed, missingView becomes
    // "messageReceiptStatusView", and no later lookup runs.
    missingId: {
      missingView = "btnResend";
      ImageButton btnResend = rootView.findViewById(R.id.btn_resend);
      if (btnResend == null) {
        break missingId;
      }

      missingView = "chatItemRoot";
      LinearLayout chatItemRoot = rootView.findViewById(R.id.chat_item_root);
      if (chatItemRoot == null) {
        break missingId;
      }

      missingView = "chatPopLayout";
      ChatContentLinearLayout chatPopLayout = rootView.findViewById(R.id.chat_pop_layout);
      if (chatPopLayout == null) {
        break missingId;
      }

      missingView = "frameContent";
      FrameLayout frameContent = rootView.findViewById(R.id.frame_content);
      if (frameContent == null) {
        break missingId;
      }

      missingView = "ivLocation";
      RoundedImageView ivLocation = rootView.findViewById(R.id.iv_location);
      if (ivLocation == null) {
        break missingId;
      }

      missingView = "lineContent";
      LinearLayout lineContent = rootView.findViewById(R.id.line_content);
      if (lineContent == null) {
        break missingId;
      }

      missingView = "messageReceiptStatusView";
      MessageReceiptStatusView messageReceiptStatusView = rootView.findViewById(R.id.message_receipt_status_view);
      if (messageReceiptStatusView == null) {
        break missingId;
      }

      missingView = "progressSend";
      ProgressBar progressSend = rootView.findViewById(R.id.progress_send);
      if (progressSend == null) {
        break missingId;
      }

      missingView = "replyMsgShortView";
      ReplyMsgShortView replyMsgShortView = rootView.findViewById(R.id.reply_msg_short_view);
      if (replyMsgShortView == null) {
        break missingId;
      }

      // rlLocationContent, ivLocation and tvLocation are each looked up separately from the root,
      // not from one another, so the layout only needs each ID somewhere under rootView.
      missingView = "rlLocationContent";
      RelativeLayout rlLocationContent = rootView.findViewById(R.id.rl_location_content);
      if (rlLocationContent == null) {
        break missingId;
      }

      missingView = "tvHeadMine";
      HeadView tvHeadMine = rootView.findViewById(R.id.tv_head_mine);
      if (tvHeadMine == null) {
        break missingId;
      }

      missingView = "tvHeadOther";
      HeadView tvHeadOther = rootView.findViewById(R.id.tv_head_other);
      if (tvHeadOther == null) {
        break missingId;
      }

      missingView = "tvLocation";
      TextView tvLocation = rootView.findViewById(R.id.tv_location);
      if (tvLocation == null) {
        break missingId;
      }

      missingView = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      missingView = "tvTimeSysinfo";
      TextView tvTimeSysinfo = rootView.findViewById(R.id.tv_time_sysinfo);
      if (tvTimeSysinfo == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups are non-null. The cast throws ClassCastException if
      // the layout's top-level view is not a LinearLayout, even when every child was found.
      return new AdapterItemChatLocationGreenBinding((LinearLayout) rootView, btnResend,
          chatItemRoot, chatPopLayout, frameContent, ivLocation, lineContent,
          messageReceiptStatusView, progressSend, replyMsgShortView, rlLocationContent, tvHeadMine,
          tvHeadOther, tvLocation, tvName, tvTimeSysinfo);
    }
    // Only reachable by a break, so missingView holds the field name of the failed lookup. The
    // NullPointerException message is that name after the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
