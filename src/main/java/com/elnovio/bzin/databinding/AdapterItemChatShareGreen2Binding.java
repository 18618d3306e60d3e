/*
 * Gives typed access to the views of the adapter_item_chat_share_green_2 layout. inflate builds
 * the tree and passes it to bind. bind looks up thirteen views in a fixed order and builds an
 * instance only when every one is present. Unlike the layouts with resend controls, this one has
 * no button or progress view. It binds tvHeadOther, plus two RoundedImageView fields, contentLogo
 * and ivOrgLogo. The private constructor is reached only from bind, so no field of an instance is
 * ever null.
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
import com.elnovio.baselib.widget.roundedimageview.RoundedImageView;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.chat.customview.ChatContentLinearLayout;
import com.elnovio.bzin.ui.chat.customview.ReplyMsgShortView;

public final class AdapterItemChatShareGreen2Binding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the same object that was passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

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
  public final ReplyMsgShortView replyMsgShortView;

  @NonNull
  public final HeadView tvHeadOther;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTimeSysinfo;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private AdapterItemChatShareGreen2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout chatItemRoot, @NonNull ChatContentLinearLayout chatPopLayout,
      @NonNull RoundedImageView contentLogo, @NonNull TextView contentOrgName,
      @NonNull TextView contentTimestamp, @NonNull TextView contentTitle,
      @NonNull RoundedImageView ivOrgLogo, @NonNull LinearLayout lineContent,
      @NonNull LinearLayout llShareContent, @NonNull ReplyMsgShortView replyMsgShortView,
      @NonNull HeadView tvHeadOther, @NonNull TextView tvName, @NonNull TextView tvTimeSysinfo) {
    this.rootView = rootView;
    this.chatItemRoot = chatItemRoot;
    this.chatPopLayout = chatPopLayout;
    this.contentLogo = contentLogo;
    this.contentOrgName = contentOrgName;
    this.contentTimestamp = contentTimestamp;
    this.contentTitle = contentTitle;
    this.ivOrgLogo = ivOrgLogo;
    this.lineContent = lineContent;
    this.llShareContent = llShareContent;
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
  public static AdapterItemChatShareGreen2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching. The returned root carries
    // no parent-derived layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemChatShareGreen2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root. Attaching is
    // then done by hand below, which keeps bind working on that root and not on the parent.
    View root = inflater.inflate(R.layout.adapter_item_chat_share_green_2, parent, false);
    // Calls addView on parent without a null check, so passing true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemChatShareGreen2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first view that is not found, naming its field.
    int id;
    // Updated before each lookup so that, once the block is left early, it carries the name of the
    // view that failed.
    String missingId;
    missingId: {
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
      // contentLogo and ivOrgLogo share a type but have different IDs. Each is checked on its own,
      // so a layout that keeps only one of them still fails at bind.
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

      id = R.id.reply_msg_short_view;
      missingId = "replyMsgShortView";
      ReplyMsgShortView replyMsgShortView = rootView.findViewById(id);
      if (replyMsgShortView == null) {
        break missingId;
      }

      id = R.id.tv_head_other;
      missingId = "tvHeadOther";
      HeadView tvHeadOther = rootView.findViewById(id);
      if (tvHeadOther == null) {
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

      // Reached only after all thirteen lookups return non-null. The passed rootView must be a
      // RelativeLayout for the cast to succeed.
      return new AdapterItemChatShareGreen2Binding((RelativeLayout) rootView, chatItemRoot,
          chatPopLayout, contentLogo, contentOrgName, contentTimestamp, contentTitle, ivOrgLogo,
          lineContent, llShareContent, replyMsgShortView, tvHeadOther, tvName, tvTimeSysinfo);
    }
    // For example, a tree with chat_item_root and chat_pop_layout but no content_logo throws with
    // a message ending in contentLogo. contentOrgName and every later ID are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
