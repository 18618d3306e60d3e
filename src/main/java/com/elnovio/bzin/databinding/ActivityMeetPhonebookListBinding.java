/*
 * Holds the two required views of the activity_meet_phonebook_list layout: a RecyclerView and the
 * LinearLayout behind titleContainer. Creation always ends in bind, either directly or after one
 * of the inflate overloads. bind throws a NullPointerException that names the field whose view was
 * not found.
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

public final class ActivityMeetPhonebookListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMeetPhonebook;

  @NonNull
  public final LinearLayout titleContainer;

  private ActivityMeetPhonebookListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMeetPhonebook, @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.rvMeetPhonebook = rvMeetPhonebook;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeetPhonebookListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the result is a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetPhonebookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attachToRoot argument is fixed at false so that the returned view is this layout's root.
    // That root is what bind casts and stores.
    View root = inflater.inflate(R.layout.activity_meet_phonebook_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeetPhonebookListBinding bind(@NonNull View rootView) {
    // Leaves the block holding the name of the first view that is missing.
    String missingId;
    // rv_meet_phonebook is checked before title_container. If both are absent, the message names
    // only "rvMeetPhonebook".
    missingId: {
      missingId = "rvMeetPhonebook";
      RecyclerView rvMeetPhonebook = rootView.findViewById(R.id.rv_meet_phonebook);
      if (rvMeetPhonebook == null) {
        break missingId;
      }

      missingId = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even when both children
      // were found.
      return new ActivityMeetPhonebookListBinding((LinearLayout) rootView, rvMeetPhonebook,
          titleContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
