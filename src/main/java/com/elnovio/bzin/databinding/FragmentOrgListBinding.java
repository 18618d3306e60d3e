/*
 * Builds a typed holder for the views of the fragment_org_list layout: a LinearLayout root holding
 * a title bar, images, texts and a RecyclerView. Both inflate overloads funnel into bind, which
 * looks up each child by ID in a fixed order. The private constructor runs only once all nine
 * lookups succeed. The first lookup that returns null stops the search and raises a
 * NullPointerException naming that field, so a binding never holds a null field.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class FragmentOrgListBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout because bind casts the root to that type; callers reach
   * it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout activityTitle;

  @NonNull
  public final ImageView imgFlag;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final RecyclerView rvOrgList;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView txtLeft;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final LinearLayout txtTitleClick;

  /**
   * Private, so every instance comes from bind after all lookups have succeeded; it stores the
   * references as given and checks nothing itself.
   */
  private FragmentOrgListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout activityTitle, @NonNull ImageView imgFlag, @NonNull ImageView imgLeft,
      @NonNull ImageView imgRight, @NonNull RecyclerView rvOrgList,
      @NonNull LinearLayout titleContainer, @NonNull TextView txtLeft, @NonNull TextView txtTitle,
      @NonNull LinearLayout txtTitleClick) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.imgFlag = imgFlag;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.rvOrgList = rvOrgList;
    this.titleContainer = titleContainer;
    this.txtLeft = txtLeft;
    this.txtTitle = txtTitle;
    this.txtTitleClick = txtTitleClick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to derive layout params from, and the root is
   * never attached.
   */
  @NonNull
  public static FragmentOrgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout params; attaching, if
    // asked, happens through addView below, which keeps the view passed to bind equal to the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_org_list, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrgListBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by it.
    int id;
    String missingName;
    // A labeled block lets any failed lookup jump straight to the throw with id and missingName
    // still set to the view that was missing.
    missingId: {
      id = R.id.activity_title;
      missingName = "activityTitle";
      RelativeLayout activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.img_flag;
      missingName = "imgFlag";
      ImageView imgFlag = rootView.findViewById(id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.img_left;
      missingName = "imgLeft";
      ImageView imgLeft = rootView.findViewById(id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.img_right;
      missingName = "imgRight";
      ImageView imgRight = rootView.findViewById(id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.rv_org_list;
      missingName = "rvOrgList";
      RecyclerView rvOrgList = rootView.findViewById(id);
      if (rvOrgList == null) {
        break missingId;
      }

      id = R.id.title_container;
      missingName = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.txt_left;
      missingName = "txtLeft";
      TextView txtLeft = rootView.findViewById(id);
      if (txtLeft == null) {
        break missingId;
      }

      id = R.id.txt_title;
      missingName = "txtTitle";
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_title_click;
      missingName = "txtTitleClick";
      LinearLayout txtTitleClick = rootView.findViewById(id);
      if (txtTitleClick == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // view passed in is not a LinearLayout.
      return new FragmentOrgListBinding((LinearLayout) rootView, activityTitle, imgFlag, imgLeft,
          imgRight, rvOrgList, titleContainer, txtLeft, txtTitle, txtTitleClick);
    }
    // Only the first missing view is reported: if imgFlag and txtTitle were both absent, the
    // search stops at imgFlag, the second lookup, and the message ends with "imgFlag".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
