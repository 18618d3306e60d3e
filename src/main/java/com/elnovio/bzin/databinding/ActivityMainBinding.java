/*
 * Binds the activity_main layout, whose LinearLayout root holds 24 required views: tab containers,
 * icon and label pairs, two unread-count TextViews, a NoScrollViewPager and two plain Views.
 * inflate builds the root, optionally adds it to the given parent, and then calls bind. bind looks
 * up each view by id in declaration order and throws at the first one that is absent. A binding is
 * built only after every lookup succeeds. The binding holds only final references, so it reflects
 * the views at bind time and never looks them up again.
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
import com.elnovio.bzin.widgets.NoScrollViewPager;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout businessCardLayout;

  @NonNull
  public final RelativeLayout chatLayout;

  @NonNull
  public final RelativeLayout circleLayout;

  @NonNull
  public final RelativeLayout homeLayout;

  @NonNull
  public final ImageView iconDriverWaybill;

  @NonNull
  public final ImageView iconMine;

  @NonNull
  public final ImageView iconReport;

  @NonNull
  public final ImageView iconSource;

  @NonNull
  public final ImageView iconTest;

  @NonNull
  public final ImageView iconWaybill;

  /**
   * findViewById also matches the view it is called on, so if the root itself carries ll_root,
   * this field is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final NoScrollViewPager mainPage;

  @NonNull
  public final RelativeLayout mineLayout;

  @NonNull
  public final RelativeLayout testLayout;

  @NonNull
  public final TextView tvDriverWaybill;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTest;

  @NonNull
  public final TextView tvUnread1;

  @NonNull
  public final TextView tvUnreadNewFriends;

  @NonNull
  public final TextView tvWaybill;

  /**
   * Typed as plain View, so any view class with this id passes the lookup, and callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View viewCenter;

  @NonNull
  public final View viewCenter2;

  /**
   * Private, so bind is the only way to create a binding. bind calls it only after all 24 lookups
   * return non-null, which is what makes every public field safe to use without null checks.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout businessCardLayout, @NonNull RelativeLayout chatLayout,
      @NonNull RelativeLayout circleLayout, @NonNull RelativeLayout homeLayout,
      @NonNull ImageView iconDriverWaybill, @NonNull ImageView iconMine,
      @NonNull ImageView iconReport, @NonNull ImageView iconSource, @NonNull ImageView iconTest,
      @NonNull ImageView iconWaybill, @NonNull LinearLayout llRoot,
      @NonNull NoScrollViewPager mainPage, @NonNull RelativeLayout mineLayout,
      @NonNull RelativeLayout testLayout, @NonNull TextView tvDriverWaybill,
      @NonNull TextView tvMine, @NonNull TextView tvReport, @NonNull TextView tvSource,
      @NonNull TextView tvTest, @NonNull TextView tvUnread1,
      @NonNull TextView tvUnreadNewFriends, @NonNull TextView tvWaybill, @NonNull View viewCenter,
      @NonNull View viewCenter2) {
    this.rootView = rootView;
    this.businessCardLayout = businessCardLayout;
    this.chatLayout = chatLayout;
    this.circleLayout = circleLayout;
    this.homeLayout = homeLayout;
    this.iconDriverWaybill = iconDriverWaybill;
    this.iconMine = iconMine;
    this.iconReport = iconReport;
    this.iconSource = iconSource;
    this.iconTest = iconTest;
    this.iconWaybill = iconWaybill;
    this.llRoot = llRoot;
    this.mainPage = mainPage;
    this.mineLayout = mineLayout;
    this.testLayout = testLayout;
    this.tvDriverWaybill = tvDriverWaybill;
    this.tvMine = tvMine;
    this.tvReport = tvReport;
    this.tvSource = tvSource;
    this.tvTest = tvTest;
    this.tvUnread1 = tvUnread1;
    this.tvUnreadNewFriends = tvUnreadNewFriends;
    this.tvWaybill = tvWaybill;
    this.viewCenter = viewCenter;
    this.viewCenter2 = viewCenter2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without parent layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself rather than the
    // parent, and bind receives the right view.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with that view's field name set.
    int id;
    // missingId is set to the field name before each lookup, so after a break it names the view
    // that was not found.
    String missingId;
    missingId: {
      // Lookups follow field declaration order. For example, if the first seven views are found
      // and icon_source is missing, the message ends in "iconSource" and the remaining 16 lookups
      // never run.
      id = R.id.business_card_layout;
      missingId = "businessCardLayout";
      RelativeLayout businessCardLayout = rootView.findViewById(id);
      if (businessCardLayout == null) {
        break missingId;
      }

      id = R.id.chat_layout;
      missingId = "chatLayout";
      RelativeLayout chatLayout = rootView.findViewById(id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.circle_layout;
      missingId = "circleLayout";
      RelativeLayout circleLayout = rootView.findViewById(id);
      if (circleLayout == null) {
        break missingId;
      }

      id = R.id.home_layout;
      missingId = "homeLayout";
      RelativeLayout homeLayout = rootView.findViewById(id);
      if (homeLayout == null) {
        break missingId;
      }

      id = R.id.icon_driver_waybill;
      missingId = "iconDriverWaybill";
      ImageView iconDriverWaybill = rootView.findViewById(id);
      if (iconDriverWaybill == null) {
        break missingId;
      }

      id = R.id.icon_mine;
      missingId = "iconMine";
      ImageView iconMine = rootView.findViewById(id);
      if (iconMine == null) {
        break missingId;
      }

      id = R.id.icon_report;
      missingId = "iconReport";
      ImageView iconReport = rootView.findViewById(id);
      if (iconReport == null) {
        break missingId;
      }

      id = R.id.icon_source;
      missingId = "iconSource";
      ImageView iconSource = rootView.findViewById(id);
      if (iconSource == null) {
        break missingId;
      }

      id = R.id.icon_test;
      missingId = "iconTest";
      ImageView iconTest = rootView.findViewById(id);
      if (iconTest == null) {
        break missingId;
      }

      id = R.id.icon_waybill;
      missingId = "iconWaybill";
      ImageView iconWaybill = rootView.findViewById(id);
      if (iconWaybill == null) {
        break missingId;
      }

      id = R.id.ll_root;
      missingId = "llRoot";
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.main_page;
      missingId = "mainPage";
      // The result is assigned to a NoScrollViewPager, so a view of another class with this id
      // throws ClassCastException instead of reaching the null check.
      NoScrollViewPager mainPage = rootView.findViewById(id);
      if (mainPage == null) {
        break missingId;
      }

      id = R.id.mine_layout;
      missingId = "mineLayout";
      RelativeLayout mineLayout = rootView.findViewById(id);
      if (mineLayout == null) {
        break missingId;
      }

      id = R.id.test_layout;
      missingId = "testLayout";
      RelativeLayout testLayout = rootView.findViewById(id);
      if (testLayout == null) {
        break missingId;
      }

      id = R.id.tv_driver_waybill;
      missingId = "tvDriverWaybill";
      TextView tvDriverWaybill = rootView.findViewById(id);
      if (tvDriverWaybill == null) {
        break missingId;
      }

      id = R.id.tv_mine;
      missingId = "tvMine";
      TextView tvMine = rootView.findViewById(id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.tv_report;
      missingId = "tvReport";
      TextView tvReport = rootView.findViewById(id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_source;
      missingId = "tvSource";
      TextView tvSource = rootView.findViewById(id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_test;
      missingId = "tvTest";
      TextView tvTest = rootView.findViewById(id);
      if (tvTest == null) {
        break missingId;
      }

      // tv_unread1 and tv_unread_new_friends are separate ids, and each must be present for bind
      // to succeed.
      id = R.id.tv_unread1;
      missingId = "tvUnread1";
      TextView tvUnread1 = rootView.findViewById(id);
      if (tvUnread1 == null) {
        break missingId;
      }

      id = R.id.tv_unread_new_friends;
      missingId = "tvUnreadNewFriends";
      TextView tvUnreadNewFriends = rootView.findViewById(id);
      if (tvUnreadNewFriends == null) {
        break missingId;
      }

      id = R.id.tv_waybill;
      missingId = "tvWaybill";
      TextView tvWaybill = rootView.findViewById(id);
      if (tvWaybill == null) {
        break missingId;
      }

      id = R.id.view_center;
      missingId = "viewCenter";
      View viewCenter = rootView.findViewById(id);
      if (viewCenter == null) {
        break missingId;
      }

      id = R.id.view_center2;
      missingId = "viewCenter2";
      View viewCenter2 = rootView.findViewById(id);
      if (viewCenter2 == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Many neighbours share a
      // type, such as six ImageViews and eight TextViews, so swapping two of them would compile
      // and silently bind the wrong views.
      return new ActivityMainBinding((LinearLayout) rootView, businessCardLayout, chatLayout,
          circleLayout, homeLayout, iconDriverWaybill, iconMine, iconReport, iconSource, iconTest,
          iconWaybill, llRoot, mainPage, mineLayout, testLayout, tvDriverWaybill, tvMine, tvReport,
          tvSource, tvTest, tvUnread1, tvUnreadNewFriends, tvWaybill, viewCenter, viewCenter2);
    }
    // Reached only through a break. The message uses the field name, not the resource name; for
    // example, a missing view_center2 yields "viewCenter2".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
