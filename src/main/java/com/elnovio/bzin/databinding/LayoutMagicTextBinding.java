/*
 * Wraps the layout_magic_text layout, a LinearLayout root with two TextViews, contentText and
 * textPlus. inflate builds the views and bind resolves both by ID, producing the binding or
 * throwing if one is absent.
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

public final class LayoutMagicTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView textPlus;

  private LayoutMagicTextBinding(@NonNull LinearLayout rootView, @NonNull TextView contentText,
      @NonNull TextView textPlus) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.textPlus = textPlus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMagicTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMagicTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_magic_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMagicTextBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in field order, and the first one that returns null ends the block.
    missingId: {
      missingId = "contentText";
      TextView contentText = (TextView) rootView.findViewById(R.id.contentText);
      if (contentText == null) {
        break missingId;
      }

      missingId = "textPlus";
      TextView textPlus = (TextView) rootView.findViewById(R.id.textPlus);
      if (textPlus == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; the two found TextViews lie in its
      // subtree.
      return new LayoutMagicTextBinding((LinearLayout) rootView, contentText, textPlus);
    }
    // When contentText is missing, textPlus is not searched and the message names contentText.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
