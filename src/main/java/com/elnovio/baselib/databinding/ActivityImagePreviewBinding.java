/*
 * Inflates or binds activity_image_preview and holds its RelativeLayout root with seven typed
 * children: a bottom bar, two SuperCheckBox views, a content layout, a plain spacer view, a nested
 * top-bar binding and a ViewPagerFixed. Both inflate overloads finish in bind, which resolves the
 * IDs in one fixed sequence and constructs the holder only if all are present, otherwise throwing
 * a NullPointerException with the first missing field name.
 */
package com.elnovio.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.R;
import com.elnovio.baselib.image.imagepicker.view.SuperCheckBox;
import com.elnovio.baselib.image.imagepicker.view.ViewPagerFixed;

public final class ActivityImagePreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final SuperCheckBox cbCheck;

  @NonNull
  public final SuperCheckBox cbOrigin;

  @NonNull
  public final RelativeLayout content;

  /**
   * Typed as a plain View, so any view class under margin_bottom satisfies the lookup.
   */
  @NonNull
  public final View marginBottom;

  @NonNull
  public final IncludeTopBarBinding topBar;

  @NonNull
  public final ViewPagerFixed viewpager;

  private ActivityImagePreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomBar, @NonNull SuperCheckBox cbCheck,
      @NonNull SuperCheckBox cbOrigin, @NonNull RelativeLayout content,
      @NonNull View marginBottom, @NonNull IncludeTopBarBinding topBar,
      @NonNull ViewPagerFixed viewpager) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.cbCheck = cbCheck;
    this.cbOrigin = cbOrigin;
    this.content = content;
    this.marginBottom = marginBottom;
    this.topBar = topBar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent for layout params but returns the layout root; attaching happens
    // separately and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePreviewBinding bind(@NonNull View rootView) {
    String id;
    // Order is bottom_bar, cb_check, cb_origin, content, margin_bottom, top_bar, viewpager; if
    // cb_origin and viewpager are both missing, the thrown message names cbOrigin and viewpager is
    // never searched.
    missingId: {
      LinearLayout bottomBar = rootView.findViewById(R.id.bottom_bar);
      if (bottomBar == null) {
        id = "bottomBar";
        break missingId;
      }

      SuperCheckBox cbCheck = rootView.findViewById(R.id.cb_check);
      if (cbCheck == null) {
        id = "cbCheck";
        break missingId;
      }

      SuperCheckBox cbOrigin = rootView.findViewById(R.id.cb_origin);
      if (cbOrigin == null) {
        id = "cbOrigin";
        break missingId;
      }

      RelativeLayout content = rootView.findViewById(R.id.content);
      if (content == null) {
        id = "content";
        break missingId;
      }

      View marginBottom = rootView.findViewById(R.id.margin_bottom);
      if (marginBottom == null) {
        id = "marginBottom";
        break missingId;
      }

      View topBar = rootView.findViewById(R.id.top_bar);
      if (topBar == null) {
        id = "topBar";
        break missingId;
      }
      // The top_bar view is wrapped through IncludeTopBarBinding.bind before viewpager is looked
      // up, so an exception from that call comes first.
      IncludeTopBarBinding binding_topBar = IncludeTopBarBinding.bind(topBar);

      ViewPagerFixed viewpager = rootView.findViewById(R.id.viewpager);
      if (viewpager == null) {
        id = "viewpager";
        break missingId;
      }

      // Unlike the other layouts here the root is cast to RelativeLayout, so a root of another
      // type fails with ClassCastException.
      return new ActivityImagePreviewBinding((RelativeLayout) rootView, bottomBar, cbCheck, cbOrigin,
          content, marginBottom, binding_topBar, viewpager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
