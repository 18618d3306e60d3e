/*
 * Inflates the hodler_carte2_layout_chat layout and keeps typed references to eleven of its views
 * alongside the FrameLayout root, so callers can reach them without their own lookups. Both
 * inflate overloads end in bind. bind resolves each view by ID in a fixed order and either builds
 * the holder or throws at the first view it cannot find. Every field is final and set once in the
 * private constructor, so a binding stays tied to the one view tree it was built from.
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

public final class HodlerCarte2LayoutChatBinding implements ViewBinding {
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
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final LinearLayout lin2;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llNamePosition;

  @NonNull
  public final TextView tvCompAddr;

  @NonNull
  public final TextView tvEmails;

  private HodlerCarte2LayoutChatBinding(@NonNull FrameLayout rootView, @NonNull TextView etCompany,
      @NonNull TextView etJob, @NonNull TextView etName, @NonNull TextView etPhone,
      @NonNull ImageView ivSelect, @NonNull LinearLayout lin1, @NonNull LinearLayout lin2,
      @NonNull View line, @NonNull LinearLayout llNamePosition, @NonNull TextView tvCompAddr,
      @NonNull TextView tvEmails) {
    this.rootView = rootView;
    this.etCompany = etCompany;
    this.etJob = etJob;
    this.etName = etName;
    this.etPhone = etPhone;
    this.ivSelect = ivSelect;
    this.lin1 = lin1;
    this.lin2 = lin2;
    this.line = line;
    this.llNamePosition = llNamePosition;
    this.tvCompAddr = tvCompAddr;
    this.tvEmails = tvEmails;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot generate layout params, so the layout_ attributes on the
   * layout's root element are dropped.
   */
  @NonNull
  public static HodlerCarte2LayoutChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HodlerCarte2LayoutChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent's type while still returning the layout's own root, which is what bind must receive.
    // Inflating with attach set to true would return the parent instead.
    View root = inflater.inflate(R.layout.hodler_carte2_layout_chat, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants, so the IDs may sit at any depth.
   * rootView itself must be a FrameLayout, or the cast at construction throws ClassCastException
   * instead of the missing-view error.
   */
  @NonNull
  public static HodlerCarte2LayoutChatBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by name.
    int id;
    String missingId;
    // The labeled block is the single exit for failure: any null lookup breaks to the throw below
    // and skips the constructor, so no partly filled binding is created.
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

      id = R.id.iv_select;
      missingId = "ivSelect";
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.lin1;
      missingId = "lin1";
      LinearLayout lin1 = rootView.findViewById(id);
      if (lin1 == null) {
        break missingId;
      }

      id = R.id.lin2;
      missingId = "lin2";
      LinearLayout lin2 = rootView.findViewById(id);
      if (lin2 == null) {
        break missingId;
      }

      id = R.id.line;
      missingId = "line";
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_name_position;
      missingId = "llNamePosition";
      LinearLayout llNamePosition = rootView.findViewById(id);
      if (llNamePosition == null) {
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

      return new HodlerCarte2LayoutChatBinding((FrameLayout) rootView, etCompany, etJob, etName,
          etPhone, ivSelect, lin1, lin2, line, llNamePosition, tvCompAddr, tvEmails);
    }
    // Lookups run in field order, so the message names only the earliest absent view. With both
    // et_job and line missing, the block stops at et_job and the text ends in etJob, the field
    // name rather than the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
