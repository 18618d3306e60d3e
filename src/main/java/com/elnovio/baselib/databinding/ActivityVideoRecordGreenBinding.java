/*
 * Holds typed references to nine child views of the activity_video_record_green layout and to its
 * RelativeLayout root. Either inflate overload turns the layout into a view tree and hands it to
 * bind. bind checks each child in turn and is the only path to the private constructor, so a
 * returned binding never holds a null field. The fields are final and set once, and no other state
 * is kept.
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

public final class ActivityVideoRecordGreenBinding implements ViewBinding {
    /**
     * The tree's top view, returned by getRoot with its concrete RelativeLayout type.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as TextView here, so code that treats btrecord as an ImageButton in another recording
     * layout cannot share this field.
     */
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
     * Reachable only from bind after every lookup has succeeded; it stores the references without
     * checking them.
     */
    private ActivityVideoRecordGreenBinding(@NonNull RelativeLayout rootView,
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

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument overload with no parent and no attaching; the root then carries
     * no layout params from a container until the caller adds it.
     */
    @NonNull
    public static ActivityVideoRecordGreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoRecordGreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout's own root rather than
        // parent, which bind must receive; the parent only supplies layout params. A true
        // attachToParent with a null parent fails in addView with NullPointerException.
        View root = inflater.inflate(R.layout.activity_video_record_green, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up nine children beneath rootView and casts each one; a child of a different class
     * raises ClassCastException, and so does a rootView that is not a RelativeLayout.
     */
    @NonNull
    public static ActivityVideoRecordGreenBinding bind(@NonNull View rootView) {
        // Name of the first required view that is missing
        String missingId;
        // The label lets any failed lookup jump past the return to the throw, with missingId
        // already naming that view. Example: when only tv_current_duration is absent, the first
        // eight checks pass and the message ends in "tvCurrentDuration".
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

            // The root cast happens only here, after all children are found, so a missing child is
            // reported before a wrong root type would be.
            return new ActivityVideoRecordGreenBinding((RelativeLayout) rootView, btrecord, ibtnBack,
                    ibtnOk, ibtnPreview, ibtnSwitch, lineBottom, progress, surface,
                    tvCurrentDuration);
        }
        // Reached only by a break, and it names the field rather than the resource, so a missing
        // ibtn_preview shows up as "ibtnPreview".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
