/*
 * Binds the layout_report_toast layout: a LinearLayout root, the LinearLayouts contentView and
 * llNotifyContent, the ImageViews iconCloseId and iconLeftId, and the TextViews tvNotifyContent,
 * tvToastContent and tvToastTitle. Both inflate overloads pass the new root to bind. bind resolves
 * the seven children by ID in field order and builds the binding, or throws at the first absent
 * one.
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

import com.elnovio.bzin.R;

public final class LayoutReportToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ImageView iconCloseId;

  @NonNull
  public final ImageView iconLeftId;

  @NonNull
  public final LinearLayout llNotifyContent;

  @NonNull
  public final TextView tvNotifyContent;

  @NonNull
  public final TextView tvToastContent;

  @NonNull
  public final TextView tvToastTitle;

  /**
   * Private, with all eight views required; bind is the only caller, after checking each lookup.
   */
  private LayoutReportToastBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentView, @NonNull ImageView iconCloseId,
      @NonNull ImageView iconLeftId, @NonNull LinearLayout llNotifyContent,
      @NonNull TextView tvNotifyContent, @NonNull TextView tvToastContent,
      @NonNull TextView tvToastTitle) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.iconCloseId = iconCloseId;
    this.iconLeftId = iconLeftId;
    this.llNotifyContent = llNotifyContent;
    this.tvNotifyContent = tvNotifyContent;
    this.tvToastContent = tvToastContent;
    this.tvToastTitle = tvToastTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportToastBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root even when parent is given, so
    // bind receives the view whose subtree holds the seven IDs.
    View root = inflater.inflate(R.layout.layout_report_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportToastBinding bind(@NonNull View rootView) {
    String missingId;
    // Seven lookups share one exit: any null breaks out of this block with missingId still set to
    // that step's name.
    missingId: {
      missingId = "contentView";
      LinearLayout contentView = (LinearLayout) rootView.findViewById(R.id.content_view);
      if (contentView == null) {
        break missingId;
      }

      missingId = "iconCloseId";
      ImageView iconCloseId = (ImageView) rootView.findViewById(R.id.icon_close_id);
      if (iconCloseId == null) {
        break missingId;
      }

      missingId = "iconLeftId";
      ImageView iconLeftId = (ImageView) rootView.findViewById(R.id.icon_left_id);
      if (iconLeftId == null) {
        break missingId;
      }

      missingId = "llNotifyContent";
      LinearLayout llNotifyContent = (LinearLayout) rootView.findViewById(R.id.ll_notify_content);
      if (llNotifyContent == null) {
        break missingId;
      }

      missingId = "tvNotifyContent";
      TextView tvNotifyContent = (TextView) rootView.findViewById(R.id.tv_notify_content);
      if (tvNotifyContent == null) {
        break missingId;
      }

      missingId = "tvToastContent";
      TextView tvToastContent = (TextView) rootView.findViewById(R.id.tv_toast_content);
      if (tvToastContent == null) {
        break missingId;
      }

      missingId = "tvToastTitle";
      TextView tvToastTitle = (TextView) rootView.findViewById(R.id.tv_toast_title);
      if (tvToastTitle == null) {
        break missingId;
      }

      // Every lookup succeeded; the root cast requires a LinearLayout at the top of
      // layout_report_toast.
      return new LayoutReportToastBinding((LinearLayout) rootView, contentView, iconCloseId,
          iconLeftId, llNotifyContent, tvNotifyContent, tvToastContent, tvToastTitle);
    }
    // For example, a tree lacking ll_notify_content throws naming llNotifyContent after the first
    // three views were found, and the last three are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
