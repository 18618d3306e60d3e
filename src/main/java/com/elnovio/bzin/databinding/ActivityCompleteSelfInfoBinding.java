/*
 * Turns the activity_complete_self_info layout into typed references to sixteen child views:
 * editable fields, two image views, six text views and an ExtendTextView from the
 * support.background.extension package. inflate builds the tree and hands its root to bind. bind
 * looks up each child by ID in field order and builds the binding only if all sixteen are present,
 * otherwise throwing with the first missing field's name. Every reference is final and is set once
 * in the private constructor, so a binding stays tied to the single tree it was built from.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

import support.background.extension.ExtendTextView;

public final class ActivityCompleteSelfInfoBinding implements ViewBinding {
    /**
     * Root of the bound tree. bind casts its argument to LinearLayout only after all sixteen
     * lookups succeed.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etCompAddr;

    @NonNull
    public final EditText etCompName;

    @NonNull
    public final EditText etEmails;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etPosition;

    @NonNull
    public final ImageView ivCarte;

    @NonNull
    public final ImageView ivClose;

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
    public final TextView tv6;

    /**
     * Declared as EditText despite its tv prefix. The declared type, not the name, fixes which
     * methods callers can use, and the view under tv_cellphone must be an EditText for bind's
     * assignment to succeed.
     */
    @NonNull
    public final EditText tvCellphone;

    /**
     * Typed as ExtendTextView, so the view with ID tv_confirm must be of that type. findViewById's
     * result is cast on assignment, and any other view type there fails with ClassCastException
     * inside bind.
     */
    @NonNull
    public final ExtendTextView tvConfirm;

    @NonNull
    public final TextView tvUpload;

    private ActivityCompleteSelfInfoBinding(@NonNull LinearLayout rootView,
                                            @NonNull EditText etCompAddr, @NonNull EditText etCompName,
                                            @NonNull EditText etEmails, @NonNull EditText etName,
                                            @NonNull EditText etPosition, @NonNull ImageView ivCarte,
                                            @NonNull ImageView ivClose, @NonNull TextView tv1,
                                            @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
                                            @NonNull TextView tv5, @NonNull TextView tv6,
                                            @NonNull EditText tvCellphone, @NonNull ExtendTextView tvConfirm,
                                            @NonNull TextView tvUpload) {
        this.rootView = rootView;
        this.etCompAddr = etCompAddr;
        this.etCompName = etCompName;
        this.etEmails = etEmails;
        this.etName = etName;
        this.etPosition = etPosition;
        this.ivCarte = ivCarte;
        this.ivClose = ivClose;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tv6 = tv6;
        this.tvCellphone = tvCellphone;
        this.tvConfirm = tvConfirm;
        this.tvUpload = tvUpload;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCompleteSelfInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent attaches nothing and leaves the root without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCompleteSelfInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the inflated root itself, which bind requires, while a given
        // parent still provides layout params. With attachToParent true, parent must be non-null,
        // because addView is called on it.
        View root = inflater.inflate(R.layout.activity_complete_self_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCompleteSelfInfoBinding bind(@NonNull View rootView) {
        // Holds the field name of the view being looked up, reported if it is missing.
        String missingId;
        // Every lookup writes its field name into missingId before searching, and the first null
        // breaks out to the throw, so only one missing view is ever reported per call. For
        // example, if tv4 is absent, the message reads "Missing required view with ID: tv4", and
        // tv5, tv6, tvCellphone, tvConfirm and tvUpload are never searched. Each assignment from
        // findViewById also casts to the declared type, so a view of the wrong type fails with
        // ClassCastException at that step.
        missingId: {
            missingId = "etCompAddr";
            EditText etCompAddr = rootView.findViewById(R.id.et_comp_addr);
            if (etCompAddr == null) {
                break missingId;
            }

            missingId = "etCompName";
            EditText etCompName = rootView.findViewById(R.id.et_comp_name);
            if (etCompName == null) {
                break missingId;
            }

            missingId = "etEmails";
            EditText etEmails = rootView.findViewById(R.id.et_emails);
            if (etEmails == null) {
                break missingId;
            }

            missingId = "etName";
            EditText etName = rootView.findViewById(R.id.et_name);
            if (etName == null) {
                break missingId;
            }

            missingId = "etPosition";
            EditText etPosition = rootView.findViewById(R.id.et_position);
            if (etPosition == null) {
                break missingId;
            }

            missingId = "ivCarte";
            ImageView ivCarte = rootView.findViewById(R.id.iv_carte);
            if (ivCarte == null) {
                break missingId;
            }

            missingId = "ivClose";
            ImageView ivClose = rootView.findViewById(R.id.iv_close);
            if (ivClose == null) {
                break missingId;
            }

            missingId = "tv1";
            TextView tv1 = rootView.findViewById(R.id.tv1);
            if (tv1 == null) {
                break missingId;
            }

            missingId = "tv2";
            TextView tv2 = rootView.findViewById(R.id.tv2);
            if (tv2 == null) {
                break missingId;
            }

            missingId = "tv3";
            TextView tv3 = rootView.findViewById(R.id.tv3);
            if (tv3 == null) {
                break missingId;
            }

            missingId = "tv4";
            TextView tv4 = rootView.findViewById(R.id.tv4);
            if (tv4 == null) {
                break missingId;
            }

            missingId = "tv5";
            TextView tv5 = rootView.findViewById(R.id.tv5);
            if (tv5 == null) {
                break missingId;
            }

            missingId = "tv6";
            TextView tv6 = rootView.findViewById(R.id.tv6);
            if (tv6 == null) {
                break missingId;
            }

            missingId = "tvCellphone";
            // This lookup assigns to EditText, so the tv_cellphone view must be editable here even
            // though similarly named views in other layouts may be plain TextViews.
            EditText tvCellphone = rootView.findViewById(R.id.tv_cellphone);
            if (tvCellphone == null) {
                break missingId;
            }

            missingId = "tvConfirm";
            ExtendTextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
            if (tvConfirm == null) {
                break missingId;
            }

            missingId = "tvUpload";
            TextView tvUpload = rootView.findViewById(R.id.tv_upload);
            if (tvUpload == null) {
                break missingId;
            }

            // The root cast to LinearLayout runs after every child has been found, so a wrong root
            // type is the last thing that can fail.
            return new ActivityCompleteSelfInfoBinding((LinearLayout) rootView, etCompAddr,
                    etCompName, etEmails, etName, etPosition, ivCarte, ivClose, tv1, tv2, tv3, tv4,
                    tv5, tv6, tvCellphone, tvConfirm, tvUpload);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
