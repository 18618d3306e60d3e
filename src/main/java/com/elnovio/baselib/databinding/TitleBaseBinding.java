/*
 * Binds the title_base layout by resolving fourteen child views beneath a LinearLayout root: three
 * ImageViews, six LinearLayouts, a ProgressBar, a plain View and three TextViews. Either inflate
 * overload inflates the layout and hands it to bind. bind can also run on a tree inflated
 * elsewhere, as long as that tree carries every id it looks for. Each field is set once in the
 * private constructor, so a binding holds all fourteen views or is never created.
 */
package com.elnovio.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.R;

public final class TitleBaseBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot typed as LinearLayout. titleRoot is resolved separately
   * by id, so whether it is the same object depends on the ids in the layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ImageView imgTip;

  @NonNull
  public final LinearLayout leftImgEventLayout;

  @NonNull
  public final LinearLayout leftTxtEventLayout;

  @NonNull
  public final ProgressBar pbStatus;

  @NonNull
  public final LinearLayout rightImgEventLayout;

  @NonNull
  public final LinearLayout rightTxtEventLayout;

  @NonNull
  public final LinearLayout statusLayout;

  /**
   * Typed only as View, so callers must cast to reach any widget-specific methods.
   */
  @NonNull
  public final View titleFullschoolMargin;

  @NonNull
  public final LinearLayout titleRoot;

  @NonNull
  public final TextView txtLeft;

  @NonNull
  public final TextView txtRight;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so instances come only from bind. Parameters arrive in the same order bind resolves
   * them, and bind throws before reaching here if any is null.
   */
  private TitleBaseBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLeft,
      @NonNull ImageView imgRight, @NonNull ImageView imgTip,
      @NonNull LinearLayout leftImgEventLayout, @NonNull LinearLayout leftTxtEventLayout,
      @NonNull ProgressBar pbStatus, @NonNull LinearLayout rightImgEventLayout,
      @NonNull LinearLayout rightTxtEventLayout, @NonNull LinearLayout statusLayout,
      @NonNull View titleFullschoolMargin, @NonNull LinearLayout titleRoot,
      @NonNull TextView txtLeft, @NonNull TextView txtRight, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.imgTip = imgTip;
    this.leftImgEventLayout = leftImgEventLayout;
    this.leftTxtEventLayout = leftTxtEventLayout;
    this.pbStatus = pbStatus;
    this.rightImgEventLayout = rightImgEventLayout;
    this.rightTxtEventLayout = rightTxtEventLayout;
    this.statusLayout = statusLayout;
    this.titleFullschoolMargin = titleFullschoolMargin;
    this.titleRoot = titleRoot;
    this.txtLeft = txtLeft;
    this.txtRight = txtRight;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the view is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and calling addView afterwards means parent supplies
    // layout params whether or not the view is attached. If attachToParent is true with a null
    // parent, addView throws.
    View root = inflater.inflate(R.layout.title_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is missing.
    String missingId;
    // Views are resolved in alphabetical field order, imgLeft through txtTitle. If both img_tip
    // and txt_title were missing, the exception would name imgTip, the first one reached.
    missingId: {
      missingId = "imgLeft";
      ImageView imgLeft = rootView.findViewById(R.id.img_left);
      if (imgLeft == null) {
        break missingId;
      }

      missingId = "imgRight";
      ImageView imgRight = rootView.findViewById(R.id.img_right);
      if (imgRight == null) {
        break missingId;
      }

      missingId = "imgTip";
      ImageView imgTip = rootView.findViewById(R.id.img_tip);
      if (imgTip == null) {
        break missingId;
      }

      missingId = "leftImgEventLayout";
      LinearLayout leftImgEventLayout = rootView.findViewById(R.id.left_img_event_layout);
      if (leftImgEventLayout == null) {
        break missingId;
      }

      missingId = "leftTxtEventLayout";
      LinearLayout leftTxtEventLayout = rootView.findViewById(R.id.left_txt_event_layout);
      if (leftTxtEventLayout == null) {
        break missingId;
      }

      missingId = "pbStatus";
      ProgressBar pbStatus = rootView.findViewById(R.id.pb_status);
      if (pbStatus == null) {
        break missingId;
      }

      missingId = "rightImgEventLayout";
      LinearLayout rightImgEventLayout = rootView.findViewById(R.id.right_img_event_layout);
      if (rightImgEventLayout == null) {
        break missingId;
      }

      missingId = "rightTxtEventLayout";
      LinearLayout rightTxtEventLayout = rootView.findViewById(R.id.right_txt_event_layout);
      if (rightTxtEventLayout == null) {
        break missingId;
      }

      missingId = "statusLayout";
      LinearLayout statusLayout = rootView.findViewById(R.id.status_layout);
      if (statusLayout == null) {
        break missingId;
      }

      missingId = "titleFullschoolMargin";
      // Looked up as a plain View, so any widget carrying this id satisfies the check.
      View titleFullschoolMargin = rootView.findViewById(R.id.title_fullschool_margin);
      if (titleFullschoolMargin == null) {
        break missingId;
      }

      missingId = "titleRoot";
      LinearLayout titleRoot = rootView.findViewById(R.id.title_root);
      if (titleRoot == null) {
        break missingId;
      }

      missingId = "txtLeft";
      TextView txtLeft = rootView.findViewById(R.id.txt_left);
      if (txtLeft == null) {
        break missingId;
      }

      missingId = "txtRight";
      TextView txtRight = rootView.findViewById(R.id.txt_right);
      if (txtRight == null) {
        break missingId;
      }

      missingId = "txtTitle";
      TextView txtTitle = rootView.findViewById(R.id.txt_title);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast needs the passed root to be a LinearLayout and is reached only after all fourteen
      // lookups succeed.
      return new TitleBaseBinding((LinearLayout) rootView, imgLeft, imgRight, imgTip,
          leftImgEventLayout, leftTxtEventLayout, pbStatus, rightImgEventLayout,
          rightTxtEventLayout, statusLayout, titleFullschoolMargin, titleRoot, txtLeft, txtRight,
          txtTitle);
    }
    // Reached only by a break, with missingId holding the failed field name; a missing txt_right,
    // for example, gives "txtRight".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
