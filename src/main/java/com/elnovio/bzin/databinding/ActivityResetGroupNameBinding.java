/*
 * Binds the tree inflated from R.layout.activity_reset_group_name, exposing one EditText, one
 * ImageView and a nested LinearLayout named titleContainer. inflate hands its result to bind,
 * which looks up the three views in order and throws on the first one missing. The root must
 * itself be a LinearLayout.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class ActivityResetGroupNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etGroupName;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout titleContainer;

  /**
   * Private, so only bind builds an instance, and it does so after all three views have been
   * found.
   */
  private ActivityResetGroupNameBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etGroupName, @NonNull ImageView ivDelete,
      @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.etGroupName = etGroupName;
    this.ivDelete = ivDelete;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetGroupNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetGroupNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so bind receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.activity_reset_group_name, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetGroupNameBinding bind(@NonNull View rootView) {
    // Each step records the field name so the exception names the first missing view.
    int id;
    String missingId;
    missingId: {
      id = R.id.et_group_name;
      missingId = "etGroupName";
      EditText etGroupName = rootView.findViewById(id);
      if (etGroupName == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      missingId = "ivDelete";
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      // titleContainer is a LinearLayout found by id inside the tree, separate from the root
      // LinearLayout that getRoot returns.
      id = R.id.title_container;
      missingId = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout, even
      // though all three lookups succeeded.
      return new ActivityResetGroupNameBinding((LinearLayout) rootView, etGroupName, ivDelete,
          titleContainer);
    }
    // For example, if et_group_name is found but iv_delete is not, the message ends in ivDelete
    // and titleContainer is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
