/*
 * Holds direct references to the views of the include_fab_menu layout so callers avoid repeated
 * lookups. A caller either inflates the layout through one of the two inflate overloads, which
 * both end in bind, or passes an already inflated root straight to bind. bind searches the root
 * for the five action buttons, the header frame and the actions menu in a fixed order. It stops at
 * the first that is absent and throws NullPointerException naming it; otherwise it builds the
 * immutable holder whose fields are read afterwards.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;
import com.elnovio.bzin.uiv2.org.orgpubarticle.floatbtn.FloatingActionButton;
import com.elnovio.bzin.uiv2.org.orgpubarticle.floatbtn.FloatingActionsMenu;

public final class IncludeFabMenuBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as FrameLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public view field is assigned once in the constructor from a successful lookup, so it is
   * non-null for the life of the binding.
   */
  @NonNull
  public final FloatingActionButton action1;

  @NonNull
  public final FloatingActionButton action2;

  @NonNull
  public final FloatingActionButton action3;

  @NonNull
  public final FloatingActionButton action4;

  @NonNull
  public final FloatingActionButton action5;

  @NonNull
  public final FrameLayout contentHeader;

  @NonNull
  public final FloatingActionsMenu multipleActions;

  /**
   * Private so that instances only come from bind, which has checked every argument for null
   * first.
   */
  private IncludeFabMenuBinding(@NonNull FrameLayout rootView, @NonNull FloatingActionButton action1,
      @NonNull FloatingActionButton action2, @NonNull FloatingActionButton action3,
      @NonNull FloatingActionButton action4, @NonNull FloatingActionButton action5,
      @NonNull FrameLayout contentHeader, @NonNull FloatingActionsMenu multipleActions) {
    this.rootView = rootView;
    this.action1 = action1;
    this.action2 = action2;
    this.action3 = action3;
    this.action4 = action4;
    this.action5 = action5;
    this.contentHeader = contentHeader;
    this.multipleActions = multipleActions;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFabMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the inflated root gets no layout params from a parent
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFabMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only supplies layout params, and
    // attaching is done below by hand so that bind always receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.include_fab_menu, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFabMenuBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // id and missingId are set before each lookup, so after a break they still describe the view
    // that was not found. For example, if action1 and action2 are found but action3 is not, the
    // exception reads "Missing required view with ID: action3", and action4, action5 and the rest
    // are never searched.
    missingId: {
      id = R.id.action1;
      missingId = "action1";
      FloatingActionButton action1 = rootView.findViewById(id);
      if (action1 == null) {
        break missingId;
      }

      id = R.id.action2;
      missingId = "action2";
      FloatingActionButton action2 = rootView.findViewById(id);
      if (action2 == null) {
        break missingId;
      }

      id = R.id.action3;
      missingId = "action3";
      FloatingActionButton action3 = rootView.findViewById(id);
      if (action3 == null) {
        break missingId;
      }

      id = R.id.action4;
      missingId = "action4";
      FloatingActionButton action4 = rootView.findViewById(id);
      if (action4 == null) {
        break missingId;
      }

      id = R.id.action5;
      missingId = "action5";
      FloatingActionButton action5 = rootView.findViewById(id);
      if (action5 == null) {
        break missingId;
      }

      id = R.id.content_header;
      missingId = "contentHeader";
      FrameLayout contentHeader = rootView.findViewById(id);
      if (contentHeader == null) {
        break missingId;
      }

      id = R.id.multiple_actions;
      missingId = "multipleActions";
      FloatingActionsMenu multipleActions = rootView.findViewById(id);
      if (multipleActions == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, even when every child
      // was found.
      return new IncludeFabMenuBinding((FrameLayout) rootView, action1, action2, action3, action4,
          action5, contentHeader, multipleActions);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
