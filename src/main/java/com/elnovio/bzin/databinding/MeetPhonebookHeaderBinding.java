/*
 * Binds the meet_phonebook_header layout, whose only required view is the TextView tvOnsitNumber
 * inside a LinearLayout root. inflate produces the view, and bind looks up that one ID and throws
 * if it is absent.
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

public final class MeetPhonebookHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOnsitNumber;

  private MeetPhonebookHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvOnsitNumber) {
    this.rootView = rootView;
    this.tvOnsitNumber = tvOnsitNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetPhonebookHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetPhonebookHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false gives the root layout params from parent
    // without adding it to parent; adding, if asked for, happens next.
    View root = inflater.inflate(R.layout.meet_phonebook_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetPhonebookHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    String missingId;
    // With a single lookup, missingId can only hold "tvOnsitNumber" when the block is left, so a
    // failure always reads "Missing required view with ID: tvOnsitNumber".
    missingId: {
      missingId = "tvOnsitNumber";
      TextView tvOnsitNumber = rootView.findViewById(R.id.tv_onsit_number);
      if (tvOnsitNumber == null) {
        break missingId;
      }

      return new MeetPhonebookHeaderBinding((LinearLayout) rootView, tvOnsitNumber);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
