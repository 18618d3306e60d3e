/*
 * Gives typed access to the back button, picture pager and index label of the
 * activity_chat_picture_preview layout, whose root must be a LinearLayout. The inflate overloads
 * create the view tree and delegate to bind, which looks up the three views by ID and fails with
 * the name of the first one absent; getRoot hands back the root view.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.elnovio.bzin.R;

public final class ActivityChatPicturePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ViewPager pagerPicture;

  @NonNull
  public final TextView tvIndex;

  private ActivityChatPicturePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull ViewPager pagerPicture, @NonNull TextView tvIndex) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.pagerPicture = pagerPicture;
    this.tvIndex = tvIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatPicturePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatPicturePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root parent-appropriate layout
    // params. Any requested attach happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_chat_picture_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatPicturePreviewBinding bind(@NonNull View rootView) {
    // Tracks the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Example: a layout with btn_back and pager_picture but no tv_index passes the first two
    // checks, breaks with missingId set to "tvIndex", and throws "Missing required view with ID:
    // tvIndex".
    missingId: {
      missingId = "btnBack";
      ImageButton btnBack = (ImageButton) rootView.findViewById(R.id.btn_back);
      if (btnBack == null) {
        break missingId;
      }

      missingId = "pagerPicture";
      ViewPager pagerPicture = (ViewPager) rootView.findViewById(R.id.pager_picture);
      if (pagerPicture == null) {
        break missingId;
      }

      missingId = "tvIndex";
      TextView tvIndex = (TextView) rootView.findViewById(R.id.tv_index);
      if (tvIndex == null) {
        break missingId;
      }

      // The root cast comes after all three lookups, so a root that is not a LinearLayout throws
      // ClassCastException only once every view was found.
      return new ActivityChatPicturePreviewBinding((LinearLayout) rootView, btnBack, pagerPicture,
          tvIndex);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
