/*
 * Inflates or binds a chat list item layout rooted in a RelativeLayout, and exposes ten child
 * views as public final fields: a resend ImageButton, a send ProgressBar, a GifImageView, a
 * HeadView named tvHeadMine, and others. Both inflate overloads end in bind. bind resolves each
 * child by resource ID and is the only caller of the private constructor, so a returned binding
 * never holds a null field. If any child is absent, bind throws a NullPointerException whose
 * message names the missing field.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.HeadView;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.chat.customview.ChatContentLinearLayout;
import com.elnovio.bzin.ui.chat.customview.ReplyMsgShortView;

import pl.droidsonroids.gif.GifImageView;

public final class AdapterItemChatGifpictureGreenBinding implements ViewBinding {
  /**
   * The top-level view given to bind. getRoot returns it, typed as RelativeLayout to match the
   * cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnResend;

  @NonNull
  public final RelativeLayout chatItemRoot;

  @NonNull
  public final ChatContentLinearLayout chatPopLayout;

  @NonNull
  public final GifImageView gifPicture;

  @NonNull
  public final LinearLayout lineContent;

  @NonNull
  public final ProgressBar progressSend;

  @NonNull
  public final ReplyMsgShortView replyMsgShortView;

  @NonNull
  public final HeadView tvHeadMine;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTimeSysinfo;

  private AdapterItemChatGifpictureGreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnResend, @NonNull RelativeLayout chatItemRoot,
      @NonNull ChatContentLinearLayout chatPopLayout, @NonNull GifImageView gifPicture,
      @NonNull LinearLayout lineContent, @NonNull ProgressBar progressSend,
      @NonNull ReplyMsgShortView replyMsgShortView, @NonNull HeadView tvHeadMine,
      @NonNull TextView tvName, @NonNull TextView tvTimeSysinfo) {
    this.rootView = rootView;
    this.btnResend = btnResend;
    this.chatItemRoot = chatItemRoot;
    this.chatPopLayout = chatPopLayout;
    this.gifPicture = gifPicture;
    this.lineContent = lineContent;
    this.progressSend = progressSend;
    this.replyMsgShortView = replyMsgShortView;
    this.tvHeadMine = tvHeadMine;
    this.tvName = tvName;
    this.tvTimeSysinfo = tvTimeSysinfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemChatGifpictureGreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no container layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemChatGifpictureGreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and parent is used only to build layout params.
    // Attaching is then done by addView, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.adapter_item_chat_gifpicture_green, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemChatGifpictureGreenBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingView;
    // Lookups run in field order, and missingView is set before each one, so a break reports the
    // exact view that was not found. For example, if progress_send is absent, the five lookups
    // before it succeed, the break leaves missingView as "progressSend", and the message reads
    // "Missing required view with ID: progressSend".
    missingId: {
      missingView = "btnResend";
      ImageButton btnResend = rootView.findViewById(R.id.btn_resend);
      if (btnResend == null) {
        break missingId;
      }

      missingView = "chatItemRoot";
      RelativeLayout chatItemRoot = rootView.findViewById(R.id.chat_item_root);
      if (chatItemRoot == null) {
        break missingId;
      }

      missingView = "chatPopLayout";
      ChatContentLinearLayout chatPopLayout = rootView.findViewById(R.id.chat_pop_layout);
      if (chatPopLayout == null) {
        break missingId;
      }

      missingView = "gifPicture";
      GifImageView gifPicture = rootView.findViewById(R.id.gif_picture);
      if (gifPicture == null) {
        break missingId;
      }

      missingView = "lineContent";
      LinearLayout lineContent = rootView.findViewById(R.id.line_content);
      if (lineContent == null) {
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

      missingView = "tvHeadMine";
      HeadView tvHeadMine = rootView.findViewById(R.id.tv_head_mine);
      if (tvHeadMine == null) {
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

      // Reached only after all ten lookups succeed. The cast throws ClassCastException if the
      // layout's top-level view is not a RelativeLayout.
      return new AdapterItemChatGifpictureGreenBinding((RelativeLayout) rootView, btnResend,
          chatItemRoot, chatPopLayout, gifPicture, lineContent, progressSend, replyMsgShortView,
          tvHeadMine, tvName, tvTimeSysinfo);
    }
    // Only a break reaches here, so the message always names a field, never a resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
