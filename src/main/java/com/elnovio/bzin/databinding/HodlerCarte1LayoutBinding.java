/*
 * Wraps the hodler_carte1_layout layout, whose root must be a LinearLayout, and exposes seven
 * child views found by id. Both inflate methods end in bind, which looks up each id in a fixed
 * order and throws a NullPointerException naming the first missing field, so a returned binding
 * has no null fields. The same ids are also looked up by HodlerCarte2LayoutBinding against its own
 * root, where they resolve to different views.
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

import com.elnovio.bzin.R;

public final class HodlerCarte1LayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCompany;

  @NonNull
  public final EditText etJob;

  @NonNull
  public final EditText etName;

  /**
   * Typed as TextView while the other three et fields are EditText, so callers get only TextView
   * methods on it.
   */
  @NonNull
  public final TextView etPhone;

  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final LinearLayout lin2;

  /**
   * Held as a plain View, so only View methods such as visibility changes are available without a
   * cast.
   */
  @NonNull
  public final View line;

  private HodlerCarte1LayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText etCompany,
      @NonNull EditText etJob, @NonNull EditText etName, @NonNull TextView etPhone,
      @NonNull LinearLayout lin1, @NonNull LinearLayout lin2, @NonNull View line) {
    this.rootView = rootView;
    this.etCompany = etCompany;
    this.etJob = etJob;
    this.etName = etName;
    this.etPhone = etPhone;
    this.lin1 = lin1;
    this.lin2 = lin2;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HodlerCarte1LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HodlerCarte1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root; a true attachToParent with a null
    // parent throws in addView below.
    View root = inflater.inflate(R.layout.hodler_carte1_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HodlerCarte1LayoutBinding bind(@NonNull View rootView) {
    // Holds the field name of the first failed lookup; each failure breaks out of the block to the
    // throw.
    String missingId;
    missingId: {
      // The lookups run from et_company to line in this order, so if both et_company and line are
      // missing the message names etCompany.
      EditText etCompany = rootView.findViewById(R.id.et_company);
      if (etCompany == null) {
        missingId = "etCompany";
        break missingId;
      }

      EditText etJob = rootView.findViewById(R.id.et_job);
      if (etJob == null) {
        missingId = "etJob";
        break missingId;
      }

      EditText etName = rootView.findViewById(R.id.et_name);
      if (etName == null) {
        missingId = "etName";
        break missingId;
      }

      // Assigned to a TextView, so the view under et_phone in this layout must be a TextView or a
      // subclass.
      TextView etPhone = rootView.findViewById(R.id.et_phone);
      if (etPhone == null) {
        missingId = "etPhone";
        break missingId;
      }

      LinearLayout lin1 = rootView.findViewById(R.id.lin1);
      if (lin1 == null) {
        missingId = "lin1";
        break missingId;
      }

      LinearLayout lin2 = rootView.findViewById(R.id.lin2);
      if (lin2 == null) {
        missingId = "lin2";
        break missingId;
      }

      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        missingId = "line";
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another root type throws a
      // ClassCastException.
      return new HodlerCarte1LayoutBinding((LinearLayout) rootView, etCompany, etJob, etName,
          etPhone, lin1, lin2, line);
    }
    // Reached only through a break, for example "Missing required view with ID: lin2".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
