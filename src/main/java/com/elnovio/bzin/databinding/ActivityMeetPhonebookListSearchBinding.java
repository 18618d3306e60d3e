/*
 * Gathers four required views of the activity_meet_phonebook_list_search layout into final fields:
 * an EditText, an ImageView, a RecyclerView and a TextView. inflate creates the tree, optionally
 * adds it to a parent, then calls bind. bind resolves each ID under the root in a fixed order. If
 * any view is absent it throws a NullPointerException naming that field; otherwise it returns a
 * binding whose getRoot is the root it was given.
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

public final class ActivityMeetPhonebookListSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etFriendSearch;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RecyclerView rvMeetPhonebook;

  @NonNull
  public final TextView tvCancelSearch;

  private ActivityMeetPhonebookListSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etFriendSearch, @NonNull ImageView ivDelete,
      @NonNull RecyclerView rvMeetPhonebook, @NonNull TextView tvCancelSearch) {
    this.rootView = rootView;
    this.etFriendSearch = etFriendSearch;
    this.ivDelete = ivDelete;
    this.rvMeetPhonebook = rvMeetPhonebook;
    this.tvCancelSearch = tvCancelSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeetPhonebookListSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form never attaches. The returned root has no parent until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetPhonebookListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value pointing at the layout root, not at
    // the parent. The parent is used only for layout params.
    View root = inflater.inflate(R.layout.activity_meet_phonebook_list_search, parent, false);
    // A true attachToParent with a null parent fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeetPhonebookListSearchBinding bind(@NonNull View rootView) {
    // Leaves the block holding the name of the first view that is missing.
    String missingId;
    // The order is etFriendSearch, ivDelete, rvMeetPhonebook, tvCancelSearch. For example, if only
    // tv_cancel_search is missing, the first three lookups pass and the message ends with
    // "tvCancelSearch". R.id.rv_meet_phonebook is the same ID that
    // ActivityMeetPhonebookListBinding looks up, but each binding searches only its own tree.
    missingId: {
      missingId = "etFriendSearch";
      EditText etFriendSearch = rootView.findViewById(R.id.et_friend_search);
      if (etFriendSearch == null) {
        break missingId;
      }

      missingId = "ivDelete";
      ImageView ivDelete = rootView.findViewById(R.id.iv_delete);
      if (ivDelete == null) {
        break missingId;
      }

      missingId = "rvMeetPhonebook";
      RecyclerView rvMeetPhonebook = rootView.findViewById(R.id.rv_meet_phonebook);
      if (rvMeetPhonebook == null) {
        break missingId;
      }

      missingId = "tvCancelSearch";
      TextView tvCancelSearch = rootView.findViewById(R.id.tv_cancel_search);
      if (tvCancelSearch == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout, or ClassCastException is thrown.
      return new ActivityMeetPhonebookListSearchBinding((LinearLayout) rootView, etFriendSearch,
          ivDelete, rvMeetPhonebook, tvCancelSearch);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
