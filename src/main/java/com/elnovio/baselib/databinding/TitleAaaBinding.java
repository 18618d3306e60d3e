/*
 * Binds the title_aaa layout, a RelativeLayout root containing one RelativeLayout found by the id
 * title_aaab. Inflation delegates to bind, which fails at once if that child is absent.
 */
package com.elnovio.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.R;

public final class TitleAaaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout titleAaab;

  private TitleAaaBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout titleAaab) {
    this.rootView = rootView;
    this.titleAaab = titleAaab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleAaaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleAaaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. Attaching is done below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.title_aaa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleAaaBinding bind(@NonNull View rootView) {
    // With a single view there is no labeled block, so this lookup is checked and reported
    // directly under the field name titleAaab.
    RelativeLayout titleAaab = rootView.findViewById(R.id.title_aaab);
    if (titleAaab == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("titleAaab"));
    }

    // The root must itself be a RelativeLayout for this cast to succeed.
    return new TitleAaaBinding((RelativeLayout) rootView, titleAaab);
  }
}
