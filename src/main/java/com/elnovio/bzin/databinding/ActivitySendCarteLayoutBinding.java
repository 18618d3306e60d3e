/*
 * Gives typed access to the views of the activity_send_carte_layout layout, whose root is a
 * LinearLayout. Both inflate overloads inflate the layout and hand its root to bind, which finds
 * six child views by resource ID and either builds the binding or throws naming the first absent
 * one. The private constructor stores the root and children in final fields, so a binding refers
 * to the same views for its whole life.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.elnovio.bzin.R;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * A view binding for XML-layout {@code activity_send_carte_layout.xml}.
 */
public final class ActivitySendCarteLayoutBinding implements ViewBinding {
  /**
   * The exact view handed to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText etRemarks;

  @NonNull
  public final TextView sendNum;

  @NonNull
  public final TextView submit;

  @NonNull
  public final SlidingTabLayout tab;

  @NonNull
  public final ViewPager vp;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivitySendCarteLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull EditText etRemarks, @NonNull TextView sendNum, @NonNull TextView submit,
      @NonNull SlidingTabLayout tab, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.etRemarks = etRemarks;
    this.sendNum = sendNum;
    this.submit = submit;
    this.tab = tab;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendCarteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendCarteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true: the parent still supplies layout
    // params for the root, and the addView below does the attaching. With attachToParent true and
    // a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_send_carte_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendCarteLayoutBinding bind(@NonNull View rootView) {
    // Set to a field name just before each lookup, so when a lookup returns null the break leaves
    // that name stored. Example: if R.id.et_remarks is absent, the lookups stop right after cancel
    // and the message ends in "etRemarks".
    String missingId;
    missingId: {
      missingId = "cancel";
      TextView cancel = (TextView) rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        break missingId;
      }

      missingId = "etRemarks";
      EditText etRemarks = (EditText) rootView.findViewById(R.id.et_remarks);
      if (etRemarks == null) {
        break missingId;
      }

      missingId = "sendNum";
      TextView sendNum = (TextView) rootView.findViewById(R.id.send_num);
      if (sendNum == null) {
        break missingId;
      }

      missingId = "submit";
      TextView submit = (TextView) rootView.findViewById(R.id.submit);
      if (submit == null) {
        break missingId;
      }

      missingId = "tab";
      SlidingTabLayout tab = (SlidingTabLayout) rootView.findViewById(R.id.tab);
      if (tab == null) {
        break missingId;
      }

      missingId = "vp";
      ViewPager vp = (ViewPager) rootView.findViewById(R.id.vp);
      if (vp == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast needs the root to be a LinearLayout,
      // otherwise ClassCastException.
      return new ActivitySendCarteLayoutBinding((LinearLayout) rootView, cancel, etRemarks,
          sendNum, submit, tab, vp);
    }
    // Reached only through a break. The message carries the Java field name, not the XML id, and
    // only the first absent view in lookup order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
