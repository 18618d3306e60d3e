/*
 * Inflates or wraps the empty_my_carte_layout layout and exposes its LinearLayout root with two
 * text views and an image as final fields. Both inflate overloads end in bind, which looks up all
 * three children by id before the private constructor runs. An instance therefore never holds a
 * null view, and a layout lacking any of them makes bind throw a NullPointerException that names
 * it.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class EmptyMyCarteLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView createCarte;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final TextView tv1;

  private EmptyMyCarteLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView createCarte, @NonNull ImageView iv1, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.createCarte = createCarte;
    this.iv1 = iv1;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyMyCarteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyMyCarteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done below with addView.
    View root = inflater.inflate(R.layout.empty_my_carte_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyMyCarteLayoutBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found
    String missingId;
    // Each lookup first sets missingId, so a break reports the view that failed. If iv1 is absent,
    // the message ends in iv1, and tv1 is never searched for.
    missingId: {
      missingId = "createCarte";
      TextView createCarte = (TextView) rootView.findViewById(R.id.create_carte);
      if (createCarte == null) {
        break missingId;
      }

      missingId = "iv1";
      ImageView iv1 = (ImageView) rootView.findViewById(R.id.iv1);
      if (iv1 == null) {
        break missingId;
      }

      missingId = "tv1";
      TextView tv1 = (TextView) rootView.findViewById(R.id.tv1);
      if (tv1 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new EmptyMyCarteLayoutBinding((LinearLayout) rootView, createCarte, iv1, tv1);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
