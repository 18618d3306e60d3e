/*
 * Binds the adapter_org_detail_article_item layout, whose root is a LinearLayout, to seven typed
 * child fields. One child has the ID root_view, so the binding keeps two distinct roots: rootView_
 * is the view returned by getRoot, and rootView is the descendant found by ID. inflate hands the
 * new root to bind, which looks up each child in order and throws naming the first absent field
 * before building the object.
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

public final class AdapterOrgDetailArticleItemBinding implements ViewBinding {
  /**
   * The real root returned by getRoot. The trailing underscore keeps it apart from the public
   * rootView field, which holds the view with ID root_view.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView itemIv;

  @NonNull
  public final TextView itemReadCountTv;

  @NonNull
  public final TextView itemTimeTv;

  @NonNull
  public final TextView itemTitleTv;

  @NonNull
  public final LinearLayout llView;

  /**
   * Found by R.id.root_view through findViewById. This is a different field from rootView_, and
   * getRoot does not return it.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as plain View, so any widget with ID v_divider satisfies the lookup.
   */
  @NonNull
  public final View vDivider;

  private AdapterOrgDetailArticleItemBinding(@NonNull LinearLayout rootView_,
      @NonNull ImageView itemIv, @NonNull TextView itemReadCountTv, @NonNull TextView itemTimeTv,
      @NonNull TextView itemTitleTv, @NonNull LinearLayout llView, @NonNull LinearLayout rootView,
      @NonNull View vDivider) {
    this.rootView_ = rootView_;
    this.itemIv = itemIv;
    this.itemReadCountTv = itemReadCountTv;
    this.itemTimeTv = itemTimeTv;
    this.itemTitleTv = itemTitleTv;
    this.llView = llView;
    this.rootView = rootView;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static AdapterOrgDetailArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOrgDetailArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the item root is what gets bound. The parent, when
    // given, only supplies layout params, and attachToParent then needs it to be non-null for
    // addView.
    View root = inflater.inflate(R.layout.adapter_org_detail_article_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOrgDetailArticleItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in order and reports the first one that is missing.
    String missingId;
    // Each null lookup records a field name and jumps to the throw. Example: a missing ll_view
    // stops the checks after item_title_tv and reports llView.
    missingId: {
      int id;
      id = R.id.item_iv;
      ImageView itemIv = rootView.findViewById(id);
      if (itemIv == null) {
        missingId = "itemIv";
        break missingId;
      }

      id = R.id.item_read_count_tv;
      TextView itemReadCountTv = rootView.findViewById(id);
      if (itemReadCountTv == null) {
        missingId = "itemReadCountTv";
        break missingId;
      }

      id = R.id.item_time_tv;
      TextView itemTimeTv = rootView.findViewById(id);
      if (itemTimeTv == null) {
        missingId = "itemTimeTv";
        break missingId;
      }

      id = R.id.item_title_tv;
      TextView itemTitleTv = rootView.findViewById(id);
      if (itemTitleTv == null) {
        missingId = "itemTitleTv";
        break missingId;
      }

      id = R.id.ll_view;
      LinearLayout llView = rootView.findViewById(id);
      if (llView == null) {
        missingId = "llView";
        break missingId;
      }

      id = R.id.root_view;
      // The local is named rootView2 because the parameter already uses rootView. The failure
      // message still reports the field name rootView.
      LinearLayout rootView2 = rootView.findViewById(id);
      if (rootView2 == null) {
        missingId = "rootView";
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        missingId = "vDivider";
        break missingId;
      }

      // The method parameter, not rootView2, becomes rootView_ after a LinearLayout cast; a root
      // of another type throws ClassCastException.
      return new AdapterOrgDetailArticleItemBinding((LinearLayout) rootView, itemIv,
          itemReadCountTv, itemTimeTv, itemTitleTv, llView, rootView2, vDivider);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
