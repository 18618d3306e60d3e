/*
 * Holds typed references to the views of the fragment_myself_v2 layout, so callers reach each view
 * through a field instead of repeated lookups. Either inflate overload builds the view tree from
 * the layout resource and hands its root to bind. bind finds each required view by resource ID and
 * stops at the first one that is absent; otherwise it passes all of them, with the root, to the
 * private constructor. The references never change after construction, and getRoot returns the
 * same RelativeLayout that bind received.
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
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.HeadView;
import com.elnovio.bzin.R;
import com.zyp.cardview.YcCardView;

/**
 * Implements ViewBinding, so generic code can get the root through getRoot without knowing which
 * layout this class binds.
 */
public final class FragmentMyselfV2Binding implements ViewBinding {
    /**
     * The root of the bound tree. It is private and reached only through getRoot, and bind casts
     * the incoming root view to RelativeLayout before storing it here.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final HeadView headView;

    @NonNull
    public final ImageView iv1;

    @NonNull
    public final ImageView ivBusiCircle;

    @NonNull
    public final ImageView ivMyCardPkg;

    @NonNull
    public final ImageView ivMyCarte;

    @NonNull
    public final ImageView ivSelfCarteQrcode;

    @NonNull
    public final ImageView ivSettings;

    @NonNull
    public final LinearLayout kefu;

    @NonNull
    public final LinearLayout llBizinAuth;

    @NonNull
    public final LinearLayout llBusiCircle;

    @NonNull
    public final LinearLayout llMyCardPkg;

    @NonNull
    public final LinearLayout llMyCarte;

    @NonNull
    public final LinearLayout llMyLeaveMsg;

    @NonNull
    public final LinearLayout llMyOrg;

    @NonNull
    public final LinearLayout llPrivacyAgreement;

    /**
     * Found by R.id.ll_root. findViewById also checks the view it is called on, so this is the
     * same object as rootView when the root itself carries that ID, and a descendant otherwise.
     */
    @NonNull
    public final RelativeLayout llRoot;

    @NonNull
    public final LinearLayout llSelfCarteQrcode;

    @NonNull
    public final LinearLayout llSelfInfo;

    @NonNull
    public final LinearLayout llSettings;

    @NonNull
    public final LinearLayout llSignedUpMeetList;

    /**
     * Typed as YcCardView, so the layout must declare that class at R.id.self_info. Any other
     * class there makes the typed assignment in bind throw ClassCastException.
     */
    @NonNull
    public final YcCardView selfInfo;

    @NonNull
    public final TextView tvBusiCircle;

    @NonNull
    public final TextView tvComp;

    @NonNull
    public final TextView tvCompPosition;

    /**
     * tvDz, tvGz, tvHd and tvSc are LinearLayout containers, not TextViews, so text cannot be set
     * on them directly; their children must be reached through them.
     */
    @NonNull
    public final LinearLayout tvDz;

    @NonNull
    public final LinearLayout tvGz;

    @NonNull
    public final LinearLayout tvHd;

    @NonNull
    public final TextView tvMyCardPkg;

    @NonNull
    public final TextView tvMyCarte;

    @NonNull
    public final TextView tvMyName;

    @NonNull
    public final LinearLayout tvSc;

    @NonNull
    public final TextView tvSelfCarteQrcode;

    @NonNull
    public final TextView tvSettings;

    @NonNull
    public final LinearLayout view;

    /**
     * Private, so an instance exists only after bind has found every view. The parameter order
     * must match the argument order in bind exactly, because many neighbouring parameters share a
     * type and a swapped pair would still compile.
     */
    private FragmentMyselfV2Binding(@NonNull RelativeLayout rootView, @NonNull HeadView headView,
            @NonNull ImageView iv1, @NonNull ImageView ivBusiCircle, @NonNull ImageView ivMyCardPkg,
            @NonNull ImageView ivMyCarte, @NonNull ImageView ivSelfCarteQrcode,
            @NonNull ImageView ivSettings, @NonNull LinearLayout kefu, @NonNull LinearLayout llBizinAuth,
            @NonNull LinearLayout llBusiCircle, @NonNull LinearLayout llMyCardPkg,
            @NonNull LinearLayout llMyCarte, @NonNull LinearLayout llMyLeaveMsg,
            @NonNull LinearLayout llMyOrg, @NonNull LinearLayout llPrivacyAgreement,
            @NonNull RelativeLayout llRoot, @NonNull LinearLayout llSelfCarteQrcode,
            @NonNull LinearLayout llSelfInfo, @NonNull LinearLayout llSettings,
            @NonNull LinearLayout llSignedUpMeetList, @NonNull YcCardView selfInfo,
            @NonNull TextView tvBusiCircle, @NonNull TextView tvComp, @NonNull TextView tvCompPosition,
            @NonNull LinearLayout tvDz, @NonNull LinearLayout tvGz, @NonNull LinearLayout tvHd,
            @NonNull TextView tvMyCardPkg, @NonNull TextView tvMyCarte, @NonNull TextView tvMyName,
            @NonNull LinearLayout tvSc, @NonNull TextView tvSelfCarteQrcode,
            @NonNull TextView tvSettings, @NonNull LinearLayout view) {
        this.rootView = rootView;
        this.headView = headView;
        this.iv1 = iv1;
        this.ivBusiCircle = ivBusiCircle;
        this.ivMyCardPkg = ivMyCardPkg;
        this.ivMyCarte = ivMyCarte;
        this.ivSelfCarteQrcode = ivSelfCarteQrcode;
        this.ivSettings = ivSettings;
        this.kefu = kefu;
        this.llBizinAuth = llBizinAuth;
        this.llBusiCircle = llBusiCircle;
        this.llMyCardPkg = llMyCardPkg;
        this.llMyCarte = llMyCarte;
        this.llMyLeaveMsg = llMyLeaveMsg;
        this.llMyOrg = llMyOrg;
        this.llPrivacyAgreement = llPrivacyAgreement;
        this.llRoot = llRoot;
        this.llSelfCarteQrcode = llSelfCarteQrcode;
        this.llSelfInfo = llSelfInfo;
        this.llSettings = llSettings;
        this.llSignedUpMeetList = llSignedUpMeetList;
        this.selfInfo = selfInfo;
        this.tvBusiCircle = tvBusiCircle;
        this.tvComp = tvComp;
        this.tvCompPosition = tvCompPosition;
        this.tvDz = tvDz;
        this.tvGz = tvGz;
        this.tvHd = tvHd;
        this.tvMyCardPkg = tvMyCardPkg;
        this.tvMyCarte = tvMyCarte;
        this.tvMyName = tvMyName;
        this.tvSc = tvSc;
        this.tvSelfCarteQrcode = tvSelfCarteQrcode;
        this.tvSettings = tvSettings;
        this.view = view;
    }

    /**
     * Returns the RelativeLayout passed to bind, narrowed from the View type that ViewBinding
     * declares, so callers can use it as a RelativeLayout without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. With a null parent, LayoutInflater cannot resolve
     * the root's layout_ attributes from the XML, so callers that need those attributes should use
     * the three-argument overload.
     */
    @NonNull
    public static FragmentMyselfV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyselfV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes the parent but always with attachToRoot false, so the parent only supplies the
        // root's LayoutParams. Any attachment happens afterwards through addView, and inflate then
        // returns the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_myself_v2, parent, false);
        // When attachToParent is true, parent must be non-null; with a null parent, addView throws
        // NullPointerException after inflation has already happened.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the views under rootView in the order the fields are declared. rootView must be a
     * RelativeLayout, because the constructor call casts it. A root of another type fails only
     * after every lookup has passed.
     */
    @NonNull
    public static FragmentMyselfV2Binding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its field name.
        String missingId;
        // break missingId skips the return and lands on the throw, carrying the name assigned just
        // before the failed lookup. For example, if R.id.iv1 is absent, missingId holds "iv1" when
        // the break runs, so the message names the field iv1, not the resource.
        missingId: {
            missingId = "headView";
            HeadView headView = rootView.findViewById(R.id.head_view);
            if (headView == null) {
                break missingId;
            }

            missingId = "iv1";
            ImageView iv1 = rootView.findViewById(R.id.iv1);
            if (iv1 == null) {
                break missingId;
            }

            missingId = "ivBusiCircle";
            ImageView ivBusiCircle = rootView.findViewById(R.id.iv_busi_circle);
            if (ivBusiCircle == null) {
                break missingId;
            }

            missingId = "ivMyCardPkg";
            ImageView ivMyCardPkg = rootView.findViewById(R.id.iv_my_card_pkg);
            if (ivMyCardPkg == null) {
                break missingId;
            }

            missingId = "ivMyCarte";
            ImageView ivMyCarte = rootView.findViewById(R.id.iv_my_carte);
            if (ivMyCarte == null) {
                break missingId;
            }

            missingId = "ivSelfCarteQrcode";
            ImageView ivSelfCarteQrcode = rootView.findViewById(R.id.iv_self_carte_qrcode);
            if (ivSelfCarteQrcode == null) {
                break missingId;
            }

            missingId = "ivSettings";
            ImageView ivSettings = rootView.findViewById(R.id.iv_settings);
            if (ivSettings == null) {
                break missingId;
            }

            missingId = "kefu";
            LinearLayout kefu = rootView.findViewById(R.id.kefu);
            if (kefu == null) {
                break missingId;
            }

            missingId = "llBizinAuth";
            LinearLayout llBizinAuth = rootView.findViewById(R.id.ll_bizin_auth);
            if (llBizinAuth == null) {
                break missingId;
            }

            missingId = "llBusiCircle";
            LinearLayout llBusiCircle = rootView.findViewById(R.id.ll_busi_circle);
            if (llBusiCircle == null) {
                break missingId;
            }

            missingId = "llMyCardPkg";
            LinearLayout llMyCardPkg = rootView.findViewById(R.id.ll_my_card_pkg);
            if (llMyCardPkg == null) {
                break missingId;
            }

            missingId = "llMyCarte";
            LinearLayout llMyCarte = rootView.findViewById(R.id.ll_my_carte);
            if (llMyCarte == null) {
                break missingId;
            }

            missingId = "llMyLeaveMsg";
            LinearLayout llMyLeaveMsg = rootView.findViewById(R.id.ll_my_leave_msg);
            if (llMyLeaveMsg == null) {
                break missingId;
            }

            missingId = "llMyOrg";
            LinearLayout llMyOrg = rootView.findViewById(R.id.ll_my_org);
            if (llMyOrg == null) {
                break missingId;
            }

            missingId = "llPrivacyAgreement";
            LinearLayout llPrivacyAgreement = rootView.findViewById(R.id.ll_privacy_agreement);
            if (llPrivacyAgreement == null) {
                break missingId;
            }

            missingId = "llRoot";
            RelativeLayout llRoot = rootView.findViewById(R.id.ll_root);
            if (llRoot == null) {
                break missingId;
            }

            missingId = "llSelfCarteQrcode";
            LinearLayout llSelfCarteQrcode = rootView.findViewById(R.id.ll_self_carte_qrcode);
            if (llSelfCarteQrcode == null) {
                break missingId;
            }

            missingId = "llSelfInfo";
            LinearLayout llSelfInfo = rootView.findViewById(R.id.ll_self_info);
            if (llSelfInfo == null) {
                break missingId;
            }

            missingId = "llSettings";
            LinearLayout llSettings = rootView.findViewById(R.id.ll_settings);
            if (llSettings == null) {
                break missingId;
            }

            missingId = "llSignedUpMeetList";
            LinearLayout llSignedUpMeetList = rootView.findViewById(R.id.ll_signed_up_meet_list);
            if (llSignedUpMeetList == null) {
                break missingId;
            }

            missingId = "selfInfo";
            YcCardView selfInfo = rootView.findViewById(R.id.self_info);
            if (selfInfo == null) {
                break missingId;
            }

            missingId = "tvBusiCircle";
            TextView tvBusiCircle = rootView.findViewById(R.id.tv_busi_circle);
            if (tvBusiCircle == null) {
                break missingId;
            }

            missingId = "tvComp";
            TextView tvComp = rootView.findViewById(R.id.tv_comp);
            if (tvComp == null) {
                break missingId;
            }

            missingId = "tvCompPosition";
            TextView tvCompPosition = rootView.findViewById(R.id.tv_comp_position);
            if (tvCompPosition == null) {
                break missingId;
            }

            missingId = "tvDz";
            LinearLayout tvDz = rootView.findViewById(R.id.tv_dz);
            if (tvDz == null) {
                break missingId;
            }

            missingId = "tvGz";
            LinearLayout tvGz = rootView.findViewById(R.id.tv_gz);
            if (tvGz == null) {
                break missingId;
            }

            missingId = "tvHd";
            LinearLayout tvHd = rootView.findViewById(R.id.tv_hd);
            if (tvHd == null) {
                break missingId;
            }

            missingId = "tvMyCardPkg";
            TextView tvMyCardPkg = rootView.findViewById(R.id.tv_my_card_pkg);
            if (tvMyCardPkg == null) {
                break missingId;
            }

            missingId = "tvMyCarte";
            TextView tvMyCarte = rootView.findViewById(R.id.tv_my_carte);
            if (tvMyCarte == null) {
                break missingId;
            }

            missingId = "tvMyName";
            TextView tvMyName = rootView.findViewById(R.id.tv_my_name);
            if (tvMyName == null) {
                break missingId;
            }

            missingId = "tvSc";
            LinearLayout tvSc = rootView.findViewById(R.id.tv_sc);
            if (tvSc == null) {
                break missingId;
            }

            missingId = "tvSelfCarteQrcode";
            TextView tvSelfCarteQrcode = rootView.findViewById(R.id.tv_self_carte_qrcode);
            if (tvSelfCarteQrcode == null) {
                break missingId;
            }

            missingId = "tvSettings";
            TextView tvSettings = rootView.findViewById(R.id.tv_settings);
            if (tvSettings == null) {
                break missingId;
            }

            missingId = "view";
            // The last lookup. Control reaches the constructor only after it succeeds, so bind
            // never returns a binding with a null field.
            LinearLayout view = rootView.findViewById(R.id.view);
            if (view == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order. The RelativeLayout cast is
            // checked only here, so a root of the wrong type throws ClassCastException rather than
            // the NullPointerException below.
            return new FragmentMyselfV2Binding((RelativeLayout) rootView, headView, iv1, ivBusiCircle,
                    ivMyCardPkg, ivMyCarte, ivSelfCarteQrcode, ivSettings, kefu, llBizinAuth,
                    llBusiCircle, llMyCardPkg, llMyCarte, llMyLeaveMsg, llMyOrg,
                    llPrivacyAgreement, llRoot, llSelfCarteQrcode, llSelfInfo, llSettings,
                    llSignedUpMeetList, selfInfo, tvBusiCircle, tvComp, tvCompPosition, tvDz,
                    tvGz, tvHd, tvMyCardPkg, tvMyCarte, tvMyName, tvSc, tvSelfCarteQrcode,
                    tvSettings, view);
        }
        // Reached only through a break, so any missing view surfaces as the same exception type.
        // For example, if R.id.iv1 is absent the message is "Missing required view with ID: iv1".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
