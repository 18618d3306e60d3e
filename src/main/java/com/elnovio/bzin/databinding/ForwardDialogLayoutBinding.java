/*
 * Binds the forward_dialog_layout layout. The root is a LinearLayout holding four clickable-row
 * LinearLayouts (ll_forward_chat, ll_forward_circle, ll_forward_wx, ll_forward_wx_circle) and a
 * TextView, tv_forward_cancel. inflate builds the tree and passes it to bind. bind resolves the
 * five views in a fixed order and returns a binding only when all of them exist. Otherwise it
 * throws for the first one missing, so every public field of a returned binding is non-null.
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

public final class ForwardDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the ll_forward_chat id. It is the first view bind looks up.
   */
  @NonNull
  public final LinearLayout llForwardChat;

  @NonNull
  public final LinearLayout llForwardCircle;

  @NonNull
  public final LinearLayout llForwardWx;

  /**
   * Found by the ll_forward_wx_circle id, the fourth lookup in bind.
   */
  @NonNull
  public final LinearLayout llForwardWxCircle;

  /**
   * Found by the tv_forward_cancel id. It is the last lookup, so it is reported only when all four
   * rows were found.
   */
  @NonNull
  public final TextView tvForwardCancel;

  /**
   * Private, so instances come only from bind, after all five views have been checked for null.
   */
  private ForwardDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llForwardChat, @NonNull LinearLayout llForwardCircle,
      @NonNull LinearLayout llForwardWx, @NonNull LinearLayout llForwardWxCircle,
      @NonNull TextView tvForwardCancel) {
    this.rootView = rootView;
    this.llForwardChat = llForwardChat;
    this.llForwardCircle = llForwardCircle;
    this.llForwardWx = llForwardWx;
    this.llForwardWxCircle = llForwardWxCircle;
    this.tvForwardCancel = tvForwardCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForwardDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForwardDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only. The addView below performs the single
    // attach, and it requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.forward_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForwardDialogLayoutBinding bind(@NonNull View rootView) {
    // Set just before each break. It holds the field name of the first view that findViewById
    // could not find.
    String missingId;
    missingView: {
      // The order of these five lookups decides which name is reported. For example, if
      // ll_forward_circle and tv_forward_cancel are both absent, the message ends in
      // "llForwardCircle", because that check comes second.
      LinearLayout llForwardChat = rootView.findViewById(R.id.ll_forward_chat);
      if (llForwardChat == null) {
        missingId = "llForwardChat";
        break missingView;
      }

      LinearLayout llForwardCircle = rootView.findViewById(R.id.ll_forward_circle);
      if (llForwardCircle == null) {
        missingId = "llForwardCircle";
        break missingView;
      }

      // Reached only when the chat and circle rows were both found.
      LinearLayout llForwardWx = rootView.findViewById(R.id.ll_forward_wx);
      if (llForwardWx == null) {
        missingId = "llForwardWx";
        break missingView;
      }

      LinearLayout llForwardWxCircle = rootView.findViewById(R.id.ll_forward_wx_circle);
      if (llForwardWxCircle == null) {
        missingId = "llForwardWxCircle";
        break missingView;
      }

      // Reached only after all four row layouts were found.
      TextView tvForwardCancel = rootView.findViewById(R.id.tv_forward_cancel);
      if (tvForwardCancel == null) {
        missingId = "tvForwardCancel";
        break missingView;
      }

      // Constructor arguments follow the lookup order. The root cast throws ClassCastException if
      // it is not a LinearLayout.
      return new ForwardDialogLayoutBinding((LinearLayout) rootView, llForwardChat, llForwardCircle,
          llForwardWx, llForwardWxCircle, tvForwardCancel);
    }
    // Reached only through a break. For example, with only tv_forward_cancel missing, it throws
    // "Missing required view with ID: tvForwardCancel".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
