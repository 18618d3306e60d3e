/*
 * Binds the activity_invite_org_memeber layout to typed fields. Either inflate entry point builds
 * the root view and passes it to bind. bind looks up the one container view by id and returns a
 * binding only if that view exists, so fragmentPubContainer is never null once a binding is
 * returned. The root must be a LinearLayout.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class ActivityInviteOrgMemeberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentPubContainer;

  private ActivityInviteOrgMemeberBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentPubContainer) {
    this.rootView = rootView;
    this.fragmentPubContainer = fragmentPubContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteOrgMemeberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteOrgMemeberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here, because attaching is done in the next step;
    // passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_invite_org_memeber, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteOrgMemeberBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with that view's field name set.
    int id;
    String missingId;
    missingId: {
      id = R.id.fragment_pub_container;
      missingId = "fragmentPubContainer";
      // findViewById also checks rootView itself; a view with this id but another type throws
      // ClassCastException, not the missing-view message.
      FrameLayout fragmentPubContainer = rootView.findViewById(id);
      if (fragmentPubContainer == null) {
        break missingId;
      }

      return new ActivityInviteOrgMemeberBinding((LinearLayout) rootView, fragmentPubContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
