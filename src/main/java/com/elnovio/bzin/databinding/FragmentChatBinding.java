/*
 * Binds a tree whose LinearLayout root holds two ImageViews, a nested LinearLayout, a RecyclerView
 * and a TextView, all exposed as non-null fields. The inflate overloads create the tree and call
 * bind. bind checks each id in field order and builds the object only once all five are found;
 * otherwise it throws with the name of the first missing field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

/**
 * A view binding for the fragment_chat layout file.
 */
public final class FragmentChatBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivChatAdd;

    @NonNull
    public final ImageView ivChatSearch;

    /**
     * Found by the id ll_root. findViewById includes the root in its search, so this can be the
     * very object held in rootView when the top view has that id.
     */
    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final RecyclerView rvGroupList;

    @NonNull
    public final TextView tvStatus;

    private FragmentChatBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChatAdd,
            @NonNull ImageView ivChatSearch, @NonNull LinearLayout llRoot,
            @NonNull RecyclerView rvGroupList, @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.ivChatAdd = ivChatAdd;
        this.ivChatSearch = ivChatSearch;
        this.llRoot = llRoot;
        this.rvGroupList = rvGroupList;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the returned root has no layout parameters from a container until some
        // caller adds it to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        // The inflater is told not to attach, and the method attaches through addView afterwards.
        // With attachToRoot true and a null parent, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_chat, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChatBinding bind(@NonNull View rootView) {
        // Name of the field whose view is looked up next; reported if it is missing.
        String missingId;
        // Lookup order decides which name is reported: if both rv_group_list and tv_status are
        // absent, missingId is "rvGroupList" because that check runs first.
        missingId: {
            missingId = "ivChatAdd";
            ImageView ivChatAdd = (ImageView) rootView.findViewById(R.id.iv_chat_add);
            if (ivChatAdd == null) {
                break missingId;
            }

            missingId = "ivChatSearch";
            ImageView ivChatSearch = (ImageView) rootView.findViewById(R.id.iv_chat_search);
            if (ivChatSearch == null) {
                break missingId;
            }

            missingId = "llRoot";
            LinearLayout llRoot = (LinearLayout) rootView.findViewById(R.id.ll_root);
            if (llRoot == null) {
                break missingId;
            }

            missingId = "rvGroupList";
            RecyclerView rvGroupList = (RecyclerView) rootView.findViewById(R.id.rv_group_list);
            if (rvGroupList == null) {
                break missingId;
            }

            missingId = "tvStatus";
            TextView tvStatus = (TextView) rootView.findViewById(R.id.tv_status);
            if (tvStatus == null) {
                break missingId;
            }

            return new FragmentChatBinding((LinearLayout) rootView, ivChatAdd, ivChatSearch, llRoot,
                    rvGroupList, tvStatus);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
