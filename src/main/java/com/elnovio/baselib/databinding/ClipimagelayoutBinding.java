/*
 * Wraps the clipimagelayout layout in typed references. inflate builds the view tree from
 * R.layout.clipimagelayout and hands it to bind. bind looks up the clip view and the title
 * container by id and fails fast if either is absent. The root must be a LinearLayout, because
 * bind casts to it. Once built, the binding holds final references, so callers read views from its
 * fields instead of searching again.
 */
package com.elnovio.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.R;
import com.elnovio.baselib.image.clip.ClipImageLayout;

public final class ClipimagelayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClipImageLayout idClipImageLayout;

  @NonNull
  public final LinearLayout titleContainer;

  private ClipimagelayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ClipImageLayout idClipImageLayout, @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.idClipImageLayout = idClipImageLayout;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClipimagelayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClipimagelayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater take layout params from parent,
    // while attaching stays under this method's control.
    View root = inflater.inflate(R.layout.clipimagelayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClipimagelayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its field name; a missing view breaks out to the error below.
    int id;
    String missingId;
    missingId: {
      id = R.id.id_clipImageLayout;
      missingId = "idClipImageLayout";
      ClipImageLayout idClipImageLayout = rootView.findViewById(id);
      if (idClipImageLayout == null) {
        break missingId;
      }

      id = R.id.title_container;
      missingId = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      return new ClipimagelayoutBinding((LinearLayout) rootView, idClipImageLayout,
          titleContainer);
    }
    // Reached only by a break; missingId then names the field whose lookup returned null, for
    // example "titleContainer" if the clip view was found but the container was not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
