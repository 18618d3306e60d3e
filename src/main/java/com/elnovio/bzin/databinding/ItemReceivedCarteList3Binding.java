/*
 * Gives typed access to the fourteen child views of the item_received_carte_list3 layout, whose
 * root is a SwipeRevealLayout. The inflate overloads inflate that layout and pass the result to
 * bind. bind looks each child up once in a fixed order, then either builds the binding or throws,
 * naming the first absent view. Instances come only from bind, and every field is final, so a
 * binding stays tied to the one view tree it was created from.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;
import com.elnovio.bzin.widgets.SwipeRevealLayout;

public final class ItemReceivedCarteList3Binding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it as a SwipeRevealLayout rather than
   * the plain View that the interface declares.
   */
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final TextView etCompany;

  @NonNull
  public final TextView etJob;

  @NonNull
  public final TextView etName;

  @NonNull
  public final TextView etPhone;

  @NonNull
  public final TextView exchangeCarte;

  @NonNull
  public final ImageView ivIsReaded;

  @NonNull
  public final FrameLayout main;

  /**
   * A second SwipeRevealLayout, found by id from the root; bind requires it like every other
   * field, so it is non-null once the binding exists.
   */
  @NonNull
  public final SwipeRevealLayout sil;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvCompAddr;

  @NonNull
  public final ImageView tvDelete;

  @NonNull
  public final TextView tvEmails;

  private ItemReceivedCarteList3Binding(@NonNull SwipeRevealLayout rootView,
      @NonNull TextView etCompany, @NonNull TextView etJob, @NonNull TextView etName,
      @NonNull TextView etPhone, @NonNull TextView exchangeCarte, @NonNull ImageView ivIsReaded,
      @NonNull FrameLayout main, @NonNull SwipeRevealLayout sil, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tvCompAddr,
      @NonNull ImageView tvDelete, @NonNull TextView tvEmails) {
    this.rootView = rootView;
    this.etCompany = etCompany;
    this.etJob = etJob;
    this.etName = etName;
    this.etPhone = etPhone;
    this.exchangeCarte = exchangeCarte;
    this.ivIsReaded = ivIsReaded;
    this.main = main;
    this.sil = sil;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvCompAddr = tvCompAddr;
    this.tvDelete = tvDelete;
    this.tvEmails = tvEmails;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so layout attributes on the root element are not
   * turned into layout params until the caller adds getRoot to a container.
   */
  @NonNull
  public static ItemReceivedCarteList3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceivedCarteList3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is fixed to false, so the inflater returns this layout's own root and
    // uses parent only to build its layout params; any attaching happens separately below.
    View root = inflater.inflate(R.layout.item_received_carte_list3, parent, false);
    // A true flag with a null parent fails here with a NullPointerException before any binding is
    // made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceivedCarteList3Binding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is not found.
    int id;
    String missingId;
    missingId: {
      id = R.id.et_company;
      missingId = "etCompany";
      // The generic findViewById result is cast to the declared type, so a view of another class
      // under this id throws ClassCastException instead of reaching the missing-view path.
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

      id = R.id.exchange_carte;
      missingId = "exchangeCarte";
      TextView exchangeCarte = rootView.findViewById(id);
      if (exchangeCarte == null) {
        break missingId;
      }

      id = R.id.iv_is_readed;
      missingId = "ivIsReaded";
      ImageView ivIsReaded = rootView.findViewById(id);
      if (ivIsReaded == null) {
        break missingId;
      }

      id = R.id.main;
      missingId = "main";
      FrameLayout main = rootView.findViewById(id);
      if (main == null) {
        break missingId;
      }

      id = R.id.sil;
      missingId = "sil";
      SwipeRevealLayout sil = rootView.findViewById(id);
      if (sil == null) {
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

      id = R.id.tv_delete;
      missingId = "tvDelete";
      ImageView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_emails;
      missingId = "tvEmails";
      TextView tvEmails = rootView.findViewById(id);
      if (tvEmails == null) {
        break missingId;
      }

      // The root cast runs only after all lookups succeed; a root that is not a SwipeRevealLayout
      // throws ClassCastException here.
      return new ItemReceivedCarteList3Binding((SwipeRevealLayout) rootView, etCompany, etJob,
          etName, etPhone, exchangeCarte, ivIsReaded, main, sil, tv1, tv2, tv3, tvCompAddr,
          tvDelete, tvEmails);
    }
    // Reached only through a break, with missingId holding the Java field name rather than the
    // resource name. For example, if et_company and et_job are found but et_name is not, the
    // message is "Missing required view with ID: etName" and the later ids are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
