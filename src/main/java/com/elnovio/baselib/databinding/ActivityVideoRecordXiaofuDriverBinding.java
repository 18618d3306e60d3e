/*
 * Gives typed access to nine child views of the activity_video_record_xiaofu_driver layout, whose
 * root is a RelativeLayout. Callers either inflate the layout through one of the inflate
 * overloads, which then call bind, or call bind directly on an existing tree. bind checks the
 * views in a fixed order and calls the private constructor only when all of them were found. The
 * instance then only exposes those final references.
 */
package com.elnovio.baselib.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.R;

public final class ActivityVideoRecordXiaofuDriverBinding implements ViewBinding {
    /**
     * Top of the bound tree; private so that getRoot is the single accessor and keeps the
     * RelativeLayout type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btrecord;

    @NonNull
    public final ImageButton ibtnBack;

    @NonNull
    public final ImageButton ibtnOk;

    @NonNull
    public final ImageButton ibtnPreview;

    @NonNull
    public final ImageButton ibtnSwitch;

    @NonNull
    public final LinearLayout lineBottom;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final SurfaceView surface;

    @NonNull
    public final TextView tvCurrentDuration;

    /**
     * Only bind calls this, after proving each view non-null; no validation happens here.
     */
    private ActivityVideoRecordXiaofuDriverBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView btrecord, @NonNull ImageButton ibtnBack, @NonNull ImageButton ibtnOk,
            @NonNull ImageButton ibtnPreview, @NonNull ImageButton ibtnSwitch,
            @NonNull LinearLayout lineBottom, @NonNull ProgressBar progress,
            @NonNull SurfaceView surface, @NonNull TextView tvCurrentDuration) {
        this.rootView = rootView;
        this.btrecord = btrecord;
        this.ibtnBack = ibtnBack;
        this.ibtnOk = ibtnOk;
        this.ibtnPreview = ibtnPreview;
        this.ibtnSwitch = ibtnSwitch;
        this.lineBottom = lineBottom;
        this.progress = progress;
        this.surface = surface;
        this.tvCurrentDuration = tvCurrentDuration;
    }

    /**
     * Returns the view given to bind, typed as RelativeLayout, and the same object on every call.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false, so the result is detached and has no
     * container layout params.
     */
    @NonNull
    public static ActivityVideoRecordXiaofuDriverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoRecordXiaofuDriverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps root as this layout's own top view for bind,
        // while parent still shapes its layout params; attaching happens only in the step below. A
        // true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_video_record_xiaofu_driver, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches rootView and its descendants for each id, casting the result to its field type; a
     * wrong class for a child or for rootView ends in ClassCastException instead of the
     * missing-view exception.
     */
    @NonNull
    public static ActivityVideoRecordXiaofuDriverBinding bind(@NonNull View rootView) {
        // Name of the first required view that is missing
        String missingId;
        // missingId is set before each lookup, so whichever lookup first returns null decides the
        // message. Example: with ibtn_ok and ibtn_switch both absent, the checks stop at ibtn_ok
        // and the message names "ibtnOk".
        missingId: {
            missingId = "btrecord";
            TextView btrecord = (TextView) rootView.findViewById(R.id.btrecord);
            if (btrecord == null) {
                break missingId;
            }

            missingId = "ibtnBack";
            ImageButton ibtnBack = (ImageButton) rootView.findViewById(R.id.ibtn_back);
            if (ibtnBack == null) {
                break missingId;
            }

            missingId = "ibtnOk";
            ImageButton ibtnOk = (ImageButton) rootView.findViewById(R.id.ibtn_ok);
            if (ibtnOk == null) {
                break missingId;
            }

            missingId = "ibtnPreview";
            ImageButton ibtnPreview = (ImageButton) rootView.findViewById(R.id.ibtn_preview);
            if (ibtnPreview == null) {
                break missingId;
            }

            missingId = "ibtnSwitch";
            ImageButton ibtnSwitch = (ImageButton) rootView.findViewById(R.id.ibtn_switch);
            if (ibtnSwitch == null) {
                break missingId;
            }

            missingId = "lineBottom";
            LinearLayout lineBottom = (LinearLayout) rootView.findViewById(R.id.line_bottom);
            if (lineBottom == null) {
                break missingId;
            }

            missingId = "progress";
            ProgressBar progress = (ProgressBar) rootView.findViewById(R.id.progress);
            if (progress == null) {
                break missingId;
            }

            missingId = "surface";
            SurfaceView surface = (SurfaceView) rootView.findViewById(R.id.surface);
            if (surface == null) {
                break missingId;
            }

            missingId = "tvCurrentDuration";
            TextView tvCurrentDuration = (TextView) rootView.findViewById(R.id.tv_current_duration);
            if (tvCurrentDuration == null) {
                break missingId;
            }

            // Only reached once all nine children are present; this is the only place an instance
            // is built.
            return new ActivityVideoRecordXiaofuDriverBinding((RelativeLayout) rootView, btrecord,
                    ibtnBack, ibtnOk, ibtnPreview, ibtnSwitch, lineBottom, progress, surface,
                    tvCurrentDuration);
        }
        // Reached only by a break; the message uses the field name, not the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
