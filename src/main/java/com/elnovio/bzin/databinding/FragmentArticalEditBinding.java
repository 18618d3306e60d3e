/*
 * Wraps a view tree whose top view is a LinearLayout and exposes five of its descendant views as
 * typed, non-null fields. Both inflate overloads build the tree and hand it to bind. bind looks up
 * each id in a fixed order and builds the object only when every lookup succeeds; otherwise it
 * throws, naming the first field it could not find. Callers may also call bind directly on a tree
 * they already hold, as long as its top view is a LinearLayout.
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
 * A view binding for the fragment_artical_edit layout file.
 */
public final class FragmentArticalEditBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind fills it by casting the view it is given to LinearLayout, so any
     * other root type fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView deleteDraft;

    @NonNull
    public final RecyclerView rvArticleFileList;

    @NonNull
    public final TextView tvPreview;

    @NonNull
    public final TextView tvSaveDraft;

    private FragmentArticalEditBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
            @NonNull ImageView deleteDraft, @NonNull RecyclerView rvArticleFileList,
            @NonNull TextView tvPreview, @NonNull TextView tvSaveDraft) {
        this.rootView = rootView;
        this.back = back;
        this.deleteDraft = deleteDraft;
        this.rvArticleFileList = rvArticleFileList;
        this.tvPreview = tvPreview;
        this.tvSaveDraft = tvSaveDraft;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentArticalEditBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the inflated root gets no layout parameters from a container and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentArticalEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        // Always inflates with attachToRoot false, passing parent only so layout parameters can be
        // built, and then adds the view itself below. parent must therefore be non-null when
        // attachToRoot is true, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_artical_edit, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentArticalEditBinding bind(@NonNull View rootView) {
        // Name of the field whose view is looked up next; reported if it is missing.
        String missingId;
        // Labeled block: each break skips the return and lands on the throw, carrying the name set
        // just before the failed lookup. For example, if the view with id back is found but
        // delete_draft is not, missingId is "deleteDraft" when the exception is built.
        missingId: {
            missingId = "back";
            ImageView back = (ImageView) rootView.findViewById(R.id.back);
            if (back == null) {
                break missingId;
            }

            missingId = "deleteDraft";
            ImageView deleteDraft = (ImageView) rootView.findViewById(R.id.delete_draft);
            if (deleteDraft == null) {
                break missingId;
            }

            missingId = "rvArticleFileList";
            RecyclerView rvArticleFileList = (RecyclerView) rootView.findViewById(R.id.rv_article_file_list);
            if (rvArticleFileList == null) {
                break missingId;
            }

            missingId = "tvPreview";
            TextView tvPreview = (TextView) rootView.findViewById(R.id.tv_preview);
            if (tvPreview == null) {
                break missingId;
            }

            missingId = "tvSaveDraft";
            TextView tvSaveDraft = (TextView) rootView.findViewById(R.id.tv_save_draft);
            if (tvSaveDraft == null) {
                break missingId;
            }

            return new FragmentArticalEditBinding((LinearLayout) rootView, back, deleteDraft,
                    rvArticleFileList, tvPreview, tvSaveDraft);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
