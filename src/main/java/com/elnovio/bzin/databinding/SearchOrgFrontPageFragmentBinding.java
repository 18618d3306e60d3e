/*
 * Gives typed access to the search_org_front_page_fragment layout: a LinearLayout root holding a
 * RecyclerView and a LinearLayout. The inflate overloads create the tree and delegate to bind.
 * bind finds both children by ID once and returns a binding only if both exist; otherwise it
 * throws, naming the first field it could not resolve.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class SearchOrgFrontPageFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvOrgSearchList;

  @NonNull
  public final LinearLayout searchContainer;

  private SearchOrgFrontPageFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvOrgSearchList, @NonNull LinearLayout searchContainer) {
    this.rootView = rootView;
    this.rvOrgSearchList = rvOrgSearchList;
    this.searchContainer = searchContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchOrgFrontPageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchOrgFrontPageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params, but the root is attached only through addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.search_org_front_page_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchOrgFrontPageFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    String missingId;
    // Lookups go in field order, so when both IDs are missing the error names rvOrgSearchList and
    // the second lookup never runs.
    missingId: {
      // The assignment casts to RecyclerView, so a view with this ID of another class throws
      // ClassCastException rather than reporting a missing ID.
      RecyclerView rvOrgSearchList = rootView.findViewById(R.id.rv_org_search_list);
      if (rvOrgSearchList == null) {
        missingId = "rvOrgSearchList";
        break missingId;
      }
      LinearLayout searchContainer = rootView.findViewById(R.id.search_container);
      if (searchContainer == null) {
        missingId = "searchContainer";
        break missingId;
      }
      // The root must itself be a LinearLayout, or the cast throws ClassCastException.
      return new SearchOrgFrontPageFragmentBinding((LinearLayout) rootView, rvOrgSearchList,
          searchContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
