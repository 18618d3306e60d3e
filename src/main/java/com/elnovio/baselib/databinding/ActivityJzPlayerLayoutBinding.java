/*
 * Inflates or binds activity_jz_player_layout, keeping its LinearLayout root, a
 * JZVideoPlayerStandard view from the cn.jzvd library and a title container. inflate routes the
 * fresh root through bind, which finds jz_video then title_container and returns the holder, or
 * throws a NullPointerException naming the first one absent.
 */
package com.elnovio.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jzvd.JZVideoPlayerStandard;

import com.elnovio.baselib.R;

public final class ActivityJzPlayerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JZVideoPlayerStandard jzVideo;

  @NonNull
  public final LinearLayout titleContainer;

  private ActivityJzPlayerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull JZVideoPlayerStandard jzVideo, @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.jzVideo = jzVideo;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJzPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJzPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater with attach false gives the root parent-derived layout params
    // while returning the root itself; a true attachToParent requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_jz_player_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJzPlayerLayoutBinding bind(@NonNull View rootView) {
    String id;
    missingId: {
      JZVideoPlayerStandard jzVideo = rootView.findViewById(R.id.jz_video);
      if (jzVideo == null) {
        id = "jzVideo";
        break missingId;
      }

      LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        id = "titleContainer";
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a LinearLayout or the cast
      // throws ClassCastException, and if jz_video and title_container were both missing only
      // jzVideo is reported.
      return new ActivityJzPlayerLayoutBinding((LinearLayout) rootView, jzVideo, titleContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
