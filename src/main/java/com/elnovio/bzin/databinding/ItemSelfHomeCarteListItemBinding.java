/*
 * Gives typed access to the twelve child views of the item_self_home_carte_list_item layout, whose
 * root is a FrameLayout. The inflate overloads inflate that layout and pass the root to bind. bind
 * resolves the children in declaration order and builds the binding only when every one is found;
 * otherwise it throws for the first gap. Fields are final and set once in the private constructor,
 * so the binding reflects one view tree for its whole life.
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

public final class ItemSelfHomeCarteListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot as a FrameLayout; sil below is also a FrameLayout, but it is found by id
   * rather than taken from the root.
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
  public final LinearLayout lin1;

  @NonNull
  public final LinearLayout lin2;

  /**
   * Typed as plain View, so bind accepts any view class under the line id and no
   * ClassCastException can come from this lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout re1;

  @NonNull
  public final FrameLayout sil;

  @NonNull
  public final TextView tvEmails;

  /**
   * Private; only bind constructs instances, after all twelve lookups return non-null.
   */
  private ItemSelfHomeCarteListItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView companyAddr, @NonNull TextView etCompany, @NonNull TextView etJob,
      @NonNull TextView etName, @NonNull TextView etPhone, @NonNull ImageView ivCarte,
      @NonNull LinearLayout lin1, @NonNull LinearLayout lin2, @NonNull View line,
      @NonNull RelativeLayout re1, @NonNull FrameLayout sil, @NonNull TextView tvEmails) {
    this.rootView = rootView;
    this.companyAddr = companyAddr;
    this.etCompany = etCompany;
    this.etJob = etJob;
    this.etName = etName;
    this.etPhone = etPhone;
    this.ivCarte = ivCarte;
    this.lin1 = lin1;
    this.lin2 = lin2;
    this.line = line;
    this.re1 = re1;
    this.sil = sil;
    this.tvEmails = tvEmails;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelfHomeCarteListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the caller adds getRoot to a container and gets layout params
    // there.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelfHomeCarteListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed to false so the inflater hands back this layout's root rather than parent.
    View root = inflater.inflate(R.layout.item_self_home_carte_list_item, parent, false);
    // A true flag requires a non-null parent; a null one makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelfHomeCarteListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is not found.
    int id;
    String missingId;
    missingId: {
      id = R.id.company_addr;
      missingId = "companyAddr";
      TextView companyAddr = rootView.findViewById(id);
      if (companyAddr == null) {
        break missingId;
      }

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

      id = R.id.iv_carte;
      missingId = "ivCarte";
      ImageView ivCarte = rootView.findViewById(id);
      if (ivCarte == null) {
        break missingId;
      }

      id = R.id.lin1;
      missingId = "lin1";
      // If the view under lin1 is not a LinearLayout, the assignment throws ClassCastException
      // instead of reaching the missing-view path.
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

      id = R.id.re1;
      missingId = "re1";
      RelativeLayout re1 = rootView.findViewById(id);
      if (re1 == null) {
        break missingId;
      }

      id = R.id.sil;
      missingId = "sil";
      FrameLayout sil = rootView.findViewById(id);
      if (sil == null) {
        break missingId;
      }

      id = R.id.tv_emails;
      missingId = "tvEmails";
      TextView tvEmails = rootView.findViewById(id);
      if (tvEmails == null) {
        break missingId;
      }

      // Runs only after all twelve lookups pass; the root cast throws ClassCastException if the
      // view given to bind is not a FrameLayout.
      return new ItemSelfHomeCarteListItemBinding((FrameLayout) rootView, companyAddr, etCompany,
          etJob, etName, etPhone, ivCarte, lin1, lin2, line, re1, sil, tvEmails);
    }
    // Reports the first absent view by field name. With company_addr through iv_carte found but
    // lin1 absent, the message is "Missing required view with ID: lin1" and the remaining ids are
    // not searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
