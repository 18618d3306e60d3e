/*
 * Wraps the hodler_carte2_layout layout, whose root must be a FrameLayout, and exposes ten child
 * views found by id. It shares the et_company, et_job, et_name, et_phone, lin1, lin2 and line ids
 * with HodlerCarte1LayoutBinding, but here all four et fields are TextViews, and lookups only
 * search this binding's own root. Both inflate methods end in bind, which resolves the ids in a
 * fixed order and either builds the binding with every field set or throws a NullPointerException
 * naming the first missing field.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class HodlerCarte2LayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as TextView here, unlike the EditText field of the same name in
   * HodlerCarte1LayoutBinding, so code shared between the two bindings can rely only on TextView
   * methods.
   */
  @NonNull
  public final TextView etCompany;

  @NonNull
  public final TextView etJob;

  @NonNull
  public final TextView etName;

  @NonNull
  public final TextView etPhone;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final LinearLayout lin2;

  /**
   * A plain View with no narrower type, so no text or image methods are available on it without a
   * cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvCompAddr;

  @NonNull
  public final TextView tvEmails;

  private HodlerCarte2LayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView etCompany,
      @NonNull TextView etJob, @NonNull TextView etName, @NonNull TextView etPhone,
      @NonNull ImageView ivSelect, @NonNull LinearLayout lin1, @NonNull LinearLayout lin2,
      @NonNull View line, @NonNull TextView tvCompAddr, @NonNull TextView tvEmails) {
    this.rootView = rootView;
    this.etCompany = etCompany;
    this.etJob = etJob;
    this.etName = etName;
    this.etPhone = etPhone;
    this.ivSelect = ivSelect;
    this.lin1 = lin1;
    this.lin2 = lin2;
    this.line = line;
    this.tvCompAddr = tvCompAddr;
    this.tvEmails = tvEmails;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HodlerCarte2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HodlerCarte2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the result is the layout root, not the parent; attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.hodler_carte2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HodlerCarte2LayoutBinding bind(@NonNull View rootView) {
    // Set to the field name just before each break so the throw can report which lookup came back
    // null.
    String missingId;
    missingId: {
      // findViewById searches the whole subtree under rootView; because the lookups run from
      // et_company to tv_emails in order, a layout missing both et_job and tv_emails is reported
      // as missing etJob.
      TextView etCompany = rootView.findViewById(R.id.et_company);
      if (etCompany == null) {
        missingId = "etCompany";
        break missingId;
      }

      TextView etJob = rootView.findViewById(R.id.et_job);
      if (etJob == null) {
        missingId = "etJob";
        break missingId;
      }

      TextView etName = rootView.findViewById(R.id.et_name);
      if (etName == null) {
        missingId = "etName";
        break missingId;
      }

      TextView etPhone = rootView.findViewById(R.id.et_phone);
      if (etPhone == null) {
        missingId = "etPhone";
        break missingId;
      }

      // iv_select has no counterpart in HodlerCarte1LayoutBinding, so only this layout needs to
      // contain it.
      ImageView ivSelect = rootView.findViewById(R.id.iv_select);
      if (ivSelect == null) {
        missingId = "ivSelect";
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

      // tv_comp_addr and tv_emails are looked up last, so they are checked only after every shared
      // id was found.
      TextView tvCompAddr = rootView.findViewById(R.id.tv_comp_addr);
      if (tvCompAddr == null) {
        missingId = "tvCompAddr";
        break missingId;
      }

      TextView tvEmails = rootView.findViewById(R.id.tv_emails);
      if (tvEmails == null) {
        missingId = "tvEmails";
        break missingId;
      }

      // The cast requires a FrameLayout root; a LinearLayout or any other root type throws a
      // ClassCastException here.
      return new HodlerCarte2LayoutBinding((FrameLayout) rootView, etCompany, etJob, etName,
          etPhone, ivSelect, lin1, lin2, line, tvCompAddr, tvEmails);
    }
    // Reached only after a break, for example "Missing required view with ID: tvEmails" when
    // tv_emails is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
