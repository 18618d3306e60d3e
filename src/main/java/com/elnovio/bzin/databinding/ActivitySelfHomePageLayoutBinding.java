/*
 * Binds the tree inflated from R.layout.activity_self_home_page_layout, whose root is a
 * RelativeLayout, to eighteen child views: ten TextViews, two each of RelativeLayout, ImageView
 * and LinearLayout, one RecyclerView and one HeadView from com.elnovio.baselib.widget. Both
 * inflate overloads inflate the layout without attaching it and pass the root to bind. bind
 * resolves the views one by one in field-name order and stops at the first missing id with a
 * NullPointerException that names that field. A binding that bind returns has every field
 * non-null.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.HeadView;
import com.elnovio.bzin.R;

/**
 * All fields are final and assigned once by the private constructor, so a binding always refers to
 * the same views.
 */
public final class ActivitySelfHomePageLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout businessCircle;

  @NonNull
  public final RelativeLayout group;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final LinearLayout linNormal;

  @NonNull
  public final TextView mail;

  @NonNull
  public final TextView phone;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView sendCarte;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvExchangeCarte;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvIntroduceDetail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvPosition;

  /**
   * Private, and called only from bind once all eighteen lookups have returned non-null views.
   */
  private ActivitySelfHomePageLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout businessCircle, @NonNull RelativeLayout group,
      @NonNull HeadView headView, @NonNull ImageView iv1, @NonNull LinearLayout linNormal,
      @NonNull TextView mail, @NonNull TextView phone, @NonNull ImageView rightIcon,
      @NonNull RecyclerView rv, @NonNull TextView sendCarte, @NonNull LinearLayout titleContainer,
      @NonNull TextView tvCompany, @NonNull TextView tvExchangeCarte, @NonNull TextView tvIntroduce,
      @NonNull TextView tvIntroduceDetail, @NonNull TextView tvName, @NonNull TextView tvNotice,
      @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.businessCircle = businessCircle;
    this.group = group;
    this.headView = headView;
    this.iv1 = iv1;
    this.linNormal = linNormal;
    this.mail = mail;
    this.phone = phone;
    this.rightIcon = rightIcon;
    this.rv = rv;
    this.sendCarte = sendCarte;
    this.titleContainer = titleContainer;
    this.tvCompany = tvCompany;
    this.tvExchangeCarte = tvExchangeCarte;
    this.tvIntroduce = tvIntroduce;
    this.tvIntroduceDetail = tvIntroduceDetail;
    this.tvName = tvName;
    this.tvNotice = tvNotice;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelfHomePageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfHomePageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for resolving layout params here; attaching is done below so bind
    // works on the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_self_home_page_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelfHomePageLayoutBinding bind(@NonNull View rootView) {
    // Each step records the field name so the exception names the first missing view.
    int id;
    String missingId;
    missingId: {
      // findViewById searches rootView and every descendant, so these ids may be nested at any
      // depth; a view of the wrong type throws ClassCastException at the assignment.
      id = R.id.business_circle;
      missingId = "businessCircle";
      RelativeLayout businessCircle = rootView.findViewById(id);
      if (businessCircle == null) {
        break missingId;
      }

      id = R.id.group;
      missingId = "group";
      RelativeLayout group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      // HeadView is imported from com.elnovio.baselib.widget; the view with id head_view must be
      // that class or a subclass for this assignment to succeed.
      id = R.id.head_view;
      missingId = "headView";
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.iv1;
      missingId = "iv1";
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.lin_normal;
      missingId = "linNormal";
      LinearLayout linNormal = rootView.findViewById(id);
      if (linNormal == null) {
        break missingId;
      }

      id = R.id.mail;
      missingId = "mail";
      TextView mail = rootView.findViewById(id);
      if (mail == null) {
        break missingId;
      }

      id = R.id.phone;
      missingId = "phone";
      TextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.right_icon;
      missingId = "rightIcon";
      ImageView rightIcon = rootView.findViewById(id);
      if (rightIcon == null) {
        break missingId;
      }

      // rv is looked up as a RecyclerView, and a view with this id of another type fails with
      // ClassCastException before the null check.
      id = R.id.rv;
      missingId = "rv";
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.send_carte;
      missingId = "sendCarte";
      TextView sendCarte = rootView.findViewById(id);
      if (sendCarte == null) {
        break missingId;
      }

      // titleContainer is a LinearLayout found inside the tree and is separate from the
      // RelativeLayout root.
      id = R.id.title_container;
      missingId = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.tv_company;
      missingId = "tvCompany";
      TextView tvCompany = rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_exchange_carte;
      missingId = "tvExchangeCarte";
      TextView tvExchangeCarte = rootView.findViewById(id);
      if (tvExchangeCarte == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      missingId = "tvIntroduce";
      TextView tvIntroduce = rootView.findViewById(id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_introduce_detail;
      missingId = "tvIntroduceDetail";
      TextView tvIntroduceDetail = rootView.findViewById(id);
      if (tvIntroduceDetail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      missingId = "tvName";
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      missingId = "tvNotice";
      TextView tvNotice = rootView.findViewById(id);
      if (tvNotice == null) {
        break missingId;
      }

      // This is the last lookup, so a missing tv_position is reported only after all seventeen
      // earlier views were found.
      id = R.id.tv_position;
      missingId = "tvPosition";
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast throws ClassCastException if
      // the layout's root is not a RelativeLayout.
      return new ActivitySelfHomePageLayoutBinding((RelativeLayout) rootView, businessCircle, group,
          headView, iv1, linNormal, mail, phone, rightIcon, rv, sendCarte, titleContainer,
          tvCompany, tvExchangeCarte, tvIntroduce, tvIntroduceDetail, tvName, tvNotice,
          tvPosition);
    }
    // Only a break reaches this line. For example, with business_circle and group found but
    // head_view missing, the message ends in headView and no later id is looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
