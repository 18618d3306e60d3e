/*
 * Binds the activity_meet_phonebook layout: a LinearLayout root holding a RecyclerView and a title
 * LinearLayout. inflate builds the root, optionally adds it to a parent, and calls bind. bind
 * requires both views and throws at the first one missing, so a returned binding has both fields
 * set. The RecyclerView's adapter and layout manager are not set here.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class ActivityMeetPhonebookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPhonebook;

  @NonNull
  public final LinearLayout titleContainer;

  private ActivityMeetPhonebookBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPhonebook, @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.rvPhonebook = rvPhonebook;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeetPhonebookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetPhonebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_meet_phonebook, parent, false);
    // Attaching is separate from inflation, so a true attachToParent with a null parent throws at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeetPhonebookBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with that view's field name set.
    int id;
    String missingId;
    missingId: {
      // rvPhonebook is looked up first. If it is missing, titleContainer is never searched and the
      // message ends in "rvPhonebook".
      id = R.id.rv_phonebook;
      missingId = "rvPhonebook";
      RecyclerView rvPhonebook = rootView.findViewById(id);
      if (rvPhonebook == null) {
        break missingId;
      }

      id = R.id.title_container;
      missingId = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; another root type throws ClassCastException even
      // though both views were found.
      return new ActivityMeetPhonebookBinding((LinearLayout) rootView, rvPhonebook, titleContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
