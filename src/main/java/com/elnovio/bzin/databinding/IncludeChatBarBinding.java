/*
 * Inflates include_chat_bar and keeps typed references to twelve of its views under a LinearLayout
 * root: an EditText, a Button, four ImageViews, four LinearLayouts and two TextViews. inflate
 * hands the new tree to bind. bind looks each ID up in a fixed order and builds the holder only
 * when all twelve resolve, throwing on the first that does not. The fields are final and filled
 * once by the private constructor, so the binding always reflects the single tree it was made
 * from.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class IncludeChatBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnExpression;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final ImageView btnVoice;

  @NonNull
  public final ImageView cancelReply;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final LinearLayout llForbiddenTalk;

  @NonNull
  public final LinearLayout replyLayout;

  @NonNull
  public final LinearLayout replyWordMsgLayout;

  @NonNull
  public final LinearLayout sendMsgLayout;

  @NonNull
  public final TextView tvRecordAudio;

  @NonNull
  public final TextView tvReplyWordNick;

  /**
   * Private, so instances come only from bind, after every view has been checked as non-null.
   */
  private IncludeChatBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnExpression,
      @NonNull ImageView btnMore, @NonNull Button btnSend, @NonNull ImageView btnVoice,
      @NonNull ImageView cancelReply, @NonNull EditText etContent,
      @NonNull LinearLayout llForbiddenTalk, @NonNull LinearLayout replyLayout,
      @NonNull LinearLayout replyWordMsgLayout, @NonNull LinearLayout sendMsgLayout,
      @NonNull TextView tvRecordAudio, @NonNull TextView tvReplyWordNick) {
    this.rootView = rootView;
    this.btnExpression = btnExpression;
    this.btnMore = btnMore;
    this.btnSend = btnSend;
    this.btnVoice = btnVoice;
    this.cancelReply = cancelReply;
    this.etContent = etContent;
    this.llForbiddenTalk = llForbiddenTalk;
    this.replyLayout = replyLayout;
    this.replyWordMsgLayout = replyWordMsgLayout;
    this.sendMsgLayout = sendMsgLayout;
    this.tvRecordAudio = tvRecordAudio;
    this.tvReplyWordNick = tvReplyWordNick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeChatBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeChatBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params derived from parent
    // while still returning the layout root, which bind needs. Inflating with attach set to true
    // would return parent instead.
    View root = inflater.inflate(R.layout.include_chat_bar, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must itself be a LinearLayout for the cast at construction, though the twelve IDs may
   * lie at any depth beneath it.
   */
  @NonNull
  public static IncludeChatBarBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by name.
    int id;
    String missingId;
    // Every lookup sets missingId before searching, so a break from anywhere in this block reaches
    // the throw with the name of the view that just came back null.
    missingId: {
      id = R.id.btn_expression;
      missingId = "btnExpression";
      ImageView btnExpression = rootView.findViewById(id);
      if (btnExpression == null) {
        break missingId;
      }

      id = R.id.btn_more;
      missingId = "btnMore";
      ImageView btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_send;
      missingId = "btnSend";
      // btn_send must be a Button, unlike the other btn IDs here, which bind as ImageView. The
      // result of findViewById is cast to the declared variable type, so a mismatched view throws
      // ClassCastException rather than reaching the missing-view message.
      Button btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_voice;
      missingId = "btnVoice";
      ImageView btnVoice = rootView.findViewById(id);
      if (btnVoice == null) {
        break missingId;
      }

      id = R.id.cancel_reply;
      missingId = "cancelReply";
      ImageView cancelReply = rootView.findViewById(id);
      if (cancelReply == null) {
        break missingId;
      }

      id = R.id.et_content;
      missingId = "etContent";
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ll_forbidden_talk;
      missingId = "llForbiddenTalk";
      LinearLayout llForbiddenTalk = rootView.findViewById(id);
      if (llForbiddenTalk == null) {
        break missingId;
      }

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

      id = R.id.sendMsgLayout;
      missingId = "sendMsgLayout";
      LinearLayout sendMsgLayout = rootView.findViewById(id);
      if (sendMsgLayout == null) {
        break missingId;
      }

      id = R.id.tv_record_audio;
      missingId = "tvRecordAudio";
      TextView tvRecordAudio = rootView.findViewById(id);
      if (tvRecordAudio == null) {
        break missingId;
      }

      id = R.id.tv_reply_word_nick;
      missingId = "tvReplyWordNick";
      TextView tvReplyWordNick = rootView.findViewById(id);
      if (tvReplyWordNick == null) {
        break missingId;
      }

      return new IncludeChatBarBinding((LinearLayout) rootView, btnExpression, btnMore, btnSend,
          btnVoice, cancelReply, etContent, llForbiddenTalk, replyLayout, replyWordMsgLayout,
          sendMsgLayout, tvRecordAudio, tvReplyWordNick);
    }
    // Only the first absent view is reported. If reply_layout and tv_record_audio were both
    // missing, the block stops at reply_layout and the message ends in replyLayout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
