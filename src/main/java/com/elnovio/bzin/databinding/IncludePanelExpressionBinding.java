/*
 * Gives typed access to the views of the include_panel_expression layout: three linear containers,
 * a radio group with three radio buttons, and a ViewPager. Both inflate overloads funnel into
 * bind, which looks up the eight views in declared order and stops at the first null, throwing
 * NullPointerException with that view's name. On success it wraps them with the root, cast to
 * LinearLayout, in an immutable holder, and callers then read the public fields and getRoot.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.elnovio.bzin.R;

public final class IncludePanelExpressionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout faceContainer;

  @NonNull
  public final LinearLayout faceTypeChooseLayout;

  /**
   * The RadioGroup and the three RadioButton fields are looked up separately by id, and nothing
   * here checks that the buttons sit inside the group.
   */
  @NonNull
  public final RadioGroup group;

  @NonNull
  public final LinearLayout lineFace;

  @NonNull
  public final ViewPager pagerFace;

  @NonNull
  public final RadioButton radioButton0;

  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  private IncludePanelExpressionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout faceContainer, @NonNull LinearLayout faceTypeChooseLayout,
      @NonNull RadioGroup group, @NonNull LinearLayout lineFace, @NonNull ViewPager pagerFace,
      @NonNull RadioButton radioButton0, @NonNull RadioButton radioButton1,
      @NonNull RadioButton radioButton2) {
    this.rootView = rootView;
    this.faceContainer = faceContainer;
    this.faceTypeChooseLayout = faceTypeChooseLayout;
    this.group = group;
    this.lineFace = lineFace;
    this.pagerFace = pagerFace;
    this.radioButton0 = radioButton0;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePanelExpressionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePanelExpressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so bind gets this layout's root; the parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.include_panel_expression, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException before any
      // binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePanelExpressionBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each lookup first records its id and name, so a break leaves missingId naming the failed
    // view. For example, if the pager is absent, faceContainer through lineFace are found,
    // missingId is "pagerFace", and the three radio buttons are never searched.
    missingId: {
      id = R.id.face_container;
      missingId = "faceContainer";
      LinearLayout faceContainer = rootView.findViewById(id);
      if (faceContainer == null) {
        break missingId;
      }

      id = R.id.face_type_choose_layout;
      missingId = "faceTypeChooseLayout";
      LinearLayout faceTypeChooseLayout = rootView.findViewById(id);
      if (faceTypeChooseLayout == null) {
        break missingId;
      }

      id = R.id.group;
      missingId = "group";
      RadioGroup group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.line_face;
      missingId = "lineFace";
      LinearLayout lineFace = rootView.findViewById(id);
      if (lineFace == null) {
        break missingId;
      }

      id = R.id.pager_face;
      missingId = "pagerFace";
      // The result of findViewById is cast to the declared type on assignment, so a view with this
      // id of a different class throws ClassCastException rather than breaking out.
      ViewPager pagerFace = rootView.findViewById(id);
      if (pagerFace == null) {
        break missingId;
      }

      id = R.id.radio_button0;
      missingId = "radioButton0";
      RadioButton radioButton0 = rootView.findViewById(id);
      if (radioButton0 == null) {
        break missingId;
      }

      id = R.id.radio_button1;
      missingId = "radioButton1";
      RadioButton radioButton1 = rootView.findViewById(id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.radio_button2;
      missingId = "radioButton2";
      RadioButton radioButton2 = rootView.findViewById(id);
      if (radioButton2 == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new IncludePanelExpressionBinding((LinearLayout) rootView, faceContainer,
          faceTypeChooseLayout, group, lineFace, pagerFace, radioButton0, radioButton1,
          radioButton2);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
