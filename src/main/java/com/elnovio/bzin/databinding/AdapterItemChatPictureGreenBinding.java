/*
 * Gives typed access to the views of the adapter_item_chat_picture_green layout so callers need no
 * repeated lookups. Both inflate overloads build the view tree and pass it to bind. bind looks up
 * twelve views by ID, stops at the first one that is absent, and otherwise hands them all to the
 * private constructor. Since bind is the only caller of that constructor, every instance holds
 * non-null references in all fields, and getRoot returns the RelativeLayout the lookups started
 * from.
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
import com.elnovio.bzin.ui.chat.customview.RatioImageView;
import com.elnovio.bzin.ui.chat.customview.ReplyMsgShortView;

/**
 * Final, and every field is final, so the views captured at bind time never change for the life of
 * an instance.
 */
public final class AdapterItemChatPictureGreenBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind fills it by casting the view it was given.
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
  public final RatioImageView imgPicture;

  @NonNull
  public final LinearLayout lineContent;

  @NonNull
  public final RelativeLayout pictureContent;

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

  @NonNull
  public final ProgressBar uploadProgress;

  private AdapterItemChatPictureGreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnResend, @NonNull RelativeLayout chatItemRoot,
      @NonNull ChatContentLinearLayout chatPopLayout, @NonNull RatioImageView imgPicture,
      @NonNull LinearLayout lineContent, @NonNull RelativeLayout pictureContent,
      @NonNull ProgressBar progressSend, @NonNull ReplyMsgShortView replyMsgShortView,
      @NonNull HeadView tvHeadMine, @NonNull TextView tvName, @NonNull TextView tvTimeSysinfo,
      @NonNull ProgressBar uploadProgress) {
    this.rootView = rootView;
    this.btnResend = btnResend;
    this.chatItemRoot = chatItemRoot;
    this.chatPopLayout = chatPopLayout;
    this.imgPicture = imgPicture;
    this.lineContent = lineContent;
    this.pictureContent = pictureContent;
    this.progressSend = progressSend;
    this.replyMsgShortView = replyMsgShortView;
    this.tvHeadMine = tvHeadMine;
    this.tvName = tvName;
    this.tvTimeSysinfo = tvTimeSysinfo;
    this.uploadProgress = uploadProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemChatPictureGreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from and attaches the
    // root nowhere, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemChatPictureGreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false even when attaching is requested, so the inflater returns the
    // layout's own root rather than the parent. A non-null parent still lets the inflater give
    // that root matching layout params.
    View root = inflater.inflate(R.layout.adapter_item_chat_picture_green, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemChatPictureGreenBinding bind(@NonNull View rootView) {
    // Leaves the block at the first view that is not found, naming its field.
    int id;
    // Holds the field name of the lookup in progress, so after a break it names exactly the view
    // that was missing.
    String missingId;
    missingId: {
      id = R.id.btn_resend;
      missingId = "btnResend";
      // findViewById searches rootView and its descendants. A view found under this ID but of
      // another class fails the implicit cast here with ClassCastException instead of taking the
      // break path.
      ImageButton btnResend = rootView.findViewById(id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.chat_item_root;
      missingId = "chatItemRoot";
      RelativeLayout chatItemRoot = rootView.findViewById(id);
      if (chatItemRoot == null) {
        break missingId;
      }

      id = R.id.chat_pop_layout;
      missingId = "chatPopLayout";
      ChatContentLinearLayout chatPopLayout = rootView.findViewById(id);
      if (chatPopLayout == null) {
        break missingId;
      }

      id = R.id.img_picture;
      missingId = "imgPicture";
      RatioImageView imgPicture = rootView.findViewById(id);
      if (imgPicture == null) {
        break missingId;
      }

      id = R.id.line_content;
      missingId = "lineContent";
      LinearLayout lineContent = rootView.findViewById(id);
      if (lineContent == null) {
        break missingId;
      }

      id = R.id.picture_content;
      missingId = "pictureContent";
      RelativeLayout pictureContent = rootView.findViewById(id);
      if (pictureContent == null) {
        break missingId;
      }

      id = R.id.progress_send;
      missingId = "progressSend";
      ProgressBar progressSend = rootView.findViewById(id);
      if (progressSend == null) {
        break missingId;
      }

      id = R.id.reply_msg_short_view;
      missingId = "replyMsgShortView";
      ReplyMsgShortView replyMsgShortView = rootView.findViewById(id);
      if (replyMsgShortView == null) {
        break missingId;
      }

      id = R.id.tv_head_mine;
      missingId = "tvHeadMine";
      HeadView tvHeadMine = rootView.findViewById(id);
      if (tvHeadMine == null) {
        break missingId;
      }

      id = R.id.tv_name;
      missingId = "tvName";
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time_sysinfo;
      missingId = "tvTimeSysinfo";
      TextView tvTimeSysinfo = rootView.findViewById(id);
      if (tvTimeSysinfo == null) {
        break missingId;
      }

      id = R.id.upload_progress;
      missingId = "uploadProgress";
      ProgressBar uploadProgress = rootView.findViewById(id);
      if (uploadProgress == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The root given to bind must itself be a
      // RelativeLayout, or this cast throws ClassCastException.
      return new AdapterItemChatPictureGreenBinding((RelativeLayout) rootView, btnResend,
          chatItemRoot, chatPopLayout, imgPicture, lineContent, pictureContent, progressSend,
          replyMsgShortView, tvHeadMine, tvName, tvTimeSysinfo, uploadProgress);
    }
    // Reached only through a break. For example, if btn_resend is found but chat_item_root is not,
    // the message ends in chatItemRoot and the later IDs are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
