/*
 * Inflates or wraps the ac_image_grid layout and holds typed references to its root LinearLayout,
 * its GridView and its title container. Both inflate overloads end in bind, which looks each child
 * up by ID under the root and either builds the holder or throws a NullPointerException naming the
 * first field it could not find.
 */
package com.elnovio.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.R;

public final class AcImageGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gridview;

  @NonNull
  public final LinearLayout titleContainer;

  private AcImageGridBinding(@NonNull LinearLayout rootView, @NonNull GridView gridview,
      @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.gridview = gridview;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcImageGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcImageGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent while still returning the layout's own root, which bind needs; a true attachToParent
    // requires a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.ac_image_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcImageGridBinding bind(@NonNull View rootView) {
    String id;
    // A failed lookup records its field name and breaks out of this block, skipping construction
    // so control reaches the throw below.
    missingId: {
      GridView gridview = rootView.findViewById(R.id.gridview);
      if (gridview == null) {
        id = "gridview";
        break missingId;
      }

      LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        id = "titleContainer";
        break missingId;
      }

      return new AcImageGridBinding((LinearLayout) rootView, gridview, titleContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
