/*
 * Exposes the reply_layout and reply_word_msg_layout containers and the tv_reply_word_nick text of
 * include_reply_short_preview. Inflation goes through inflate, which delegates to bind. bind looks
 * the three views up in that order, throws NullPointerException naming the first absent one, and
 * otherwise returns an immutable holder.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class IncludeReplyShortPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout replyLayout;

  @NonNull
  public final LinearLayout replyWordMsgLayout;

  @NonNull
  public final TextView tvReplyWordNick;

  private IncludeReplyShortPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout replyLayout, @NonNull LinearLayout replyWordMsgLayout,
      @NonNull TextView tvReplyWordNick) {
    this.rootView = rootView;
    this.replyLayout = replyLayout;
    this.replyWordMsgLayout = replyWordMsgLayout;
    this.tvReplyWordNick = tvReplyWordNick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeReplyShortPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeReplyShortPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind sees this layout's own root. When attachToParent is true the
    // root is added to parent, which must not be null.
    View root = inflater.inflate(R.layout.include_reply_short_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeReplyShortPreviewBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // With replyLayout found and replyWordMsgLayout missing, the exception names
    // "replyWordMsgLayout" and tvReplyWordNick is never looked up.
    missingId: {
      id = R.id.reply_layout;
      missingId = "replyLayout";
      LinearLayout replyLayout = rootView.findViewById(id);
      if (replyLayout == null) {
        break missingId;
      }

      id = R.id.reply_word_msg_layout;
      missingId = "replyWordMsgLayout";
      LinearLayout replyWordMsgLayout = rootView.findViewById(id);
      if (replyWordMsgLayout == null) {
        break missingId;
      }

      id = R.id.tv_reply_word_nick;
      missingId = "tvReplyWordNick";
      TextView tvReplyWordNick = rootView.findViewById(id);
      if (tvReplyWordNick == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new IncludeReplyShortPreviewBinding((LinearLayout) rootView, replyLayout,
          replyWordMsgLayout, tvReplyWordNick);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
