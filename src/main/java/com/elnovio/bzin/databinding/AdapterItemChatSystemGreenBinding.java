/*
 * Gives typed access to the views of the adapter_item_chat_system_green layout. Its root is a
 * LinearLayout rather than a RelativeLayout. It binds paired views for both sides: lineContentMine
 * and lineContentOther, rlMineContent and rlOtherContent, tvHeadMine and tvHeadOther, and tvName
 * and tvNameOther, plus tvNormalContent and tvTimeSysinfo. inflate builds the tree and passes it
 * to bind. bind resolves eleven IDs and builds an instance only when all are found.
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

public final class AdapterItemChatSystemGreenBinding implements ViewBinding {
  /**
   * Private and set once. getRoot returns it typed as LinearLayout, matching the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatItemRoot;

  @NonNull
  public final LinearLayout lineContentMine;

  @NonNull
  public final LinearLayout lineContentOther;

  @NonNull
  public final RelativeLayout rlMineContent;

  @NonNull
  public final RelativeLayout rlOtherContent;

  @NonNull
  public final HeadView tvHeadMine;

  @NonNull
  public final HeadView tvHeadOther;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameOther;

  @NonNull
  public final TextView tvNormalContent;

  @NonNull
  public final TextView tvTimeSysinfo;

  /**
   * Reached only from bind, once all eleven views have been located.
   */
  private AdapterItemChatSystemGreenBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatItemRoot, @NonNull LinearLayout lineContentMine,
      @NonNull LinearLayout lineContentOther, @NonNull RelativeLayout rlMineContent,
      @NonNull RelativeLayout rlOtherContent, @NonNull HeadView tvHeadMine,
      @NonNull HeadView tvHeadOther, @NonNull TextView tvName, @NonNull TextView tvNameOther,
      @NonNull TextView tvNormalContent, @NonNull TextView tvTimeSysinfo) {
    this.rootView = rootView;
    this.chatItemRoot = chatItemRoot;
    this.lineContentMine = lineContentMine;
    this.lineContentOther = lineContentOther;
    this.rlMineContent = rlMineContent;
    this.rlOtherContent = rlOtherContent;
    this.tvHeadMine = tvHeadMine;
    this.tvHeadOther = tvHeadOther;
    this.tvName = tvName;
    this.tvNameOther = tvNameOther;
    this.tvNormalContent = tvNormalContent;
    this.tvTimeSysinfo = tvTimeSysinfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemChatSystemGreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must put getRoot into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemChatSystemGreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root. A supplied parent still
    // gives that root suitable layout params before any manual attach.
    View root = inflater.inflate(R.layout.adapter_item_chat_system_green, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemChatSystemGreenBinding bind(@NonNull View rootView) {
    // Leaves the block at the first view that is not found, naming its field.
    int id;
    // Tracks the field name of the lookup in progress, so a break leaves the name of the missing
    // view here.
    String missingId;
    missingId: {
      id = R.id.chat_item_root;
      missingId = "chatItemRoot";
      // Both sides' views are required. A tree holding only the mine views fails at
      // line_content_other, the first other-side ID checked.
      LinearLayout chatItemRoot = rootView.findViewById(id);
      if (chatItemRoot == null) {
        break missingId;
      }

      id = R.id.line_content_mine;
      missingId = "lineContentMine";
      LinearLayout lineContentMine = rootView.findViewById(id);
      if (lineContentMine == null) {
        break missingId;
      }

      id = R.id.line_content_other;
      missingId = "lineContentOther";
      LinearLayout lineContentOther = rootView.findViewById(id);
      if (lineContentOther == null) {
        break missingId;
      }

      id = R.id.rl_mine_content;
      missingId = "rlMineContent";
      RelativeLayout rlMineContent = rootView.findViewById(id);
      if (rlMineContent == null) {
        break missingId;
      }

      id = R.id.rl_other_content;
      missingId = "rlOtherContent";
      RelativeLayout rlOtherContent = rootView.findViewById(id);
      if (rlOtherContent == null) {
        break missingId;
      }

      id = R.id.tv_head_mine;
      missingId = "tvHeadMine";
      HeadView tvHeadMine = rootView.findViewById(id);
      if (tvHeadMine == null) {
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

      id = R.id.tv_name_other;
      missingId = "tvNameOther";
      TextView tvNameOther = rootView.findViewById(id);
      if (tvNameOther == null) {
        break missingId;
      }

      id = R.id.tv_normal_content;
      missingId = "tvNormalContent";
      TextView tvNormalContent = rootView.findViewById(id);
      if (tvNormalContent == null) {
        break missingId;
      }

      id = R.id.tv_time_sysinfo;
      missingId = "tvTimeSysinfo";
      TextView tvTimeSysinfo = rootView.findViewById(id);
      if (tvTimeSysinfo == null) {
        break missingId;
      }

      // Runs only after every lookup has succeeded. The root passed to bind must be a
      // LinearLayout, or this cast throws ClassCastException.
      return new AdapterItemChatSystemGreenBinding((LinearLayout) rootView, chatItemRoot,
          lineContentMine, lineContentOther, rlMineContent, rlOtherContent, tvHeadMine, tvHeadOther,
          tvName, tvNameOther, tvNormalContent, tvTimeSysinfo);
    }
    // Reached only through a break. For example, a missing tv_name_other produces a message ending
    // in tvNameOther, and tv_normal_content and tv_time_sysinfo are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
