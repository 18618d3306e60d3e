/*
 * Binds the ibtn_play button and video_bg image of include_pub_video_item_layout. inflate creates
 * the layout and passes its root to bind. bind finds both views in order and returns the holder,
 * or throws NullPointerException naming the first missing one.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class IncludePubVideoItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibtnPlay;

  @NonNull
  public final ImageView videoBg;

  private IncludePubVideoItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibtnPlay, @NonNull ImageView videoBg) {
    this.rootView = rootView;
    this.ibtnPlay = ibtnPlay;
    this.videoBg = videoBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePubVideoItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePubVideoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation, so the root passed to bind is this layout's LinearLayout.
    // Attaching afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.include_pub_video_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePubVideoItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // A root that has ibtn_play but lacks video_bg yields "Missing required view with ID:
    // videoBg".
    missingId: {
      id = R.id.ibtn_play;
      missingId = "ibtnPlay";
      ImageButton ibtnPlay = rootView.findViewById(id);
      if (ibtnPlay == null) {
        break missingId;
      }

      id = R.id.video_bg;
      missingId = "videoBg";
      ImageView videoBg = rootView.findViewById(id);
      if (videoBg == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new IncludePubVideoItemLayoutBinding((LinearLayout) rootView, ibtnPlay, videoBg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
