/*
 * Binds the fragment_myself layout, resolving twenty child views under its LinearLayout root: a
 * HeadView, four ImageViews, eight LinearLayouts and seven TextViews. inflate inflates the layout
 * unattached, adds it to the parent only when asked and hands the root to bind. bind can also be
 * used on a tree that already exists. It searches for the views one by one in field order,
 * recording each name before its lookup, and throws NullPointerException naming the first view it
 * cannot find. A returned binding therefore has every field set.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.HeadView;
import com.elnovio.bzin.R;

public final class FragmentMyselfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once by the private constructor from bind, so replacing a
   * view in the tree later does not update the binding.
   */
  @NonNull
  public final HeadView headView;

  @NonNull
  public final ImageView ivBusiCircle;

  @NonNull
  public final ImageView ivMyCarte;

  @NonNull
  public final ImageView ivSelfCarteQrcode;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final LinearLayout kefu;

  @NonNull
  public final LinearLayout llBusiCircle;

  @NonNull
  public final LinearLayout llMyCarte;

  @NonNull
  public final LinearLayout llMyOrg;

  @NonNull
  public final LinearLayout llPrivacyAgreement;

  @NonNull
  public final LinearLayout llSelfCarteQrcode;

  @NonNull
  public final LinearLayout llSelfInfo;

  @NonNull
  public final LinearLayout llSettings;

  @NonNull
  public final TextView tvBusiCircle;

  @NonNull
  public final TextView tvComp;

  @NonNull
  public final TextView tvCompPosition;

  @NonNull
  public final TextView tvMyCarte;

  @NonNull
  public final TextView tvMyName;

  @NonNull
  public final TextView tvSelfCarteQrcode;

  @NonNull
  public final TextView tvSettings;

  /**
   * Private so that instances come only through bind, which has already checked every argument for
   * null. The argument order must match the call at the end of bind.
   */
  private FragmentMyselfBinding(@NonNull LinearLayout rootView, @NonNull HeadView headView,
      @NonNull ImageView ivBusiCircle, @NonNull ImageView ivMyCarte,
      @NonNull ImageView ivSelfCarteQrcode, @NonNull ImageView ivSettings,
      @NonNull LinearLayout kefu, @NonNull LinearLayout llBusiCircle,
      @NonNull LinearLayout llMyCarte, @NonNull LinearLayout llMyOrg,
      @NonNull LinearLayout llPrivacyAgreement, @NonNull LinearLayout llSelfCarteQrcode,
      @NonNull LinearLayout llSelfInfo, @NonNull LinearLayout llSettings,
      @NonNull TextView tvBusiCircle, @NonNull TextView tvComp, @NonNull TextView tvCompPosition,
      @NonNull TextView tvMyCarte, @NonNull TextView tvMyName, @NonNull TextView tvSelfCarteQrcode,
      @NonNull TextView tvSettings) {
    this.rootView = rootView;
    this.headView = headView;
    this.ivBusiCircle = ivBusiCircle;
    this.ivMyCarte = ivMyCarte;
    this.ivSelfCarteQrcode = ivSelfCarteQrcode;
    this.ivSettings = ivSettings;
    this.kefu = kefu;
    this.llBusiCircle = llBusiCircle;
    this.llMyCarte = llMyCarte;
    this.llMyOrg = llMyOrg;
    this.llPrivacyAgreement = llPrivacyAgreement;
    this.llSelfCarteQrcode = llSelfCarteQrcode;
    this.llSelfInfo = llSelfInfo;
    this.llSettings = llSettings;
    this.tvBusiCircle = tvBusiCircle;
    this.tvComp = tvComp;
    this.tvCompPosition = tvCompPosition;
    this.tvMyCarte = tvMyCarte;
    this.tvMyName = tvMyName;
    this.tvSelfCarteQrcode = tvSelfCarteQrcode;
    this.tvSettings = tvSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyselfBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate(inflater, null, false): no parent, so no parent layout params and no
    // attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyselfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false. With a non-null parent the root still receives
    // layout params from it, and the explicit addView below is what attaches it.
    View root = inflater.inflate(R.layout.fragment_myself, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyselfBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The labeled block lets any failed lookup jump past the constructor call to the throw below
    // without nested ifs. The return at the end of the block is the only normal exit.
    missingId: {
      // Each step sets id and missingId before calling findViewById, which searches rootView and
      // its descendants.
      id = R.id.head_view;
      missingId = "headView";
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.iv_busi_circle;
      missingId = "ivBusiCircle";
      ImageView ivBusiCircle = rootView.findViewById(id);
      if (ivBusiCircle == null) {
        break missingId;
      }

      id = R.id.iv_my_carte;
      missingId = "ivMyCarte";
      ImageView ivMyCarte = rootView.findViewById(id);
      if (ivMyCarte == null) {
        break missingId;
      }

      id = R.id.iv_self_carte_qrcode;
      missingId = "ivSelfCarteQrcode";
      ImageView ivSelfCarteQrcode = rootView.findViewById(id);
      if (ivSelfCarteQrcode == null) {
        break missingId;
      }

      id = R.id.iv_settings;
      missingId = "ivSettings";
      ImageView ivSettings = rootView.findViewById(id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.kefu;
      missingId = "kefu";
      LinearLayout kefu = rootView.findViewById(id);
      if (kefu == null) {
        break missingId;
      }

      // Suppose head_view through kefu are present but ll_busi_circle is not. The break then
      // leaves missingId as "llBusiCircle", the thrown message reads "Missing required view with
      // ID: llBusiCircle", and later views are not searched.
      id = R.id.ll_busi_circle;
      missingId = "llBusiCircle";
      LinearLayout llBusiCircle = rootView.findViewById(id);
      if (llBusiCircle == null) {
        break missingId;
      }

      id = R.id.ll_my_carte;
      missingId = "llMyCarte";
      LinearLayout llMyCarte = rootView.findViewById(id);
      if (llMyCarte == null) {
        break missingId;
      }

      id = R.id.ll_my_org;
      missingId = "llMyOrg";
      LinearLayout llMyOrg = rootView.findViewById(id);
      if (llMyOrg == null) {
        break missingId;
      }

      id = R.id.ll_privacy_agreement;
      missingId = "llPrivacyAgreement";
      LinearLayout llPrivacyAgreement = rootView.findViewById(id);
      if (llPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.ll_self_carte_qrcode;
      missingId = "llSelfCarteQrcode";
      LinearLayout llSelfCarteQrcode = rootView.findViewById(id);
      if (llSelfCarteQrcode == null) {
        break missingId;
      }

      id = R.id.ll_self_info;
      missingId = "llSelfInfo";
      LinearLayout llSelfInfo = rootView.findViewById(id);
      if (llSelfInfo == null) {
        break missingId;
      }

      id = R.id.ll_settings;
      missingId = "llSettings";
      LinearLayout llSettings = rootView.findViewById(id);
      if (llSettings == null) {
        break missingId;
      }

      // From here the seven TextViews are checked. A miss at any of them reports only that first
      // name, even if later views are also absent.
      id = R.id.tv_busi_circle;
      missingId = "tvBusiCircle";
      TextView tvBusiCircle = rootView.findViewById(id);
      if (tvBusiCircle == null) {
        break missingId;
      }

      id = R.id.tv_comp;
      missingId = "tvComp";
      TextView tvComp = rootView.findViewById(id);
      if (tvComp == null) {
        break missingId;
      }

      id = R.id.tv_comp_position;
      missingId = "tvCompPosition";
      TextView tvCompPosition = rootView.findViewById(id);
      if (tvCompPosition == null) {
        break missingId;
      }

      id = R.id.tv_my_carte;
      missingId = "tvMyCarte";
      TextView tvMyCarte = rootView.findViewById(id);
      if (tvMyCarte == null) {
        break missingId;
      }

      id = R.id.tv_my_name;
      missingId = "tvMyName";
      TextView tvMyName = rootView.findViewById(id);
      if (tvMyName == null) {
        break missingId;
      }

      id = R.id.tv_self_carte_qrcode;
      missingId = "tvSelfCarteQrcode";
      TextView tvSelfCarteQrcode = rootView.findViewById(id);
      if (tvSelfCarteQrcode == null) {
        break missingId;
      }

      id = R.id.tv_settings;
      missingId = "tvSettings";
      TextView tvSettings = rootView.findViewById(id);
      if (tvSettings == null) {
        break missingId;
      }

      // All twenty lookups passed at this point. The cast requires the layout root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new FragmentMyselfBinding((LinearLayout) rootView, headView, ivBusiCircle, ivMyCarte,
          ivSelfCarteQrcode, ivSettings, kefu, llBusiCircle, llMyCarte, llMyOrg, llPrivacyAgreement,
          llSelfCarteQrcode, llSelfInfo, llSettings, tvBusiCircle, tvComp, tvCompPosition, tvMyCarte,
          tvMyName, tvSelfCarteQrcode, tvSettings);
    }
    // The message carries the recorded field name, for example "Missing required view with ID:
    // tvSettings".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
