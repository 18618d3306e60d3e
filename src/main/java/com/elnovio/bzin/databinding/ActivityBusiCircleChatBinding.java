/*
 * Holds typed references to the circle chat layout: three image views, a title text, a sliding tab
 * strip, a pager and an inner LinearLayout. inflate turns the layout resource into a view tree and
 * hands it to bind. bind looks each view up by id in a fixed order and builds the binding only
 * when all seven are present. Nothing here links the tab strip to the pager; the binding only
 * exposes both.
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
import androidx.viewpager.widget.ViewPager;

import com.elnovio.bzin.R;
import com.flyco.tablayout.SlidingTabLayout;

public final class ActivityBusiCircleChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCircleHome;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  /**
   * Found by id inside the tree and kept apart from rootView, which is the view bind received and
   * the one getRoot returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final SlidingTabLayout stlHome;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final ViewPager viewpager;

  private ActivityBusiCircleChatBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCircleHome, @NonNull ImageView imgLeft, @NonNull ImageView imgRight,
      @NonNull LinearLayout rootLayout, @NonNull SlidingTabLayout stlHome,
      @NonNull TextView txtTitle, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.imgCircleHome = imgCircleHome;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.rootLayout = rootLayout;
    this.stlHome = stlHome;
    this.txtTitle = txtTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusiCircleChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; the caller attaches getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusiCircleChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here because attachment is always false; it is
    // added afterwards with addView. A null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_busi_circle_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusiCircleChatBinding bind(@NonNull View rootView) {
    // Each lookup records the field name of the view before leaving the block when it is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.img_circle_home;
      ImageView imgCircleHome = rootView.findViewById(id);
      if (imgCircleHome == null) {
        missingId = "imgCircleHome";
        break missingId;
      }

      id = R.id.img_left;
      ImageView imgLeft = rootView.findViewById(id);
      if (imgLeft == null) {
        missingId = "imgLeft";
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = rootView.findViewById(id);
      if (imgRight == null) {
        missingId = "imgRight";
        break missingId;
      }

      id = R.id.root_layout;
      LinearLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        missingId = "rootLayout";
        break missingId;
      }

      id = R.id.stl_home;
      // The found view is assigned as a com.flyco.tablayout SlidingTabLayout, so a view of another
      // class under this id fails with ClassCastException rather than a null check.
      SlidingTabLayout stlHome = rootView.findViewById(id);
      if (stlHome == null) {
        missingId = "stlHome";
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        missingId = "txtTitle";
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        missingId = "viewpager";
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout, otherwise ClassCastException is
      // thrown.
      return new ActivityBusiCircleChatBinding((LinearLayout) rootView, imgCircleHome, imgLeft,
          imgRight, rootLayout, stlHome, txtTitle, viewpager);
    }
    // The first absent view in lookup order decides the message: if all six earlier views exist
    // but the pager does not, it reads "Missing required view with ID: viewpager".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
