/*
 * Turns the activity_complaint_layout layout into typed references to three LinearLayout children.
 * inflate builds the tree and gives its root to bind, which finds the children by ID and either
 * constructs the binding or throws, naming the first one it could not find.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class ActivityComplaintLayoutBinding implements ViewBinding {
    /**
     * Root of the bound tree. bind casts the view it receives to LinearLayout once all three
     * lookups succeed.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout lin1;

    @NonNull
    public final LinearLayout lin2;

    @NonNull
    public final LinearLayout titleContainer;

    private ActivityComplaintLayoutBinding(@NonNull LinearLayout rootView,
                                           @NonNull LinearLayout lin1, @NonNull LinearLayout lin2,
                                           @NonNull LinearLayout titleContainer) {
        this.rootView = rootView;
        this.lin1 = lin1;
        this.lin2 = lin2;
        this.titleContainer = titleContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityComplaintLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityComplaintLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the layout's own root as inflate's return value, which bind needs; the
        // parent still supplies layout params. A true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_complaint_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityComplaintLayoutBinding bind(@NonNull View rootView) {
        // Holds the field name of the view being looked up, reported if it is missing.
        String missingId;
        // Lookups go lin1, lin2, then titleContainer, each storing its name in missingId first.
        // For example, if lin2 is absent, the throw reports "lin2", and title_container is never
        // searched.
        missingId: {
            missingId = "lin1";
            LinearLayout lin1 = rootView.findViewById(R.id.lin1);
            if (lin1 == null) {
                break missingId;
            }

            missingId = "lin2";
            LinearLayout lin2 = rootView.findViewById(R.id.lin2);
            if (lin2 == null) {
                break missingId;
            }

            missingId = "titleContainer";
            LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
            if (titleContainer == null) {
                break missingId;
            }

            return new ActivityComplaintLayoutBinding((LinearLayout) rootView, lin1, lin2,
                    titleContainer);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
