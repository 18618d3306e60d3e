/*
 * Wraps the root LinearLayout of the received_cartes_empty layout without exposing any child
 * views. inflate builds the tree and passes it to bind, which rejects a null root and casts it;
 * callers may also bind an already inflated tree directly.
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

public final class ReceivedCartesEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ReceivedCartesEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceivedCartesEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceivedCartesEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToParent alone decides whether addView
    // attaches the root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.received_cartes_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceivedCartesEmptyBinding bind(@NonNull View rootView) {
    // Needed because the cast accepts null; without it a null root would be stored and handed back
    // later by getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ReceivedCartesEmptyBinding((LinearLayout) rootView);
  }
}
