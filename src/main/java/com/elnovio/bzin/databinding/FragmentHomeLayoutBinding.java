/*
 * Wraps the fragment_home_layout tree in an object with typed fields for its root LinearLayout,
 * two inner LinearLayouts, a SlidingTabLayout and a ViewPager. Construction runs inflate then
 * bind, or bind alone on an existing tree. bind resolves the four children by ID in declaration
 * order and stops with an exception at the first one not found.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.elnovio.bzin.R;
import com.flyco.tablayout.SlidingTabLayout;

public final class FragmentHomeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llArticleSearch;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final SlidingTabLayout stlHome;

  @NonNull
  public final ViewPager vp;

  private FragmentHomeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llArticleSearch, @NonNull LinearLayout llRoot,
      @NonNull SlidingTabLayout stlHome, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.llArticleSearch = llArticleSearch;
    this.llRoot = llRoot;
    this.stlHome = stlHome;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView means root is always the layout's own view, as
    // bind requires, while parent still shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_home_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeLayoutBinding bind(@NonNull View rootView) {
    // missingId holds the field name of the view currently being looked up
    String missingId;
    // missingId is reassigned before each lookup so that, when a break leaves this block, it names
    // the view whose lookup failed. For example, a missing stl_home gives a message ending in
    // stlHome.
    missingId: {
      missingId = "llArticleSearch";
      LinearLayout llArticleSearch = rootView.findViewById(R.id.ll_article_search);
      if (llArticleSearch == null) {
        break missingId;
      }

      missingId = "llRoot";
      LinearLayout llRoot = rootView.findViewById(R.id.ll_root);
      if (llRoot == null) {
        break missingId;
      }

      missingId = "stlHome";
      SlidingTabLayout stlHome = rootView.findViewById(R.id.stl_home);
      if (stlHome == null) {
        break missingId;
      }

      missingId = "vp";
      ViewPager vp = rootView.findViewById(R.id.vp);
      if (vp == null) {
        break missingId;
      }

      return new FragmentHomeLayoutBinding((LinearLayout) rootView, llArticleSearch, llRoot,
          stlHome, vp);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
