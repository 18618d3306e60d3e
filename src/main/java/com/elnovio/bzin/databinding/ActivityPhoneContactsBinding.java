/*
 * Gives typed access to the children of the activity_phone_contacts layout: a search area, a
 * contacts RecyclerView, a SideBar and a title container. Both inflate overloads build the view
 * tree and pass its root to bind. bind looks up each child once and either returns an instance
 * holding all four or throws, naming the first child it could not find.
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
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.SideBar;
import com.elnovio.bzin.R;

public final class ActivityPhoneContactsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlSearchContent;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final LinearLayout titleContainer;

  /**
   * Only bind calls this, so every instance has all four children resolved, and final fields keep
   * them from being reassigned.
   */
  private ActivityPhoneContactsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlSearchContent, @NonNull RecyclerView rvContacts,
      @NonNull SideBar sideBar, @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.rlSearchContent = rlSearchContent;
    this.rvContacts = rvContacts;
    this.sideBar = sideBar;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params suited
    // to parent while still returning the layout's own root, which bind needs; attaching is done
    // by hand instead.
    View root = inflater.inflate(R.layout.activity_phone_contacts, parent, false);
    // Attaching needs a non-null parent; the one-argument inflate never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneContactsBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each step records the field name before searching, so a break leaves missingId naming the
    // first absent view; with side_bar absent, the message ends in "sideBar" and title_container
    // is never checked.
    missingId: {
      id = R.id.rl_search_content;
      missingId = "rlSearchContent";
      RelativeLayout rlSearchContent = rootView.findViewById(id);
      if (rlSearchContent == null) {
        break missingId;
      }

      id = R.id.rv_contacts;
      missingId = "rvContacts";
      RecyclerView rvContacts = rootView.findViewById(id);
      if (rvContacts == null) {
        break missingId;
      }

      id = R.id.side_bar;
      missingId = "sideBar";
      SideBar sideBar = rootView.findViewById(id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.title_container;
      missingId = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      // The layout's root view itself must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new ActivityPhoneContactsBinding((LinearLayout) rootView, rlSearchContent, rvContacts,
          sideBar, titleContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
