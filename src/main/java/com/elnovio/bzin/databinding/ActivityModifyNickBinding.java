/*
 * Holds the three required views of the activity_modify_nick layout: a ClearEditText, a
 * LinearLayout titleContainer, and a TextView. The inflate overloads build the tree and call bind,
 * which resolves the IDs under the root in a fixed order. It then returns a binding whose public
 * final fields point into that tree, or it throws a NullPointerException naming the first field
 * that could not be found.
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

import com.elnovio.baselib.widget.ClearEditText;
import com.elnovio.bzin.R;

public final class ActivityModifyNickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etUserName;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tvCurLen;

  private ActivityModifyNickBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText etUserName, @NonNull LinearLayout titleContainer,
      @NonNull TextView tvCurLen) {
    // The root is kept private and exposed only through getRoot, while the child views are public
    // finals that are never reassigned.
    this.rootView = rootView;
    this.etUserName = etUserName;
    this.titleContainer = titleContainer;
    this.tvCurLen = tvCurLen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyNickBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and attachToParent false, so the result is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyNickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself. The returned view is therefore always this
    // layout's root, and the addView below does any attaching.
    View root = inflater.inflate(R.layout.activity_modify_nick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyNickBinding bind(@NonNull View rootView) {
    // Leaves the block holding the name of the first view that is missing.
    String missingId;
    // R.id.et_user_name is also looked up by ActivityMeetSignUpBinding, but there it is typed as
    // EditText rather than ClearEditText. Each class searches only its own tree. If et_user_name
    // and tv_cur_len are both missing here, only "etUserName" is reported.
    missingId: {
      missingId = "etUserName";
      ClearEditText etUserName = rootView.findViewById(R.id.et_user_name);
      if (etUserName == null) {
        break missingId;
      }

      missingId = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      missingId = "tvCurLen";
      TextView tvCurLen = rootView.findViewById(R.id.tv_cur_len);
      if (tvCurLen == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Otherwise this cast throws ClassCastException after the
      // three lookups have passed.
      return new ActivityModifyNickBinding((LinearLayout) rootView, etUserName, titleContainer,
          tvCurLen);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
