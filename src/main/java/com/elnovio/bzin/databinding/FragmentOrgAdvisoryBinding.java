/*
 * Holds typed references to the views of the fragment_org_advisory layout: a text input, two image
 * buttons, a divider view, a top panel, a picture list and a name label. inflate creates the view
 * tree and passes its root to bind. bind finds each view by ID and either throws at the first one
 * absent or builds the binding through the private constructor.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class FragmentOrgAdvisoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etAdvisoryContent;

    @NonNull
    public final ImageButton ibCamera;

    @NonNull
    public final ImageButton ibChoosePics;

    /**
     * Held as a plain View, so any view class at R.id.pub_line satisfies bind; only View methods
     * are available without a cast.
     */
    @NonNull
    public final View pubLine;

    @NonNull
    public final LinearLayout pubTopPanel;

    @NonNull
    public final RecyclerView rvAdvisoryPics;

    @NonNull
    public final TextView tvTargetUserName;

    /**
     * Private, so only bind creates instances, and only after all seven lookups have succeeded.
     */
    private FragmentOrgAdvisoryBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etAdvisoryContent, @NonNull ImageButton ibCamera,
            @NonNull ImageButton ibChoosePics, @NonNull View pubLine,
            @NonNull LinearLayout pubTopPanel, @NonNull RecyclerView rvAdvisoryPics,
            @NonNull TextView tvTargetUserName) {
        this.rootView = rootView;
        this.etAdvisoryContent = etAdvisoryContent;
        this.ibCamera = ibCamera;
        this.ibChoosePics = ibChoosePics;
        this.pubLine = pubLine;
        this.pubTopPanel = pubTopPanel;
        this.rvAdvisoryPics = rvAdvisoryPics;
        this.tvTargetUserName = tvTargetUserName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOrgAdvisoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOrgAdvisoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the parent only supplies the root's
        // LayoutParams. A true attachToParent with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.fragment_org_advisory, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout, because the constructor call casts it once every lookup has
     * passed.
     */
    @NonNull
    public static FragmentOrgAdvisoryBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its field name.
        String missingId;
        // For example, if R.id.ib_camera is absent, the break leaves missingId as "ibCamera" and
        // the thrown message names that field.
        missingId: {
            missingId = "etAdvisoryContent";
            EditText etAdvisoryContent = rootView.findViewById(R.id.et_advisory_content);
            if (etAdvisoryContent == null) {
                break missingId;
            }

            missingId = "ibCamera";
            ImageButton ibCamera = rootView.findViewById(R.id.ib_camera);
            if (ibCamera == null) {
                break missingId;
            }

            missingId = "ibChoosePics";
            ImageButton ibChoosePics = rootView.findViewById(R.id.ib_choose_pics);
            if (ibChoosePics == null) {
                break missingId;
            }

            missingId = "pubLine";
            View pubLine = rootView.findViewById(R.id.pub_line);
            if (pubLine == null) {
                break missingId;
            }

            missingId = "pubTopPanel";
            LinearLayout pubTopPanel = rootView.findViewById(R.id.pub_top_panel);
            if (pubTopPanel == null) {
                break missingId;
            }

            missingId = "rvAdvisoryPics";
            RecyclerView rvAdvisoryPics = rootView.findViewById(R.id.rv_advisory_pics);
            if (rvAdvisoryPics == null) {
                break missingId;
            }

            missingId = "tvTargetUserName";
            TextView tvTargetUserName = rootView.findViewById(R.id.tv_target_user_name);
            if (tvTargetUserName == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails here with ClassCastException.
            return new FragmentOrgAdvisoryBinding((LinearLayout) rootView, etAdvisoryContent,
                    ibCamera, ibChoosePics, pubLine, pubTopPanel, rvAdvisoryPics, tvTargetUserName);
        }
        // Reached only through a break, reporting the field name from the last assignment to
        // missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
