/*
 * Holds the two looked-up views of the activity_forward_msg_chose layout, a RecyclerView and a
 * title container, as final fields. Both inflate overloads end in bind, which builds the binding
 * only if both IDs resolve under the root and otherwise throws with the missing one's name.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class ActivityForwardMsgChoseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvForwardList;

  @NonNull
  public final LinearLayout titleContainer;

  private ActivityForwardMsgChoseBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvForwardList, @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.rvForwardList = rvForwardList;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForwardMsgChoseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root carries no container layout parameters and is not attached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForwardMsgChoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root; attaching is done by
    // hand below and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_forward_msg_chose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForwardMsgChoseBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is named in the exception.
    String missingId;
    // If rv_forward_list is absent the block exits at once and the message ends in rvForwardList;
    // the title_container lookup runs only after that one succeeds.
    missingId: {
      missingId = "rvForwardList";
      RecyclerView rvForwardList = (RecyclerView) rootView.findViewById(R.id.rv_forward_list);
      if (rvForwardList == null) {
        break missingId;
      }

      missingId = "titleContainer";
      LinearLayout titleContainer = (LinearLayout) rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      // The unchecked root cast means a top view that is not a LinearLayout fails with
      // ClassCastException.
      return new ActivityForwardMsgChoseBinding((LinearLayout) rootView, rvForwardList,
          titleContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
