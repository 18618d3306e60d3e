/*
 * Gives typed access to the views of the adapter_item_chat_share_green layout. It binds the same
 * share-content views as the variant that uses tvHeadOther, but adds btnResend and progressSend
 * and binds tvHeadMine instead. inflate creates the tree and hands it to bind. bind checks fifteen
 * IDs one after another and throws at the first one missing. Only a fully resolved tree reaches
 * the private constructor, so callers can use every field without null checks.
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
import com.elnovio.baselib.widget.roundedimageview.RoundedImageView;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.chat.customview.ChatContentLinearLayout;
import com.elnovio.bzin.ui.chat.customview.ReplyMsgShortView;

public final class AdapterItemChatShareGreenBinding implements ViewBinding {
  /**
   * Never reassigned. getRoot returns it, and it is the view bind was called with, cast to
   * RelativeLayout.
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
  public final RoundedImageView contentLogo;

  @NonNull
  public final TextView contentOrgName;

  @NonNull
  public final TextView contentTimestamp;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final RoundedImageView ivOrgLogo;

  @NonNull
  public final LinearLayout lineContent;

  @NonNull
  public final LinearLayout llShareContent;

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

  private AdapterItemChatShareGreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnResend, @NonNull RelativeLayout chatItemRoot,
      @NonNull ChatContentLinearLayout chatPopLayout, @NonNull RoundedImageView contentLogo,
      @NonNull TextView contentOrgName, @NonNull TextView contentTimestamp,
      @NonNull TextView contentTitle, @NonNull RoundedImageView ivOrgLogo,
      @NonNull LinearLayout lineContent, @NonNull LinearLayout llShareContent,
      @NonNull ProgressBar progressSend, @NonNull ReplyMsgShortView replyMsgShortView,
      @NonNull HeadView tvHeadMine, @NonNull TextView tvName, @NonNull TextView tvTimeSysinfo) {
    this.rootView = rootView;
    this.btnResend = btnResend;
    this.chatItemRoot = chatItemRoot;
    this.chatPopLayout = chatPopLayout;
    this.contentLogo = contentLogo;
    this.contentOrgName = contentOrgName;
    this.contentTimestamp = contentTimestamp;
    this.contentTitle = contentTitle;
    this.ivOrgLogo = ivOrgLogo;
    this.lineContent = lineContent;
    this.llShareContent = llShareContent;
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
  public static AdapterItemChatShareGreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach. The caller then owns placing the returned root
    // into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemChatShareGreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, whatever attachToParent says. That keeps the returned view
    // equal to the layout root that bind expects, while a given parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.adapter_item_chat_share_green, parent, false);
    // With attachToParent true, parent must be non-null, since addView is invoked on it unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemChatShareGreenBinding bind(@NonNull View rootView) {
    // Leaves the block at the first view that is not found, naming its field.
    int id;
    // Names the view being looked up at each step, so the exception below can say which one was
    // absent.
    String missingId;
    missingId: {
      id = R.id.btn_resend;
      missingId = "btnResend";
      // Lookups run in the listed order, and only the first absent view is reported. A tree
      // missing both progress_send and tv_name fails naming progressSend, and tv_name is never
      // searched for.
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

      id = R.id.content_logo;
      missingId = "contentLogo";
      RoundedImageView contentLogo = rootView.findViewById(id);
      if (contentLogo == null) {
        break missingId;
      }

      id = R.id.content_org_name;
      missingId = "contentOrgName";
      TextView contentOrgName = rootView.findViewById(id);
      if (contentOrgName == null) {
        break missingId;
      }

      id = R.id.content_timestamp;
      missingId = "contentTimestamp";
      TextView contentTimestamp = rootView.findViewById(id);
      if (contentTimestamp == null) {
        break missingId;
      }

      id = R.id.content_title;
      missingId = "contentTitle";
      TextView contentTitle = rootView.findViewById(id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.iv_org_logo;
      missingId = "ivOrgLogo";
      RoundedImageView ivOrgLogo = rootView.findViewById(id);
      if (ivOrgLogo == null) {
        break missingId;
      }

      id = R.id.line_content;
      missingId = "lineContent";
      LinearLayout lineContent = rootView.findViewById(id);
      if (lineContent == null) {
        break missingId;
      }

      id = R.id.ll_share_content;
      missingId = "llShareContent";
      LinearLayout llShareContent = rootView.findViewById(id);
      if (llShareContent == null) {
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

      // Reached only when every lookup above found its view. A rootView that is not a
      // RelativeLayout throws ClassCastException at this cast.
      return new AdapterItemChatShareGreenBinding((RelativeLayout) rootView, btnResend,
          chatItemRoot, chatPopLayout, contentLogo, contentOrgName, contentTimestamp, contentTitle,
          ivOrgLogo, lineContent, llShareContent, progressSend, replyMsgShortView, tvHeadMine,
          tvName, tvTimeSysinfo);
    }
    // Reached only by a break, with missingId still set from the step that failed. For example, no
    // btn_resend in the tree gives a message ending in btnResend before any other ID is checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
