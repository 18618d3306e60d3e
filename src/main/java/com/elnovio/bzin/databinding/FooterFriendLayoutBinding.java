/*
 * Binds the footer_friend_layout layout: a LinearLayout root with a LinearLayout found by
 * ll_meet_book and a TextView found by tv_unread_tip. inflate builds the tree and defers to bind.
 * bind looks up both views in a fixed order and either wraps them with the root or throws for the
 * first one that is missing.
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

public final class FooterFriendLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Child LinearLayout found by the ll_meet_book id. It is non-null in any binding that was built.
   */
  @NonNull
  public final LinearLayout llMeetBook;

  /**
   * TextView found by the tv_unread_tip id. It is non-null in any binding that was built.
   */
  @NonNull
  public final TextView tvUnreadTip;

  private FooterFriendLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMeetBook, @NonNull TextView tvUnreadTip) {
    this.rootView = rootView;
    this.llMeetBook = llMeetBook;
    this.tvUnreadTip = tvUnreadTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterFriendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterFriendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer_friend_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterFriendLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    missingView: {
      // Lookups run in order and stop at the first miss. If both views are absent, only
      // "llMeetBook" is reported, because this check runs first.
      LinearLayout llMeetBook = rootView.findViewById(R.id.ll_meet_book);
      if (llMeetBook == null) {
        missingId = "llMeetBook";
        break missingView;
      }

      // This is reached only after ll_meet_book is found. If only this view is missing, the
      // message ends in "tvUnreadTip".
      TextView tvUnreadTip = rootView.findViewById(R.id.tv_unread_tip);
      if (tvUnreadTip == null) {
        missingId = "tvUnreadTip";
        break missingView;
      }

      // Construction happens only after both lookups succeed. The root must be a LinearLayout, or
      // the cast throws.
      return new FooterFriendLayoutBinding((LinearLayout) rootView, llMeetBook, tvUnreadTip);
    }
    // The message uses the field name recorded at the break, not the resource id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
