/*
 * Binds the twelve views of the activity_my_info2 tree: a HeadView, a FrameLayout, five
 * LinearLayouts including the title container, and five TextViews, all under a LinearLayout root.
 * inflate builds the tree from the resource and passes the root to bind. bind looks the views up
 * by ID in field order and returns them in one object, or throws a NullPointerException on the
 * first that is missing. Every field is assigned once in the private constructor, and getRoot
 * returns the root for display.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.HeadView;
import com.elnovio.bzin.R;

public final class ActivityMyInfo2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final FrameLayout headViewClick;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final LinearLayout llHeadContent;

  @NonNull
  public final LinearLayout llSignature;

  @NonNull
  public final LinearLayout llUserName;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tvCellphone;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found in the tree.
   */
  private ActivityMyInfo2Binding(@NonNull LinearLayout rootView, @NonNull HeadView headView,
      @NonNull FrameLayout headViewClick, @NonNull LinearLayout llGender,
      @NonNull LinearLayout llHeadContent, @NonNull LinearLayout llSignature,
      @NonNull LinearLayout llUserName, @NonNull LinearLayout titleContainer,
      @NonNull TextView tvCellphone, @NonNull TextView tvGender, @NonNull TextView tvLocation,
      @NonNull TextView tvSignature, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.headView = headView;
    this.headViewClick = headViewClick;
    this.llGender = llGender;
    this.llHeadContent = llHeadContent;
    this.llSignature = llSignature;
    this.llUserName = llUserName;
    this.titleContainer = titleContainer;
    this.tvCellphone = tvCellphone;
    this.tvGender = tvGender;
    this.tvLocation = tvLocation;
    this.tvSignature = tvSignature;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyInfo2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to be turned into layout
    // parameters, so whoever adds the root later must provide them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attaching is left to addView below, so parent must
    // be non-null when attachToParent is true or that call fails.
    View root = inflater.inflate(R.layout.activity_my_info2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyInfo2Binding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    int id;
    String missingId;
    missingId: {
      // missingId is updated before each lookup so the break reports the right view. For example,
      // if head_view resolves but head_view_click does not, the message reads Missing required
      // view with ID: headViewClick, and the remaining ten lookups are skipped.
      id = R.id.head_view;
      missingId = "headView";
      // findViewById searches rootView and its descendants and returns a generic type. If a view
      // of another class carries this ID, the assignment throws ClassCastException instead of
      // reaching the null check.
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.head_view_click;
      missingId = "headViewClick";
      FrameLayout headViewClick = rootView.findViewById(id);
      if (headViewClick == null) {
        break missingId;
      }

      id = R.id.ll_gender;
      missingId = "llGender";
      LinearLayout llGender = rootView.findViewById(id);
      if (llGender == null) {
        break missingId;
      }

      id = R.id.ll_head_content;
      missingId = "llHeadContent";
      LinearLayout llHeadContent = rootView.findViewById(id);
      if (llHeadContent == null) {
        break missingId;
      }

      id = R.id.ll_signature;
      missingId = "llSignature";
      LinearLayout llSignature = rootView.findViewById(id);
      if (llSignature == null) {
        break missingId;
      }

      id = R.id.ll_user_name;
      missingId = "llUserName";
      LinearLayout llUserName = rootView.findViewById(id);
      if (llUserName == null) {
        break missingId;
      }

      id = R.id.title_container;
      missingId = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.tv_cellphone;
      missingId = "tvCellphone";
      TextView tvCellphone = rootView.findViewById(id);
      if (tvCellphone == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      missingId = "tvGender";
      TextView tvGender = rootView.findViewById(id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_location;
      missingId = "tvLocation";
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      missingId = "tvSignature";
      TextView tvSignature = rootView.findViewById(id);
      if (tvSignature == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      missingId = "tvUserName";
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all twelve lookups return non-null. The root is cast rather than
      // searched, so the layout's top element must be a LinearLayout.
      return new ActivityMyInfo2Binding((LinearLayout) rootView, headView, headViewClick, llGender,
          llHeadContent, llSignature, llUserName, titleContainer, tvCellphone, tvGender, tvLocation,
          tvSignature, tvUserName);
    }
    // The int id is not part of the message; only the field name held in missingId is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
