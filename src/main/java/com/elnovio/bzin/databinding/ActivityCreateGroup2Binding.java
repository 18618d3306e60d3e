/*
 * Wraps the views of the activity_create_group2 layout. The inflate overloads inflate the resource
 * and pass its root to bind, which looks up three children by ID and builds the binding only when
 * all of them exist. The root must be a LinearLayout, and getRoot returns it for the caller to
 * show.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class ActivityCreateGroup2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchFriend;

  @NonNull
  public final RecyclerView rvFriendList;

  @NonNull
  public final LinearLayout titleContainer;

  private ActivityCreateGroup2Binding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearchFriend, @NonNull RecyclerView rvFriendList,
      @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.etSearchFriend = etSearchFriend;
    this.rvFriendList = rvFriendList;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateGroup2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateGroup2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens in the next step, and it
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_create_group2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateGroup2Binding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is named in the exception.
    String missingId;
    // A missing child breaks out of this block to the throw. For example, with et_search_friend
    // present and rv_friend_list absent, the message ends in rvFriendList and the title_container
    // lookup is skipped.
    missingId: {
      missingId = "etSearchFriend";
      EditText etSearchFriend = (EditText) rootView.findViewById(R.id.et_search_friend);
      if (etSearchFriend == null) {
        break missingId;
      }

      missingId = "rvFriendList";
      RecyclerView rvFriendList = (RecyclerView) rootView.findViewById(R.id.rv_friend_list);
      if (rvFriendList == null) {
        break missingId;
      }

      missingId = "titleContainer";
      LinearLayout titleContainer = (LinearLayout) rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      // The unchecked cast means a root that is not a LinearLayout fails with ClassCastException
      // rather than the missing-view exception.
      return new ActivityCreateGroup2Binding((LinearLayout) rootView, etSearchFriend, rvFriendList,
          titleContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
