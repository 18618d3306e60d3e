/*
 * Builds and holds the views of the item_forward_chose layout. inflate creates the view tree and
 * passes its root to bind. bind looks up each required child by ID and either returns a binding or
 * throws as soon as one is absent. The binding keeps the root LinearLayout and three children in
 * final fields, so it stays tied to the one view tree it was built from.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.HeadView;
import com.elnovio.bzin.R;

public final class ItemForwardChoseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HeadView headView;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final TextView title;

    private ItemForwardChoseBinding(@NonNull LinearLayout rootView, @NonNull HeadView headView,
            @NonNull LinearLayout llContent, @NonNull TextView title) {
        this.rootView = rootView;
        this.headView = headView;
        this.llContent = llContent;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemForwardChoseBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to take layout params from, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemForwardChoseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater only so the root gets layout params that suit it; the
        // false argument keeps it detached, and the next line attaches it if asked. If
        // attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_forward_chose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemForwardChoseBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its field name.
        int id;
        String missingId;
        missingId: {
            id = R.id.head_view;
            missingId = "headView";
            HeadView headView = rootView.findViewById(id);
            if (headView == null) {
                break missingId;
            }

            id = R.id.ll_content;
            missingId = "llContent";
            LinearLayout llContent = rootView.findViewById(id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.title;
            missingId = "title";
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root class
            // throws ClassCastException here.
            return new ItemForwardChoseBinding((LinearLayout) rootView, headView, llContent, title);
        }
        // Only a break reaches this line. For example, if no view has R.id.ll_content, then
        // missingId was last set to "llContent" and the message ends in "llContent", which is the
        // field name and not the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
