/*
 * Wraps the views of fragment_org_member_entry_list_yueyun: a member RecyclerView and a title
 * container LinearLayout inside a LinearLayout root. Either inflate overload ends in bind, which
 * resolves rvOrgMembers and then titleContainer. It fails on the first one absent, so a built
 * binding has both views set.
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

public final class FragmentOrgMemberEntryListYueyunBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvOrgMembers;

  @NonNull
  public final LinearLayout titleContainer;

  private FragmentOrgMemberEntryListYueyunBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvOrgMembers, @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.rvOrgMembers = rvOrgMembers;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attaching, so the root carries no parent-derived
   * layout params.
   */
  @NonNull
  public static FragmentOrgMemberEntryListYueyunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrgMemberEntryListYueyunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_org_member_entry_list_yueyun, parent, false);
    // A non-null parent is required when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrgMemberEntryListYueyunBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by it.
    int id;
    String missingName;
    missingId: {
      id = R.id.rv_org_members;
      missingName = "rvOrgMembers";
      RecyclerView rvOrgMembers = rootView.findViewById(id);
      if (rvOrgMembers == null) {
        break missingId;
      }

      id = R.id.title_container;
      missingName = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException here rather than returning a binding.
      return new FragmentOrgMemberEntryListYueyunBinding((LinearLayout) rootView, rvOrgMembers,
          titleContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
