/*
 * Binds the org_new_detail layout, rooted in a LinearLayout, to eleven typed child views, among
 * them a SlidingTabLayout from the flyco tab layout library and an androidx ViewPager. Callers
 * obtain an instance through inflate, which inflates the layout and calls bind, or through bind on
 * an existing tree. bind looks up each child by ID in a fixed order and constructs the binding
 * only when all are found. A missing view makes it throw a NullPointerException naming that field,
 * and nothing is partially bound.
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

import com.elnovio.baselib.widget.roundedimageview.RoundedImageView;
import com.elnovio.bzin.R;
import com.flyco.tablayout.SlidingTabLayout;

public final class OrgNewDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView groupPersonNext;

  @NonNull
  public final LinearLayout headView;

  /**
   * Uses the same img_org_logo ID as the older detail binding but requires a RoundedImageView
   * here, so a layout reused across both would have to satisfy this stricter type.
   */
  @NonNull
  public final RoundedImageView imgOrgLogo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llOrgDesc;

  @NonNull
  public final LinearLayout llOrgMember;

  /**
   * Only stored here; nothing in this class connects the tab layout to viewpager, so any linking
   * is left to the caller.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvOrgName;

  @NonNull
  public final TextView txtOrgSub;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private; bind is the only path here and passes views in the same order as these parameters,
   * which must stay matched since several share a type.
   */
  private OrgNewDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView groupPersonNext,
      @NonNull LinearLayout headView, @NonNull RoundedImageView imgOrgLogo, @NonNull ImageView ivBack,
      @NonNull ImageView ivMore, @NonNull LinearLayout llOrgDesc,
      @NonNull LinearLayout llOrgMember, @NonNull SlidingTabLayout tabLayout,
      @NonNull TextView tvOrgName, @NonNull TextView txtOrgSub, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.groupPersonNext = groupPersonNext;
    this.headView = headView;
    this.imgOrgLogo = imgOrgLogo;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.llOrgDesc = llOrgDesc;
    this.llOrgMember = llOrgMember;
    this.tabLayout = tabLayout;
    this.tvOrgName = tvOrgName;
    this.txtOrgSub = txtOrgSub;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrgNewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, returning a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrgNewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes the root's layout params; adding it to the parent happens only in
    // the branch below.
    View root = inflater.inflate(R.layout.org_new_detail, parent, false);
    // A true attachToParent needs a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrgNewDetailBinding bind(@NonNull View rootView) {
    int id;
    String missingField;
    // On the first null result, the field name is recorded and control breaks to the throw, so
    // later lookups never run; with ivBack and viewpager both absent, the message names ivBack.
    missingId: {
      id = R.id.group_person_next;
      ImageView groupPersonNext = rootView.findViewById(id);
      if (groupPersonNext == null) {
        missingField = "groupPersonNext";
        break missingId;
      }

      id = R.id.head_view;
      LinearLayout headView = rootView.findViewById(id);
      if (headView == null) {
        missingField = "headView";
        break missingId;
      }

      id = R.id.img_org_logo;
      // The lookup result is cast to RoundedImageView on assignment, so a plain ImageView under
      // img_org_logo fails here with ClassCastException.
      RoundedImageView imgOrgLogo = rootView.findViewById(id);
      if (imgOrgLogo == null) {
        missingField = "imgOrgLogo";
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        missingField = "ivBack";
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        missingField = "ivMore";
        break missingId;
      }

      id = R.id.ll_org_desc;
      LinearLayout llOrgDesc = rootView.findViewById(id);
      if (llOrgDesc == null) {
        missingField = "llOrgDesc";
        break missingId;
      }

      id = R.id.ll_org_member;
      LinearLayout llOrgMember = rootView.findViewById(id);
      if (llOrgMember == null) {
        missingField = "llOrgMember";
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        missingField = "tabLayout";
        break missingId;
      }

      id = R.id.tv_org_name;
      TextView tvOrgName = rootView.findViewById(id);
      if (tvOrgName == null) {
        missingField = "tvOrgName";
        break missingId;
      }

      id = R.id.txt_org_sub;
      TextView txtOrgSub = rootView.findViewById(id);
      if (txtOrgSub == null) {
        missingField = "txtOrgSub";
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        missingField = "viewpager";
        break missingId;
      }

      // Reached only once all eleven views were found; the cast then requires the root to be a
      // LinearLayout.
      return new OrgNewDetailBinding((LinearLayout) rootView, groupPersonNext, headView,
          imgOrgLogo, ivBack, ivMore, llOrgDesc, llOrgMember, tabLayout, tvOrgName, txtOrgSub,
          viewpager);
    }
    // Names the Java field rather than the resource ID, so a missing tab_layout is reported as
    // "tabLayout".
    throw new NullPointerException("Missing required view with ID: ".concat(missingField));
  }
}
