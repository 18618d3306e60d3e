/*
 * Collects four required views of the activity_meet_phonebook_detail_search layout into final
 * fields: an EditText, an ImageView, a RecyclerView and a TextView. inflate turns the layout into
 * a view tree, can add it to a parent, and hands the root to bind. bind looks up each ID inside
 * that root, stops at the first miss, and otherwise wraps everything in one binding whose getRoot
 * returns that same root.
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

public final class ActivityMeetPhonebookDetailSearchBinding implements ViewBinding {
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

  private ActivityMeetPhonebookDetailSearchBinding(@NonNull LinearLayout rootView,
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
    // This is the same LinearLayout object that bind received, so it is the top of the tree that
    // every field lives under.
    return rootView;
  }

  @NonNull
  public static ActivityMeetPhonebookDetailSearchBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetPhonebookDetailSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here, so inflate returns the new root. Attaching, if
    // asked for, happens on the next line instead.
    View root = inflater.inflate(R.layout.activity_meet_phonebook_detail_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeetPhonebookDetailSearchBinding bind(@NonNull View rootView) {
    // Leaves the block holding the name of the first view that is missing.
    String missingId;
    // Each lookup searches only rootView and its descendants. R.id.iv_delete and
    // R.id.tv_cancel_search are also used by ActivityMeetPhonebookListSearchBinding, and this does
    // no harm because each binding searches only its own tree. If etPhonebookSearch and ivDelete
    // are both missing, only "etPhonebookSearch" is named, because it is checked first.
    missingId: {
      missingId = "etPhonebookSearch";
      EditText etPhonebookSearch = rootView.findViewById(R.id.et_phonebook_search);
      if (etPhonebookSearch == null) {
        break missingId;
      }

      missingId = "ivDelete";
      ImageView ivDelete = rootView.findViewById(R.id.iv_delete);
      if (ivDelete == null) {
        break missingId;
      }

      missingId = "rvPhonebookSearch";
      RecyclerView rvPhonebookSearch = rootView.findViewById(R.id.rv_phonebook_search);
      if (rvPhonebookSearch == null) {
        break missingId;
      }

      missingId = "tvCancelSearch";
      TextView tvCancelSearch = rootView.findViewById(R.id.tv_cancel_search);
      if (tvCancelSearch == null) {
        break missingId;
      }

      // All four lookups have succeeded by this point. The cast still requires the root to be a
      // LinearLayout.
      return new ActivityMeetPhonebookDetailSearchBinding((LinearLayout) rootView,
          etPhonebookSearch, ivDelete, rvPhonebookSearch, tvCancelSearch);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
