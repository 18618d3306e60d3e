/*
 * Binds the carte search layout: a search EditText, a back icon, a delete icon, a results
 * RecyclerView and a search text under a LinearLayout root. inflate builds the tree from the
 * layout resource and hands it to bind. bind finds the five views by id in a fixed order and
 * constructs the binding only when all are present. Input handling, such as reacting to typed text
 * or clearing it through ivDelete, is not wired here.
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

public final class ActivityCarteListSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as EditText; a view of a different class under this id makes the lookup throw
   * ClassCastException.
   */
  @NonNull
  public final EditText etFriendSearch;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RecyclerView rvFriendSearch;

  @NonNull
  public final TextView tvSearch;

  private ActivityCarteListSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etFriendSearch, @NonNull ImageView iconBack, @NonNull ImageView ivDelete,
      @NonNull RecyclerView rvFriendSearch, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etFriendSearch = etFriendSearch;
    this.iconBack = iconBack;
    this.ivDelete = ivDelete;
    this.rvFriendSearch = rvFriendSearch;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarteListSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the tree detached, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarteListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false during inflation and done by addView afterwards; with
    // attachToParent true the parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_carte_list_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarteListSearchBinding bind(@NonNull View rootView) {
    // Each lookup records the field name of the view before leaving the block when it is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.et_friend_search;
      EditText etFriendSearch = rootView.findViewById(id);
      if (etFriendSearch == null) {
        missingId = "etFriendSearch";
        break missingId;
      }

      id = R.id.icon_back;
      ImageView iconBack = rootView.findViewById(id);
      if (iconBack == null) {
        missingId = "iconBack";
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        missingId = "ivDelete";
        break missingId;
      }

      id = R.id.rv_friend_search;
      RecyclerView rvFriendSearch = rootView.findViewById(id);
      if (rvFriendSearch == null) {
        missingId = "rvFriendSearch";
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        missingId = "tvSearch";
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise ClassCastException.
      return new ActivityCarteListSearchBinding((LinearLayout) rootView, etFriendSearch, iconBack,
          ivDelete, rvFriendSearch, tvSearch);
    }
    // The first absent view in lookup order is named: if the text field and back icon exist but
    // the delete icon does not, the message ends with "ivDelete".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
