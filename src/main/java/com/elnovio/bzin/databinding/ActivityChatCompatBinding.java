/*
 * Holds typed references to the views of the activity_chat_compat layout, so callers can reach
 * them without repeated lookups. Both inflate overloads build the view tree and hand it to bind.
 * bind finds each required view by ID, wraps the three included sub-layouts in their own binding
 * objects, and passes everything to the private constructor. All fields are final, so a binding
 * never changes after construction, and getRoot returns the exact view bind received.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.databinding.IncludeAudioRecordPanelBinding;
import com.elnovio.bzin.R;
import cn.dreamtobe.kpswitch.widget.KPSwitchFSPanelLinearLayout;
import cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityChatCompatBinding implements ViewBinding {
  @NonNull
  private final KPSwitchRootLinearLayout rootView;

  @NonNull
  public final TextView chatListTopDate;

  /**
   * Binding object for the included layout with ID container, not the raw view; children of that
   * sub-layout are reached through it.
   */
  @NonNull
  public final IncludeAudioRecordPanelBinding container;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ImageView ivNodisturb;

  @NonNull
  public final IncludePanelExpressionBinding panelExpression;

  @NonNull
  public final IncludePanelMore2Binding panelMore;

  @NonNull
  public final KPSwitchFSPanelLinearLayout panelRoot;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Found through R.id.root_layout separately from rootView. Since findViewById also tests the
   * view it is called on, this is the same object as rootView when the root itself carries that
   * ID.
   */
  @NonNull
  public final KPSwitchRootLinearLayout rootLayout;

  @NonNull
  public final RecyclerView rvChatList;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor stores them as given.
   */
  private ActivityChatCompatBinding(@NonNull KPSwitchRootLinearLayout rootView,
      @NonNull TextView chatListTopDate, @NonNull IncludeAudioRecordPanelBinding container,
      @NonNull ImageView imgLeft, @NonNull ImageView imgRight, @NonNull ImageView ivNodisturb,
      @NonNull IncludePanelExpressionBinding panelExpression,
      @NonNull IncludePanelMore2Binding panelMore, @NonNull KPSwitchFSPanelLinearLayout panelRoot,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull KPSwitchRootLinearLayout rootLayout,
      @NonNull RecyclerView rvChatList, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.chatListTopDate = chatListTopDate;
    this.container = container;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.ivNodisturb = ivNodisturb;
    this.panelExpression = panelExpression;
    this.panelMore = panelMore;
    this.panelRoot = panelRoot;
    this.refreshLayout = refreshLayout;
    this.rootLayout = rootLayout;
    this.rvChatList = rvChatList;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public KPSwitchRootLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatCompatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout attributes have no parent to build layout params from,
    // and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatCompatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to LayoutInflater with attach false, which lets it create layout params
    // suited to that parent while the attach is left to addView below. attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_chat_compat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatCompatBinding bind(@NonNull View rootView) {
    // Tracks the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Lookups run in a fixed order and stop at the first miss. With panel_more absent, missingId
    // is "panelMore" when the break leaves the block, the message reads "Missing required view
    // with ID: panelMore", and the five views after it are never searched.
    missingId: {
      missingId = "chatListTopDate";
      TextView chatListTopDate = (TextView) rootView.findViewById(R.id.chat_list_top_date);
      if (chatListTopDate == null) {
        break missingId;
      }

      missingId = "container";
      View container = rootView.findViewById(R.id.container);
      if (container == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it throws leaves this
      // method before the later views are searched.
      IncludeAudioRecordPanelBinding containerBinding = IncludeAudioRecordPanelBinding.bind(container);

      missingId = "imgLeft";
      ImageView imgLeft = (ImageView) rootView.findViewById(R.id.img_left);
      if (imgLeft == null) {
        break missingId;
      }

      missingId = "imgRight";
      ImageView imgRight = (ImageView) rootView.findViewById(R.id.img_right);
      if (imgRight == null) {
        break missingId;
      }

      missingId = "ivNodisturb";
      ImageView ivNodisturb = (ImageView) rootView.findViewById(R.id.iv_nodisturb);
      if (ivNodisturb == null) {
        break missingId;
      }

      missingId = "panelExpression";
      View panelExpression = rootView.findViewById(R.id.panel_expression);
      if (panelExpression == null) {
        break missingId;
      }
      IncludePanelExpressionBinding panelExpressionBinding = IncludePanelExpressionBinding.bind(panelExpression);

      missingId = "panelMore";
      View panelMore = rootView.findViewById(R.id.panel_more);
      if (panelMore == null) {
        break missingId;
      }
      IncludePanelMore2Binding panelMoreBinding = IncludePanelMore2Binding.bind(panelMore);

      missingId = "panelRoot";
      // The cast assumes the view with this ID has this class; a view of another class throws
      // ClassCastException instead of the missing-view error.
      KPSwitchFSPanelLinearLayout panelRoot = (KPSwitchFSPanelLinearLayout) rootView.findViewById(R.id.panel_root);
      if (panelRoot == null) {
        break missingId;
      }

      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "rootLayout";
      KPSwitchRootLinearLayout rootLayout = (KPSwitchRootLinearLayout) rootView.findViewById(R.id.root_layout);
      if (rootLayout == null) {
        break missingId;
      }

      missingId = "rvChatList";
      RecyclerView rvChatList = (RecyclerView) rootView.findViewById(R.id.rv_chat_list);
      if (rvChatList == null) {
        break missingId;
      }

      missingId = "txtTitle";
      TextView txtTitle = (TextView) rootView.findViewById(R.id.txt_title);
      if (txtTitle == null) {
        break missingId;
      }

      return new ActivityChatCompatBinding((KPSwitchRootLinearLayout) rootView, chatListTopDate,
          containerBinding, imgLeft, imgRight, ivNodisturb, panelExpressionBinding, panelMoreBinding,
          panelRoot, refreshLayout, rootLayout, rvChatList, txtTitle);
    }
    // Reached only through a break, so missingId names the field whose view was not found; the
    // message carries that field name, not the resource ID name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
