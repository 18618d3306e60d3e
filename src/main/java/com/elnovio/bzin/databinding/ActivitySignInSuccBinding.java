/*
 * Gives typed access to the views of the activity_sign_in_succ layout, whose root is a
 * RelativeLayout. Both inflate overloads inflate the layout and pass its root to bind, which
 * checks nine child views in turn. bind returns a binding holding all of them, or throws naming
 * the first absent one. Fields are final and set once by the private constructor.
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

/**
 * A view binding for XML-layout {@code activity_sign_in_succ.xml}.
 */
public final class ActivitySignInSuccBinding implements ViewBinding {
  /**
   * The view passed to bind; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView agenda;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView guest;

  @NonNull
  public final TextView guide;

  @NonNull
  public final TextView info;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final TextView meal;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: bind is the only caller, and by then every view has been found.
   */
  private ActivitySignInSuccBinding(@NonNull RelativeLayout rootView, @NonNull TextView agenda,
      @NonNull TextView close, @NonNull TextView guest, @NonNull TextView guide,
      @NonNull TextView info, @NonNull LinearLayout lin, @NonNull LinearLayout lin1,
      @NonNull TextView meal, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.agenda = agenda;
    this.close = close;
    this.guest = guest;
    this.guide = guide;
    this.info = info;
    this.lin = lin;
    this.lin1 = lin1;
    this.meal = meal;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInSuccBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root has no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInSuccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent, if given, only sets the root's
    // layout params. addView below attaches when asked, and throws NullPointerException if parent
    // is null.
    View root = inflater.inflate(R.layout.activity_sign_in_succ, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInSuccBinding bind(@NonNull View rootView) {
    // Stays one step ahead of each lookup, so a null result breaks out with the right name.
    // Example: when lin is present but lin1 is absent, the lookups of agenda through lin succeed,
    // then lin1 returns null and the message ends in "lin1".
    String missingId;
    missingId: {
      missingId = "agenda";
      TextView agenda = (TextView) rootView.findViewById(R.id.agenda);
      if (agenda == null) {
        break missingId;
      }

      missingId = "close";
      TextView close = (TextView) rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      missingId = "guest";
      TextView guest = (TextView) rootView.findViewById(R.id.guest);
      if (guest == null) {
        break missingId;
      }

      missingId = "guide";
      TextView guide = (TextView) rootView.findViewById(R.id.guide);
      if (guide == null) {
        break missingId;
      }

      missingId = "info";
      TextView info = (TextView) rootView.findViewById(R.id.info);
      if (info == null) {
        break missingId;
      }

      missingId = "lin";
      // The lin and lin1 ids are looked up separately, and each must resolve to a LinearLayout or
      // the cast throws ClassCastException.
      LinearLayout lin = (LinearLayout) rootView.findViewById(R.id.lin);
      if (lin == null) {
        break missingId;
      }

      missingId = "lin1";
      LinearLayout lin1 = (LinearLayout) rootView.findViewById(R.id.lin1);
      if (lin1 == null) {
        break missingId;
      }

      missingId = "meal";
      TextView meal = (TextView) rootView.findViewById(R.id.meal);
      if (meal == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root must be a RelativeLayout for this
      // cast.
      return new ActivitySignInSuccBinding((RelativeLayout) rootView, agenda, close, guest, guide,
          info, lin, lin1, meal, tvTitle);
    }
    // Only breaks lead here; when several views are absent, just the first in lookup order appears
    // in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
