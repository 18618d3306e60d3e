/*
 * Binds the activity_my_carte_edit_layout layout, whose root is a RelativeLayout, to eighteen
 * typed child references. inflate creates the view tree and hands it to bind. bind runs eighteen
 * findViewById lookups in a fixed order and exits to a single throw at the first one that returns
 * null. Only when every lookup succeeds does it call the private constructor, so a returned
 * binding has no null fields. The child types are text views, edit fields, images, a Switch and
 * two LinearLayouts, and each must match the layout element or the typed assignment fails.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class ActivityMyCarteEditLayoutBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout. A layout whose top element is another type throws
   * ClassCastException even if all children are present.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cardNotice;

  @NonNull
  public final EditText etAddr;

  @NonNull
  public final EditText etCompanyName;

  @NonNull
  public final EditText etEmails;

  @NonNull
  public final EditText etJob;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivQuickRead;

  @NonNull
  public final ImageView ivVip;

  /**
   * This is the platform android.widget.Switch, not a Compat or Material switch. The s_switch
   * element must be an android.widget.Switch or a subclass.
   */
  @NonNull
  public final Switch sSwitch;

  @NonNull
  public final LinearLayout scrollLin;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv9;

  /**
   * tvPhone is typed as EditText, so the tv_phone element must be an EditText or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText tvPhone;

  /**
   * This is private and called only from bind, after all eighteen lookups succeeded, so each field
   * is set once to a non-null view.
   */
  private ActivityMyCarteEditLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cardNotice, @NonNull EditText etAddr, @NonNull EditText etCompanyName,
      @NonNull EditText etEmails, @NonNull EditText etJob, @NonNull EditText etName,
      @NonNull ImageView ivQuickRead, @NonNull ImageView ivVip, @NonNull Switch sSwitch,
      @NonNull LinearLayout scrollLin, @NonNull LinearLayout titleContainer, @NonNull TextView tv3,
      @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tv6, @NonNull TextView tv7,
      @NonNull TextView tv9, @NonNull EditText tvPhone) {
    this.rootView = rootView;
    this.cardNotice = cardNotice;
    this.etAddr = etAddr;
    this.etCompanyName = etCompanyName;
    this.etEmails = etEmails;
    this.etJob = etJob;
    this.etName = etName;
    this.ivQuickRead = ivQuickRead;
    this.ivVip = ivVip;
    this.sSwitch = sSwitch;
    this.scrollLin = scrollLin;
    this.titleContainer = titleContainer;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv9 = tv9;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view given to bind. After inflate, that is the inflated RelativeLayout and never
    // the parent.
    return rootView;
  }

  @NonNull
  public static ActivityMyCarteEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCarteEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root for bind to search. The
    // parent only determines the LayoutParams type.
    View root = inflater.inflate(R.layout.activity_my_carte_edit_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; a null one throws NullPointerException
      // at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCarteEditLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String missingView;
    // The lookups run from cardNotice to tvPhone. The first null breaks out to the throw, so a
    // layout missing both et_job and tv7 reports only etJob.
    missingId: {
      id = R.id.card_notice;
      missingView = "cardNotice";
      // findViewById searches rootView and all its descendants. The result is cast to the declared
      // type on assignment, and the same holds for each lookup below.
      TextView cardNotice = rootView.findViewById(id);
      if (cardNotice == null) {
        break missingId;
      }

      id = R.id.et_addr;
      missingView = "etAddr";
      EditText etAddr = rootView.findViewById(id);
      if (etAddr == null) {
        break missingId;
      }

      id = R.id.et_company_name;
      missingView = "etCompanyName";
      EditText etCompanyName = rootView.findViewById(id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.et_emails;
      missingView = "etEmails";
      EditText etEmails = rootView.findViewById(id);
      if (etEmails == null) {
        break missingId;
      }

      id = R.id.et_job;
      missingView = "etJob";
      EditText etJob = rootView.findViewById(id);
      if (etJob == null) {
        break missingId;
      }

      id = R.id.et_name;
      missingView = "etName";
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_quick_read;
      missingView = "ivQuickRead";
      ImageView ivQuickRead = rootView.findViewById(id);
      if (ivQuickRead == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      missingView = "ivVip";
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.s_switch;
      missingView = "sSwitch";
      // A mismatch in type here or in any lookup gives ClassCastException, not the
      // NullPointerException used for missing IDs.
      Switch sSwitch = rootView.findViewById(id);
      if (sSwitch == null) {
        break missingId;
      }

      id = R.id.scroll_lin;
      missingView = "scrollLin";
      LinearLayout scrollLin = rootView.findViewById(id);
      if (scrollLin == null) {
        break missingId;
      }

      id = R.id.title_container;
      missingView = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.tv3;
      missingView = "tv3";
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      missingView = "tv4";
      TextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      missingView = "tv5";
      TextView tv5 = rootView.findViewById(id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      missingView = "tv6";
      TextView tv6 = rootView.findViewById(id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv7;
      missingView = "tv7";
      TextView tv7 = rootView.findViewById(id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv9;
      missingView = "tv9";
      TextView tv9 = rootView.findViewById(id);
      if (tv9 == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      missingView = "tvPhone";
      EditText tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // The eighteen arguments must stay in the same order as the constructor's parameters.
      // Several share the TextView or EditText type, so a swap would still compile but fill the
      // wrong fields.
      return new ActivityMyCarteEditLayoutBinding((RelativeLayout) rootView, cardNotice, etAddr,
          etCompanyName, etEmails, etJob, etName, ivQuickRead, ivVip, sSwitch, scrollLin,
          titleContainer, tv3, tv4, tv5, tv6, tv7, tv9, tvPhone);
    }
    // The message carries the field name, for example tvPhone, not the resource name tv_phone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
