/*
 * Holds the root LinearLayout of the empty_phone_contacts_search layout. Nothing else is kept,
 * because the layout has no child views referenced here. Every inflate call ends in bind, and
 * getRoot returns the same view that bind was given.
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

public final class EmptyPhoneContactsSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EmptyPhoneContactsSearchBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyPhoneContactsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyPhoneContactsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only influences layout params at this point. Attaching is done separately, so the
    // view is never added twice.
    View root = inflater.inflate(R.layout.empty_phone_contacts_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyPhoneContactsSearchBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, so a missing view fails with a clear message naming rootView
    // instead of failing at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptyPhoneContactsSearchBinding((LinearLayout) rootView);
  }
}
