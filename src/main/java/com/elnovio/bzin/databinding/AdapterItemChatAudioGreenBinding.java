/*
 * Wraps the adapter_item_chat_audio_green layout, rooted in a RelativeLayout, in an object holding
 * thirteen typed child views, including an ImageButton, two ProgressBars, a HeadView and a
 * ReplyMsgShortView. Both inflate overloads end in bind, and bind also accepts a view inflated by
 * other code. bind looks up each ID once in a fixed order and constructs the binding only if all
 * thirteen are found, so no public field is ever null. Callers then work with the fields and with
 * getRoot.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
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

public final class AdapterItemChatAudioGreenBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout audioContent;

  @NonNull
  public final ImageButton btnResend;

  /**
   * Because findViewById also matches the view it is called on, this may be the same object as the
   * root if the root carries this ID.
   */
  @NonNull
  public final RelativeLayout chatItemRoot;

  @NonNull
  public final ChatContentLinearLayout chatPopLayout;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final LinearLayout lineContent;

  /**
   * This ProgressBar and progressSend come from different IDs, progress_audio and progress_send,
   * and each must be present on its own for bind to succeed.
   */
  @NonNull
  public final ProgressBar progressAudio;

  @NonNull
  public final ProgressBar progressSend;

  @NonNull
  public final ReplyMsgShortView replyMsgShortView;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final HeadView tvHeadMine;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTimeSysinfo;

  private AdapterItemChatAudioGreenBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout audioContent, @NonNull ImageButton btnResend,
      @NonNull RelativeLayout chatItemRoot, @NonNull ChatContentLinearLayout chatPopLayout,
      @NonNull ImageView ivAudio, @NonNull LinearLayout lineContent,
      @NonNull ProgressBar progressAudio, @NonNull ProgressBar progressSend,
      @NonNull ReplyMsgShortView replyMsgShortView, @NonNull TextView tvDuration,
      @NonNull HeadView tvHeadMine, @NonNull TextView tvName, @NonNull TextView tvTimeSysinfo) {
    this.rootView = rootView;
    this.audioContent = audioContent;
    this.btnResend = btnResend;
    this.chatItemRoot = chatItemRoot;
    this.chatPopLayout = chatPopLayout;
    this.ivAudio = ivAudio;
    this.lineContent = lineContent;
    this.progressAudio = progressAudio;
    this.progressSend = progressSend;
    this.replyMsgShortView = replyMsgShortView;
    this.tvDuration = tvDuration;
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
  public static AdapterItemChatAudioGreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemChatAudioGreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters here; attaching is left to the addView call
    // below.
    View root = inflater.inflate(R.layout.adapter_item_chat_audio_green, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    // Since the attach comes first, a failing bind leaves the new view inside parent anyway.
    return bind(root);
  }

  @NonNull
  public static AdapterItemChatAudioGreenBinding bind(@NonNull View rootView) {
    // Looks up each required child view in order and reports the first one that is missing.
    String missingId;
    missingId: {
      // Found views are held in locals and given to the constructor only after every check passes,
      // so a failure never yields a partial binding.
      LinearLayout audioContent = rootView.findViewById(R.id.audio_content);
      if (audioContent == null) {
        missingId = "audioContent";
        break missingId;
      }
      ImageButton btnResend = rootView.findViewById(R.id.btn_resend);
      if (btnResend == null) {
        missingId = "btnResend";
        break missingId;
      }
      RelativeLayout chatItemRoot = rootView.findViewById(R.id.chat_item_root);
      if (chatItemRoot == null) {
        missingId = "chatItemRoot";
        break missingId;
      }
      ChatContentLinearLayout chatPopLayout = rootView.findViewById(R.id.chat_pop_layout);
      if (chatPopLayout == null) {
        missingId = "chatPopLayout";
        break missingId;
      }
      ImageView ivAudio = rootView.findViewById(R.id.iv_audio);
      if (ivAudio == null) {
        missingId = "ivAudio";
        break missingId;
      }
      LinearLayout lineContent = rootView.findViewById(R.id.line_content);
      if (lineContent == null) {
        missingId = "lineContent";
        break missingId;
      }
      ProgressBar progressAudio = rootView.findViewById(R.id.progress_audio);
      if (progressAudio == null) {
        missingId = "progressAudio";
        break missingId;
      }
      ProgressBar progressSend = rootView.findViewById(R.id.progress_send);
      if (progressSend == null) {
        missingId = "progressSend";
        break missingId;
      }
      ReplyMsgShortView replyMsgShortView = rootView.findViewById(R.id.reply_msg_short_view);
      if (replyMsgShortView == null) {
        missingId = "replyMsgShortView";
        break missingId;
      }
      TextView tvDuration = rootView.findViewById(R.id.tv_duration);
      if (tvDuration == null) {
        missingId = "tvDuration";
        break missingId;
      }
      // The generic findViewById casts to HeadView at this assignment, so a view with this ID of
      // another type throws ClassCastException, not the missing-view error.
      HeadView tvHeadMine = rootView.findViewById(R.id.tv_head_mine);
      if (tvHeadMine == null) {
        missingId = "tvHeadMine";
        break missingId;
      }
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        missingId = "tvName";
        break missingId;
      }
      TextView tvTimeSysinfo = rootView.findViewById(R.id.tv_time_sysinfo);
      if (tvTimeSysinfo == null) {
        missingId = "tvTimeSysinfo";
        break missingId;
      }
      // The root must be a RelativeLayout for this cast to succeed; the thirteen children go to
      // the constructor in field order.
      return new AdapterItemChatAudioGreenBinding((RelativeLayout) rootView, audioContent,
          btnResend, chatItemRoot, chatPopLayout, ivAudio, lineContent, progressAudio, progressSend,
          replyMsgShortView, tvDuration, tvHeadMine, tvName, tvTimeSysinfo);
    }
    // Only a break reaches this point, so missingId is set; for example, a layout without
    // progress_send gives "Missing required view with ID: progressSend".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
