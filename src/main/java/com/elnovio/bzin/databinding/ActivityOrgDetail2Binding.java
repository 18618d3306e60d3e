/*
 * Binds the activity_org_detail2 tree, keeping its LinearLayout root and thirteen children
 * resolved by ID: two RoundedImageViews, two ImageViews, a SlidingTabLayout, six TextViews, an
 * ExpandTextView and a ViewPager. The inflate overloads inflate the resource and pass the result
 * to bind, which is also the way to wrap a tree inflated elsewhere. bind looks the children up one
 * by one, throws at the first absent ID with that field's name, and otherwise builds the binding
 * through the private constructor; no field is reassigned after that.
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
import com.elnovio.bzin.ui.busicircle.widgets.ExpandTextView;
import com.flyco.tablayout.SlidingTabLayout;

public final class ActivityOrgDetail2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView imgOrgLogo;

  @NonNull
  public final RoundedImageView imgOrgLogoBg;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBusiCircleVip;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvArticleCount;

  @NonNull
  public final TextView tvMemCount;

  @NonNull
  public final TextView tvOrgName;

  /**
   * Declared as ExpandTextView, unlike its TextView neighbours, so bind fails with
   * ClassCastException if tv_org_subject holds a view of another type.
   */
  @NonNull
  public final ExpandTextView tvOrgSubject;

  @NonNull
  public final TextView tvPraisedCount;

  @NonNull
  public final TextView tvSubCount;

  @NonNull
  public final TextView txtOrgSub;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Argument order has to match bind's call. The six TextView parameters and the two
   * RoundedImageView ones are interchangeable to the compiler, so a swapped pair would build but
   * point fields at the wrong views.
   */
  private ActivityOrgDetail2Binding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView imgOrgLogo, @NonNull RoundedImageView imgOrgLogoBg,
      @NonNull ImageView ivBack, @NonNull ImageView ivBusiCircleVip,
      @NonNull SlidingTabLayout tabLayout, @NonNull TextView tvArticleCount,
      @NonNull TextView tvMemCount, @NonNull TextView tvOrgName,
      @NonNull ExpandTextView tvOrgSubject, @NonNull TextView tvPraisedCount,
      @NonNull TextView tvSubCount, @NonNull TextView txtOrgSub, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.imgOrgLogo = imgOrgLogo;
    this.imgOrgLogoBg = imgOrgLogoBg;
    this.ivBack = ivBack;
    this.ivBusiCircleVip = ivBusiCircleVip;
    this.tabLayout = tabLayout;
    this.tvArticleCount = tvArticleCount;
    this.tvMemCount = tvMemCount;
    this.tvOrgName = tvOrgName;
    this.tvOrgSubject = tvOrgSubject;
    this.tvPraisedCount = tvPraisedCount;
    this.tvSubCount = tvSubCount;
    this.txtOrgSub = txtOrgSub;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrgDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root comes back detached, without layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrgDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with false lets the inflater build layout params from it; the view is added
    // only by the addView branch, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_org_detail2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrgDetail2Binding bind(@NonNull View rootView) {
    // Name of the field whose view is looked up last; reported if that view is missing.
    String missingName;
    // Lookups follow the field names alphabetically; if iv_back and viewpager were both absent,
    // iv_back is checked first, so the message ends in "ivBack" and nothing after it is searched.
    missingId: {
      missingName = "imgOrgLogo";
      RoundedImageView imgOrgLogo = rootView.findViewById(R.id.img_org_logo);
      if (imgOrgLogo == null) {
        break missingId;
      }

      missingName = "imgOrgLogoBg";
      RoundedImageView imgOrgLogoBg = rootView.findViewById(R.id.img_org_logo_bg);
      if (imgOrgLogoBg == null) {
        break missingId;
      }

      missingName = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingName = "ivBusiCircleVip";
      ImageView ivBusiCircleVip = rootView.findViewById(R.id.iv_busi_circle_vip);
      if (ivBusiCircleVip == null) {
        break missingId;
      }

      missingName = "tabLayout";
      // The generic findViewById result is cast to SlidingTabLayout at this assignment, so a
      // mismatched view type throws ClassCastException instead of reaching the null test.
      SlidingTabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      missingName = "tvArticleCount";
      TextView tvArticleCount = rootView.findViewById(R.id.tv_article_count);
      if (tvArticleCount == null) {
        break missingId;
      }

      missingName = "tvMemCount";
      TextView tvMemCount = rootView.findViewById(R.id.tv_mem_count);
      if (tvMemCount == null) {
        break missingId;
      }

      missingName = "tvOrgName";
      TextView tvOrgName = rootView.findViewById(R.id.tv_org_name);
      if (tvOrgName == null) {
        break missingId;
      }

      missingName = "tvOrgSubject";
      ExpandTextView tvOrgSubject = rootView.findViewById(R.id.tv_org_subject);
      if (tvOrgSubject == null) {
        break missingId;
      }

      missingName = "tvPraisedCount";
      TextView tvPraisedCount = rootView.findViewById(R.id.tv_praised_count);
      if (tvPraisedCount == null) {
        break missingId;
      }

      missingName = "tvSubCount";
      TextView tvSubCount = rootView.findViewById(R.id.tv_sub_count);
      if (tvSubCount == null) {
        break missingId;
      }

      missingName = "txtOrgSub";
      TextView txtOrgSub = rootView.findViewById(R.id.txt_org_sub);
      if (txtOrgSub == null) {
        break missingId;
      }

      missingName = "viewpager";
      // This is the thirteenth subtree search; each findViewById walks the tree below rootView, so
      // keeping the returned binding saves repeating all thirteen.
      ViewPager viewpager = rootView.findViewById(R.id.viewpager);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException only after all thirteen children were found.
      return new ActivityOrgDetail2Binding((LinearLayout) rootView, imgOrgLogo, imgOrgLogoBg,
          ivBack, ivBusiCircleVip, tabLayout, tvArticleCount, tvMemCount, tvOrgName, tvOrgSubject,
          tvPraisedCount, tvSubCount, txtOrgSub, viewpager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
