/*
 * Binds the activity_association_details_layout layout, exposing a TextView, an ImageView and a
 * LinearLayout title container under a RelativeLayout root. inflate builds the tree and delegates
 * to bind, which resolves the three children in order and calls the private constructor only when
 * none is missing.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class ActivityAssociationDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView exchange;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout titleContainer;

  private ActivityAssociationDetailsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView exchange, @NonNull ImageView ivBg,
      @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.exchange = exchange;
    this.ivBg = ivBg;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssociationDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssociationDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so parent only shapes layout params. The manual addView
    // below needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_association_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssociationDetailsLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // On the first null lookup, the break skips the return and reaches the throw with missingId
    // naming that view, for example ivBg when iv_bg is absent.
    missingId: {
      id = R.id.exchange;
      missingId = "exchange";
      TextView exchange = rootView.findViewById(id);
      if (exchange == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      missingId = "ivBg";
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.title_container;
      missingId = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout.
      return new ActivityAssociationDetailsLayoutBinding((RelativeLayout) rootView, exchange, ivBg,
          titleContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
