/*
 * Binds the fragment_meet_phonebook_detail layout, exposing its phonebook RecyclerView and
 * SwipeRefreshLayout as final fields. Callers get an instance from inflate, which inflates and
 * optionally attaches the layout, or from bind on an existing root. The lookups happen once, so
 * later code uses the fields without searching the tree again.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class FragmentMeetPhonebookDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPhonebook;

  @NonNull
  public final SwipeRefreshLayout srlPhonebook;

  private FragmentMeetPhonebookDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPhonebook, @NonNull SwipeRefreshLayout srlPhonebook) {
    this.rootView = rootView;
    this.rvPhonebook = rvPhonebook;
    this.srlPhonebook = srlPhonebook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeetPhonebookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent, so the root's layout_* attributes get no
    // parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeetPhonebookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_meet_phonebook_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeetPhonebookDetailBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.rv_phonebook;
      // missingId is set before each findViewById so that, if the lookup returns null, the
      // exception message names that view. Lookups run in field order and stop at the first miss.
      missingId = "rvPhonebook";
      RecyclerView rvPhonebook = rootView.findViewById(id);
      if (rvPhonebook == null) {
        break missingId;
      }

      id = R.id.srl_phonebook;
      missingId = "srlPhonebook";
      SwipeRefreshLayout srlPhonebook = rootView.findViewById(id);
      if (srlPhonebook == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if the layout's root is another
      // type.
      return new FragmentMeetPhonebookDetailBinding((LinearLayout) rootView, rvPhonebook,
          srlPhonebook);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
