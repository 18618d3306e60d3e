/*
 * Holds the single RecyclerView of the fragment_meet_phonebook_list layout together with the
 * LinearLayout root. inflate builds the layout and delegates to bind, which finds the list by ID.
 * bind either returns a binding or throws NullPointerException naming the missing view.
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

public final class FragmentMeetPhonebookListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMeetPhonebook;

  private FragmentMeetPhonebookListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMeetPhonebook) {
    this.rootView = rootView;
    this.rvMeetPhonebook = rvMeetPhonebook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeetPhonebookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeetPhonebookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The root is added to parent afterwards only
    // when requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_meet_phonebook_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeetPhonebookListBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.rv_meet_phonebook;
      missingId = "rvMeetPhonebook";
      RecyclerView rvMeetPhonebook = rootView.findViewById(id);
      // A null lookup leaves the block with missingId still "rvMeetPhonebook", giving the message
      // "Missing required view with ID: rvMeetPhonebook".
      if (rvMeetPhonebook == null) {
        break missingId;
      }

      return new FragmentMeetPhonebookListBinding((LinearLayout) rootView, rvMeetPhonebook);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
