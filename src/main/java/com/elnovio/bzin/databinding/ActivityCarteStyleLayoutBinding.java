/*
 * Binds the carte style layout, whose root is a RelativeLayout holding nine looked-up views. These
 * are two card containers, a YcCardView, two shadow rows, an add row, a title container and two
 * texts. inflate builds the tree from the layout resource and passes it to bind. bind finds each
 * view by id in a fixed order and returns a full binding or throws on the first absent one. The
 * fields are final and set once in the private constructor, so a binding always reflects the tree
 * it was created from.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;
import com.zyp.cardview.YcCardView;

public final class ActivityCarteStyleLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linAdd;

  @NonNull
  public final RelativeLayout reCarte1;

  @NonNull
  public final RelativeLayout reCarte2;

  /**
   * Held as a com.zyp.cardview YcCardView; the assignment in bind throws ClassCastException if the
   * view under this id is of another class.
   */
  @NonNull
  public final YcCardView selfInfo;

  @NonNull
  public final LinearLayout shadow1;

  @NonNull
  public final LinearLayout shadow2;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvSubmit;

  private ActivityCarteStyleLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linAdd, @NonNull RelativeLayout reCarte1,
      @NonNull RelativeLayout reCarte2, @NonNull YcCardView selfInfo,
      @NonNull LinearLayout shadow1, @NonNull LinearLayout shadow2,
      @NonNull LinearLayout titleContainer, @NonNull TextView tv1, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.linAdd = linAdd;
    this.reCarte1 = reCarte1;
    this.reCarte2 = reCarte2;
    this.selfInfo = selfInfo;
    this.shadow1 = shadow1;
    this.shadow2 = shadow2;
    this.titleContainer = titleContainer;
    this.tv1 = tv1;
    this.tvSubmit = tvSubmit;
  }

  /**
   * Declared with RelativeLayout as the return type, narrowing the View of ViewBinding, so callers
   * get RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarteStyleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the tree detached; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarteStyleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below does it, so attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_carte_style_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarteStyleLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the field name of the view before leaving the block when it is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.lin_add;
      LinearLayout linAdd = rootView.findViewById(id);
      if (linAdd == null) {
        missingId = "linAdd";
        break missingId;
      }

      // reCarte1 and reCarte2 use distinct ids and are found separately, so both must exist for
      // bind to succeed.
      id = R.id.re_carte1;
      RelativeLayout reCarte1 = rootView.findViewById(id);
      if (reCarte1 == null) {
        missingId = "reCarte1";
        break missingId;
      }

      id = R.id.re_carte2;
      RelativeLayout reCarte2 = rootView.findViewById(id);
      if (reCarte2 == null) {
        missingId = "reCarte2";
        break missingId;
      }

      id = R.id.self_info;
      YcCardView selfInfo = rootView.findViewById(id);
      if (selfInfo == null) {
        missingId = "selfInfo";
        break missingId;
      }

      id = R.id.shadow1;
      LinearLayout shadow1 = rootView.findViewById(id);
      if (shadow1 == null) {
        missingId = "shadow1";
        break missingId;
      }

      id = R.id.shadow2;
      LinearLayout shadow2 = rootView.findViewById(id);
      if (shadow2 == null) {
        missingId = "shadow2";
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        missingId = "titleContainer";
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        missingId = "tv1";
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        missingId = "tvSubmit";
        break missingId;
      }

      // Unlike the LinearLayout-rooted bindings, the cast here requires a RelativeLayout root; a
      // different root type throws ClassCastException.
      return new ActivityCarteStyleLayoutBinding((RelativeLayout) rootView, linAdd, reCarte1,
          reCarte2, selfInfo, shadow1, shadow2, titleContainer, tv1, tvSubmit);
    }
    // Reached only after a break has set missingId. If the first eight views are found but the
    // submit text is not, the message ends with "tvSubmit".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
