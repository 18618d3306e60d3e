/*
 * Binds the activity_online_service tree, keeping its LinearLayout root and four children found by
 * ID: three LinearLayouts and one TextView. Callers get an instance from inflate, which inflates
 * the resource and hands the result to bind, or by calling bind on a tree they already hold; bind
 * either returns a binding with every field set or throws.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class ActivityOnlineServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPhoneUs;

  @NonNull
  public final LinearLayout llServiceUs;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tvPhone;

  /**
   * Argument order must match the call in bind; the three LinearLayout parameters share a type, so
   * swapping two would still compile but bind the wrong views.
   */
  private ActivityOnlineServiceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPhoneUs, @NonNull LinearLayout llServiceUs,
      @NonNull LinearLayout titleContainer, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.llPhoneUs = llPhoneUs;
    this.llServiceUs = llServiceUs;
    this.titleContainer = titleContainer;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlineServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_online_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineServiceBinding bind(@NonNull View rootView) {
    // Name of the field whose view is looked up last; reported if that view is missing.
    String missingName;
    // Lookups run in the order ll_phone_us, ll_service_us, title_container, tv_phone, and only the
    // first missing one is reported, so with ll_service_us and tv_phone both absent the message
    // ends in "llServiceUs".
    missingId: {
      missingName = "llPhoneUs";
      LinearLayout llPhoneUs = rootView.findViewById(R.id.ll_phone_us);
      if (llPhoneUs == null) {
        break missingId;
      }

      missingName = "llServiceUs";
      LinearLayout llServiceUs = rootView.findViewById(R.id.ll_service_us);
      if (llServiceUs == null) {
        break missingId;
      }

      missingName = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      missingName = "tvPhone";
      // findViewById casts its result to the declared type, so a view under tv_phone that is not a
      // TextView throws ClassCastException rather than reaching the null check.
      TextView tvPhone = rootView.findViewById(R.id.tv_phone);
      if (tvPhone == null) {
        break missingId;
      }

      return new ActivityOnlineServiceBinding((LinearLayout) rootView, llPhoneUs, llServiceUs,
          titleContainer, tvPhone);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
