/*
 * Gives typed access to the views of the activity_sign_in layout, whose root is a RelativeLayout.
 * Each inflate overload inflates the layout and passes its root to bind, which finds three child
 * views and either wraps them with the root in a new binding or throws, naming the first one
 * missing.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

/**
 * A view binding for XML-layout {@code activity_sign_in.xml}.
 */
public final class ActivitySignInBinding implements ViewBinding {
  /**
   * Stored as RelativeLayout, and getRoot returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvMeetingList;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Reachable only from bind, so every argument has already been found non-null.
   */
  private ActivitySignInBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvMeetingList, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvMeetingList = rvMeetingList;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching happens only through the explicit addView. The
    // parent, if any, still provides layout params; a null parent with attachToParent true throws
    // in addView.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    // Before each lookup, missingId takes the matching field name; a null lookup breaks with that
    // name kept. Example: if rv_meeting_list is absent, the message ends in "rvMeetingList".
    String missingId;
    missingId: {
      missingId = "ivClose";
      ImageView ivClose = (ImageView) rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "rvMeetingList";
      RecyclerView rvMeetingList = (RecyclerView) rootView.findViewById(R.id.rv_meeting_list);
      if (rvMeetingList == null) {
        break missingId;
      }

      missingId = "tvConfirm";
      TextView tvConfirm = (TextView) rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout; any other root type throws ClassCastException
      // here.
      return new ActivitySignInBinding((RelativeLayout) rootView, ivClose, rvMeetingList,
          tvConfirm);
    }
    // Only reached through a break; it names just the first missing view in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
