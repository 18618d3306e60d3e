/*
 * Binds a tree whose LinearLayout root holds nine views: five TextViews, two ClearEditText fields
 * and two ImageViews, each exposed as a non-null public field. inflate creates the tree and hands
 * it to bind. bind resolves the ids one after another in field declaration order and throws a
 * NullPointerException naming the first absent one. Only a fully resolved tree yields an instance,
 * and getRoot then returns its LinearLayout root.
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

import com.elnovio.baselib.widget.ClearEditText;
import com.elnovio.bzin.R;

/**
 * A view binding for the fragment_code_login layout file.
 */
public final class FragmentCodeLoginBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as TextView, so the view with this id must be a TextView or a subclass; otherwise the
     * cast in bind throws ClassCastException.
     */
    @NonNull
    public final TextView activityLoginFuBtnLogin;

    /**
     * bind casts the view at activity_login_fu_et_identify to ClearEditText, so that view must be
     * a ClearEditText or a subclass.
     */
    @NonNull
    public final ClearEditText activityLoginFuEtIdentify;

    @NonNull
    public final ClearEditText activityLoginFuEtPhoneNumber;

    @NonNull
    public final TextView activityLoginFuTvGetIdentify;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivProtocol;

    @NonNull
    public final TextView tvFleetProProtocol;

    @NonNull
    public final TextView tvFleetUserProtocol;

    @NonNull
    public final TextView tvPsw;

    /**
     * Private: its only caller is bind, after all nine lookups succeed, so no field is ever left
     * null.
     */
    private FragmentCodeLoginBinding(@NonNull LinearLayout rootView,
            @NonNull TextView activityLoginFuBtnLogin,
            @NonNull ClearEditText activityLoginFuEtIdentify,
            @NonNull ClearEditText activityLoginFuEtPhoneNumber,
            @NonNull TextView activityLoginFuTvGetIdentify, @NonNull ImageView ivBack,
            @NonNull ImageView ivProtocol, @NonNull TextView tvFleetProProtocol,
            @NonNull TextView tvFleetUserProtocol, @NonNull TextView tvPsw) {
        this.rootView = rootView;
        this.activityLoginFuBtnLogin = activityLoginFuBtnLogin;
        this.activityLoginFuEtIdentify = activityLoginFuEtIdentify;
        this.activityLoginFuEtPhoneNumber = activityLoginFuEtPhoneNumber;
        this.activityLoginFuTvGetIdentify = activityLoginFuTvGetIdentify;
        this.ivBack = ivBack;
        this.ivProtocol = ivProtocol;
        this.tvFleetProProtocol = tvFleetProProtocol;
        this.tvFleetUserProtocol = tvFleetUserProtocol;
        this.tvPsw = tvPsw;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root is detached and has no layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        // The inflater never attaches. When attachToRoot is true the view is added to parent
        // afterwards, so parent must not be null.
        View root = inflater.inflate(R.layout.fragment_code_login, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCodeLoginBinding bind(@NonNull View rootView) {
        // Name of the field whose view is looked up next; reported if it is missing.
        String missingId;
        // missingId is overwritten before each lookup. For example, if the first four views exist
        // but iv_back does not, the fifth check breaks with missingId "ivBack" and the last four
        // ids are never searched.
        missingId: {
            missingId = "activityLoginFuBtnLogin";
            TextView activityLoginFuBtnLogin = (TextView) rootView.findViewById(R.id.activity_login_fu_btn_login);
            if (activityLoginFuBtnLogin == null) {
                break missingId;
            }

            missingId = "activityLoginFuEtIdentify";
            ClearEditText activityLoginFuEtIdentify = (ClearEditText) rootView.findViewById(R.id.activity_login_fu_et_identify);
            if (activityLoginFuEtIdentify == null) {
                break missingId;
            }

            missingId = "activityLoginFuEtPhoneNumber";
            ClearEditText activityLoginFuEtPhoneNumber = (ClearEditText) rootView.findViewById(R.id.activity_login_fu_et_phone_number);
            if (activityLoginFuEtPhoneNumber == null) {
                break missingId;
            }

            missingId = "activityLoginFuTvGetIdentify";
            TextView activityLoginFuTvGetIdentify = (TextView) rootView.findViewById(R.id.activity_login_fu_tv_get_identify);
            if (activityLoginFuTvGetIdentify == null) {
                break missingId;
            }

            missingId = "ivBack";
            ImageView ivBack = (ImageView) rootView.findViewById(R.id.iv_back);
            if (ivBack == null) {
                break missingId;
            }

            missingId = "ivProtocol";
            ImageView ivProtocol = (ImageView) rootView.findViewById(R.id.iv_protocol);
            if (ivProtocol == null) {
                break missingId;
            }

            missingId = "tvFleetProProtocol";
            TextView tvFleetProProtocol = (TextView) rootView.findViewById(R.id.tv_fleet_pro_protocol);
            if (tvFleetProProtocol == null) {
                break missingId;
            }

            missingId = "tvFleetUserProtocol";
            TextView tvFleetUserProtocol = (TextView) rootView.findViewById(R.id.tv_fleet_user_protocol);
            if (tvFleetUserProtocol == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means all nine views were found.
            missingId = "tvPsw";
            TextView tvPsw = (TextView) rootView.findViewById(R.id.tv_psw);
            if (tvPsw == null) {
                break missingId;
            }

            return new FragmentCodeLoginBinding((LinearLayout) rootView, activityLoginFuBtnLogin,
                    activityLoginFuEtIdentify, activityLoginFuEtPhoneNumber,
                    activityLoginFuTvGetIdentify, ivBack, ivProtocol, tvFleetProProtocol,
                    tvFleetUserProtocol, tvPsw);
        }
        // Reached only through a break; concat appends the field name, giving for instance
        // "Missing required view with ID: tvPsw".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
