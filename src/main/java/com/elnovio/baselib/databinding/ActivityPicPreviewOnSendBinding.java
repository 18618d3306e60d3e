/*
 * Inflates or binds activity_pic_preview_on_send and exposes its LinearLayout root, a FrameLayout
 * found under pic_preview_fragment_container and a title container. Each inflate goes through
 * bind, so callers always receive either a holder with every field non-null or a
 * NullPointerException whose message carries the field name of the first view not found.
 */
package com.elnovio.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.R;

public final class ActivityPicPreviewOnSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout picPreviewFragmentContainer;

  @NonNull
  public final LinearLayout titleContainer;

  private ActivityPicPreviewOnSendBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout picPreviewFragmentContainer, @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.picPreviewFragmentContainer = picPreviewFragmentContainer;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicPreviewOnSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicPreviewOnSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs the root's layout params only; attachment is a separate addView call done
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pic_preview_on_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicPreviewOnSendBinding bind(@NonNull View rootView) {
    String id;
    // Lookups go pic_preview_fragment_container first, then title_container; the first null sets
    // id and breaks out, so with both missing the message names picPreviewFragmentContainer.
    missingId: {
      FrameLayout picPreviewFragmentContainer = rootView.findViewById(R.id.pic_preview_fragment_container);
      if (picPreviewFragmentContainer == null) {
        id = "picPreviewFragmentContainer";
        break missingId;
      }

      LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        id = "titleContainer";
        break missingId;
      }

      return new ActivityPicPreviewOnSendBinding((LinearLayout) rootView,
          picPreviewFragmentContainer, titleContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
