/*
 * Binds the carte group layout, exposing only its title container next to the LinearLayout root.
 * inflate builds the tree from the layout resource and bind confirms that one child exists by id
 * before constructing the binding.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class ActivityCarteGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout titleContainer;

  private ActivityCarteGroupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarteGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the tree detached; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarteGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here and done by addView afterwards, so with attachToParent true
    // a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_carte_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarteGroupBinding bind(@NonNull View rootView) {
    // Each lookup records the field name of the view before leaving the block when it is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.title_container;
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        missingId = "titleContainer";
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, else ClassCastException.
      return new ActivityCarteGroupBinding((LinearLayout) rootView, titleContainer);
    }
    // Only a missing title container leads here, giving "Missing required view with ID:
    // titleContainer".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
