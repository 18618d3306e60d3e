/*
 * Binds the activity_received_search_layout layout: a search EditText, a delete ImageView, the
 * LinearLayout holding the search row, a results RecyclerView and a cancel TextView. The inflate
 * overloads create the view tree and hand its root to bind. bind resolves the five children in
 * alphabetical order of their field names and returns an instance only if all are found; otherwise
 * it throws naming the first absent one.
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

public final class ActivityReceivedSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPhonebookSearch;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout linSearch;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final TextView tvCancel;

  /**
   * Private, so every instance comes from bind with all five views present.
   */
  private ActivityReceivedSearchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPhonebookSearch, @NonNull ImageView ivDelete,
      @NonNull LinearLayout linSearch, @NonNull RecyclerView rvSearch, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.etPhonebookSearch = etPhonebookSearch;
    this.ivDelete = ivDelete;
    this.linSearch = linSearch;
    this.rvSearch = rvSearch;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceivedSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is returned detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceivedSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false sizes the root for parent while returning the root
    // itself, which bind needs.
    View root = inflater.inflate(R.layout.activity_received_search_layout, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceivedSearchLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each lookup assigns missingId before searching, so the throw below names the first child not
    // found; with tv_cancel absent the message ends in "tvCancel", after the other four lookups
    // have succeeded.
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

      id = R.id.tv_cancel;
      missingId = "tvCancel";
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // Argument order must match the constructor's; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ActivityReceivedSearchLayoutBinding((LinearLayout) rootView, etPhonebookSearch,
          ivDelete, linSearch, rvSearch, tvCancel);
    }
    // Reached only through a break; the message uses the field name rather than the numeric ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
