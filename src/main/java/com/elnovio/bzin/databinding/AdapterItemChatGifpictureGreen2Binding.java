/*
 * Inflates or binds a chat list item layout whose top-level view is a RelativeLayout, and exposes
 * eight child views, including a GifImageView, as public final fields. Both inflate overloads end
 * in bind. bind looks up every child by resource ID and is the only caller of the private
 * constructor, so any returned instance has every field set. A missing child makes bind throw a
 * NullPointerException naming the field, and a top-level view that is not a RelativeLayout fails
 * the cast with a ClassCastException.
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
import com.elnovio.bzin.ui.chat.customview.ReplyMsgShortView;

import pl.droidsonroids.gif.GifImageView;

public final class AdapterItemChatGifpictureGreen2Binding implements ViewBinding {
  /**
   * The view passed to bind, kept as is and handed back by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout chatItemRoot;

  @NonNull
  public final ChatContentLinearLayout chatPopLayout;

  @NonNull
  public final GifImageView gifPicture;

  @NonNull
  public final LinearLayout lineContent;

  @NonNull
  public final ReplyMsgShortView replyMsgShortView;

  @NonNull
  public final HeadView tvHeadOther;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTimeSysinfo;

  private AdapterItemChatGifpictureGreen2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout chatItemRoot, @NonNull ChatContentLinearLayout chatPopLayout,
      @NonNull GifImageView gifPicture, @NonNull LinearLayout lineContent,
      @NonNull ReplyMsgShortView replyMsgShortView, @NonNull HeadView tvHeadOther,
      @NonNull TextView tvName, @NonNull TextView tvTimeSysinfo) {
    this.rootView = rootView;
    this.chatItemRoot = chatItemRoot;
    this.chatPopLayout = chatPopLayout;
    this.gifPicture = gifPicture;
    this.lineContent = lineContent;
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
  public static AdapterItemChatGifpictureGreen2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemChatGifpictureGreen2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies the root's layout params here, and attaching happens
    // separately below. When attachToParent is true the parent must be non-null, because addView
    // is called on it.
    View root = inflater.inflate(R.layout.adapter_item_chat_gifpicture_green2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemChatGifpictureGreen2Binding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingView;
    // Each step stores the field name before its lookup, so breaking out of this block on a null
    // result leaves missingView naming the view that was not found. For example, if no view with
    // ID tv_name exists, the six lookups before it succeed, missingView is "tvName", and the
    // exception message ends in tvName.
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

      // Reached only when all eight lookups returned non-null. The cast requires the layout's
      // top-level view to be a RelativeLayout.
      return new AdapterItemChatGifpictureGreen2Binding((RelativeLayout) rootView, chatItemRoot,
          chatPopLayout, gifPicture, lineContent, replyMsgShortView, tvHeadOther, tvName,
          tvTimeSysinfo);
    }
    // Reached only through a break, so missingView names the first lookup that failed, and later
    // lookups are never tried.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
