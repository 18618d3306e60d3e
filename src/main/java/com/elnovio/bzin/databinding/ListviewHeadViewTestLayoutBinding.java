/*
 * Wraps the listview_head_view_test_layout layout so callers reach its twenty-one named views
 * through typed final fields instead of repeated lookups. Callers either inflate the layout with
 * one of the two inflate methods, which both end in bind, or pass an already inflated view to bind
 * directly. bind looks up every view by resource ID in a fixed order and builds the binding only
 * when all are present. Otherwise it throws, naming the first one that is absent. The binding
 * keeps the root it was given, and getRoot returns that same instance.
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
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class ListviewHeadViewTestLayoutBinding implements ViewBinding {
  /**
   * The outermost layout view, typed as LinearLayout to match the cast in bind; getRoot hands it
   * back unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addSubIcon;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final ImageView groupNext;

  @NonNull
  public final TextView groupPerson;

  @NonNull
  public final ImageView groupPersonNext;

  @NonNull
  public final TextView groupZiliao;

  @NonNull
  public final LinearLayout handleTxtOrgSub;

  @NonNull
  public final RelativeLayout headView;

  @NonNull
  public final ImageView iconPhotoFlag;

  @NonNull
  public final ImageView imgOrgLogo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final ImageView ivHeadBg;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final LinearLayout llGroupBrief;

  @NonNull
  public final LinearLayout llGroupMember;

  @NonNull
  public final TextView tvOrgName;

  @NonNull
  public final TextView txtOrgSub;

  @NonNull
  public final TextView txtOrgSubscribeNum;

  /**
   * Looked up as a plain View, so only the base View API is available on it unless the caller
   * casts.
   */
  @NonNull
  public final View view;

  /**
   * Private so that bind is the only way to create a binding; bind passes only views it has
   * checked for null, so each field of a constructed binding holds a real view.
   */
  private ListviewHeadViewTestLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addSubIcon, @NonNull TextView groupName, @NonNull ImageView groupNext,
      @NonNull TextView groupPerson, @NonNull ImageView groupPersonNext,
      @NonNull TextView groupZiliao, @NonNull LinearLayout handleTxtOrgSub,
      @NonNull RelativeLayout headView, @NonNull ImageView iconPhotoFlag,
      @NonNull ImageView imgOrgLogo, @NonNull ImageView ivBack, @NonNull ImageView ivBadge,
      @NonNull ImageView ivHeadBg, @NonNull ImageView ivMore, @NonNull RelativeLayout layout,
      @NonNull LinearLayout llGroupBrief, @NonNull LinearLayout llGroupMember,
      @NonNull TextView tvOrgName, @NonNull TextView txtOrgSub,
      @NonNull TextView txtOrgSubscribeNum, @NonNull View view) {
    this.rootView = rootView;
    this.addSubIcon = addSubIcon;
    this.groupName = groupName;
    this.groupNext = groupNext;
    this.groupPerson = groupPerson;
    this.groupPersonNext = groupPersonNext;
    this.groupZiliao = groupZiliao;
    this.handleTxtOrgSub = handleTxtOrgSub;
    this.headView = headView;
    this.iconPhotoFlag = iconPhotoFlag;
    this.imgOrgLogo = imgOrgLogo;
    this.ivBack = ivBack;
    this.ivBadge = ivBadge;
    this.ivHeadBg = ivHeadBg;
    this.ivMore = ivMore;
    this.layout = layout;
    this.llGroupBrief = llGroupBrief;
    this.llGroupMember = llGroupMember;
    this.tvOrgName = tvOrgName;
    this.txtOrgSub = txtOrgSub;
    this.txtOrgSubscribeNum = txtOrgSubscribeNum;
    this.view = view;
  }

  /**
   * Returns the same root instance that bind received, not a copy or a fresh lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent; the root then gets no layout params from a parent and
   * is not attached anywhere.
   */
  @NonNull
  public static ListviewHeadViewTestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds it; when attachToParent is true,
   * parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static ListviewHeadViewTestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params for the root
    // from parent without attaching it, so the returned view is always the layout's own root
    // rather than parent.
    View root = inflater.inflate(R.layout.listview_head_view_test_layout, parent, false);
    // Attaching is done by hand after inflation, so the view is added once, at the end of parent's
    // children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks that each required view exists under rootView and wraps them all; findViewById searches
   * rootView itself and all its descendants, so a view may sit at any depth.
   */
  @NonNull
  public static ListviewHeadViewTestLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    String missingId;
    // The lookups run in field order and stop at the first miss, so if several IDs are absent only
    // the earliest is reported. For example, if add_sub_icon and group_name exist but group_next
    // does not, missingId stays "groupNext" and the later views are never searched.
    missingId: {
      missingId = "addSubIcon";
      ImageView addSubIcon = rootView.findViewById(R.id.add_sub_icon);
      if (addSubIcon == null) {
        break missingId;
      }

      missingId = "groupName";
      TextView groupName = rootView.findViewById(R.id.group_name);
      if (groupName == null) {
        break missingId;
      }

      missingId = "groupNext";
      ImageView groupNext = rootView.findViewById(R.id.group_next);
      if (groupNext == null) {
        break missingId;
      }

      missingId = "groupPerson";
      TextView groupPerson = rootView.findViewById(R.id.group_person);
      if (groupPerson == null) {
        break missingId;
      }

      missingId = "groupPersonNext";
      ImageView groupPersonNext = rootView.findViewById(R.id.group_person_next);
      if (groupPersonNext == null) {
        break missingId;
      }

      missingId = "groupZiliao";
      TextView groupZiliao = rootView.findViewById(R.id.group_ziliao);
      if (groupZiliao == null) {
        break missingId;
      }

      missingId = "handleTxtOrgSub";
      LinearLayout handleTxtOrgSub = rootView.findViewById(R.id.handle_txt_org_sub);
      if (handleTxtOrgSub == null) {
        break missingId;
      }

      missingId = "headView";
      RelativeLayout headView = rootView.findViewById(R.id.head_view);
      if (headView == null) {
        break missingId;
      }

      missingId = "iconPhotoFlag";
      ImageView iconPhotoFlag = rootView.findViewById(R.id.icon_photo_flag);
      if (iconPhotoFlag == null) {
        break missingId;
      }

      missingId = "imgOrgLogo";
      ImageView imgOrgLogo = rootView.findViewById(R.id.img_org_logo);
      if (imgOrgLogo == null) {
        break missingId;
      }

      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "ivBadge";
      ImageView ivBadge = rootView.findViewById(R.id.iv_badge);
      if (ivBadge == null) {
        break missingId;
      }

      missingId = "ivHeadBg";
      ImageView ivHeadBg = rootView.findViewById(R.id.iv_head_bg);
      if (ivHeadBg == null) {
        break missingId;
      }

      missingId = "ivMore";
      ImageView ivMore = rootView.findViewById(R.id.iv_more);
      if (ivMore == null) {
        break missingId;
      }

      missingId = "layout";
      RelativeLayout layout = rootView.findViewById(R.id.layout);
      if (layout == null) {
        break missingId;
      }

      missingId = "llGroupBrief";
      LinearLayout llGroupBrief = rootView.findViewById(R.id.ll_group_brief);
      if (llGroupBrief == null) {
        break missingId;
      }

      missingId = "llGroupMember";
      LinearLayout llGroupMember = rootView.findViewById(R.id.ll_group_member);
      if (llGroupMember == null) {
        break missingId;
      }

      missingId = "tvOrgName";
      TextView tvOrgName = rootView.findViewById(R.id.tv_org_name);
      if (tvOrgName == null) {
        break missingId;
      }

      missingId = "txtOrgSub";
      TextView txtOrgSub = rootView.findViewById(R.id.txt_org_sub);
      if (txtOrgSub == null) {
        break missingId;
      }

      missingId = "txtOrgSubscribeNum";
      TextView txtOrgSubscribeNum = rootView.findViewById(R.id.txt_org_subscribe_num);
      if (txtOrgSubscribeNum == null) {
        break missingId;
      }

      missingId = "view";
      View view = rootView.findViewById(R.id.view);
      if (view == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the cast of rootView to LinearLayout
      // is the one step here that can still fail, with ClassCastException.
      return new ListviewHeadViewTestLayoutBinding((LinearLayout) rootView, addSubIcon, groupName,
          groupNext, groupPerson, groupPersonNext, groupZiliao, handleTxtOrgSub, headView,
          iconPhotoFlag, imgOrgLogo, ivBack, ivBadge, ivHeadBg, ivMore, layout, llGroupBrief,
          llGroupMember, tvOrgName, txtOrgSub, txtOrgSubscribeNum, view);
    }
    // Only reached through a break, so missingId is always set; with the example above the message
    // reads "Missing required view with ID: groupNext".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
