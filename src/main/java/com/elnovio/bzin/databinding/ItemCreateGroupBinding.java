/*
 * Gives typed access to the item_create_group layout: a LinearLayout root containing a
 * LinearLayout, a HeadView, three TextViews and an ImageView. Both inflate overloads hand the
 * inflated root to bind, which callers may also call directly. bind looks up the six child views
 * in field order and, if all are found, returns a binding whose fields are all set; otherwise it
 * throws naming the first view not found.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.HeadView;
import com.elnovio.bzin.R;

public final class ItemCreateGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final HeadView friendListHeadView;

  @NonNull
  public final TextView friendListName;

  @NonNull
  public final TextView friendListPosition;

  /**
   * Callers must reference this field by its name exactly as written, since it matches the
   * friend_list_txt_lable ID used in bind.
   */
  @NonNull
  public final TextView friendListTxtLable;

  @NonNull
  public final ImageView ivSelect;

  private ItemCreateGroupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull HeadView friendListHeadView, @NonNull TextView friendListName,
      @NonNull TextView friendListPosition, @NonNull TextView friendListTxtLable,
      @NonNull ImageView ivSelect) {
    this.rootView = rootView;
    this.content = content;
    this.friendListHeadView = friendListHeadView;
    this.friendListName = friendListName;
    this.friendListPosition = friendListPosition;
    this.friendListTxtLable = friendListTxtLable;
    this.ivSelect = ivSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added below only when attachToParent is true, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.item_create_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    int id;
    String missingView;
    missingId: {
      // content is looked up first, so if both content and iv_select are missing the message names
      // "content".
      id = R.id.content;
      missingView = "content";
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.friend_list_head_view;
      missingView = "friendListHeadView";
      HeadView friendListHeadView = rootView.findViewById(id);
      if (friendListHeadView == null) {
        break missingId;
      }

      id = R.id.friend_list_name;
      missingView = "friendListName";
      TextView friendListName = rootView.findViewById(id);
      if (friendListName == null) {
        break missingId;
      }

      id = R.id.friend_list_position;
      missingView = "friendListPosition";
      TextView friendListPosition = rootView.findViewById(id);
      if (friendListPosition == null) {
        break missingId;
      }

      id = R.id.friend_list_txt_lable;
      missingView = "friendListTxtLable";
      TextView friendListTxtLable = rootView.findViewById(id);
      if (friendListTxtLable == null) {
        break missingId;
      }

      id = R.id.iv_select;
      missingView = "ivSelect";
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException.
      return new ItemCreateGroupBinding((LinearLayout) rootView, content, friendListHeadView,
          friendListName, friendListPosition, friendListTxtLable, ivSelect);
    }
    // For example, when every lookup but iv_select succeeds, the message ends in "ivSelect".
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
