/*
 * Binds the views of the activity_meet_phonebook_detail layout to typed final fields, so callers
 * do not have to look them up by ID. Both inflate overloads build the view tree and pass its root
 * to bind. bind can also be called on its own with a root that is already inflated. It finds four
 * required child views and builds the binding through the private constructor, and no field
 * changes after that.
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

public final class ActivityMeetPhonebookDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rvPhonebook;

  @NonNull
  public final SwipeRefreshLayout srlPhonebook;

  @NonNull
  public final LinearLayout titleContainer;

  private ActivityMeetPhonebookDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSearch, @NonNull RecyclerView rvPhonebook,
      @NonNull SwipeRefreshLayout srlPhonebook, @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.llSearch = llSearch;
    this.rvPhonebook = rvPhonebook;
    this.srlPhonebook = srlPhonebook;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeetPhonebookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a parent and is not added
    // anywhere, so the caller must place getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetPhonebookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent, which is what bind needs. The parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_meet_phonebook_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeetPhonebookDetailBinding bind(@NonNull View rootView) {
    // Leaves the block holding the name of the first view that is missing.
    String missingId;
    // Lookups run in alphabetical order of the field names. For example, if ll_search is found but
    // rv_phonebook is not, the block exits with missingId "rvPhonebook". The message then ends
    // with that field name, not the resource name, and any later missing views go unreported.
    missingId: {
      missingId = "llSearch";
      LinearLayout llSearch = rootView.findViewById(R.id.ll_search);
      if (llSearch == null) {
        break missingId;
      }

      missingId = "rvPhonebook";
      RecyclerView rvPhonebook = rootView.findViewById(R.id.rv_phonebook);
      if (rvPhonebook == null) {
        break missingId;
      }

      missingId = "srlPhonebook";
      SwipeRefreshLayout srlPhonebook = rootView.findViewById(R.id.srl_phonebook);
      if (srlPhonebook == null) {
        break missingId;
      }

      missingId = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout. Any other view type fails this cast with a
      // ClassCastException, but only after all four lookups have succeeded.
      return new ActivityMeetPhonebookDetailBinding((LinearLayout) rootView, llSearch, rvPhonebook,
          srlPhonebook, titleContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
