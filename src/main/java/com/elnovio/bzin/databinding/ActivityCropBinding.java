/*
 * Exposes the six child views of the activity_crop layout as typed final fields, including a
 * PaperRectangle from the com.pengke.paper.scanner library. Callers either inflate through the
 * overloads, both of which finish in bind, or call bind on a root they already hold. bind throws
 * an exception naming the first view it cannot find; otherwise it returns a binding whose root is
 * the layout's RelativeLayout.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;
import com.pengke.paper.scanner.view.PaperRectangle;

public final class ActivityCropBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView crop;

  @NonNull
  public final TextView enhance;

  @NonNull
  public final ImageView paper;

  /**
   * Typed as the library's own view class, so the element with ID paper_rect must be that class or
   * a subclass for the cast in bind to succeed.
   */
  @NonNull
  public final PaperRectangle paperRect;

  @NonNull
  public final ImageView pictureCropped;

  @NonNull
  public final TextView save;

  private ActivityCropBinding(@NonNull RelativeLayout rootView, @NonNull TextView crop,
      @NonNull TextView enhance, @NonNull ImageView paper, @NonNull PaperRectangle paperRect,
      @NonNull ImageView pictureCropped, @NonNull TextView save) {
    this.rootView = rootView;
    this.crop = crop;
    this.enhance = enhance;
    this.paper = paper;
    this.paperRect = paperRect;
    this.pictureCropped = pictureCropped;
    this.save = save;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the returned root
    // has no container-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout parameters; passing true for
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is named in the exception.
    String missingId;
    // Lookups run in declaration order and stop at the first null. For example, if crop is found
    // and enhance is not, the exception message ends in enhance and paper is never looked up.
    missingId: {
      missingId = "crop";
      TextView crop = (TextView) rootView.findViewById(R.id.crop);
      if (crop == null) {
        break missingId;
      }

      missingId = "enhance";
      TextView enhance = (TextView) rootView.findViewById(R.id.enhance);
      if (enhance == null) {
        break missingId;
      }

      missingId = "paper";
      ImageView paper = (ImageView) rootView.findViewById(R.id.paper);
      if (paper == null) {
        break missingId;
      }

      missingId = "paperRect";
      PaperRectangle paperRect = (PaperRectangle) rootView.findViewById(R.id.paper_rect);
      if (paperRect == null) {
        break missingId;
      }

      missingId = "pictureCropped";
      ImageView pictureCropped = (ImageView) rootView.findViewById(R.id.picture_cropped);
      if (pictureCropped == null) {
        break missingId;
      }

      missingId = "save";
      TextView save = (TextView) rootView.findViewById(R.id.save);
      if (save == null) {
        break missingId;
      }

      // Built only after all six lookups passed; the root cast throws ClassCastException if the
      // layout's top view is not a RelativeLayout.
      return new ActivityCropBinding((RelativeLayout) rootView, crop, enhance, paper, paperRect,
          pictureCropped, save);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
