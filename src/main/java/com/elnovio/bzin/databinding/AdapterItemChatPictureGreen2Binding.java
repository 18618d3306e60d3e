/*
 * Inflates or binds a picture chat list item whose top-level view is a RelativeLayout, and exposes
 * nine child views as public final fields. These include a RatioImageView named imgPicture inside
 * the picture area and a HeadView named tvHeadOther. Both inflate overloads end in bind, which
 * finds each child by resource ID and alone calls the private constructor, so any binding it
 * returns has every field set. A child that cannot be found makes bind throw a
 * NullPointerException naming the field.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class AdapterItemChatPictureGreen2Binding implements ViewBinding {
  /**
   * The view handed to bind, returned unchanged by getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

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
  public final ReplyMsgShortView replyMsgShortView;

  @NonNull
  public final HeadView tvHeadOther;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTimeSysinfo;

  private AdapterItemChatPictureGreen2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout chatItemRoot, @NonNull ChatContentLinearLayout chatPopLayout,
      @NonNull RatioImageView imgPicture, @NonNull LinearLayout lineContent,
      @NonNull RelativeLayout pictureContent, @NonNull ReplyMsgShortView replyMsgShortView,
      @NonNull HeadView tvHeadOther, @NonNull TextView tvName, @NonNull TextView tvTimeSysinfo) {
    this.rootView = rootView;
    this.chatItemRoot = chatItemRoot;
    this.chatPopLayout = chatPopLayout;
    this.imgPicture = imgPicture;
    this.lineContent = lineContent;
    this.pictureContent = pictureContent;
    this.replyMsgShortView = replyMsgShortView;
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
  public static AdapterItemChatPictureGreen2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root has no container layout params until the
    // caller adds it to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemChatPictureGreen2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, and parent only supplies layout params. When
    // attachToParent is true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.adapter_item_chat_picture_green2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemChatPictureGreen2Binding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingView;
    // missingView is updated before every lookup, so whichever findViewById returns null first
    // decides the message. For example, if picture_content is absent, the four lookups
    // chatItemRoot, chatPopLayout, imgPicture and lineContent succeed, the break leaves
    // missingView as "pictureContent", and the later lookups are skipped.
    missingId: {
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

      missingView = "imgPicture";
      RatioImageView imgPicture = rootView.findViewById(R.id.img_picture);
      if (imgPicture == null) {
        break missingId;
      }

      missingView = "lineContent";
      LinearLayout lineContent = rootView.findViewById(R.id.line_content);
      if (lineContent == null) {
        break missingId;
      }

      missingView = "pictureContent";
      RelativeLayout pictureContent = rootView.findViewById(R.id.picture_content);
      if (pictureContent == null) {
        break missingId;
      }

      missingView = "replyMsgShortView";
      ReplyMsgShortView replyMsgShortView = rootView.findViewById(R.id.reply_msg_short_view);
      if (replyMsgShortView == null) {
        break missingId;
      }

      missingView = "tvHeadOther";
      HeadView tvHeadOther = rootView.findViewById(R.id.tv_head_other);
      if (tvHeadOther == null) {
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

      // Reached only when all nine lookups returned non-null. The cast requires the layout's
      // top-level view to be a RelativeLayout, or it throws ClassCastException.
      return new AdapterItemChatPictureGreen2Binding((RelativeLayout) rootView, chatItemRoot,
          chatPopLayout, imgPicture, lineContent, pictureContent, replyMsgShortView, tvHeadOther,
          tvName, tvTimeSysinfo);
    }
    // Only a break out of the block reaches this line, so the message always names the first view
    // that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
