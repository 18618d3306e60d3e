/*
 * Binds the pop_folder layout, holding its LinearLayout root together with a ListView, a
 * FrameLayout and a plain View found by id. inflate creates the tree and delegates to bind, which
 * can also wrap an existing view. An instance exists only after all three lookups succeed.
 */
package com.elnovio.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.R;

public final class PopFolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listView;

  /**
   * Typed as View, so any kind of view with the margin id satisfies the lookup.
   */
  @NonNull
  public final View margin;

  @NonNull
  public final FrameLayout masker;

  private PopFolderBinding(@NonNull LinearLayout rootView, @NonNull ListView listView,
      @NonNull View margin, @NonNull FrameLayout masker) {
    this.rootView = rootView;
    this.listView = listView;
    this.margin = margin;
    this.masker = masker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params only; attaching is done by the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopFolderBinding bind(@NonNull View rootView) {
    String missingId;
    // Children are checked in order: listView, margin, masker. The first one not found ends the
    // block, so a missing margin throws with "margin" and masker is never looked up.
    missingId: {
      ListView listView = rootView.findViewById(R.id.listView);
      if (listView == null) {
        missingId = "listView";
        break missingId;
      }

      View margin = rootView.findViewById(R.id.margin);
      if (margin == null) {
        missingId = "margin";
        break missingId;
      }

      FrameLayout masker = rootView.findViewById(R.id.masker);
      if (masker == null) {
        missingId = "masker";
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new PopFolderBinding((LinearLayout) rootView, listView, margin, masker);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
