/*
 * Holds direct references to the views of one item_my_carte_list_item tree, so callers do not have
 * to search for them again. Both inflate overloads build the tree from that layout and hand its
 * root to bind. bind looks up sixteen child views by ID in a fixed order, stops at the first one
 * it cannot find, and reports that field's name in a NullPointerException. Only bind calls the
 * private constructor, so every instance holds all sixteen views together with the FrameLayout
 * root they were found under.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class ItemMyCarteListItemBinding implements ViewBinding {
  /**
   * The same view object that was passed to bind; getRoot returns it unchanged, so this is the
   * view to add to a list or screen.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView companyAddr;

  @NonNull
  public final TextView etCompany;

  @NonNull
  public final TextView etJob;

  @NonNull
  public final TextView etName;

  @NonNull
  public final TextView etPhone;

  @NonNull
  public final ImageView ivCarte;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final LinearLayout lin2;

  /**
   * Kept as a plain View, so bind does no cast for it and accepts a view of any class under that
   * ID.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final RelativeLayout re1;

  @NonNull
  public final FrameLayout sil;

  @NonNull
  public final TextView tvChecked;

  @NonNull
  public final TextView tvEmails;

  @NonNull
  public final TextView tvMore;

  /**
   * Arguments come in field order, and each must already be non-null; bind checks every one of
   * them before it gets here.
   */
  private ItemMyCarteListItemBinding(@NonNull FrameLayout rootView, @NonNull TextView companyAddr,
      @NonNull TextView etCompany, @NonNull TextView etJob, @NonNull TextView etName,
      @NonNull TextView etPhone, @NonNull ImageView ivCarte, @NonNull ImageView ivChecked,
      @NonNull LinearLayout lin1, @NonNull LinearLayout lin2, @NonNull View line,
      @NonNull ImageView qrCode, @NonNull RelativeLayout re1, @NonNull FrameLayout sil,
      @NonNull TextView tvChecked, @NonNull TextView tvEmails, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.companyAddr = companyAddr;
    this.etCompany = etCompany;
    this.etJob = etJob;
    this.etName = etName;
    this.etPhone = etPhone;
    this.ivCarte = ivCarte;
    this.ivChecked = ivChecked;
    this.lin1 = lin1;
    this.lin2 = lin2;
    this.line = line;
    this.qrCode = qrCode;
    this.re1 = re1;
    this.sil = sil;
    this.tvChecked = tvChecked;
    this.tvEmails = tvEmails;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCarteListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflater creates no layout params for the root and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCarteListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true the inflater returns the parent instead of the
    // new root, and bind would then search and cast the parent; a given parent still supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.item_my_carte_list_item, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCarteListItemBinding bind(@NonNull View rootView) {
    // Holds the field name of the lookup in progress, so each break leaves it naming the first
    // view that was not found.
    String missingId;
    missingId: {
      missingId = "companyAddr";
      TextView companyAddr = (TextView) rootView.findViewById(R.id.company_addr);
      if (companyAddr == null) {
        break missingId;
      }

      missingId = "etCompany";
      TextView etCompany = (TextView) rootView.findViewById(R.id.et_company);
      if (etCompany == null) {
        break missingId;
      }

      missingId = "etJob";
      TextView etJob = (TextView) rootView.findViewById(R.id.et_job);
      if (etJob == null) {
        break missingId;
      }

      missingId = "etName";
      TextView etName = (TextView) rootView.findViewById(R.id.et_name);
      if (etName == null) {
        break missingId;
      }

      missingId = "etPhone";
      TextView etPhone = (TextView) rootView.findViewById(R.id.et_phone);
      if (etPhone == null) {
        break missingId;
      }

      missingId = "ivCarte";
      ImageView ivCarte = (ImageView) rootView.findViewById(R.id.iv_carte);
      if (ivCarte == null) {
        break missingId;
      }

      missingId = "ivChecked";
      ImageView ivChecked = (ImageView) rootView.findViewById(R.id.iv_checked);
      if (ivChecked == null) {
        break missingId;
      }

      missingId = "lin1";
      LinearLayout lin1 = (LinearLayout) rootView.findViewById(R.id.lin1);
      if (lin1 == null) {
        break missingId;
      }

      missingId = "lin2";
      LinearLayout lin2 = (LinearLayout) rootView.findViewById(R.id.lin2);
      if (lin2 == null) {
        break missingId;
      }

      missingId = "line";
      // No cast, matching the plain View field.
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      missingId = "qrCode";
      ImageView qrCode = (ImageView) rootView.findViewById(R.id.qr_code);
      if (qrCode == null) {
        break missingId;
      }

      missingId = "re1";
      RelativeLayout re1 = (RelativeLayout) rootView.findViewById(R.id.re1);
      if (re1 == null) {
        break missingId;
      }

      missingId = "sil";
      FrameLayout sil = (FrameLayout) rootView.findViewById(R.id.sil);
      if (sil == null) {
        break missingId;
      }

      missingId = "tvChecked";
      TextView tvChecked = (TextView) rootView.findViewById(R.id.tv_checked);
      if (tvChecked == null) {
        break missingId;
      }

      missingId = "tvEmails";
      TextView tvEmails = (TextView) rootView.findViewById(R.id.tv_emails);
      if (tvEmails == null) {
        break missingId;
      }

      missingId = "tvMore";
      TextView tvMore = (TextView) rootView.findViewById(R.id.tv_more);
      if (tvMore == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; a layout root that is not a FrameLayout
      // throws ClassCastException here, just as a wrongly typed child fails its own cast above.
      return new ItemMyCarteListItemBinding((FrameLayout) rootView, companyAddr, etCompany, etJob,
          etName, etPhone, ivCarte, ivChecked, lin1, lin2, line, qrCode, re1, sil, tvChecked,
          tvEmails, tvMore);
    }
    // Reached only through a break. If et_company and et_job are both absent, the search stops at
    // etCompany and the message ends with etCompany; et_job is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
