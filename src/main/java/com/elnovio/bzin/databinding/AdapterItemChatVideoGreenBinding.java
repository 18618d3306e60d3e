/*
 * Binds the adapter_item_chat_video_green layout to fourteen typed fields, including two separate
 * ProgressBars and a HeadView found under tv_head_mine. Creation always goes through bind: the
 * inflate overloads produce the root view and hand it on. bind resolves each child in a fixed
 * order and either builds the object or throws on the first missing ID. The field set overlaps the
 * green2 video binding but is not the same, so the two classes cannot be swapped for the same
 * layout.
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
import com.elnovio.bzin.ui.chat.customview.ReplyMsgShortView;

public final class AdapterItemChatVideoGreenBinding implements ViewBinding {
  /**
   * The root handed to bind, stored after a cast to RelativeLayout and returned unchanged by
   * getRoot.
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
  public final FrameLayout frameVideo;

  @NonNull
  public final RoundedImageView imgVideo;

  @NonNull
  public final LinearLayout lineContent;

  /**
   * progressSend and progressVideo share a type and differ only in their resource IDs,
   * progress_send and progress_video. Swapping the IDs in the layout would bind each field to the
   * other bar without any error.
   */
  @NonNull
  public final ProgressBar progressSend;

  @NonNull
  public final ProgressBar progressVideo;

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

  @NonNull
  public final TextView tvVideoIcon;

  /**
   * Private. Its only caller is bind, after all fourteen lookups have produced non-null views, so
   * the public final fields never hold null.
   */
  private AdapterItemChatVideoGreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnResend, @NonNull RelativeLayout chatItemRoot,
      @NonNull ChatContentLinearLayout chatPopLayout, @NonNull FrameLayout frameVideo,
      @NonNull RoundedImageView imgVideo, @NonNull LinearLayout lineContent,
      @NonNull ProgressBar progressSend, @NonNull ProgressBar progressVideo,
      @NonNull ReplyMsgShortView replyMsgShortView, @NonNull TextView tvDuration,
      @NonNull HeadView tvHeadMine, @NonNull TextView tvName, @NonNull TextView tvTimeSysinfo,
      @NonNull TextView tvVideoIcon) {
    this.rootView = rootView;
    this.btnResend = btnResend;
    this.chatItemRoot = chatItemRoot;
    this.chatPopLayout = chatPopLayout;
    this.frameVideo = frameVideo;
    this.imgVideo = imgVideo;
    this.lineContent = lineContent;
    this.progressSend = progressSend;
    this.progressVideo = progressVideo;
    this.replyMsgShortView = replyMsgShortView;
    this.tvDuration = tvDuration;
    this.tvHeadMine = tvHeadMine;
    this.tvName = tvName;
    this.tvTimeSysinfo = tvTimeSysinfo;
    this.tvVideoIcon = tvVideoIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemChatVideoGreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the caller is responsible for adding the
    // root to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemChatVideoGreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here whatever the caller passes. This way the return value is
    // always the inflated item root, and attachment is done separately below.
    View root = inflater.inflate(R.layout.adapter_item_chat_video_green, parent, false);
    // A true attachToParent requires a non-null parent; with null, the addView call fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemChatVideoGreenBinding bind(@NonNull View rootView) {
    // Looks up each required view in order and reports the first one that is missing.
    String missingId;
    // The labeled block lets any failed lookup jump straight to the throw after it, skipping the
    // remaining checks and the constructor. Example: with frame_video missing, the checks on
    // btn_resend, chat_item_root and chat_pop_layout pass, missingId becomes frameVideo, and the
    // nine later IDs are not examined.
    missingId: {
      // A single id local is reused for every lookup. findViewById searches rootView itself as
      // well as its descendants.
      int id;
      id = R.id.btn_resend;
      ImageButton btnResend = rootView.findViewById(id);
      if (btnResend == null) {
        missingId = "btnResend";
        break missingId;
      }

      id = R.id.chat_item_root;
      RelativeLayout chatItemRoot = rootView.findViewById(id);
      if (chatItemRoot == null) {
        missingId = "chatItemRoot";
        break missingId;
      }

      id = R.id.chat_pop_layout;
      ChatContentLinearLayout chatPopLayout = rootView.findViewById(id);
      if (chatPopLayout == null) {
        missingId = "chatPopLayout";
        break missingId;
      }

      id = R.id.frame_video;
      FrameLayout frameVideo = rootView.findViewById(id);
      if (frameVideo == null) {
        missingId = "frameVideo";
        break missingId;
      }

      id = R.id.img_video;
      RoundedImageView imgVideo = rootView.findViewById(id);
      if (imgVideo == null) {
        missingId = "imgVideo";
        break missingId;
      }

      id = R.id.line_content;
      LinearLayout lineContent = rootView.findViewById(id);
      if (lineContent == null) {
        missingId = "lineContent";
        break missingId;
      }

      id = R.id.progress_send;
      ProgressBar progressSend = rootView.findViewById(id);
      if (progressSend == null) {
        missingId = "progressSend";
        break missingId;
      }

      id = R.id.progress_video;
      ProgressBar progressVideo = rootView.findViewById(id);
      if (progressVideo == null) {
        missingId = "progressVideo";
        break missingId;
      }

      id = R.id.reply_msg_short_view;
      ReplyMsgShortView replyMsgShortView = rootView.findViewById(id);
      if (replyMsgShortView == null) {
        missingId = "replyMsgShortView";
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        missingId = "tvDuration";
        break missingId;
      }

      id = R.id.tv_head_mine;
      HeadView tvHeadMine = rootView.findViewById(id);
      if (tvHeadMine == null) {
        missingId = "tvHeadMine";
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        missingId = "tvName";
        break missingId;
      }

      id = R.id.tv_time_sysinfo;
      TextView tvTimeSysinfo = rootView.findViewById(id);
      if (tvTimeSysinfo == null) {
        missingId = "tvTimeSysinfo";
        break missingId;
      }

      id = R.id.tv_video_icon;
      TextView tvVideoIcon = rootView.findViewById(id);
      if (tvVideoIcon == null) {
        missingId = "tvVideoIcon";
        break missingId;
      }

      // rootView is cast to RelativeLayout only after every child lookup has passed, so a wrong
      // root type shows up as ClassCastException rather than as a missing-view message.
      return new AdapterItemChatVideoGreenBinding((RelativeLayout) rootView, btnResend,
          chatItemRoot, chatPopLayout, frameVideo, imgVideo, lineContent, progressSend,
          progressVideo, replyMsgShortView, tvDuration, tvHeadMine, tvName, tvTimeSysinfo,
          tvVideoIcon);
    }
    // Every break assigns missingId first, so the concatenation never sees null. The resulting
    // message names the field, for example "Missing required view with ID: progressSend".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
