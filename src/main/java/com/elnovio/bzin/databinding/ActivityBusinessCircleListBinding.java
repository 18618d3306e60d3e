/*
 * Wraps the business circle list layout, giving typed access to a back image, a RecyclerView and a
 * title text under a LinearLayout root. inflate creates the view tree from the layout resource and
 * passes it to bind. bind finds the three views by id in order and builds the binding only when
 * all are present, otherwise it throws naming the first one absent.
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

import com.elnovio.bzin.R;

public final class ActivityBusinessCircleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Only the reference is held; no adapter or layout manager is set by this class.
   */
  @NonNull
  public final RecyclerView rvBusinessCircle;

  @NonNull
  public final TextView tvTitle;

  private ActivityBusinessCircleListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvBusinessCircle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvBusinessCircle = rvBusinessCircle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessCircleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the tree detached, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessCircleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false during inflation and done by addView afterwards; parent must be
    // non-null when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_business_circle_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessCircleListBinding bind(@NonNull View rootView) {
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

      id = R.id.rv_business_circle;
      RecyclerView rvBusinessCircle = rootView.findViewById(id);
      if (rvBusinessCircle == null) {
        missingId = "rvBusinessCircle";
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new ActivityBusinessCircleListBinding((LinearLayout) rootView, ivBack,
          rvBusinessCircle, tvTitle);
    }
    // Reached only after a break has set missingId, e.g. a layout without the list ends with
    // "Missing required view with ID: rvBusinessCircle".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
