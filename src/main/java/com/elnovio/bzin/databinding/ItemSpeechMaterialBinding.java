/*
 * Wraps the inflated item_speech_material layout so callers reach its five child views through
 * final fields instead of repeated lookups. Both inflate overloads build the view tree and pass
 * its root to bind. bind finds each child by ID, stops at the first one absent, and otherwise
 * constructs the object. The one-argument form uses no parent and does no attaching.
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

public final class ItemSpeechMaterialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewHeader;

  private ItemSpeechMaterialBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPreview,
      @NonNull TextView tvAuthor, @NonNull TextView tvSort, @NonNull TextView tvTitle,
      @NonNull View viewHeader) {
    this.rootView = rootView;
    this.ivPreview = ivPreview;
    this.tvAuthor = tvAuthor;
    this.tvSort = tvSort;
    this.tvTitle = tvTitle;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpeechMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeechMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can use it for layout params
    // yet still return the layout's own root, which is what bind expects; attaching happens
    // afterward by hand.
    View root = inflater.inflate(R.layout.item_speech_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeechMaterialBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is reassigned before every lookup, so breaking out of this labeled block leaves it
    // naming the view that was not found.
    missingId: {
      missingId = "ivPreview";
      ImageView ivPreview = (ImageView) rootView.findViewById(R.id.iv_preview);
      if (ivPreview == null) {
        break missingId;
      }

      missingId = "tvAuthor";
      TextView tvAuthor = (TextView) rootView.findViewById(R.id.tv_author);
      if (tvAuthor == null) {
        break missingId;
      }

      missingId = "tvSort";
      TextView tvSort = (TextView) rootView.findViewById(R.id.tv_sort);
      if (tvSort == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "viewHeader";
      View viewHeader = rootView.findViewById(R.id.view_header);
      if (viewHeader == null) {
        break missingId;
      }

      return new ItemSpeechMaterialBinding((LinearLayout) rootView, ivPreview, tvAuthor, tvSort,
          tvTitle, viewHeader);
    }
    // With tv_author absent, for example, the message ends in tvAuthor and the later three views
    // are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
