/*
 * Binds the views of the authentication layout to typed fields under its LinearLayout root. Both
 * inflate overloads build the view tree from the layout resource and pass it to bind. bind looks
 * up four LinearLayout children by id and either returns a complete binding or throws, so callers
 * never receive a partial one.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class ActivityBizinAuthenticationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the view handed to bind, not one found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAuthPrivilege;

  @NonNull
  public final LinearLayout llAuthType;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout titleContainer;

  private ActivityBizinAuthenticationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAuthPrivilege, @NonNull LinearLayout llAuthType,
      @NonNull LinearLayout llTop, @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.llAuthPrivilege = llAuthPrivilege;
    this.llAuthType = llAuthType;
    this.llTop = llTop;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the tree stays detached, so the caller must place getRoot() itself, for
   * example by passing it to an activity's setContentView.
   */
  @NonNull
  public static ActivityBizinAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBizinAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attachment, so the parent only supplies layout parameters
    // and attaching is done by addView below. With attachToParent true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_bizin_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBizinAuthenticationBinding bind(@NonNull View rootView) {
    // Each lookup records the field name of the view before leaving the block when it is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.ll_auth_privilege;
      LinearLayout llAuthPrivilege = rootView.findViewById(id);
      if (llAuthPrivilege == null) {
        missingId = "llAuthPrivilege";
        break missingId;
      }

      id = R.id.ll_auth_type;
      LinearLayout llAuthType = rootView.findViewById(id);
      if (llAuthType == null) {
        missingId = "llAuthType";
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        missingId = "llTop";
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        missingId = "titleContainer";
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityBizinAuthenticationBinding((LinearLayout) rootView, llAuthPrivilege,
          llAuthType, llTop, titleContainer);
    }
    // Reached only through a break, so missingId is set. The message carries the field name rather
    // than the resource name, e.g. a tree without the privilege row ends with "Missing required
    // view with ID: llAuthPrivilege".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
