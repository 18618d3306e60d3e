/*
 * Wraps the root LinearLayout of the phonebook_search_empty layout, exposing no child views.
 * inflate creates the tree and passes it to bind, which null-checks and casts the root; bind alone
 * can also wrap a tree inflated elsewhere.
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

public final class PhonebookSearchEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PhonebookSearchEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhonebookSearchEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhonebookSearchEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.phonebook_search_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhonebookSearchEmptyBinding bind(@NonNull View rootView) {
    // The cast below lets null through, so without this check a null root would be stored and
    // returned later from getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PhonebookSearchEmptyBinding((LinearLayout) rootView);
  }
}
