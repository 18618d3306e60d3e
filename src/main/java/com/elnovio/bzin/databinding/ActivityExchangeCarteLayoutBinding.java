/*
 * Binds the activity_exchange_carte_layout resource: two TextViews, a SlidingTabLayout from
 * com.flyco.tablayout and a ViewPager, held as final fields. Both inflate overloads feed the
 * inflated root into bind, which checks the four IDs in order and constructs the binding only when
 * none is missing. getRoot hands back the LinearLayout at the top of the tree.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.elnovio.bzin.R;
import com.flyco.tablayout.SlidingTabLayout;

public final class ActivityExchangeCarteLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sendNum;

  @NonNull
  public final TextView submit;

  /**
   * Declared as the library class, so the view with ID tab must be a SlidingTabLayout or subclass
   * or the cast in bind throws.
   */
  @NonNull
  public final SlidingTabLayout tab;

  @NonNull
  public final ViewPager vp;

  private ActivityExchangeCarteLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sendNum, @NonNull TextView submit, @NonNull SlidingTabLayout tab,
      @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.sendNum = sendNum;
    this.submit = submit;
    this.tab = tab;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExchangeCarteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeCarteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the layout's root; parent, if any,
    // only provides layout parameters, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_exchange_carte_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeCarteLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is named in the exception.
    String missingId;
    // Each failed lookup breaks straight to the throw. For example, with send_num and submit
    // present but tab absent, the message ends in tab.
    missingId: {
      missingId = "sendNum";
      TextView sendNum = (TextView) rootView.findViewById(R.id.send_num);
      if (sendNum == null) {
        break missingId;
      }

      missingId = "submit";
      TextView submit = (TextView) rootView.findViewById(R.id.submit);
      if (submit == null) {
        break missingId;
      }

      missingId = "tab";
      SlidingTabLayout tab = (SlidingTabLayout) rootView.findViewById(R.id.tab);
      if (tab == null) {
        break missingId;
      }

      missingId = "vp";
      ViewPager vp = (ViewPager) rootView.findViewById(R.id.vp);
      if (vp == null) {
        break missingId;
      }

      // The root is cast without a check, so any top view other than a LinearLayout fails here
      // with ClassCastException.
      return new ActivityExchangeCarteLayoutBinding((LinearLayout) rootView, sendNum, submit, tab,
          vp);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
