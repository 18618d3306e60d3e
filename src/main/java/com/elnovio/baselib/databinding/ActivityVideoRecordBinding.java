/*
 * Holds typed references to the ten child views of the activity_video_record layout and to its
 * FrameLayout root, so callers reach each view through a field instead of repeated lookups. Both
 * inflate overloads build a view tree and pass it to bind. bind is the only caller of the private
 * constructor, so every instance it returns has all fields set. A missing child stops bind with an
 * exception that names it. Beyond these final fields the object keeps no state.
 */
package com.elnovio.baselib.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.R;

public final class ActivityVideoRecordBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, so callers see the concrete FrameLayout type while
     * the ViewBinding contract is still met.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageButton btrecord;

    @NonNull
    public final TextView downmb;

    @NonNull
    public final ImageButton ibtnBack;

    @NonNull
    public final ImageButton ibtnOk;

    @NonNull
    public final ImageButton ibtnSwitch;

    @NonNull
    public final LinearLayout lineBottom;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final SurfaceView surface;

    @NonNull
    public final TextView txtrec;

    @NonNull
    public final TextView upmb;

    /**
     * Private, so instances come only from bind, which has already null-checked every argument;
     * the constructor checks nothing itself and only stores the references.
     */
    private ActivityVideoRecordBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btrecord,
            @NonNull TextView downmb, @NonNull ImageButton ibtnBack, @NonNull ImageButton ibtnOk,
            @NonNull ImageButton ibtnSwitch, @NonNull LinearLayout lineBottom,
            @NonNull ProgressBar progress, @NonNull SurfaceView surface, @NonNull TextView txtrec,
            @NonNull TextView upmb) {
        this.rootView = rootView;
        this.btrecord = btrecord;
        this.downmb = downmb;
        this.ibtnBack = ibtnBack;
        this.ibtnOk = ibtnOk;
        this.ibtnSwitch = ibtnSwitch;
        this.lineBottom = lineBottom;
        this.progress = progress;
        this.surface = surface;
        this.txtrec = txtrec;
        this.upmb = upmb;
    }

    /**
     * Narrows the ViewBinding return type to FrameLayout and returns the same object on every
     * call, namely the view that was handed to bind.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere; the caller must attach getRoot() itself, for example through
     * setContentView.
     */
    @NonNull
    public static ActivityVideoRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root, and
        // attachToRoot is always false so that root stays the layout's own top view, which bind
        // needs; attaching is done by hand below. When attachToParent is true, parent must be
        // non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_video_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each required child under rootView in a fixed order and casts it to its field type; a
     * view of another type throws ClassCastException, and rootView itself must be a FrameLayout or
     * the final cast fails.
     */
    @NonNull
    public static ActivityVideoRecordBinding bind(@NonNull View rootView) {
        // Name of the first required view that is missing
        String missingId;
        // Each step records its name before the lookup, so a break leaves missingId at the first
        // absent view. Example: if both progress and surface are absent, the checks stop at
        // progress and the message ends in "progress".
        missingId: {
            missingId = "btrecord";
            ImageButton btrecord = (ImageButton) rootView.findViewById(R.id.btrecord);
            if (btrecord == null) {
                break missingId;
            }

            missingId = "downmb";
            TextView downmb = (TextView) rootView.findViewById(R.id.downmb);
            if (downmb == null) {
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

            missingId = "txtrec";
            TextView txtrec = (TextView) rootView.findViewById(R.id.txtrec);
            if (txtrec == null) {
                break missingId;
            }

            missingId = "upmb";
            TextView upmb = (TextView) rootView.findViewById(R.id.upmb);
            if (upmb == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned views.
            return new ActivityVideoRecordBinding((FrameLayout) rootView, btrecord, downmb,
                    ibtnBack, ibtnOk, ibtnSwitch, lineBottom, progress, surface, txtrec, upmb);
        }
        // Reached only through a break; the message carries the field name rather than the
        // resource name, so a missing ibtn_back is reported as "ibtnBack".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
