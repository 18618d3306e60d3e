/*
 * Binds the item_received_carte_list2 layout, whose root is a SwipeRevealLayout, to sixteen typed
 * child fields covering text, images, nested layouts and a divider. The inflate overloads build
 * the tree and hand it to bind. bind resolves every child by ID in field order and throws, naming
 * the first one it cannot find; only if all succeed does the private constructor store them.
 * getRoot returns the SwipeRevealLayout itself, narrowing the ViewBinding return type.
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
import com.elnovio.bzin.widgets.SwipeRevealLayout;

public final class ItemReceivedCarteList2Binding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final TextView addr;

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
  public final TextView leaveMsg;

  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final LinearLayout lin2;

  /**
   * Typed as plain View, so any view class with the line ID satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final FrameLayout main;

  @NonNull
  public final RelativeLayout re1;

  /**
   * findViewById also tests the view it is called on. If the root itself carries the sil ID, this
   * field and getRoot() are the same object.
   */
  @NonNull
  public final SwipeRevealLayout sil;

  /**
   * Declared as an ImageView, so the view found for tv_delete must be an ImageView or a subclass.
   * Otherwise the assignment from findViewById throws a ClassCastException.
   */
  @NonNull
  public final ImageView tvDelete;

  @NonNull
  public final TextView tvEmails;

  private ItemReceivedCarteList2Binding(@NonNull SwipeRevealLayout rootView,
      @NonNull TextView addr, @NonNull TextView etCompany, @NonNull TextView etJob,
      @NonNull TextView etName, @NonNull TextView etPhone, @NonNull TextView exchangeCarte,
      @NonNull ImageView ivIsReaded, @NonNull TextView leaveMsg, @NonNull LinearLayout lin1,
      @NonNull LinearLayout lin2, @NonNull View line, @NonNull FrameLayout main,
      @NonNull RelativeLayout re1, @NonNull SwipeRevealLayout sil, @NonNull ImageView tvDelete,
      @NonNull TextView tvEmails) {
    this.rootView = rootView;
    this.addr = addr;
    this.etCompany = etCompany;
    this.etJob = etJob;
    this.etName = etName;
    this.etPhone = etPhone;
    this.exchangeCarte = exchangeCarte;
    this.ivIsReaded = ivIsReaded;
    this.leaveMsg = leaveMsg;
    this.lin1 = lin1;
    this.lin2 = lin2;
    this.line = line;
    this.main = main;
    this.re1 = re1;
    this.sil = sil;
    this.tvDelete = tvDelete;
    this.tvEmails = tvEmails;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceivedCarteList2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceivedCarteList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. The root is added to parent only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_received_carte_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceivedCarteList2Binding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each of the sixteen steps sets id and missingId before its lookup, so a break leaves the
    // failing field's name for the exception below.
    missingId: {
      id = R.id.addr;
      missingId = "addr";
      // Lookups follow field order from addr to tvEmails. If both etJob and tvEmails are absent,
      // the message names only etJob.
      TextView addr = rootView.findViewById(id);
      if (addr == null) {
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

      id = R.id.leave_msg;
      missingId = "leaveMsg";
      TextView leaveMsg = rootView.findViewById(id);
      if (leaveMsg == null) {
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

      id = R.id.main;
      missingId = "main";
      FrameLayout main = rootView.findViewById(id);
      if (main == null) {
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
      SwipeRevealLayout sil = rootView.findViewById(id);
      if (sil == null) {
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

      // The cast requires the root to be a SwipeRevealLayout; a root of any other class fails here
      // with a ClassCastException.
      return new ItemReceivedCarteList2Binding((SwipeRevealLayout) rootView, addr, etCompany, etJob,
          etName, etPhone, exchangeCarte, ivIsReaded, leaveMsg, lin1, lin2, line, main, re1, sil,
          tvDelete, tvEmails);
    }
    // Reached only through a break. For example, a layout without the divider gives "Missing
    // required view with ID: line".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
