/*
 * Binds a tree whose LinearLayout root holds a RecyclerView and a SwipeRefreshLayout, exposing
 * both as non-null fields. The inflate overloads build the tree and pass it to bind. bind resolves
 * the two ids in order and throws a NullPointerException naming the first one that is absent.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

/**
 * A view binding for the fragment_article_list layout file.
 */
public final class FragmentArticleListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvArticleList;

    @NonNull
    public final SwipeRefreshLayout srlArticleList;

    private FragmentArticleListBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvArticleList, @NonNull SwipeRefreshLayout srlArticleList) {
        this.rootView = rootView;
        this.rvArticleList = rvArticleList;
        this.srlArticleList = srlArticleList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentArticleListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentArticleListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        // The inflater never attaches here; parent only supplies layout parameters. The explicit
        // addView below attaches the view when asked, which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_article_list, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentArticleListBinding bind(@NonNull View rootView) {
        // Name of the field whose view is looked up next; reported if it is missing.
        String missingId;
        // Lookups run in field order, so when both views are missing only "rvArticleList" is
        // reported.
        missingId: {
            missingId = "rvArticleList";
            RecyclerView rvArticleList = (RecyclerView) rootView.findViewById(R.id.rv_article_list);
            if (rvArticleList == null) {
                break missingId;
            }

            missingId = "srlArticleList";
            // The cast throws ClassCastException if the view with this id is not a
            // SwipeRefreshLayout; a wrong type is not reported through missingId.
            SwipeRefreshLayout srlArticleList = (SwipeRefreshLayout) rootView.findViewById(R.id.srl_article_list);
            if (srlArticleList == null) {
                break missingId;
            }

            // Casting rootView requires the top view to be a LinearLayout; any other root fails
            // here with ClassCastException, even after both children were found.
            return new FragmentArticleListBinding((LinearLayout) rootView, rvArticleList,
                    srlArticleList);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
