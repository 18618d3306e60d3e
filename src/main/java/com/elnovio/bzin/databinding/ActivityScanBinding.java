package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;
import com.pengke.paper.scanner.view.PaperRectangle;

/**
 * Binds R.layout.activity_scan, whose views carry ids from both this module and
 * com.elnovio.medialib.
 */
public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final PaperRectangle paperRect;

  @NonNull
  public final ImageView shut;

  @NonNull
  public final SurfaceView surface;

  private ActivityScanBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
      @NonNull PaperRectangle paperRect, @NonNull ImageView shut, @NonNull SurfaceView surface) {
    this.rootView = rootView;
    this.iv = iv;
    this.paperRect = paperRect;
    this.shut = shut;
    this.surface = surface;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a parent only supplies layout params; attaching is done
    // below.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    // Each step records the field name so the exception names the first missing view.
    int id;
    String missingId;
    missingId: {
      // The id comes from com.elnovio.medialib.R, not this module's R, so the layout's iv view
      // must use that library's id or the lookup returns null.
      id = com.elnovio.medialib.R.id.iv;
      missingId = "iv";
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.paper_rect;
      missingId = "paperRect";
      PaperRectangle paperRect = rootView.findViewById(id);
      if (paperRect == null) {
        break missingId;
      }

      id = R.id.shut;
      missingId = "shut";
      ImageView shut = rootView.findViewById(id);
      if (shut == null) {
        break missingId;
      }

      // Same for surface: the id is from com.elnovio.medialib.R.
      id = com.elnovio.medialib.R.id.surface;
      missingId = "surface";
      SurfaceView surface = rootView.findViewById(id);
      if (surface == null) {
        break missingId;
      }

      // The root here is a RelativeLayout; any other root type fails this cast.
      return new ActivityScanBinding((RelativeLayout) rootView, iv, paperRect, shut, surface);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
