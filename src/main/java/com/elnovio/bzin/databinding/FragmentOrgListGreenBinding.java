/*
 * Holds the views of fragment_org_list_green: a RecyclerView and a nested binding for an included
 * search layout, under a LinearLayout root. The inflate overloads lead to bind, which checks the
 * list first and the include second, and builds the holder only when both are found.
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

public final class FragmentOrgListGreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvOrgList;

  @NonNull
  public final IncludeSearchLayoutBinding searchLayout;

  private FragmentOrgListGreenBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvOrgList, @NonNull IncludeSearchLayoutBinding searchLayout) {
    this.rootView = rootView;
    this.rvOrgList = rvOrgList;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrgListGreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrgListGreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView, so the view handed to bind is the inflated layout itself
    // even when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_org_list_green, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrgListGreenBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by it.
    int id;
    String missingName;
    missingId: {
      id = R.id.rv_org_list;
      missingName = "rvOrgList";
      RecyclerView rvOrgList = rootView.findViewById(id);
      if (rvOrgList == null) {
        break missingId;
      }

      id = R.id.search_layout;
      missingName = "searchLayout";
      // Looked up as a plain View because only its presence is checked here; the found view is
      // then passed to IncludeSearchLayoutBinding.bind to build the nested binding.
      View searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }
      IncludeSearchLayoutBinding binding_searchLayout = IncludeSearchLayoutBinding.bind(searchLayout);

      return new FragmentOrgListGreenBinding((LinearLayout) rootView, rvOrgList,
          binding_searchLayout);
    }
    // Reports the first field whose view was absent, for example "rvOrgList" when the list is
    // missing, even if the include is missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
