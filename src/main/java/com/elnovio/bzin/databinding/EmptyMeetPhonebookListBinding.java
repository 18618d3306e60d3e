/*
 * Inflates or wraps the empty_meet_phonebook_list layout and keeps only its LinearLayout root,
 * since no child views are bound. Both inflate overloads end in bind, which rejects a null root
 * and then casts it.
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

public final class EmptyMeetPhonebookListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EmptyMeetPhonebookListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyMeetPhonebookListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyMeetPhonebookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.empty_meet_phonebook_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyMeetPhonebookListBinding bind(@NonNull View rootView) {
    // A null root is reported here as "rootView", because @NonNull is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a LinearLayout.
    return new EmptyMeetPhonebookListBinding((LinearLayout) rootView);
  }
}
