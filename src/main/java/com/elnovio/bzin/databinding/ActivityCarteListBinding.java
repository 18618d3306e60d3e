/*
 * Binds the carte list layout: a back image, a RecyclerView, a SideBar widget and a title text
 * under a LinearLayout root. inflate turns the layout resource into a view tree and passes it to
 * bind. bind finds the four views by id in order and returns a binding only if every one exists,
 * otherwise it throws naming the first missing field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.SideBar;
import com.elnovio.bzin.R;

public final class ActivityCarteListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvFriendList;

  /**
   * A widget from com.elnovio.baselib.widget; bind only finds it, so any link between it and
   * rvFriendList is left to the caller.
   */
  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final TextView tvTitle;

  private ActivityCarteListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvFriendList, @NonNull SideBar sideBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvFriendList = rvFriendList;
    this.sideBar = sideBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarteListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent keeps the tree detached; getRoot() must be attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added with addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_carte_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarteListBinding bind(@NonNull View rootView) {
    // Each lookup records the field name of the view before leaving the block when it is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        missingId = "ivBack";
        break missingId;
      }

      id = R.id.rv_friend_list;
      RecyclerView rvFriendList = rootView.findViewById(id);
      if (rvFriendList == null) {
        missingId = "rvFriendList";
        break missingId;
      }

      id = R.id.side_bar;
      SideBar sideBar = rootView.findViewById(id);
      if (sideBar == null) {
        missingId = "sideBar";
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another type throws
      // ClassCastException.
      return new ActivityCarteListBinding((LinearLayout) rootView, ivBack, rvFriendList, sideBar,
          tvTitle);
    }
    // The lookup order fixes which name is reported: with both the list and the side bar absent,
    // the list is checked first, so the message ends with "rvFriendList".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
