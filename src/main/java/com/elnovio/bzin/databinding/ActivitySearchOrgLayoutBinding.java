/*
 * Binds the tree inflated from R.layout.activity_search_org_layout to a RecyclerView and a nested
 * LinearLayout, with a LinearLayout root. bind looks up both views in order and either returns a
 * complete binding or throws NullPointerException naming the missing field.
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

public final class ActivitySearchOrgLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvOrgSearchList;

  @NonNull
  public final LinearLayout searchContainer;

  private ActivitySearchOrgLayoutBinding(@NonNull LinearLayout rootView,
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
  public static ActivitySearchOrgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchOrgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root is returned and bound; attaching to a non-null parent
    // is done by hand below.
    View root = inflater.inflate(R.layout.activity_search_org_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchOrgLayoutBinding bind(@NonNull View rootView) {
    // Each step records the field name so the exception names the first missing view.
    int id;
    String missingId;
    missingId: {
      // findViewById searches the whole subtree under rootView; a match that is not a RecyclerView
      // throws ClassCastException here.
      id = R.id.rv_org_search_list;
      missingId = "rvOrgSearchList";
      RecyclerView rvOrgSearchList = rootView.findViewById(id);
      if (rvOrgSearchList == null) {
        break missingId;
      }

      id = R.id.search_container;
      missingId = "searchContainer";
      // searchContainer is looked up as a separate LinearLayout inside the tree and is not the
      // root.
      LinearLayout searchContainer = rootView.findViewById(id);
      if (searchContainer == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root is cast to LinearLayout and throws
      // ClassCastException if it is anything else.
      return new ActivitySearchOrgLayoutBinding((LinearLayout) rootView, rvOrgSearchList,
          searchContainer);
    }
    // If rv_org_search_list is absent, the message ends in rvOrgSearchList and search_container is
    // never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
