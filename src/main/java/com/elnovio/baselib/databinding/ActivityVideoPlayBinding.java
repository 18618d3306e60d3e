/*
 * Inflates or binds activity_video_play and keeps its FrameLayout root plus a SurfaceView, the
 * LinearLayout titleBackLand and the ImageView titleBackPort. Every inflate passes through bind,
 * which resolves surface, title_back_land and title_back_port in that order and builds the holder,
 * or throws a NullPointerException naming the first one not found.
 */
package com.elnovio.baselib.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.R;

public final class ActivityVideoPlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SurfaceView surface;

  @NonNull
  public final LinearLayout titleBackLand;

  @NonNull
  public final ImageView titleBackPort;

  private ActivityVideoPlayBinding(@NonNull FrameLayout rootView, @NonNull SurfaceView surface,
      @NonNull LinearLayout titleBackLand, @NonNull ImageView titleBackPort) {
    this.rootView = rootView;
    this.surface = surface;
    this.titleBackLand = titleBackLand;
    this.titleBackPort = titleBackPort;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for the root's layout params only and the root is returned unattached
    // unless attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
    String id;
    // The first null lookup records its field name and exits; with surface and title_back_port
    // both missing, the exception names surface.
    missingId: {
      SurfaceView surface = rootView.findViewById(R.id.surface);
      if (surface == null) {
        id = "surface";
        break missingId;
      }

      LinearLayout titleBackLand = rootView.findViewById(R.id.title_back_land);
      if (titleBackLand == null) {
        id = "titleBackLand";
        break missingId;
      }

      ImageView titleBackPort = rootView.findViewById(R.id.title_back_port);
      if (titleBackPort == null) {
        id = "titleBackPort";
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the root has another type.
      return new ActivityVideoPlayBinding((FrameLayout) rootView, surface, titleBackLand,
          titleBackPort);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
