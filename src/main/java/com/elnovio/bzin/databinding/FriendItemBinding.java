/*
 * Wraps the friend_item layout, whose root must be a LinearLayout, and exposes its four child
 * views as final fields. Both inflate methods funnel into bind, which either returns a binding
 * with every field set or throws a NullPointerException naming the first view it could not find.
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

import com.elnovio.bzin.R;

public final class FriendItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout llSummitMeeting;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvUnreadTip;

  private FriendItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull LinearLayout llSummitMeeting, @NonNull TextView title,
      @NonNull TextView tvUnreadTip) {
    this.rootView = rootView;
    this.iv = iv;
    this.llSummitMeeting = llSummitMeeting;
    this.title = title;
    this.tvUnreadTip = tvUnreadTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent layout params; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params because attach is always false here; the root is
    // then added by hand when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.friend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendItemBinding bind(@NonNull View rootView) {
    // Set just before each break so the throw can name the field whose lookup came back null.
    String missingId;
    missingId: {
      // This id comes from com.elnovio.medialib.R rather than this app's R, so the lookup depends
      // on the layout using that id.
      ImageView iv = rootView.findViewById(com.elnovio.medialib.R.id.iv);
      if (iv == null) {
        missingId = "iv";
        break missingId;
      }

      // The remaining ids come from this app's R, unlike the first lookup, and are tried in order,
      // so the earliest missing one is reported.
      LinearLayout llSummitMeeting = rootView.findViewById(R.id.ll_summit_meeting);
      if (llSummitMeeting == null) {
        missingId = "llSummitMeeting";
        break missingId;
      }

      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        missingId = "title";
        break missingId;
      }

      TextView tvUnreadTip = rootView.findViewById(R.id.tv_unread_tip);
      if (tvUnreadTip == null) {
        missingId = "tvUnreadTip";
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another root type throws a
      // ClassCastException rather than the missing-id error.
      return new FriendItemBinding((LinearLayout) rootView, iv, llSummitMeeting, title,
          tvUnreadTip);
    }
    // Reached only by a break, for example "Missing required view with ID: tvUnreadTip" when
    // tv_unread_tip is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
