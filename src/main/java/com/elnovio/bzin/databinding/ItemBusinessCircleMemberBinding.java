/*
 * Binds the item_business_circle_member layout, a LinearLayout root with seven required children:
 * three TextViews, a RoundedImageView, a HeadView and two LinearLayouts. inflate only builds the
 * tree first; after that, inflate and bind behave the same. bind checks the seven views in the
 * order they are declared and stops at the first missing one, so a broken layout reports one name
 * per attempt even when several views are gone. The resulting object cannot change: every field is
 * final and is set once by the private constructor.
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
import com.elnovio.baselib.widget.roundedimageview.RoundedImageView;
import com.elnovio.bzin.R;

public final class ItemBusinessCircleMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView busiCircleMemComp;

  @NonNull
  public final RoundedImageView busiCircleMemCompLogo;

  @NonNull
  public final HeadView busiCircleMemHeadView;

  @NonNull
  public final TextView busiCircleMemName;

  @NonNull
  public final TextView busiCircleMemPosition;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout llBusiCircleMemComp;

  /**
   * Private, so every instance comes from bind, which passes in only non-null views found under
   * rootView.
   */
  private ItemBusinessCircleMemberBinding(@NonNull LinearLayout rootView,
      @NonNull TextView busiCircleMemComp, @NonNull RoundedImageView busiCircleMemCompLogo,
      @NonNull HeadView busiCircleMemHeadView, @NonNull TextView busiCircleMemName,
      @NonNull TextView busiCircleMemPosition, @NonNull LinearLayout content,
      @NonNull LinearLayout llBusiCircleMemComp) {
    this.rootView = rootView;
    this.busiCircleMemComp = busiCircleMemComp;
    this.busiCircleMemCompLogo = busiCircleMemCompLogo;
    this.busiCircleMemHeadView = busiCircleMemHeadView;
    this.busiCircleMemName = busiCircleMemName;
    this.busiCircleMemPosition = busiCircleMemPosition;
    this.content = content;
    this.llBusiCircleMemComp = llBusiCircleMemComp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusinessCircleMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusinessCircleMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is non-null, the root LinearLayout gets layout params derived from it, but the
    // inflater itself never attaches the root.
    View root = inflater.inflate(R.layout.item_business_circle_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusinessCircleMemberBinding bind(@NonNull View rootView) {
    // Each lookup records its field name; the first missing view breaks out with it.
    int id;
    String missingName;
    missingId: {
      id = R.id.busi_circle_mem_comp;
      missingName = "busiCircleMemComp";
      TextView busiCircleMemComp = rootView.findViewById(id);
      if (busiCircleMemComp == null) {
        break missingId;
      }

      id = R.id.busi_circle_mem_comp_logo;
      missingName = "busiCircleMemCompLogo";
      RoundedImageView busiCircleMemCompLogo = rootView.findViewById(id);
      if (busiCircleMemCompLogo == null) {
        break missingId;
      }

      id = R.id.busi_circle_mem_head_view;
      missingName = "busiCircleMemHeadView";
      // findViewById returns a generic type inferred from this assignment, so a view of another
      // class under busi_circle_mem_head_view throws ClassCastException here instead of being
      // reported as missing.
      HeadView busiCircleMemHeadView = rootView.findViewById(id);
      if (busiCircleMemHeadView == null) {
        break missingId;
      }

      id = R.id.busi_circle_mem_name;
      missingName = "busiCircleMemName";
      TextView busiCircleMemName = rootView.findViewById(id);
      if (busiCircleMemName == null) {
        break missingId;
      }

      id = R.id.busi_circle_mem_position;
      missingName = "busiCircleMemPosition";
      TextView busiCircleMemPosition = rootView.findViewById(id);
      if (busiCircleMemPosition == null) {
        break missingId;
      }

      // This content id comes from the app's own R class imported above, not from the platform's
      // android.R, and is looked up like any other child.
      id = R.id.content;
      missingName = "content";
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ll_busi_circle_mem_comp;
      missingName = "llBusiCircleMemComp";
      LinearLayout llBusiCircleMemComp = rootView.findViewById(id);
      if (llBusiCircleMemComp == null) {
        break missingId;
      }

      return new ItemBusinessCircleMemberBinding((LinearLayout) rootView, busiCircleMemComp,
          busiCircleMemCompLogo, busiCircleMemHeadView, busiCircleMemName, busiCircleMemPosition,
          content, llBusiCircleMemComp);
    }
    // Example: a layout lacking only busi_circle_mem_position passes the first four checks and
    // fails with "Missing required view with ID: busiCircleMemPosition".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
