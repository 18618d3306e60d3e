/*
 * Binds the activity_chat_search layout: a text field, a delete icon, a results list and a cancel
 * label, held in final public fields. inflate creates the tree, optionally adds it to a parent,
 * and calls bind. bind also works on a tree inflated elsewhere, as long as it contains all four
 * IDs. Lookups stop at the first missing view and throw a NullPointerException naming that field.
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

public final class ActivityChatSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etChatSearch;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RecyclerView rvChatSearch;

  @NonNull
  public final TextView tvCancelSearch;

  /**
   * Only bind calls this, after every view was found, so no instance exists with a null field.
   */
  private ActivityChatSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etChatSearch,
      @NonNull ImageView ivDelete, @NonNull RecyclerView rvChatSearch,
      @NonNull TextView tvCancelSearch) {
    this.rootView = rootView;
    this.etChatSearch = etChatSearch;
    this.ivDelete = ivDelete;
    this.rvChatSearch = rvChatSearch;
    this.tvCancelSearch = tvCancelSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the layout params declared on the XML root have nothing to resolve
    // against, and the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the root is added at most once, by the addView below.
    View root = inflater.inflate(R.layout.activity_chat_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatSearchBinding bind(@NonNull View rootView) {
    // Tracks the field name of the view being looked up, reported if it is missing.
    String missingId;
    // The order of checks decides which name is reported when several views are absent: with both
    // iv_delete and tv_cancel_search missing, the message names ivDelete.
    missingId: {
      missingId = "etChatSearch";
      EditText etChatSearch = (EditText) rootView.findViewById(R.id.et_chat_search);
      if (etChatSearch == null) {
        break missingId;
      }

      missingId = "ivDelete";
      ImageView ivDelete = (ImageView) rootView.findViewById(R.id.iv_delete);
      if (ivDelete == null) {
        break missingId;
      }

      missingId = "rvChatSearch";
      RecyclerView rvChatSearch = (RecyclerView) rootView.findViewById(R.id.rv_chat_search);
      if (rvChatSearch == null) {
        break missingId;
      }

      missingId = "tvCancelSearch";
      TextView tvCancelSearch = (TextView) rootView.findViewById(R.id.tv_cancel_search);
      if (tvCancelSearch == null) {
        break missingId;
      }

      // All four lookups succeeded; a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new ActivityChatSearchBinding((LinearLayout) rootView, etChatSearch, ivDelete,
          rvChatSearch, tvCancelSearch);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
