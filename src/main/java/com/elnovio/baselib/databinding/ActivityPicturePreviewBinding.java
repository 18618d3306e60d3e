/*
 * Inflates or binds activity_picture_preview and holds its LinearLayout root with a back
 * ImageButton, a delete TextView, a ViewPager and an index TextView. inflate ends in bind, which
 * looks up the four IDs in a fixed order and returns the holder only when all resolve, otherwise
 * throwing a NullPointerException naming the first absent field.
 */
package com.elnovio.baselib.databinding;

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

import com.elnovio.baselib.R;

public final class ActivityPicturePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView btnDeletePic;

  @NonNull
  public final ViewPager pagerPicture;

  @NonNull
  public final TextView tvIndex;

  private ActivityPicturePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull TextView btnDeletePic,
      @NonNull ViewPager pagerPicture, @NonNull TextView tvIndex) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDeletePic = btnDeletePic;
    this.pagerPicture = pagerPicture;
    this.tvIndex = tvIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicturePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicturePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation borrows parent only for layout params and returns the layout root; with
    // attachToParent true the root is then added, so parent must be non-null.
    View root = inflater.inflate(R.layout.activity_picture_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicturePreviewBinding bind(@NonNull View rootView) {
    String id;
    // IDs are checked btn_back, btn_delete_pic, pager_picture, tv_index; if pager_picture and
    // tv_index are both absent the message names pagerPicture.
    missingId: {
      ImageButton btnBack = rootView.findViewById(R.id.btn_back);
      if (btnBack == null) {
        id = "btnBack";
        break missingId;
      }

      TextView btnDeletePic = rootView.findViewById(R.id.btn_delete_pic);
      if (btnDeletePic == null) {
        id = "btnDeletePic";
        break missingId;
      }

      ViewPager pagerPicture = rootView.findViewById(R.id.pager_picture);
      if (pagerPicture == null) {
        id = "pagerPicture";
        break missingId;
      }

      TextView tvIndex = rootView.findViewById(R.id.tv_index);
      if (tvIndex == null) {
        id = "tvIndex";
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast with
      // ClassCastException.
      return new ActivityPicturePreviewBinding((LinearLayout) rootView, btnBack, btnDeletePic,
          pagerPicture, tvIndex);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
