/*
 * Binds the activity_my_carte_qrcode_layout layout, whose root is a RelativeLayout. inflate builds
 * the tree and calls bind. bind first finds the view with ID include and wraps it in a nested
 * IncludeCreateCarteInfoBinding. It then looks up six more children by ID. The first missing ID
 * ends the search with a NullPointerException. Only a run where every step succeeds reaches the
 * private constructor.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.elnovio.bzin.R;
import com.flyco.tablayout.SlidingTabLayout;

public final class ActivityMyCarteQrcodeLayoutBinding implements ViewBinding {
  /**
   * bind casts this root to RelativeLayout, so the layout's top element has to be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field holds a nested binding rather than a View. It is built by
   * IncludeCreateCarteInfoBinding.bind from the view found under the ID include.
   */
  @NonNull
  public final IncludeCreateCarteInfoBinding include;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final LinearLayout linCarteInfo;

  @NonNull
  public final LinearLayout linTop;

  @NonNull
  public final SlidingTabLayout tab;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final ViewPager vp;

  /**
   * Private and called only from bind, once the nested binding and all six lookups have succeeded.
   */
  private ActivityMyCarteQrcodeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeCreateCarteInfoBinding include, @NonNull ImageView ivQrcode,
      @NonNull LinearLayout linCarteInfo, @NonNull LinearLayout linTop,
      @NonNull SlidingTabLayout tab, @NonNull LinearLayout titleContainer,
      @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.include = include;
    this.ivQrcode = ivQrcode;
    this.linCarteInfo = linCarteInfo;
    this.linTop = linTop;
    this.tab = tab;
    this.titleContainer = titleContainer;
    this.vp = vp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCarteQrcodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCarteQrcodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root is returned for bind to search. The
    // parent only picks the LayoutParams type.
    View root = inflater.inflate(R.layout.activity_my_carte_qrcode_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCarteQrcodeLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String missingView;
    missingId: {
      id = R.id.include;
      missingView = "include";
      // This lookup is typed as a plain View because it is handed to the nested binding's own bind
      // instead of being stored directly.
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // The nested bind runs before the remaining six lookups, so any exception it throws
      // propagates out of this method before those lookups are tried.
      IncludeCreateCarteInfoBinding binding_include = IncludeCreateCarteInfoBinding.bind(include);

      id = R.id.iv_qrcode;
      missingView = "ivQrcode";
      ImageView ivQrcode = rootView.findViewById(id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.lin_carte_info;
      missingView = "linCarteInfo";
      LinearLayout linCarteInfo = rootView.findViewById(id);
      if (linCarteInfo == null) {
        break missingId;
      }

      id = R.id.lin_top;
      missingView = "linTop";
      LinearLayout linTop = rootView.findViewById(id);
      if (linTop == null) {
        break missingId;
      }

      id = R.id.tab;
      missingView = "tab";
      SlidingTabLayout tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.title_container;
      missingView = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.vp;
      missingView = "vp";
      ViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // The nested binding, not the raw include view, goes into the constructor. The root cast can
      // still throw ClassCastException if the layout's top element is not a RelativeLayout.
      return new ActivityMyCarteQrcodeLayoutBinding((RelativeLayout) rootView, binding_include,
          ivQrcode, linCarteInfo, linTop, tab, titleContainer, vp);
    }
    // If vp is the first missing view, for example, the message ends in "vp". Earlier steps,
    // including the nested binding, have already succeeded by then.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
