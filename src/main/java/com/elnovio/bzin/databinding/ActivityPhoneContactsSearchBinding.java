/*
 * Binds the activity_phone_contacts_search layout: a search EditText, a delete ImageView, a
 * results RecyclerView and a cancel TextView. Inflating hands the new root to bind, which resolves
 * the four children in turn and builds the instance only if every one is present. Otherwise it
 * throws with the name of the first missing child.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class ActivityPhoneContactsSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPhonebookSearch;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RecyclerView rvPhonebookSearch;

  @NonNull
  public final TextView tvCancelSearch;

  /**
   * Private and called only from bind, so fields are never null for a constructed instance.
   */
  private ActivityPhoneContactsSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPhonebookSearch, @NonNull ImageView ivDelete,
      @NonNull RecyclerView rvPhonebookSearch, @NonNull TextView tvCancelSearch) {
    this.rootView = rootView;
    this.etPhonebookSearch = etPhonebookSearch;
    this.ivDelete = ivDelete;
    this.rvPhonebookSearch = rvPhonebookSearch;
    this.tvCancelSearch = tvCancelSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneContactsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneContactsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns this layout's root because attachToRoot is false; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_phone_contacts_search, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneContactsSearchBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The labeled block lets any failed lookup jump straight to the throw with missingId already
    // set. If et_phonebook_search and iv_delete exist but rv_phonebook_search does not, the
    // message ends in "rvPhonebookSearch" and tv_cancel_search is not looked up.
    missingId: {
      id = R.id.et_phonebook_search;
      missingId = "etPhonebookSearch";
      EditText etPhonebookSearch = rootView.findViewById(id);
      if (etPhonebookSearch == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      missingId = "ivDelete";
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.rv_phonebook_search;
      missingId = "rvPhonebookSearch";
      RecyclerView rvPhonebookSearch = rootView.findViewById(id);
      if (rvPhonebookSearch == null) {
        break missingId;
      }

      id = R.id.tv_cancel_search;
      missingId = "tvCancelSearch";
      TextView tvCancelSearch = rootView.findViewById(id);
      if (tvCancelSearch == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityPhoneContactsSearchBinding((LinearLayout) rootView, etPhonebookSearch,
          ivDelete, rvPhonebookSearch, tvCancelSearch);
    }
    // Thrown for the first absent child only, even when several are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
