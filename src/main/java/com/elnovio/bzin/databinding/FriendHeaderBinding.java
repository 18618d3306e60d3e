/*
 * Wraps the friend_header layout, whose root must be a LinearLayout, and holds typed references to
 * its sixteen child views. Both inflate methods inflate the layout and then call bind, and callers
 * that already have an inflated root can call bind directly. bind looks up each id once and passes
 * all results to the private constructor, so every field is final and points into the same view
 * tree. A layout that lacks any looked-up id fails at once with a NullPointerException that names
 * the first missing field, so a binding never exists with a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class FriendHeaderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers reach the root with its LinearLayout
   * type without being able to replace it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNotify;

  @NonNull
  public final LinearLayout llBusiOther;

  @NonNull
  public final LinearLayout llCarteGroup;

  @NonNull
  public final LinearLayout llMyCarte;

  @NonNull
  public final LinearLayout llNewFriends;

  @NonNull
  public final LinearLayout llPhoneBook;

  @NonNull
  public final LinearLayout llReceivedCarte;

  @NonNull
  public final LinearLayout llSendCarte;

  @NonNull
  public final LinearLayout llTopContracts;

  @NonNull
  public final ImageView newMsg;

  @NonNull
  public final RecyclerView rvBusiCircle;

  @NonNull
  public final TextView tvBusiTitle;

  @NonNull
  public final TextView tvOtherSize;

  @NonNull
  public final TextView tvReceiveNum;

  @NonNull
  public final TextView tvSendNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that bind is the only way to build an instance, and bind calls it only after all
   * sixteen lookups have returned a view.
   */
  private FriendHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNotify,
      @NonNull LinearLayout llBusiOther, @NonNull LinearLayout llCarteGroup,
      @NonNull LinearLayout llMyCarte, @NonNull LinearLayout llNewFriends,
      @NonNull LinearLayout llPhoneBook, @NonNull LinearLayout llReceivedCarte,
      @NonNull LinearLayout llSendCarte, @NonNull LinearLayout llTopContracts,
      @NonNull ImageView newMsg, @NonNull RecyclerView rvBusiCircle, @NonNull TextView tvBusiTitle,
      @NonNull TextView tvOtherSize, @NonNull TextView tvReceiveNum, @NonNull TextView tvSendNum,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivNotify = ivNotify;
    this.llBusiOther = llBusiOther;
    this.llCarteGroup = llCarteGroup;
    this.llMyCarte = llMyCarte;
    this.llNewFriends = llNewFriends;
    this.llPhoneBook = llPhoneBook;
    this.llReceivedCarte = llReceivedCarte;
    this.llSendCarte = llSendCarte;
    this.llTopContracts = llTopContracts;
    this.newMsg = newMsg;
    this.rvBusiCircle = rvBusiCircle;
    this.tvBusiTitle = tvBusiTitle;
    this.tvOtherSize = tvOtherSize;
    this.tvReceiveNum = tvReceiveNum;
    this.tvSendNum = tvSendNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and gets no layout params from a parent; the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attaching is requested, so the parent
    // only supplies layout params and the returned view is the layout's own root rather than the
    // parent; bind needs that root for its cast.
    View root = inflater.inflate(R.layout.friend_header, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation; passing attachToParent as true with a null
      // parent throws a NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendHeaderBinding bind(@NonNull View rootView) {
    // Holds the field name of the first lookup that failed; each failure breaks out of the labeled
    // block straight to the throw below, skipping the remaining lookups.
    String missingId;
    missingId: {
      // findViewById searches rootView and all its descendants, and the lookups run in this fixed
      // order, so when several ids are absent the message names the earliest one, for example
      // ivNotify when both iv_notify and tv_title are missing.
      ImageView ivNotify = rootView.findViewById(R.id.iv_notify);
      if (ivNotify == null) {
        missingId = "ivNotify";
        break missingId;
      }

      LinearLayout llBusiOther = rootView.findViewById(R.id.ll_busi_other);
      if (llBusiOther == null) {
        missingId = "llBusiOther";
        break missingId;
      }

      LinearLayout llCarteGroup = rootView.findViewById(R.id.ll_carte_group);
      if (llCarteGroup == null) {
        missingId = "llCarteGroup";
        break missingId;
      }

      LinearLayout llMyCarte = rootView.findViewById(R.id.ll_my_carte);
      if (llMyCarte == null) {
        missingId = "llMyCarte";
        break missingId;
      }

      LinearLayout llNewFriends = rootView.findViewById(R.id.ll_new_friends);
      if (llNewFriends == null) {
        missingId = "llNewFriends";
        break missingId;
      }

      LinearLayout llPhoneBook = rootView.findViewById(R.id.ll_phone_book);
      if (llPhoneBook == null) {
        missingId = "llPhoneBook";
        break missingId;
      }

      LinearLayout llReceivedCarte = rootView.findViewById(R.id.ll_received_carte);
      if (llReceivedCarte == null) {
        missingId = "llReceivedCarte";
        break missingId;
      }

      LinearLayout llSendCarte = rootView.findViewById(R.id.ll_send_carte);
      if (llSendCarte == null) {
        missingId = "llSendCarte";
        break missingId;
      }

      LinearLayout llTopContracts = rootView.findViewById(R.id.ll_top_contracts);
      if (llTopContracts == null) {
        missingId = "llTopContracts";
        break missingId;
      }

      ImageView newMsg = rootView.findViewById(R.id.new_msg);
      if (newMsg == null) {
        missingId = "newMsg";
        break missingId;
      }

      // Only the RecyclerView itself is found here; no adapter or layout manager is set on it.
      RecyclerView rvBusiCircle = rootView.findViewById(R.id.rv_busi_circle);
      if (rvBusiCircle == null) {
        missingId = "rvBusiCircle";
        break missingId;
      }

      TextView tvBusiTitle = rootView.findViewById(R.id.tv_busi_title);
      if (tvBusiTitle == null) {
        missingId = "tvBusiTitle";
        break missingId;
      }

      TextView tvOtherSize = rootView.findViewById(R.id.tv_other_size);
      if (tvOtherSize == null) {
        missingId = "tvOtherSize";
        break missingId;
      }

      TextView tvReceiveNum = rootView.findViewById(R.id.tv_receive_num);
      if (tvReceiveNum == null) {
        missingId = "tvReceiveNum";
        break missingId;
      }

      TextView tvSendNum = rootView.findViewById(R.id.tv_send_num);
      if (tvSendNum == null) {
        missingId = "tvSendNum";
        break missingId;
      }

      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws a
      // ClassCastException here instead of the missing-id error.
      return new FriendHeaderBinding((LinearLayout) rootView, ivNotify, llBusiOther, llCarteGroup,
          llMyCarte, llNewFriends, llPhoneBook, llReceivedCarte, llSendCarte, llTopContracts,
          newMsg, rvBusiCircle, tvBusiTitle, tvOtherSize, tvReceiveNum, tvSendNum, tvTitle);
    }
    // Reached only through a break, so missingId is always set here; a missing tv_title, for
    // example, gives "Missing required view with ID: tvTitle".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
