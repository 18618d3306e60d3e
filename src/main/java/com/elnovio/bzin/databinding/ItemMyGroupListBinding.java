/*
 * Binds item_my_group_list, a LinearLayout root with three child views found by ID in a fixed
 * order. inflate builds the tree and defers to bind, which throws a NullPointerException naming
 * the first field whose view is missing.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.HeadView;
import com.elnovio.bzin.R;

public final class ItemMyGroupListBinding implements ViewBinding {
  /**
   * The root handed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final TextView tvGroupName;

  private ItemMyGroupListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull HeadView headView, @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.content = content;
    this.headView = headView;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_group_list, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyGroupListBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "content";
      LinearLayout content = (LinearLayout) rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      missingId = "headView";
      // Cast to HeadView; a view of another class under head_view throws ClassCastException.
      HeadView headView = (HeadView) rootView.findViewById(R.id.head_view);
      if (headView == null) {
        break missingId;
      }

      missingId = "tvGroupName";
      TextView tvGroupName = (TextView) rootView.findViewById(R.id.tv_group_name);
      if (tvGroupName == null) {
        break missingId;
      }

      // This cast succeeds only if the root itself is a LinearLayout.
      return new ItemMyGroupListBinding((LinearLayout) rootView, content, headView, tvGroupName);
    }
    // A tree that has content but no head_view stops at the second lookup and reports headView;
    // tv_group_name is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
