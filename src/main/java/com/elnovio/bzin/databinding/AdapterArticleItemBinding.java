/*
 * Holds typed references to the views of one article item: an image, four text views, a divider
 * and an inner LinearLayout. Callers either inflate the layout resource, which runs bind on the
 * new tree, or call bind on an existing tree. bind looks the views up in a fixed order and throws
 * on the first one that is absent, so each field of a returned instance is non-null.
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

public final class AdapterArticleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView itemIv;

  @NonNull
  public final TextView itemOrgNameTv;

  @NonNull
  public final TextView itemOrgTimeTv;

  @NonNull
  public final TextView itemReadCountTv;

  @NonNull
  public final TextView itemTitleTv;

  /**
   * findViewById also checks the view it is called on, so this is the same object as rootView_
   * only when the inflated root itself has the ID root_view.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View vDivider;

  private AdapterArticleItemBinding(@NonNull LinearLayout rootView_, @NonNull ImageView itemIv,
      @NonNull TextView itemOrgNameTv, @NonNull TextView itemOrgTimeTv,
      @NonNull TextView itemReadCountTv, @NonNull TextView itemTitleTv,
      @NonNull LinearLayout rootView, @NonNull View vDivider) {
    this.rootView_ = rootView_;
    this.itemIv = itemIv;
    this.itemOrgNameTv = itemOrgNameTv;
    this.itemOrgTimeTv = itemOrgTimeTv;
    this.itemReadCountTv = itemReadCountTv;
    this.itemTitleTv = itemTitleTv;
    this.rootView = rootView;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static AdapterArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is a separate step below, so
    // attachToParent true with a null parent fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.adapter_article_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterArticleItemBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its field name.
    int id;
    String name;
    // Each step sets id and name before its lookup, so a break leaves the failing field in name.
    // If itemOrgTimeTv and vDivider are both missing, the message ends with "itemOrgTimeTv",
    // because that check comes first.
    missingId: {
      id = R.id.item_iv;
      name = "itemIv";
      ImageView itemIv = rootView.findViewById(id);
      if (itemIv == null) {
        break missingId;
      }

      id = R.id.item_org_name_tv;
      name = "itemOrgNameTv";
      TextView itemOrgNameTv = rootView.findViewById(id);
      if (itemOrgNameTv == null) {
        break missingId;
      }

      id = R.id.item_org_time_tv;
      name = "itemOrgTimeTv";
      TextView itemOrgTimeTv = rootView.findViewById(id);
      if (itemOrgTimeTv == null) {
        break missingId;
      }

      id = R.id.item_read_count_tv;
      name = "itemReadCountTv";
      TextView itemReadCountTv = rootView.findViewById(id);
      if (itemReadCountTv == null) {
        break missingId;
      }

      id = R.id.item_title_tv;
      name = "itemTitleTv";
      TextView itemTitleTv = rootView.findViewById(id);
      if (itemTitleTv == null) {
        break missingId;
      }

      id = R.id.root_view;
      name = "rootView";
      LinearLayout rootView_ = rootView.findViewById(id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.v_divider;
      name = "vDivider";
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the passed root is not a LinearLayout, even after
      // every lookup has succeeded.
      return new AdapterArticleItemBinding((LinearLayout) rootView, itemIv, itemOrgNameTv,
          itemOrgTimeTv, itemReadCountTv, itemTitleTv, rootView_, vDivider);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
