/*
 * Turns the activity_complete_sign_info layout into typed references to twelve child views, all
 * TextViews apart from one ImageView. inflate builds the tree and passes its root to bind. bind
 * finds each child by ID in field order and constructs the binding only if every one is present,
 * otherwise throwing with the name of the first missing field. The references are final and set
 * once, so each binding belongs to one inflated tree.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class ActivityCompleteSignInfoBinding implements ViewBinding {
    /**
     * Root of the bound tree. bind casts its argument to RelativeLayout only after all twelve
     * lookups succeed.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as TextView despite the et prefix, so callers get only TextView methods from it.
     * Lookups are scoped to this binding's root, so an ID name shared with another layout resolves
     * only within this tree.
     */
    @NonNull
    public final TextView etCompName;

    @NonNull
    public final TextView etName;

    @NonNull
    public final TextView etPosition;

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
    public final TextView tvCellphone;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvSummit;

    private ActivityCompleteSignInfoBinding(@NonNull RelativeLayout rootView,
                                            @NonNull TextView etCompName, @NonNull TextView etName,
                                            @NonNull TextView etPosition, @NonNull ImageView ivClose,
                                            @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3,
                                            @NonNull TextView tv4, @NonNull TextView tv5,
                                            @NonNull TextView tvCellphone, @NonNull TextView tvConfirm,
                                            @NonNull TextView tvSummit) {
        this.rootView = rootView;
        this.etCompName = etCompName;
        this.etName = etName;
        this.etPosition = etPosition;
        this.ivClose = ivClose;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tvCellphone = tvCellphone;
        this.tvConfirm = tvConfirm;
        this.tvSummit = tvSummit;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCompleteSignInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root is neither attached nor given layout params by a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCompleteSignInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the inflated root instead of the parent, which is what bind
        // expects; the parent is used only for layout params. attachToParent true with a null
        // parent fails in addView.
        View root = inflater.inflate(R.layout.activity_complete_sign_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCompleteSignInfoBinding bind(@NonNull View rootView) {
        // Holds the field name of the view being looked up, reported if it is missing.
        String missingId;
        // Each step sets missingId to its field name before searching, and the first null jumps
        // past the return to the throw. For example, if tv_summit is the only absent view, all
        // eleven earlier lookups pass and the message reads "Missing required view with ID:
        // tvSummit". If et_name were absent instead, only etCompName would have been found before
        // the throw.
        missingId: {
            missingId = "etCompName";
            TextView etCompName = rootView.findViewById(R.id.et_comp_name);
            if (etCompName == null) {
                break missingId;
            }

            missingId = "etName";
            TextView etName = rootView.findViewById(R.id.et_name);
            if (etName == null) {
                break missingId;
            }

            missingId = "etPosition";
            TextView etPosition = rootView.findViewById(R.id.et_position);
            if (etPosition == null) {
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

            missingId = "tvCellphone";
            TextView tvCellphone = rootView.findViewById(R.id.tv_cellphone);
            if (tvCellphone == null) {
                break missingId;
            }

            missingId = "tvConfirm";
            TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
            if (tvConfirm == null) {
                break missingId;
            }

            missingId = "tvSummit";
            TextView tvSummit = rootView.findViewById(R.id.tv_summit);
            if (tvSummit == null) {
                break missingId;
            }

            // The cast to RelativeLayout comes after every child is found, so a root of another
            // type surfaces as ClassCastException only at this final step.
            return new ActivityCompleteSignInfoBinding((RelativeLayout) rootView, etCompName,
                    etName, etPosition, ivClose, tv1, tv2, tv3, tv4, tv5, tvCellphone, tvConfirm,
                    tvSummit);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
