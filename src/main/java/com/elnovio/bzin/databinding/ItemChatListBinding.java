/*
 * Binds the item_chat_list layout, a LinearLayout root with eight required children: a HeadView,
 * an ImageView, an inner LinearLayout and five TextViews. Callers get an instance from either
 * inflate overload, or from bind on an existing view, and then read the public fields. No field
 * can be reassigned, so an instance stays tied to one view tree for its whole life.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.HeadView;
import com.elnovio.bzin.R;

public final class ItemChatListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final ImageView ivNoBother;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvChatContent;

  @NonNull
  public final TextView tvChatTime;

  @NonNull
  public final TextView tvChatTitle;

  @NonNull
  public final TextView tvUnread;

  @NonNull
  public final TextView tvUnreadTip;

  /**
   * The argument order matches both the field order and the lookup order in bind, so adding a view
   * means changing all three together.
   */
  private ItemChatListBinding(@NonNull LinearLayout rootView, @NonNull HeadView headView,
      @NonNull ImageView ivNoBother, @NonNull LinearLayout llContent,
      @NonNull TextView tvChatContent, @NonNull TextView tvChatTime, @NonNull TextView tvChatTitle,
      @NonNull TextView tvUnread, @NonNull TextView tvUnreadTip) {
    this.rootView = rootView;
    this.headView = headView;
    this.ivNoBother = ivNoBother;
    this.llContent = llContent;
    this.tvChatContent = tvChatContent;
    this.tvChatTime = tvChatTime;
    this.tvChatTitle = tvChatTitle;
    this.tvUnread = tvUnread;
    this.tvUnreadTip = tvUnreadTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatListBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent, and no layout params from a container, until a caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatListBinding bind(@NonNull View rootView) {
    // Each lookup records its field name; the first missing view breaks out with it.
    int id;
    String missingName;
    missingId: {
      // Checking starts with head_view. If every lookup would fail, only headView is reported,
      // because the first break ends the block.
      id = R.id.head_view;
      missingName = "headView";
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.iv_no_bother;
      missingName = "ivNoBother";
      ImageView ivNoBother = rootView.findViewById(id);
      if (ivNoBother == null) {
        break missingId;
      }

      id = R.id.ll_content;
      missingName = "llContent";
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_chat_content;
      missingName = "tvChatContent";
      TextView tvChatContent = rootView.findViewById(id);
      if (tvChatContent == null) {
        break missingId;
      }

      id = R.id.tv_chat_time;
      missingName = "tvChatTime";
      TextView tvChatTime = rootView.findViewById(id);
      if (tvChatTime == null) {
        break missingId;
      }

      id = R.id.tv_chat_title;
      missingName = "tvChatTitle";
      TextView tvChatTitle = rootView.findViewById(id);
      if (tvChatTitle == null) {
        break missingId;
      }

      id = R.id.tv_unread;
      missingName = "tvUnread";
      TextView tvUnread = rootView.findViewById(id);
      if (tvUnread == null) {
        break missingId;
      }

      id = R.id.tv_unread_tip;
      missingName = "tvUnreadTip";
      TextView tvUnreadTip = rootView.findViewById(id);
      if (tvUnreadTip == null) {
        break missingId;
      }

      // All eight lookups succeeded, so the constructor receives only non-null views, which the
      // @NonNull field annotations rely on.
      return new ItemChatListBinding((LinearLayout) rootView, headView, ivNoBother, llContent,
          tvChatContent, tvChatTime, tvChatTitle, tvUnread, tvUnreadTip);
    }
    // Reached only through a break, so missingName is always assigned here; the message names the
    // field, not the resource id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
