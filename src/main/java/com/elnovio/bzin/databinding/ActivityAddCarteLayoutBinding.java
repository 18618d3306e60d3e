/*
 * Binds the activity_add_carte_layout layout: a LinearLayout root, ten child views and one nested
 * binding for an included sub-layout. inflate creates the tree and hands it to bind. bind finds
 * the included view, wraps it with IncludeCreateCarteInfoBinding.bind, then resolves the remaining
 * children in a fixed order. The private constructor is called only after every lookup succeeds;
 * the first missing view aborts with a NullPointerException naming it.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.elnovio.bzin.R;
import com.flyco.tablayout.SlidingTabLayout;

import support.background.extension.ExtendRelativeLayout;

public final class ActivityAddCarteLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding over the included view rather than a raw View, so the included layout's
   * children are reached through it.
   */
  @NonNull
  public final IncludeCreateCarteInfoBinding include;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final LinearLayout linCarteInfo;

  @NonNull
  public final LinearLayout linPhone;

  @NonNull
  public final LinearLayout linScanner;

  @NonNull
  public final LinearLayout linSearchFriend;

  @NonNull
  public final LinearLayout linTop;

  @NonNull
  public final ExtendRelativeLayout reReceiver;

  @NonNull
  public final SlidingTabLayout tab;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final ViewPager vp;

  private ActivityAddCarteLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeCreateCarteInfoBinding include, @NonNull ImageView ivQrcode,
      @NonNull LinearLayout linCarteInfo, @NonNull LinearLayout linPhone,
      @NonNull LinearLayout linScanner, @NonNull LinearLayout linSearchFriend,
      @NonNull LinearLayout linTop, @NonNull ExtendRelativeLayout reReceiver,
      @NonNull SlidingTabLayout tab, @NonNull LinearLayout titleContainer, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.include = include;
    this.ivQrcode = ivQrcode;
    this.linCarteInfo = linCarteInfo;
    this.linPhone = linPhone;
    this.linScanner = linScanner;
    this.linSearchFriend = linSearchFriend;
    this.linTop = linTop;
    this.reReceiver = reReceiver;
    this.tab = tab;
    this.titleContainer = titleContainer;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCarteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCarteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false and applied by hand with addView. A true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_add_carte_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCarteLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // id and missingId track the current lookup, and a break jumps past the return to the throw
    // carrying the name of the view that was null. For example, a layout lacking re_receiver
    // reports reReceiver after the six earlier lookups succeed.
    missingId: {
      id = R.id.include;
      missingId = "include";
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // The include is bound right after it is found and before the other lookups. Any exception
      // from IncludeCreateCarteInfoBinding.bind therefore propagates ahead of the checks on
      // ivQrcode and the rest.
      IncludeCreateCarteInfoBinding binding_include = IncludeCreateCarteInfoBinding.bind(include);

      id = R.id.iv_qrcode;
      missingId = "ivQrcode";
      ImageView ivQrcode = rootView.findViewById(id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.lin_carte_info;
      missingId = "linCarteInfo";
      LinearLayout linCarteInfo = rootView.findViewById(id);
      if (linCarteInfo == null) {
        break missingId;
      }

      id = R.id.lin_phone;
      missingId = "linPhone";
      LinearLayout linPhone = rootView.findViewById(id);
      if (linPhone == null) {
        break missingId;
      }

      id = R.id.lin_scanner;
      missingId = "linScanner";
      LinearLayout linScanner = rootView.findViewById(id);
      if (linScanner == null) {
        break missingId;
      }

      id = R.id.lin_search_friend;
      missingId = "linSearchFriend";
      LinearLayout linSearchFriend = rootView.findViewById(id);
      if (linSearchFriend == null) {
        break missingId;
      }

      id = R.id.lin_top;
      missingId = "linTop";
      LinearLayout linTop = rootView.findViewById(id);
      if (linTop == null) {
        break missingId;
      }

      id = R.id.re_receiver;
      missingId = "reReceiver";
      ExtendRelativeLayout reReceiver = rootView.findViewById(id);
      if (reReceiver == null) {
        break missingId;
      }

      id = R.id.tab;
      missingId = "tab";
      SlidingTabLayout tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.title_container;
      missingId = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.vp;
      missingId = "vp";
      ViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw include view. The cast requires the root to be a
      // LinearLayout.
      return new ActivityAddCarteLayoutBinding((LinearLayout) rootView, binding_include, ivQrcode,
          linCarteInfo, linPhone, linScanner, linSearchFriend, linTop, reReceiver, tab,
          titleContainer, vp);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
