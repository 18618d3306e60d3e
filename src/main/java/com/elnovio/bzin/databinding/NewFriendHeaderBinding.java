/*
 * Binds the new_friend_header layout to a RecyclerView and two TextViews under a LinearLayout
 * root. The inflate methods create the view and pass it to bind. bind looks up headerMore, rv and
 * tvReceived in that order and throws, naming the first one not found. Nothing here sets the
 * RecyclerView's adapter or layout manager.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class NewFriendHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerMore;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvReceived;

  private NewFriendHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView headerMore,
      @NonNull RecyclerView rv, @NonNull TextView tvReceived) {
    this.rootView = rootView;
    this.headerMore = headerMore;
    this.rv = rv;
    this.tvReceived = tvReceived;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewFriendHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewFriendHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root; with attachToParent true,
    // parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.new_friend_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewFriendHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    String missingId;
    // For instance, if header_more exists but rv does not, missingId is left as "rv" and
    // tv_received is never searched for.
    missingId: {
      missingId = "headerMore";
      TextView headerMore = rootView.findViewById(R.id.header_more);
      if (headerMore == null) {
        break missingId;
      }

      missingId = "rv";
      RecyclerView rv = rootView.findViewById(R.id.rv);
      if (rv == null) {
        break missingId;
      }

      missingId = "tvReceived";
      TextView tvReceived = rootView.findViewById(R.id.tv_received);
      if (tvReceived == null) {
        break missingId;
      }

      return new NewFriendHeaderBinding((LinearLayout) rootView, headerMore, rv, tvReceived);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
