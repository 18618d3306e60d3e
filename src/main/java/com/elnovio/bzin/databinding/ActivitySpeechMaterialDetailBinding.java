/*
 * Gives typed access to the views of the activity_speech_material_detail layout, whose root is a
 * LinearLayout. Both inflate overloads inflate the layout and hand its root to bind. bind looks up
 * a RecyclerView, a SwipeRefreshLayout and a title container, then builds the binding or throws
 * naming the first view not found. The private constructor sets all fields once.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

/**
 * A view binding for XML-layout {@code activity_speech_material_detail.xml}.
 */
public final class ActivitySpeechMaterialDetailBinding implements ViewBinding {
  /**
   * The view given to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSpeechMaterialDetail;

  @NonNull
  public final SwipeRefreshLayout srlSpeechMaterialDetail;

  @NonNull
  public final LinearLayout titleContainer;

  /**
   * Reachable only from bind, after all three views were found.
   */
  private ActivitySpeechMaterialDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSpeechMaterialDetail,
      @NonNull SwipeRefreshLayout srlSpeechMaterialDetail, @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.rvSpeechMaterialDetail = rvSpeechMaterialDetail;
    this.srlSpeechMaterialDetail = srlSpeechMaterialDetail;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeechMaterialDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params from a container and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeechMaterialDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only affects the root's layout params.
    // Attaching is left to addView, which throws NullPointerException if parent is null while
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_speech_material_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeechMaterialDetailBinding bind(@NonNull View rootView) {
    // Each field name is stored just before its lookup, so the first null result breaks out with
    // it. Example: if rv_speech_material_detail is absent, no further lookups run and the message
    // ends in "rvSpeechMaterialDetail".
    String missingId;
    missingId: {
      missingId = "rvSpeechMaterialDetail";
      RecyclerView rvSpeechMaterialDetail = (RecyclerView) rootView.findViewById(R.id.rv_speech_material_detail);
      if (rvSpeechMaterialDetail == null) {
        break missingId;
      }

      missingId = "srlSpeechMaterialDetail";
      // The view with this id must be a SwipeRefreshLayout or a subclass, or the cast throws
      // ClassCastException.
      SwipeRefreshLayout srlSpeechMaterialDetail = (SwipeRefreshLayout) rootView.findViewById(R.id.srl_speech_material_detail);
      if (srlSpeechMaterialDetail == null) {
        break missingId;
      }

      missingId = "titleContainer";
      LinearLayout titleContainer = (LinearLayout) rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      // Reached only once all three lookups succeed; the root cast needs a LinearLayout.
      return new ActivitySpeechMaterialDetailBinding((LinearLayout) rootView,
          rvSpeechMaterialDetail, srlSpeechMaterialDetail, titleContainer);
    }
    // Only a break leads here; the message carries the field name, not the XML id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
