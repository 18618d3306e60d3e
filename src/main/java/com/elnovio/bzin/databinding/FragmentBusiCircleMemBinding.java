/*
 * Binds a tree whose LinearLayout root contains one RecyclerView, exposed as a non-null field.
 * inflate builds the tree and bind resolves the single id, throwing a NullPointerException naming
 * "rvBusiCircleMem" when it is absent.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

/**
 * A view binding for the fragment_busi_circle_mem layout file.
 */
public final class FragmentBusiCircleMemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvBusiCircleMem;

    /**
     * Private, so bind is the only way to get an instance and the field is never null.
     */
    private FragmentBusiCircleMemBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvBusiCircleMem) {
        this.rootView = rootView;
        this.rvBusiCircleMem = rvBusiCircleMem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBusiCircleMemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBusiCircleMemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        // parent is given only for layout parameters. Attaching happens through the explicit
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_busi_circle_mem, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBusiCircleMemBinding bind(@NonNull View rootView) {
        // Name of the field whose view is looked up next; reported if it is missing.
        String missingId;
        // With a single lookup, the only name this block can report is "rvBusiCircleMem". A view
        // of the wrong type at that id fails on the cast instead.
        missingId: {
            missingId = "rvBusiCircleMem";
            RecyclerView rvBusiCircleMem = (RecyclerView) rootView.findViewById(R.id.rv_busi_circle_mem);
            if (rvBusiCircleMem == null) {
                break missingId;
            }

            return new FragmentBusiCircleMemBinding((LinearLayout) rootView, rvBusiCircleMem);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
