/*
 * Wraps the inflated adapter_item_chat_video_green2 layout so callers reach its thirteen child
 * views through final fields instead of repeated lookups. Both inflate overloads end in bind,
 * which resolves every child by resource ID and throws with the field name of the first absent
 * view before the private constructor ever runs. As a result, each instance holds a complete set
 * of non-null views. getRoot returns the RelativeLayout that bind received, which satisfies the
 * ViewBinding contract.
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

public final class AdapterItemChatVideoGreen2Binding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; it stays private and is reached only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnRedownload;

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

  @NonNull
  public final ProgressBar progressVideo;

  @NonNull
  public final ReplyMsgShortView replyMsgShortView;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final HeadView tvHeadOther;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTimeSysinfo;

  @NonNull
  public final TextView tvVideoIcon;

  private AdapterItemChatVideoGreen2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnRedownload, @NonNull RelativeLayout chatItemRoot,
      @NonNull ChatContentLinearLayout chatPopLayout, @NonNull FrameLayout frameVideo,
      @NonNull RoundedImageView imgVideo, @NonNull LinearLayout lineContent,
      @NonNull ProgressBar progressVideo, @NonNull ReplyMsgShortView replyMsgShortView,
      @NonNull TextView tvDuration, @NonNull HeadView tvHeadOther, @NonNull TextView tvName,
      @NonNull TextView tvTimeSysinfo, @NonNull TextView tvVideoIcon) {
    this.rootView = rootView;
    this.btnRedownload = btnRedownload;
    this.chatItemRoot = chatItemRoot;
    this.chatPopLayout = chatPopLayout;
    this.frameVideo = frameVideo;
    this.imgVideo = imgVideo;
    this.lineContent = lineContent;
    this.progressVideo = progressVideo;
    this.replyMsgShortView = replyMsgShortView;
    this.tvDuration = tvDuration;
    this.tvHeadOther = tvHeadOther;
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
  public static AdapterItemChatVideoGreen2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemChatVideoGreen2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot fixed to false even when the caller asks for attachment. The
    // parent only supplies layout params here, and the returned view is the item's own root rather
    // than the parent that LayoutInflater would return if attachToRoot were true.
    View root = inflater.inflate(R.layout.adapter_item_chat_video_green2, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemChatVideoGreen2Binding bind(@NonNull View rootView) {
    // Looks up each required view in order and reports the first one that is missing.
    String missingId;
    // Each failed lookup records a name and breaks out of this labeled block to the throw below,
    // so reaching the return means all thirteen lookups succeeded. Example: if tv_name is absent
    // but every earlier ID resolves, the checks stop there and the message ends in tvName;
    // tv_time_sysinfo and tv_video_icon are never looked up.
    missingId: {
      int id;
      id = R.id.btn_redownload;
      ImageButton btnRedownload = rootView.findViewById(id);
      if (btnRedownload == null) {
        // The recorded name is the Java field name, such as btnRedownload, not the resource name
        // btn_redownload.
        missingId = "btnRedownload";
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

      id = R.id.tv_head_other;
      HeadView tvHeadOther = rootView.findViewById(id);
      if (tvHeadOther == null) {
        missingId = "tvHeadOther";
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

      // The cast throws ClassCastException if bind is given a root that is not a RelativeLayout.
      // This can happen even when every child ID is present.
      return new AdapterItemChatVideoGreen2Binding((RelativeLayout) rootView, btnRedownload,
          chatItemRoot, chatPopLayout, frameVideo, imgVideo, lineContent, progressVideo,
          replyMsgShortView, tvDuration, tvHeadOther, tvName, tvTimeSysinfo, tvVideoIcon);
    }
    // Reached only through a break, so missingId is always assigned here. It is an unchecked
    // exception, so a layout mismatch surfaces as a runtime crash inside inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
