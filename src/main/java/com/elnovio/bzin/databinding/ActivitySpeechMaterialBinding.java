/*
 * Gives typed access to the views of the activity_speech_material layout, whose root is a
 * LinearLayout. Both inflate overloads inflate the layout and pass its root to bind. bind finds a
 * RecyclerView, a SwipeRefreshLayout and a title container, and returns a binding holding them or
 * throws naming the first one missing. Fields are final and fixed at construction.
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
 * A view binding for XML-layout {@code activity_speech_material.xml}.
 */
public final class ActivitySpeechMaterialBinding implements ViewBinding {
  /**
   * The view passed to bind, which getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSpeechMaterial;

  @NonNull
  public final SwipeRefreshLayout srlSpeechMaterial;

  @NonNull
  public final LinearLayout titleContainer;

  /**
   * Private; bind has already checked that these views are non-null.
   */
  private ActivitySpeechMaterialBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSpeechMaterial, @NonNull SwipeRefreshLayout srlSpeechMaterial,
      @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.rvSpeechMaterial = rvSpeechMaterial;
    this.srlSpeechMaterial = srlSpeechMaterial;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeechMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are applied and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeechMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only sets layout params. The root is attached just by
    // the addView below, which throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.activity_speech_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeechMaterialBinding bind(@NonNull View rootView) {
    // Records the name before each lookup. Example: if srl_speech_material is missing but
    // rv_speech_material is present, the message ends in "srlSpeechMaterial".
    String missingId;
    missingId: {
      missingId = "rvSpeechMaterial";
      RecyclerView rvSpeechMaterial = (RecyclerView) rootView.findViewById(R.id.rv_speech_material);
      if (rvSpeechMaterial == null) {
        break missingId;
      }

      missingId = "srlSpeechMaterial";
      SwipeRefreshLayout srlSpeechMaterial = (SwipeRefreshLayout) rootView.findViewById(R.id.srl_speech_material);
      if (srlSpeechMaterial == null) {
        break missingId;
      }

      missingId = "titleContainer";
      LinearLayout titleContainer = (LinearLayout) rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException.
      return new ActivitySpeechMaterialBinding((LinearLayout) rootView, rvSpeechMaterial,
          srlSpeechMaterial, titleContainer);
    }
    // Reached only through a break, and names the first absent view in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
