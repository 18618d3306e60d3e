/*
 * Gives typed access to the pop_layout1 layout: a LinearLayout root with two LinearLayout children
 * and one TextView. The inflate overloads create the tree and pass it to bind. bind looks up each
 * child by ID once, in field order, and builds the binding only when all three exist; otherwise it
 * throws, naming the first missing field.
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

public final class PopLayout1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDelChat;

  @NonNull
  public final LinearLayout llTopChat;

  @NonNull
  public final TextView tvTopChat;

  private PopLayout1Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDelChat,
      @NonNull LinearLayout llTopChat, @NonNull TextView tvTopChat) {
    this.rootView = rootView;
    this.llDelChat = llDelChat;
    this.llTopChat = llTopChat;
    this.tvTopChat = tvTopChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attachToParent decides whether addView attaches
    // the root, and it requires a non-null parent when true.
    View root = inflater.inflate(R.layout.pop_layout1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLayout1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    String missingId;
    // Each null lookup breaks out with its field name, so later IDs are never searched. If only
    // tv_top_chat is missing, two lookups succeed and the message names tvTopChat.
    missingId: {
      LinearLayout llDelChat = rootView.findViewById(R.id.ll_del_chat);
      if (llDelChat == null) {
        missingId = "llDelChat";
        break missingId;
      }
      LinearLayout llTopChat = rootView.findViewById(R.id.ll_top_chat);
      if (llTopChat == null) {
        missingId = "llTopChat";
        break missingId;
      }
      // The generic findViewById casts on assignment, so a view with this ID that is not a
      // TextView throws ClassCastException.
      TextView tvTopChat = rootView.findViewById(R.id.tv_top_chat);
      if (tvTopChat == null) {
        missingId = "tvTopChat";
        break missingId;
      }
      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new PopLayout1Binding((LinearLayout) rootView, llDelChat, llTopChat, tvTopChat);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
