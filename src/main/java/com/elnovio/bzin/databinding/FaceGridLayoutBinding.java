/*
 * Wraps the face_grid_layout layout, whose root is a GridView, and exposes the grid found by the
 * grid_face id as gridFace. inflate builds the views and passes them to bind. bind looks up the
 * grid and either returns the binding or throws, naming the missing view. The root and gridFace
 * may be the same view when the root itself has that id.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class FaceGridLayoutBinding implements ViewBinding {
  @NonNull
  private final GridView rootView;

  /**
   * The GridView found by the grid_face id. View.findViewById matches the view it is called on as
   * well as its descendants, so this may be the root itself.
   */
  @NonNull
  public final GridView gridFace;

  private FaceGridLayoutBinding(@NonNull GridView rootView, @NonNull GridView gridFace) {
    this.rootView = rootView;
    this.gridFace = gridFace;
  }

  @Override
  @NonNull
  public GridView getRoot() {
    return rootView;
  }

  @NonNull
  public static FaceGridLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaceGridLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.face_grid_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaceGridLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // A break from this labeled block skips the return and lands on the throw below, with
    // missingId naming the view that was not found.
    missingView: {
      GridView gridFace = rootView.findViewById(R.id.grid_face);
      if (gridFace == null) {
        missingId = "gridFace";
        break missingView;
      }

      return new FaceGridLayoutBinding((GridView) rootView, gridFace);
    }
    // Reached only through the break above. For example, a layout without grid_face produces
    // "Missing required view with ID: gridFace".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
