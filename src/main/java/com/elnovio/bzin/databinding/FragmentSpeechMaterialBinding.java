/*
 * Binds fragment_speech_material: a RecyclerView and a SwipeRefreshLayout inside a LinearLayout
 * root. Both inflate overloads lead to bind, which finds rvSpeechMaterial and then
 * srlSpeechMaterial. It constructs the holder only if both exist; otherwise it throws, naming the
 * first one absent.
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

public final class FragmentSpeechMaterialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSpeechMaterial;

  @NonNull
  public final SwipeRefreshLayout srlSpeechMaterial;

  /**
   * Private; only bind constructs it, so both fields are set to views already confirmed non-null.
   */
  private FragmentSpeechMaterialBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSpeechMaterial, @NonNull SwipeRefreshLayout srlSpeechMaterial) {
    this.rootView = rootView;
    this.rvSpeechMaterial = rvSpeechMaterial;
    this.srlSpeechMaterial = srlSpeechMaterial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpeechMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; the root gets no parent layout params and is not
    // added to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpeechMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_speech_material, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpeechMaterialBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by it.
    int id;
    String missingName;
    missingId: {
      id = R.id.rv_speech_material;
      missingName = "rvSpeechMaterial";
      RecyclerView rvSpeechMaterial = rootView.findViewById(id);
      if (rvSpeechMaterial == null) {
        break missingId;
      }

      id = R.id.srl_speech_material;
      missingName = "srlSpeechMaterial";
      SwipeRefreshLayout srlSpeechMaterial = rootView.findViewById(id);
      if (srlSpeechMaterial == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for a root of another type.
      return new FragmentSpeechMaterialBinding((LinearLayout) rootView, rvSpeechMaterial,
          srlSpeechMaterial);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
