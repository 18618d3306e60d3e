/*
 * Inflates the activity_friend_search_phone layout and holds five of its views, plus the
 * LinearLayout root, in typed final fields. Both inflate overloads end in bind, which can also be
 * called directly on a view tree that already exists. Only bind calls the private constructor, so
 * an instance exists only when every required view was found.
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

import com.elnovio.baselib.widget.ClearEditText;
import com.elnovio.bzin.R;

public final class ActivityFriendSearchPhoneBinding implements ViewBinding {
    /**
     * Same object bind received, cast to LinearLayout; getRoot returns it unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ClearEditText etSearch;

    @NonNull
    public final LinearLayout llSearchBtn;

    @NonNull
    public final RecyclerView rvSearchList;

    @NonNull
    public final TextView tvCancelSearch;

    @NonNull
    public final TextView tvSearchTxt;

    private ActivityFriendSearchPhoneBinding(@NonNull LinearLayout rootView,
            @NonNull ClearEditText etSearch, @NonNull LinearLayout llSearchBtn,
            @NonNull RecyclerView rvSearchList, @NonNull TextView tvCancelSearch,
            @NonNull TextView tvSearchTxt) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.llSearchBtn = llSearchBtn;
        this.rvSearchList = rvSearchList;
        this.tvCancelSearch = tvCancelSearch;
        this.tvSearchTxt = tvSearchTxt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFriendSearchPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFriendSearchPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so LayoutInflater can build the root's
        // layout params from it, while attaching is left to the step below.
        View root = inflater.inflate(R.layout.activity_friend_search_phone, parent, false);
        // Passing true with a null parent fails with a NullPointerException on addView, so
        // attaching requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFriendSearchPhoneBinding bind(@NonNull View rootView) {
        // Looks up each view in turn; the first missing one is reported by its field name.
        int id;
        String missingId;
        // Each break leaves this labelled block and skips the return, so the throw below is
        // reached only when a lookup returned null; the label may share the variable's name
        // because Java keeps labels in a separate namespace.
        missingId: {
            id = R.id.et_search;
            missingId = "etSearch";
            ClearEditText etSearch = rootView.findViewById(id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.ll_search_btn;
            missingId = "llSearchBtn";
            LinearLayout llSearchBtn = rootView.findViewById(id);
            if (llSearchBtn == null) {
                break missingId;
            }

            id = R.id.rv_search_list;
            missingId = "rvSearchList";
            RecyclerView rvSearchList = rootView.findViewById(id);
            if (rvSearchList == null) {
                break missingId;
            }

            id = R.id.tv_cancel_search;
            missingId = "tvCancelSearch";
            TextView tvCancelSearch = rootView.findViewById(id);
            if (tvCancelSearch == null) {
                break missingId;
            }

            id = R.id.tv_search_txt;
            missingId = "tvSearchTxt";
            TextView tvSearchTxt = rootView.findViewById(id);
            if (tvSearchTxt == null) {
                break missingId;
            }

            // Throws ClassCastException if the root passed to bind is not a LinearLayout.
            return new ActivityFriendSearchPhoneBinding((LinearLayout) rootView, etSearch,
                    llSearchBtn, rvSearchList, tvCancelSearch, tvSearchTxt);
        }
        // Example: with et_search present but ll_search_btn absent, missingId still holds
        // llSearchBtn and the message reads Missing required view with ID: llSearchBtn.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
