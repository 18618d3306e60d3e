/*
 * Gives typed access to the views of the activity_create_carte_layout resource. Both inflate
 * overloads inflate the resource and end in bind, or a caller can pass an already inflated root
 * straight to bind. bind resolves seventeen child views by ID under that root and hands them, with
 * the root cast to RelativeLayout, to the private constructor, so a binding exists only when every
 * lookup succeeded. All references are final and set once, so an instance always points at the
 * views of the tree it was built from. getRoot returns that tree's top view for the caller to
 * display.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class ActivityCreateCarteLayoutBinding implements ViewBinding {
  /**
   * Top view of the bound tree. It stays private and is reachable only through getRoot, which
   * narrows the ViewBinding return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This and every public field below is non-null once an instance exists, because bind calls the
   * constructor only after all lookups returned a view.
   */
  @NonNull
  public final EditText etAddr;

  @NonNull
  public final EditText etCompanyName;

  @NonNull
  public final EditText etEmails;

  @NonNull
  public final EditText etJob;

  @NonNull
  public final EditText etLittleInfo;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivCardType;

  @NonNull
  public final ImageView ivQuickRead;

  @NonNull
  public final ImageView jt;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityCreateCarteLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etAddr, @NonNull EditText etCompanyName, @NonNull EditText etEmails,
      @NonNull EditText etJob, @NonNull EditText etLittleInfo, @NonNull EditText etName,
      @NonNull ImageView ivCardType, @NonNull ImageView ivQuickRead, @NonNull ImageView jt,
      @NonNull LinearLayout titleContainer, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tvPhone,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etAddr = etAddr;
    this.etCompanyName = etCompanyName;
    this.etEmails = etEmails;
    this.etJob = etJob;
    this.etLittleInfo = etLittleInfo;
    this.etName = etName;
    this.ivCardType = ivCardType;
    this.ivQuickRead = ivQuickRead;
    this.jt = jt;
    this.titleContainer = titleContainer;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tvPhone = tvPhone;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere; the caller decides where it goes.
   */
  @NonNull
  public static ActivityCreateCarteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateCarteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is wanted, so the inflater uses parent
    // only to build layout parameters for the root and returns the layout's own root rather than
    // the parent. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_create_carte_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateCarteLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is named in the exception.
    String missingId;
    // Any break leaves this labeled block and skips the return, landing on the throw with
    // missingId still naming the failed lookup. For example, if et_addr is found but
    // et_company_name is not, the message ends in etCompanyName and the later lookups never run.
    missingId: {
      missingId = "etAddr";
      // findViewById searches rootView and its descendants. If a view with this ID exists but has
      // another type, the cast throws ClassCastException instead of the NullPointerException
      // below.
      EditText etAddr = (EditText) rootView.findViewById(R.id.et_addr);
      if (etAddr == null) {
        break missingId;
      }

      missingId = "etCompanyName";
      EditText etCompanyName = (EditText) rootView.findViewById(R.id.et_company_name);
      if (etCompanyName == null) {
        break missingId;
      }

      missingId = "etEmails";
      EditText etEmails = (EditText) rootView.findViewById(R.id.et_emails);
      if (etEmails == null) {
        break missingId;
      }

      missingId = "etJob";
      EditText etJob = (EditText) rootView.findViewById(R.id.et_job);
      if (etJob == null) {
        break missingId;
      }

      missingId = "etLittleInfo";
      EditText etLittleInfo = (EditText) rootView.findViewById(R.id.et_little_info);
      if (etLittleInfo == null) {
        break missingId;
      }

      missingId = "etName";
      EditText etName = (EditText) rootView.findViewById(R.id.et_name);
      if (etName == null) {
        break missingId;
      }

      missingId = "ivCardType";
      ImageView ivCardType = (ImageView) rootView.findViewById(R.id.iv_card_type);
      if (ivCardType == null) {
        break missingId;
      }

      missingId = "ivQuickRead";
      ImageView ivQuickRead = (ImageView) rootView.findViewById(R.id.iv_quick_read);
      if (ivQuickRead == null) {
        break missingId;
      }

      missingId = "jt";
      ImageView jt = (ImageView) rootView.findViewById(R.id.jt);
      if (jt == null) {
        break missingId;
      }

      missingId = "titleContainer";
      LinearLayout titleContainer = (LinearLayout) rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      missingId = "tv1";
      TextView tv1 = (TextView) rootView.findViewById(R.id.tv1);
      if (tv1 == null) {
        break missingId;
      }

      missingId = "tv2";
      TextView tv2 = (TextView) rootView.findViewById(R.id.tv2);
      if (tv2 == null) {
        break missingId;
      }

      missingId = "tv3";
      TextView tv3 = (TextView) rootView.findViewById(R.id.tv3);
      if (tv3 == null) {
        break missingId;
      }

      missingId = "tv4";
      TextView tv4 = (TextView) rootView.findViewById(R.id.tv4);
      if (tv4 == null) {
        break missingId;
      }

      missingId = "tv5";
      TextView tv5 = (TextView) rootView.findViewById(R.id.tv5);
      if (tv5 == null) {
        break missingId;
      }

      missingId = "tvPhone";
      TextView tvPhone = (TextView) rootView.findViewById(R.id.tv_phone);
      if (tvPhone == null) {
        break missingId;
      }

      missingId = "tvSubmit";
      TextView tvSubmit = (TextView) rootView.findViewById(R.id.tv_submit);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root itself is cast here, so a root that is not a RelativeLayout fails with
      // ClassCastException even after all child lookups succeeded.
      return new ActivityCreateCarteLayoutBinding((RelativeLayout) rootView, etAddr, etCompanyName,
          etEmails, etJob, etLittleInfo, etName, ivCardType, ivQuickRead, jt, titleContainer, tv1,
          tv2, tv3, tv4, tv5, tvPhone, tvSubmit);
    }
    // Reached only through a break, so missingId always holds an assigned name at this point.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
