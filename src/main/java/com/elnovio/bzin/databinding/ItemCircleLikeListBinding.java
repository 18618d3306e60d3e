/*
 * Gives typed access to the views of the item_circle_like_list layout: a RelativeLayout root
 * holding a HeadView, two ImageViews and three TextViews. Both inflate overloads end in bind, and
 * callers may also call bind on a root they have already inflated. bind looks up each view by ID
 * and either returns a binding with every field set or throws. All fields are final and set only
 * in the private constructor, so a binding that bind returns never holds a null view.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.HeadView;
import com.elnovio.bzin.R;

public final class ItemCircleLikeListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivIm;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvComp;

  @NonNull
  public final TextView tvTime;

  private ItemCircleLikeListBinding(@NonNull RelativeLayout rootView, @NonNull HeadView headView,
      @NonNull ImageView iv, @NonNull ImageView ivIm, @NonNull TextView name,
      @NonNull TextView tvComp, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.headView = headView;
    this.iv = iv;
    this.ivIm = ivIm;
    this.name = name;
    this.tvComp = tvComp;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleLikeListBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the root gets no layout params from a parent and is not attached; the
    // caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleLikeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so layout params still come from a non-null
    // parent while the view is added separately below. If attachToParent is true, parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_circle_like_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleLikeListBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    int id;
    String missingView;
    missingId: {
      id = R.id.head_view;
      missingView = "headView";
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      // This ID comes from the medialib module's R class, not this module's, so the lookup
      // succeeds only if the view in the layout carries that library's ID.
      id = com.elnovio.medialib.R.id.iv;
      missingView = "iv";
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_im;
      missingView = "ivIm";
      ImageView ivIm = rootView.findViewById(id);
      if (ivIm == null) {
        break missingId;
      }

      id = R.id.name;
      missingView = "name";
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_comp;
      missingView = "tvComp";
      TextView tvComp = rootView.findViewById(id);
      if (tvComp == null) {
        break missingId;
      }

      id = R.id.tv_time;
      missingView = "tvTime";
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast works only if the layout's root is a RelativeLayout; any other root type makes
      // bind throw ClassCastException instead of the NullPointerException below.
      return new ItemCircleLikeListBinding((RelativeLayout) rootView, headView, iv, ivIm, name,
          tvComp, tvTime);
    }
    // Only a break reaches this line. For example, if the layout lacks tv_time, every earlier
    // lookup succeeds and the message ends in "tvTime".
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
