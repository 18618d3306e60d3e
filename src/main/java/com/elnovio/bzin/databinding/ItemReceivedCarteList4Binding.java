/*
 * Gives typed access to the seven child views of the item_received_carte_list4 layout, whose root
 * is a SwipeRevealLayout. Both inflate overloads end in bind. bind resolves the children in
 * declaration order, then either returns a fully populated binding or throws for the first child
 * it cannot find.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;
import com.elnovio.bzin.widgets.SwipeRevealLayout;

public final class ItemReceivedCarteList4Binding implements ViewBinding {
  /**
   * Returned by getRoot as a SwipeRevealLayout, so callers can use its own methods without
   * casting.
   */
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final TextView exchangeCarte;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivIsReaded;

  @NonNull
  public final TextView leaveMsg;

  @NonNull
  public final FrameLayout main;

  @NonNull
  public final SwipeRevealLayout sil;

  @NonNull
  public final ImageView tvDelete;

  /**
   * Private; bind is the only path that creates an instance, and it does so only after every
   * lookup has come back non-null.
   */
  private ItemReceivedCarteList4Binding(@NonNull SwipeRevealLayout rootView,
      @NonNull TextView exchangeCarte, @NonNull ImageView image, @NonNull ImageView ivIsReaded,
      @NonNull TextView leaveMsg, @NonNull FrameLayout main, @NonNull SwipeRevealLayout sil,
      @NonNull ImageView tvDelete) {
    this.rootView = rootView;
    this.exchangeCarte = exchangeCarte;
    this.image = image;
    this.ivIsReaded = ivIsReaded;
    this.leaveMsg = leaveMsg;
    this.main = main;
    this.sil = sil;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceivedCarteList4Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceivedCarteList4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is fixed to false, the parent, when given, only supplies layout params during
    // inflation; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.item_received_carte_list4, parent, false);
    // Requires a non-null parent when true; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceivedCarteList4Binding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is not found.
    int id;
    String missingId;
    missingId: {
      id = R.id.exchange_carte;
      missingId = "exchangeCarte";
      // A view of a different class under this id throws ClassCastException on assignment rather
      // than taking the missing-view path.
      TextView exchangeCarte = rootView.findViewById(id);
      if (exchangeCarte == null) {
        break missingId;
      }

      id = R.id.image;
      missingId = "image";
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_is_readed;
      missingId = "ivIsReaded";
      ImageView ivIsReaded = rootView.findViewById(id);
      if (ivIsReaded == null) {
        break missingId;
      }

      id = R.id.leave_msg;
      missingId = "leaveMsg";
      TextView leaveMsg = rootView.findViewById(id);
      if (leaveMsg == null) {
        break missingId;
      }

      id = R.id.main;
      missingId = "main";
      FrameLayout main = rootView.findViewById(id);
      if (main == null) {
        break missingId;
      }

      id = R.id.sil;
      missingId = "sil";
      SwipeRevealLayout sil = rootView.findViewById(id);
      if (sil == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      missingId = "tvDelete";
      ImageView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      // Casts the root only after all seven lookups pass; a root of another class throws
      // ClassCastException here.
      return new ItemReceivedCarteList4Binding((SwipeRevealLayout) rootView, exchangeCarte, image,
          ivIsReaded, leaveMsg, main, sil, tvDelete);
    }
    // missingId carries the field name. With exchange_carte and image present but iv_is_readed
    // absent, the message ends in "ivIsReaded", and leave_msg, main, sil and tv_delete are never
    // looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
