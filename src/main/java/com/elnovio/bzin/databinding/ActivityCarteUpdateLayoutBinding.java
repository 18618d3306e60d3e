/*
 * Binds the carte update layout: a RecyclerView, a SwipeRefreshLayout and a title container under
 * a RelativeLayout root. inflate builds the tree from the layout resource and hands it to bind.
 * bind finds the three views by id in order and constructs the binding only when all exist,
 * otherwise it throws naming the first missing field.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class ActivityCarteUpdateLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rv;

  /**
   * Only the reference is held; no refresh listener or refreshing state is set by this class.
   */
  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final LinearLayout titleContainer;

  private ActivityCarteUpdateLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rv, @NonNull SwipeRefreshLayout srl,
      @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.rv = rv;
    this.srl = srl;
    this.titleContainer = titleContainer;
  }

  /**
   * Returns RelativeLayout rather than View, so callers use the root's own type without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarteUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent keeps the tree detached, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarteUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false during inflation and done by addView afterwards; with
    // attachToParent true a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_carte_update_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarteUpdateLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the field name of the view before leaving the block when it is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        missingId = "rv";
        break missingId;
      }

      id = R.id.srl;
      SwipeRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        missingId = "srl";
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        missingId = "titleContainer";
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new ActivityCarteUpdateLayoutBinding((RelativeLayout) rootView, rv, srl,
          titleContainer);
    }
    // Lookup order decides the name: with both rv and srl absent, rv is checked first and the
    // message ends with "rv".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
