/*
 * Gives typed access to a row layout whose root is a LinearLayout holding a HeadView and a
 * TextView. Both inflate overloads build the view tree and hand it to bind. bind can also wrap a
 * tree inflated elsewhere; it finds each child once by ID and throws if one is absent, so the
 * public fields are never null.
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

import com.elnovio.baselib.widget.HeadView;
import com.elnovio.bzin.R;

public final class OrgNewUserItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView ivOrgMberPicture;

  @NonNull
  public final TextView txtOrgMeberTitle;

  private OrgNewUserItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull HeadView ivOrgMberPicture, @NonNull TextView txtOrgMeberTitle) {
    this.rootView = rootView;
    this.ivOrgMberPicture = ivOrgMberPicture;
    this.txtOrgMeberTitle = txtOrgMeberTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrgNewUserItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrgNewUserItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, while attachToRoot
    // false leaves attaching to the addView below; attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.org_new_user_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrgNewUserItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    String missingId;
    // Lookups run in field order and stop at the first null, so if both IDs are missing the
    // message names only ivOrgMberPicture.
    missingId: {
      HeadView ivOrgMberPicture = rootView.findViewById(R.id.iv_org_mber_picture);
      if (ivOrgMberPicture == null) {
        missingId = "ivOrgMberPicture";
        break missingId;
      }
      TextView txtOrgMeberTitle = rootView.findViewById(R.id.txt_org_meber_title);
      if (txtOrgMeberTitle == null) {
        missingId = "txtOrgMeberTitle";
        break missingId;
      }
      // The cast throws ClassCastException if the supplied root is not a LinearLayout.
      return new OrgNewUserItemLayoutBinding((LinearLayout) rootView, ivOrgMberPicture,
          txtOrgMeberTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
