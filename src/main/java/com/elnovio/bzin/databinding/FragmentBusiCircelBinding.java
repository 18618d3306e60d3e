/*
 * Binds a tree with a LinearLayout root and six descendants: three ImageViews, a nested
 * LinearLayout, a RecyclerView and a SwipeRefreshLayout. Both inflate overloads funnel into bind.
 * bind resolves the ids in a fixed order and either builds the instance with every field non-null
 * or throws, naming the first missing one. Callers keep the returned object and reach the views
 * through its public final fields and getRoot.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

/**
 * A view binding for the fragment_busi_circel layout file.
 */
public final class FragmentBusiCircelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivNotify;

    @NonNull
    public final ImageView ivPubCircle;

    /**
     * Found by the id ll_root. findViewById also checks the root itself, so this may be the same
     * object as rootView if the top view carries that id.
     */
    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final ImageView redPoint;

    @NonNull
    public final RecyclerView rvCircleMain;

    @NonNull
    public final SwipeRefreshLayout srlCircleMain;

    /**
     * Assignment order does not matter here; the object is built only once bind has found all six
     * views.
     */
    private FragmentBusiCircelBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNotify,
            @NonNull ImageView ivPubCircle, @NonNull LinearLayout llRoot,
            @NonNull ImageView redPoint, @NonNull RecyclerView rvCircleMain,
            @NonNull SwipeRefreshLayout srlCircleMain) {
        this.rootView = rootView;
        this.ivNotify = ivNotify;
        this.ivPubCircle = ivPubCircle;
        this.llRoot = llRoot;
        this.redPoint = redPoint;
        this.rvCircleMain = rvCircleMain;
        this.srlCircleMain = srlCircleMain;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBusiCircelBinding inflate(@NonNull LayoutInflater inflater) {
        // For callers with no container; it returns a detached view with no layout parameters from
        // a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBusiCircelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        // Inflation itself never attaches. When attachToRoot is true the method calls addView on
        // parent, so parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_busi_circel, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBusiCircelBinding bind(@NonNull View rootView) {
        // Name of the field whose view is looked up next; reported if it is missing.
        String missingId;
        // Six lookups in sequence. For example, with iv_notify and iv_pub_circle present but
        // ll_root absent, the third check breaks out with missingId "llRoot", and the later views
        // are never searched.
        missingId: {
            missingId = "ivNotify";
            ImageView ivNotify = (ImageView) rootView.findViewById(R.id.iv_notify);
            if (ivNotify == null) {
                break missingId;
            }

            missingId = "ivPubCircle";
            ImageView ivPubCircle = (ImageView) rootView.findViewById(R.id.iv_pub_circle);
            if (ivPubCircle == null) {
                break missingId;
            }

            missingId = "llRoot";
            LinearLayout llRoot = (LinearLayout) rootView.findViewById(R.id.ll_root);
            if (llRoot == null) {
                break missingId;
            }

            missingId = "redPoint";
            ImageView redPoint = (ImageView) rootView.findViewById(R.id.red_point);
            if (redPoint == null) {
                break missingId;
            }

            missingId = "rvCircleMain";
            RecyclerView rvCircleMain = (RecyclerView) rootView.findViewById(R.id.rv_circle_main);
            if (rvCircleMain == null) {
                break missingId;
            }

            missingId = "srlCircleMain";
            SwipeRefreshLayout srlCircleMain = (SwipeRefreshLayout) rootView.findViewById(R.id.srl_circle_main);
            if (srlCircleMain == null) {
                break missingId;
            }

            // Each child cast has already run; this last cast of rootView fails with
            // ClassCastException if the top view is not a LinearLayout.
            return new FragmentBusiCircelBinding((LinearLayout) rootView, ivNotify, ivPubCircle,
                    llRoot, redPoint, rvCircleMain, srlCircleMain);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
