/*
 * Inflates the hodler_carte3_layout layout and exposes nine of its TextViews as final fields,
 * together with the FrameLayout root. Either inflate overload ends in bind. bind looks up each ID
 * in declaration order and constructs the holder only when all nine are found; the first failed
 * lookup throws instead.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class HodlerCarte3LayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView etCompany;

  @NonNull
  public final TextView etJob;

  @NonNull
  public final TextView etName;

  @NonNull
  public final TextView etPhone;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvCompAddr;

  @NonNull
  public final TextView tvEmails;

  private HodlerCarte3LayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView etCompany,
      @NonNull TextView etJob, @NonNull TextView etName, @NonNull TextView etPhone,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3,
      @NonNull TextView tvCompAddr, @NonNull TextView tvEmails) {
    this.rootView = rootView;
    this.etCompany = etCompany;
    this.etJob = etJob;
    this.etName = etName;
    this.etPhone = etPhone;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvCompAddr = tvCompAddr;
    this.tvEmails = tvEmails;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HodlerCarte3LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HodlerCarte3LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here even when attachToParent is true, because inflating with true would
    // return the parent rather than the layout root that bind expects. parent is still passed so
    // the root's layout attributes become params.
    View root = inflater.inflate(R.layout.hodler_carte3_layout, parent, false);
    // The caller must supply a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The IDs are found anywhere in rootView's subtree, but the constructor call casts rootView
   * itself to FrameLayout. A binding made from a different root type therefore fails with
   * ClassCastException.
   */
  @NonNull
  public static HodlerCarte3LayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by name.
    int id;
    String missingId;
    // A break from this block jumps past the return to the throw, so the constructor runs only
    // after every lookup has produced a non-null view.
    missingId: {
      id = R.id.et_company;
      missingId = "etCompany";
      TextView etCompany = rootView.findViewById(id);
      if (etCompany == null) {
        break missingId;
      }

      id = R.id.et_job;
      missingId = "etJob";
      TextView etJob = rootView.findViewById(id);
      if (etJob == null) {
        break missingId;
      }

      id = R.id.et_name;
      missingId = "etName";
      TextView etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      missingId = "etPhone";
      TextView etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.tv1;
      missingId = "tv1";
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      missingId = "tv2";
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      missingId = "tv3";
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_comp_addr;
      missingId = "tvCompAddr";
      TextView tvCompAddr = rootView.findViewById(id);
      if (tvCompAddr == null) {
        break missingId;
      }

      id = R.id.tv_emails;
      missingId = "tvEmails";
      TextView tvEmails = rootView.findViewById(id);
      if (tvEmails == null) {
        break missingId;
      }

      return new HodlerCarte3LayoutBinding((FrameLayout) rootView, etCompany, etJob, etName,
          etPhone, tv1, tv2, tv3, tvCompAddr, tvEmails);
    }
    // missingId always holds the field name of the lookup that just failed. For example, if tv2
    // and tv3 are both absent, the block exits at tv2 and the message ends in tv2.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
