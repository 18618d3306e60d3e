/*
 * Wraps the adapter_item_chat_file_green layout, whose root is a LinearLayout, in an object
 * holding eighteen typed child views. Among them are two HeadViews, two ProgressBars, a
 * MessageReceiptStatusView and a ReplyMsgShortView. Both inflate overloads end in bind, which can
 * also be given a view inflated elsewhere. bind looks up all eighteen IDs in a fixed order and
 * constructs the binding only when every one resolves, so each public field is non-null. Callers
 * read the fields directly and use getRoot, typed as LinearLayout, to place or attach the row.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.elnovio.bzin.ui.chat.customview.MessageReceiptStatusView;
import com.elnovio.bzin.ui.chat.customview.ReplyMsgShortView;

public final class AdapterItemChatFileGreenBinding implements ViewBinding {
  /**
   * The layout's top view, private and handed out only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnResend;

  /**
   * findViewById also checks the view it runs on, so if the root carries this ID, this field and
   * getRoot are the same LinearLayout.
   */
  @NonNull
  public final LinearLayout chatItemRoot;

  @NonNull
  public final ChatContentLinearLayout chatPopLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final ImageView ivIconFile;

  @NonNull
  public final LinearLayout lineContent;

  /**
   * The lookup types this field as a RelativeLayout; the view with this ID must really be one, or
   * bind throws a ClassCastException.
   */
  @NonNull
  public final RelativeLayout llFileContent;

  @NonNull
  public final MessageReceiptStatusView messageReceiptStatusView;

  @NonNull
  public final ProgressBar progressSend;

  @NonNull
  public final ReplyMsgShortView replyMsgShortView;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  /**
   * This and tvHeadOther are separate HeadViews found by the IDs tv_head_mine and tv_head_other,
   * and both must exist for bind to succeed.
   */
  @NonNull
  public final HeadView tvHeadMine;

  @NonNull
  public final HeadView tvHeadOther;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTimeSysinfo;

  /**
   * A second ProgressBar, separate from progressSend; each is looked up by its own ID and checked
   * on its own.
   */
  @NonNull
  public final ProgressBar uploadProgress;

  private AdapterItemChatFileGreenBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnResend, @NonNull LinearLayout chatItemRoot,
      @NonNull ChatContentLinearLayout chatPopLayout, @NonNull RelativeLayout contentLayout,
      @NonNull FrameLayout frameContent, @NonNull ImageView ivIconFile,
      @NonNull LinearLayout lineContent, @NonNull RelativeLayout llFileContent,
      @NonNull MessageReceiptStatusView messageReceiptStatusView,
      @NonNull ProgressBar progressSend, @NonNull ReplyMsgShortView replyMsgShortView,
      @NonNull TextView tvFileName, @NonNull TextView tvFileSize, @NonNull HeadView tvHeadMine,
      @NonNull HeadView tvHeadOther, @NonNull TextView tvName, @NonNull TextView tvTimeSysinfo,
      @NonNull ProgressBar uploadProgress) {
    this.rootView = rootView;
    this.btnResend = btnResend;
    this.chatItemRoot = chatItemRoot;
    this.chatPopLayout = chatPopLayout;
    this.contentLayout = contentLayout;
    this.frameContent = frameContent;
    this.ivIconFile = ivIconFile;
    this.lineContent = lineContent;
    this.llFileContent = llFileContent;
    this.messageReceiptStatusView = messageReceiptStatusView;
    this.progressSend = progressSend;
    this.replyMsgShortView = replyMsgShortView;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.tvHeadMine = tvHeadMine;
    this.tvHeadOther = tvHeadOther;
    this.tvName = tvName;
    this.tvTimeSysinfo = tvTimeSysinfo;
    this.uploadProgress = uploadProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemChatFileGreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemChatFileGreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build layout parameters for the root; attaching is
    // done just below instead.
    View root = inflater.inflate(R.layout.adapter_item_chat_file_green, parent, false);
    // Needs a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a failed lookup leaves the new view already inside parent.
    return bind(root);
  }

  @NonNull
  public static AdapterItemChatFileGreenBinding bind(@NonNull View rootView) {
    // Looks up each required child view in order and reports the first one that is missing.
    String missingId;
    missingId: {
      // Each found view stays in a local until every check has passed, so a failure never yields a
      // partly filled binding.
      ImageButton btnResend = rootView.findViewById(R.id.btn_resend);
      if (btnResend == null) {
        missingId = "btnResend";
        break missingId;
      }
      LinearLayout chatItemRoot = rootView.findViewById(R.id.chat_item_root);
      if (chatItemRoot == null) {
        missingId = "chatItemRoot";
        break missingId;
      }
      ChatContentLinearLayout chatPopLayout = rootView.findViewById(R.id.chat_pop_layout);
      if (chatPopLayout == null) {
        missingId = "chatPopLayout";
        break missingId;
      }
      RelativeLayout contentLayout = rootView.findViewById(R.id.content_layout);
      if (contentLayout == null) {
        missingId = "contentLayout";
        break missingId;
      }
      FrameLayout frameContent = rootView.findViewById(R.id.frame_content);
      if (frameContent == null) {
        missingId = "frameContent";
        break missingId;
      }
      ImageView ivIconFile = rootView.findViewById(R.id.iv_icon_file);
      if (ivIconFile == null) {
        missingId = "ivIconFile";
        break missingId;
      }
      LinearLayout lineContent = rootView.findViewById(R.id.line_content);
      if (lineContent == null) {
        missingId = "lineContent";
        break missingId;
      }
      RelativeLayout llFileContent = rootView.findViewById(R.id.ll_file_content);
      if (llFileContent == null) {
        missingId = "llFileContent";
        break missingId;
      }
      // As with every lookup here, the generic findViewById casts at the assignment, so a view
      // with this ID of another type throws ClassCastException, not the missing-view error.
      MessageReceiptStatusView messageReceiptStatusView = rootView.findViewById(R.id.message_receipt_status_view);
      if (messageReceiptStatusView == null) {
        missingId = "messageReceiptStatusView";
        break missingId;
      }
      ProgressBar progressSend = rootView.findViewById(R.id.progress_send);
      if (progressSend == null) {
        missingId = "progressSend";
        break missingId;
      }
      ReplyMsgShortView replyMsgShortView = rootView.findViewById(R.id.reply_msg_short_view);
      if (replyMsgShortView == null) {
        missingId = "replyMsgShortView";
        break missingId;
      }
      TextView tvFileName = rootView.findViewById(R.id.tv_file_name);
      if (tvFileName == null) {
        missingId = "tvFileName";
        break missingId;
      }
      TextView tvFileSize = rootView.findViewById(R.id.tv_file_size);
      if (tvFileSize == null) {
        missingId = "tvFileSize";
        break missingId;
      }
      HeadView tvHeadMine = rootView.findViewById(R.id.tv_head_mine);
      if (tvHeadMine == null) {
        missingId = "tvHeadMine";
        break missingId;
      }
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
      ProgressBar uploadProgress = rootView.findViewById(R.id.upload_progress);
      if (uploadProgress == null) {
        missingId = "uploadProgress";
        break missingId;
      }
      // The cast needs the layout's root to be a LinearLayout; the eighteen children go to the
      // constructor in field order.
      return new AdapterItemChatFileGreenBinding((LinearLayout) rootView, btnResend, chatItemRoot,
          chatPopLayout, contentLayout, frameContent, ivIconFile, lineContent, llFileContent,
          messageReceiptStatusView, progressSend, replyMsgShortView, tvFileName, tvFileSize,
          tvHeadMine, tvHeadOther, tvName, tvTimeSysinfo, uploadProgress);
    }
    // Only a break reaches this line, so missingId names the first absent view; for example, a
    // layout lacking upload_progress but holding all the others gives "Missing required view with
    // ID: uploadProgress".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
