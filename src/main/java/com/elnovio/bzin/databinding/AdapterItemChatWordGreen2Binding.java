/*
 * Gives typed access to the eight child views of the adapter_item_chat_word_green_2 layout, whose
 * resource name carries an underscore before the 2, unlike the video green2 layout. Inflation and
 * binding are split: inflate creates the root view, and bind checks each child by ID in
 * declaration order and either builds the object or throws naming the first absent field. This
 * layout has no button or progress bar, only the content, header, name and time views.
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

public final class AdapterItemChatWordGreen2Binding implements ViewBinding {
  /**
   * The root passed to bind, kept private behind getRoot after the RelativeLayout cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout chatItemRoot;

  @NonNull
  public final ChatContentLinearLayout chatPopLayout;

  @NonNull
  public final LinearLayout lineContent;

  @NonNull
  public final ReplyMsgShortView replyMsgShortView;

  @NonNull
  public final HeadView tvHeadOther;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNormalContent;

  @NonNull
  public final TextView tvTimeSysinfo;

  /**
   * Private; bind calls it only once every child is known to be non-null.
   */
  private AdapterItemChatWordGreen2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout chatItemRoot, @NonNull ChatContentLinearLayout chatPopLayout,
      @NonNull LinearLayout lineContent, @NonNull ReplyMsgShortView replyMsgShortView,
      @NonNull HeadView tvHeadOther, @NonNull TextView tvName, @NonNull TextView tvNormalContent,
      @NonNull TextView tvTimeSysinfo) {
    this.rootView = rootView;
    this.chatItemRoot = chatItemRoot;
    this.chatPopLayout = chatPopLayout;
    this.lineContent = lineContent;
    this.replyMsgShortView = replyMsgShortView;
    this.tvHeadOther = tvHeadOther;
    this.tvName = tvName;
    this.tvNormalContent = tvNormalContent;
    this.tvTimeSysinfo = tvTimeSysinfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemChatWordGreen2Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the root has no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemChatWordGreen2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so that the inflated item root, not the parent, is what gets
    // bound.
    View root = inflater.inflate(R.layout.adapter_item_chat_word_green_2, parent, false);
    // attachToParent true with a null parent fails at addView; callers attaching must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemChatWordGreen2Binding bind(@NonNull View rootView) {
    // Looks up each required view in order and reports the first one that is missing.
    String missingId;
    // A lookup that returns null sets missingId and leaves the block, so the constructor runs only
    // when all eight lookups succeed. Example: a layout lacking reply_msg_short_view passes the
    // first three checks and throws naming replyMsgShortView.
    missingId: {
      int id;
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

      id = R.id.line_content;
      LinearLayout lineContent = rootView.findViewById(id);
      if (lineContent == null) {
        missingId = "lineContent";
        break missingId;
      }

      id = R.id.reply_msg_short_view;
      ReplyMsgShortView replyMsgShortView = rootView.findViewById(id);
      if (replyMsgShortView == null) {
        missingId = "replyMsgShortView";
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

      // tv_normal_content is the one child that the video bindings lack; every other ID here also
      // appears in the green2 video binding.
      id = R.id.tv_normal_content;
      TextView tvNormalContent = rootView.findViewById(id);
      if (tvNormalContent == null) {
        missingId = "tvNormalContent";
        break missingId;
      }

      id = R.id.tv_time_sysinfo;
      TextView tvTimeSysinfo = rootView.findViewById(id);
      if (tvTimeSysinfo == null) {
        missingId = "tvTimeSysinfo";
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException even though
      // every child was found.
      return new AdapterItemChatWordGreen2Binding((RelativeLayout) rootView, chatItemRoot,
          chatPopLayout, lineContent, replyMsgShortView, tvHeadOther, tvName, tvNormalContent,
          tvTimeSysinfo);
    }
    // missingId holds a field name such as tvNormalContent, set just before the break that led
    // here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
