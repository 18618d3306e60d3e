/*
 * Binds the activity_meet_phonebook2 layout: a LinearLayout root holding a search RelativeLayout,
 * a SlidingTabLayout, a title LinearLayout and an androidx ViewPager. inflate produces the root
 * and passes it to bind, which checks the four views in order and throws at the first one that is
 * absent. A returned binding has all four set. Pairing the tabs with the pager is not done here.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.elnovio.bzin.R;
import com.flyco.tablayout.SlidingTabLayout;

public final class ActivityMeetPhonebook2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final LinearLayout titleContainer;

  /**
   * Declared as the plain androidx ViewPager, so any ViewPager subclass with this id also binds.
   */
  @NonNull
  public final ViewPager viewpager;

  private ActivityMeetPhonebook2Binding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlSearch, @NonNull SlidingTabLayout tabLayout,
      @NonNull LinearLayout titleContainer, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.rlSearch = rlSearch;
    this.tabLayout = tabLayout;
    this.titleContainer = titleContainer;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeetPhonebook2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetPhonebook2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root itself; attaching, if
    // requested, follows as a separate step.
    View root = inflater.inflate(R.layout.activity_meet_phonebook2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeetPhonebook2Binding bind(@NonNull View rootView) {
    // On a missing view, leave the block with that view's field name set.
    int id;
    String missingId;
    missingId: {
      // Lookup order is rlSearch, tabLayout, titleContainer, viewpager. For example, if only
      // viewpager is missing, three lookups succeed and the message ends in "viewpager".
      id = R.id.rl_search;
      missingId = "rlSearch";
      RelativeLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      missingId = "tabLayout";
      // A view with this id that is not a SlidingTabLayout throws ClassCastException here, not the
      // missing-view NullPointerException.
      SlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_container;
      missingId = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.viewpager;
      missingId = "viewpager";
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout and is reached only after all four
      // lookups return non-null.
      return new ActivityMeetPhonebook2Binding((LinearLayout) rootView, rlSearch, tabLayout,
          titleContainer, viewpager);
    }
    // Reached only through a break, with missingId naming the field whose view was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
