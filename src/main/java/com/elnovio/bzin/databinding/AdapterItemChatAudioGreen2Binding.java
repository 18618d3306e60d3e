/*
 * Wraps the adapter_item_chat_audio_green2 layout, whose root is a RelativeLayout, in an object
 * holding fourteen typed child views, among them an ImageButton, a ProgressBar, a HeadView and a
 * ReplyMsgShortView. Both inflate overloads end in bind, which can also take a view inflated
 * elsewhere. bind looks up all fourteen IDs in one fixed order and builds the binding only when
 * each one resolves, so every public field is non-null for the life of the object. Callers read
 * the fields directly and use getRoot to place the row.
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

public final class AdapterItemChatAudioGreen2Binding implements ViewBinding {
  /**
   * The layout's top view, reachable only through getRoot, which returns it with its
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout audioContent;

  /**
   * Typed as a plain View, so only View methods are available on it without a further cast.
   */
  @NonNull
  public final View audioUnreadTip;

  @NonNull
  public final ImageButton btnRedownload;

  /**
   * findViewById also tests the view it is called on, so if the layout gives its root this ID,
   * this field and getRoot refer to the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout chatItemRoot;

  @NonNull
  public final ChatContentLinearLayout chatPopLayout;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final LinearLayout lineContent;

  @NonNull
  public final RelativeLayout pictureContent;

  @NonNull
  public final ProgressBar progressAudio;

  @NonNull
  public final ReplyMsgShortView replyMsgShortView;

  @NonNull
  public final TextView tvDurationRight;

  @NonNull
  public final HeadView tvHeadOther;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTimeSysinfo;

  private AdapterItemChatAudioGreen2Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout audioContent, @NonNull View audioUnreadTip,
      @NonNull ImageButton btnRedownload, @NonNull RelativeLayout chatItemRoot,
      @NonNull ChatContentLinearLayout chatPopLayout, @NonNull ImageView ivAudio,
      @NonNull LinearLayout lineContent, @NonNull RelativeLayout pictureContent,
      @NonNull ProgressBar progressAudio, @NonNull ReplyMsgShortView replyMsgShortView,
      @NonNull TextView tvDurationRight, @NonNull HeadView tvHeadOther, @NonNull TextView tvName,
      @NonNull TextView tvTimeSysinfo) {
    this.rootView = rootView;
    this.audioContent = audioContent;
    this.audioUnreadTip = audioUnreadTip;
    this.btnRedownload = btnRedownload;
    this.chatItemRoot = chatItemRoot;
    this.chatPopLayout = chatPopLayout;
    this.ivAudio = ivAudio;
    this.lineContent = lineContent;
    this.pictureContent = pictureContent;
    this.progressAudio = progressAudio;
    this.replyMsgShortView = replyMsgShortView;
    this.tvDurationRight = tvDurationRight;
    this.tvHeadOther = tvHeadOther;
    this.tvName = tvName;
    this.tvTimeSysinfo = tvTimeSysinfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemChatAudioGreen2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemChatAudioGreen2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root; the last
    // argument keeps it from attaching, which is done just below.
    View root = inflater.inflate(R.layout.adapter_item_chat_audio_green2, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // The attach happens before bind, so if a lookup fails the view has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static AdapterItemChatAudioGreen2Binding bind(@NonNull View rootView) {
    // Looks up each required child view in order and reports the first one that is missing.
    String missingId;
    missingId: {
      // Each found view is kept in a local and passed on only once every check passes, so a
      // failure never yields a partly filled binding.
      LinearLayout audioContent = rootView.findViewById(R.id.audio_content);
      if (audioContent == null) {
        missingId = "audioContent";
        break missingId;
      }
      View audioUnreadTip = rootView.findViewById(R.id.audio_unread_tip);
      if (audioUnreadTip == null) {
        missingId = "audioUnreadTip";
        break missingId;
      }
      ImageButton btnRedownload = rootView.findViewById(R.id.btn_redownload);
      if (btnRedownload == null) {
        missingId = "btnRedownload";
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
      RelativeLayout pictureContent = rootView.findViewById(R.id.picture_content);
      if (pictureContent == null) {
        missingId = "pictureContent";
        break missingId;
      }
      ProgressBar progressAudio = rootView.findViewById(R.id.progress_audio);
      if (progressAudio == null) {
        missingId = "progressAudio";
        break missingId;
      }
      ReplyMsgShortView replyMsgShortView = rootView.findViewById(R.id.reply_msg_short_view);
      if (replyMsgShortView == null) {
        missingId = "replyMsgShortView";
        break missingId;
      }
      TextView tvDurationRight = rootView.findViewById(R.id.tv_duration_right);
      if (tvDurationRight == null) {
        missingId = "tvDurationRight";
        break missingId;
      }
      // findViewById is generic, so a view with this ID that is not a HeadView fails here with a
      // ClassCastException, not with the missing-view error.
      HeadView tvHeadOther = rootView.findViewById(R.id.tv_head_other);
      if (tvHeadOther == null) {
        missingId = "tvHeadOther";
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
      // The cast requires the root of the layout to be a RelativeLayout; the fourteen children go
      // to the constructor in declaration order.
      return new AdapterItemChatAudioGreen2Binding((RelativeLayout) rootView, audioContent,
          audioUnreadTip, btnRedownload, chatItemRoot, chatPopLayout, ivAudio, lineContent,
          pictureContent, progressAudio, replyMsgShortView, tvDurationRight, tvHeadOther, tvName,
          tvTimeSysinfo);
    }
    // This is reached only by a break, so missingId always names the first absent view; for
    // example, a missing tv_duration_right gives "Missing required view with ID: tvDurationRight".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
