/*
 * Gives typed access to the 18 children of the activity_phone_contacts_detail layout: several
 * LinearLayout rows, a HeadView, a RecyclerView and a set of TextViews. Callers obtain an instance
 * either by inflating the layout through one of the inflate overloads or by handing an existing
 * root to bind. bind is the single point where views are resolved: it searches for each child by
 * ID in a fixed order and stops at the first miss. The instance keeps only these references and
 * the root, so it holds no state of its own beyond the view tree.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.HeadView;
import com.elnovio.bzin.R;

public final class ActivityPhoneContactsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout businessCircle;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final LinearLayout linNormal;

  @NonNull
  public final LinearLayout llCellphone;

  @NonNull
  public final LinearLayout llSendSms;

  @NonNull
  public final TextView phone;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView sendCarte;

  @NonNull
  public final TextView sendMsg;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tvCellphone;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvIntroduceDetail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoFriendTst;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvPosition;

  /**
   * Arguments are positional, and many share a type (ten TextViews, five LinearLayouts counting
   * the root), so swapping two of them still compiles but binds a field to the wrong view; the
   * call in bind must list them in this same order.
   */
  private ActivityPhoneContactsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout businessCircle, @NonNull HeadView headView,
      @NonNull LinearLayout linNormal, @NonNull LinearLayout llCellphone,
      @NonNull LinearLayout llSendSms, @NonNull TextView phone, @NonNull RecyclerView rv,
      @NonNull TextView sendCarte, @NonNull TextView sendMsg, @NonNull LinearLayout titleContainer,
      @NonNull TextView tvCellphone, @NonNull TextView tvCompany, @NonNull TextView tvIntroduce,
      @NonNull TextView tvIntroduceDetail, @NonNull TextView tvName, @NonNull TextView tvNoFriendTst,
      @NonNull TextView tvNotice, @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.businessCircle = businessCircle;
    this.headView = headView;
    this.linNormal = linNormal;
    this.llCellphone = llCellphone;
    this.llSendSms = llSendSms;
    this.phone = phone;
    this.rv = rv;
    this.sendCarte = sendCarte;
    this.sendMsg = sendMsg;
    this.titleContainer = titleContainer;
    this.tvCellphone = tvCellphone;
    this.tvCompany = tvCompany;
    this.tvIntroduce = tvIntroduce;
    this.tvIntroduceDetail = tvIntroduceDetail;
    this.tvName = tvName;
    this.tvNoFriendTst = tvNoFriendTst;
    this.tvNotice = tvNotice;
    this.tvPosition = tvPosition;
  }

  /**
   * Returns the view bind received, never a parent it may have been added to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays detached until the
   * caller adds it somewhere.
   */
  @NonNull
  public static ActivityPhoneContactsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneContactsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's root rather than
    // parent; attachment, if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_phone_contacts_detail, parent, false);
    // A true flag with a null parent fails here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneContactsDetailBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // missingId is overwritten just before every lookup, so when a lookup breaks out it names the
    // view that was not found; for example, if tv_introduce is absent the exception reads "Missing
    // required view with ID: tvIntroduce", and tvIntroduceDetail through tvPosition are never
    // searched.
    missingId: {
      id = R.id.business_circle;
      missingId = "businessCircle";
      // findViewById checks rootView and all its descendants, so a child nested at any depth is
      // found; lookups run in alphabetical order of field names, not in layout order.
      LinearLayout businessCircle = rootView.findViewById(id);
      if (businessCircle == null) {
        break missingId;
      }

      id = R.id.head_view;
      missingId = "headView";
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.lin_normal;
      missingId = "linNormal";
      LinearLayout linNormal = rootView.findViewById(id);
      if (linNormal == null) {
        break missingId;
      }

      id = R.id.ll_cellphone;
      missingId = "llCellphone";
      LinearLayout llCellphone = rootView.findViewById(id);
      if (llCellphone == null) {
        break missingId;
      }

      id = R.id.ll_send_sms;
      missingId = "llSendSms";
      LinearLayout llSendSms = rootView.findViewById(id);
      if (llSendSms == null) {
        break missingId;
      }

      id = R.id.phone;
      missingId = "phone";
      TextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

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

      id = R.id.send_msg;
      missingId = "sendMsg";
      TextView sendMsg = rootView.findViewById(id);
      if (sendMsg == null) {
        break missingId;
      }

      // Other layouts in this package use the same title_container ID; only the view found under
      // this rootView is bound.
      id = R.id.title_container;
      missingId = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.tv_cellphone;
      missingId = "tvCellphone";
      TextView tvCellphone = rootView.findViewById(id);
      if (tvCellphone == null) {
        break missingId;
      }

      id = R.id.tv_company;
      missingId = "tvCompany";
      TextView tvCompany = rootView.findViewById(id);
      if (tvCompany == null) {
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

      id = R.id.tv_no_friend_tst;
      missingId = "tvNoFriendTst";
      TextView tvNoFriendTst = rootView.findViewById(id);
      if (tvNoFriendTst == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      missingId = "tvNotice";
      TextView tvNotice = rootView.findViewById(id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_position;
      missingId = "tvPosition";
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      // Reached only when all 18 lookups succeeded; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ActivityPhoneContactsDetailBinding((LinearLayout) rootView, businessCircle,
          headView, linNormal, llCellphone, llSendSms, phone, rv, sendCarte, sendMsg,
          titleContainer, tvCellphone, tvCompany, tvIntroduce, tvIntroduceDetail, tvName,
          tvNoFriendTst, tvNotice, tvPosition);
    }
    // Only a break reaches this line; the message carries the field name, not the numeric resource
    // ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
