/*
 * Wraps the root LinearLayout of the send_cartes_empty layout and exposes no child views. inflate
 * builds the tree and delegates to bind, which rejects a null root and casts it; bind can also
 * wrap a tree inflated elsewhere.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class SendCartesEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SendCartesEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendCartesEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendCartesEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is left to addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.send_cartes_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendCartesEmptyBinding bind(@NonNull View rootView) {
    // The cast below does not reject null, so this check keeps a null root from being stored and
    // returned later by getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SendCartesEmptyBinding((LinearLayout) rootView);
  }
}
