/*
 * Binds the article_header_layout layout, whose root must be a RelativeLayout, to a Banner, a
 * RectangleIndicator and the view kept in re. Both inflate overloads funnel into bind, which finds
 * the three children in order and otherwise throws. As a result, the constructor receives only
 * non-null views.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

public final class ArticleHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RectangleIndicator indicator;

  @NonNull
  public final RelativeLayout re;

  private ArticleHeaderLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull RectangleIndicator indicator, @NonNull RelativeLayout re) {
    this.rootView = rootView;
    this.banner = banner;
    this.indicator = indicator;
    this.re = re;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating into parent without attaching returns the layout root itself, which bind then
    // casts to RelativeLayout; attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.article_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleHeaderLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    String missingId;
    // The labeled block turns each null lookup into a jump to the throw below; with banner present
    // and indicator absent, missingId is indicator.
    missingId: {
      missingId = "banner";
      Banner banner = rootView.findViewById(R.id.banner);
      if (banner == null) {
        break missingId;
      }

      missingId = "indicator";
      RectangleIndicator indicator = rootView.findViewById(R.id.indicator);
      if (indicator == null) {
        break missingId;
      }

      missingId = "re";
      RelativeLayout re = rootView.findViewById(R.id.re);
      if (re == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root of another type fails with
      // ClassCastException, not the missing-view message.
      return new ArticleHeaderLayoutBinding((RelativeLayout) rootView, banner, indicator, re);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
