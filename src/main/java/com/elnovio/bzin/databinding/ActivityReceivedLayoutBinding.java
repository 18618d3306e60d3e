/*
 * Binds the activity_received_layout layout: a search EditText, the LinearLayout around it, a
 * results RecyclerView and a title container. Inflating passes the new root to bind, which
 * resolves the four children in order and returns an instance holding them. A missing child makes
 * bind throw instead, naming that child.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class ActivityReceivedLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPhonebookSearch;

  @NonNull
  public final LinearLayout linSearch;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final LinearLayout titleContainer;

  /**
   * All four children are required, so bind calls this only after every lookup succeeded.
   */
  private ActivityReceivedLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPhonebookSearch, @NonNull LinearLayout linSearch,
      @NonNull RecyclerView rvSearch, @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.etPhonebookSearch = etPhonebookSearch;
    this.linSearch = linSearch;
    this.rvSearch = rvSearch;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceivedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceivedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root; attaching is handled just
    // below.
    View root = inflater.inflate(R.layout.activity_received_layout, parent, false);
    // Passing true with a null parent throws before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceivedLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // A failed lookup breaks out with missingId still holding its name; if lin_search is absent,
    // the message reads "Missing required view with ID: linSearch" and rv_search and
    // title_container are not checked.
    missingId: {
      // The same et_phonebook_search ID appears in the search layouts too; only the view under
      // this root is bound.
      id = R.id.et_phonebook_search;
      missingId = "etPhonebookSearch";
      EditText etPhonebookSearch = rootView.findViewById(id);
      if (etPhonebookSearch == null) {
        break missingId;
      }

      id = R.id.lin_search;
      missingId = "linSearch";
      LinearLayout linSearch = rootView.findViewById(id);
      if (linSearch == null) {
        break missingId;
      }

      id = R.id.rv_search;
      missingId = "rvSearch";
      RecyclerView rvSearch = rootView.findViewById(id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.title_container;
      missingId = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      // The root view must be a LinearLayout for this cast to succeed.
      return new ActivityReceivedLayoutBinding((LinearLayout) rootView, etPhonebookSearch, linSearch,
          rvSearch, titleContainer);
    }
    // Only the first absent child is reported, even if others are missing as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
