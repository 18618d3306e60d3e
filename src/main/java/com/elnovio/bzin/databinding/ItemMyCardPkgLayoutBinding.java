/*
 * Binds the item_my_card_pkg_layout layout, whose root is a SwipeRevealLayout, to ten typed child
 * views. inflate builds the tree and passes the root to bind. bind resolves the children by ID in
 * declaration order and throws a NullPointerException naming the first one absent. A returned
 * binding holds non-null, final references into this single view tree. getRoot returns the
 * SwipeRevealLayout itself, so callers can reach its own methods without casting.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;
import com.elnovio.bzin.widgets.SwipeRevealLayout;

public final class ItemMyCardPkgLayoutBinding implements ViewBinding {
    @NonNull
    private final SwipeRevealLayout rootView;

    @NonNull
    public final TextView addr;

    @NonNull
    public final LinearLayout linBg;

    @NonNull
    public final FrameLayout main;

    @NonNull
    public final TextView mealType;

    @NonNull
    public final TextView name;

    /**
     * Found separately from rootView by R.id.sil. findViewById checks rootView itself as well as
     * its descendants, so a root carrying that ID would satisfy this lookup.
     */
    @NonNull
    public final SwipeRevealLayout sil;

    @NonNull
    public final FrameLayout swipe;

    @NonNull
    public final TextView time;

    @NonNull
    public final ImageView tvDelete;

    @NonNull
    public final TextView useType;

    /**
     * Private, so only bind creates instances, and only after all ten views are confirmed present.
     */
    private ItemMyCardPkgLayoutBinding(@NonNull SwipeRevealLayout rootView,
            @NonNull TextView addr, @NonNull LinearLayout linBg, @NonNull FrameLayout main,
            @NonNull TextView mealType, @NonNull TextView name, @NonNull SwipeRevealLayout sil,
            @NonNull FrameLayout swipe, @NonNull TextView time, @NonNull ImageView tvDelete,
            @NonNull TextView useType) {
        this.rootView = rootView;
        this.addr = addr;
        this.linBg = linBg;
        this.main = main;
        this.mealType = mealType;
        this.name = name;
        this.sil = sil;
        this.swipe = swipe;
        this.time = time;
        this.tvDelete = tvDelete;
        this.useType = useType;
    }

    @Override
    @NonNull
    public SwipeRevealLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyCardPkgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no container layout params and the caller must
        // add it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyCardPkgLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false sizes the root's layout params for parent but does not attach
        // it; the next lines attach it only on request. If attachToParent is true, parent must be
        // non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.item_my_card_pkg_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyCardPkgLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its field name.
        int id;
        // Set before each of the ten lookups to that field's name. When a break occurs, it still
        // names the lookup that failed.
        String missingId;
        missingId: {
            // The order of these checks decides which view is reported when several are missing.
            // If both addr and use_type are absent, the message names "addr".
            id = R.id.addr;
            missingId = "addr";
            TextView addr = rootView.findViewById(id);
            if (addr == null) {
                break missingId;
            }

            id = R.id.lin_bg;
            missingId = "linBg";
            LinearLayout linBg = rootView.findViewById(id);
            if (linBg == null) {
                break missingId;
            }

            id = R.id.main;
            missingId = "main";
            FrameLayout main = rootView.findViewById(id);
            if (main == null) {
                break missingId;
            }

            id = R.id.mealType;
            missingId = "mealType";
            TextView mealType = rootView.findViewById(id);
            if (mealType == null) {
                break missingId;
            }

            id = R.id.name;
            missingId = "name";
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.sil;
            missingId = "sil";
            SwipeRevealLayout sil = rootView.findViewById(id);
            if (sil == null) {
                break missingId;
            }

            id = R.id.swipe;
            missingId = "swipe";
            FrameLayout swipe = rootView.findViewById(id);
            if (swipe == null) {
                break missingId;
            }

            id = R.id.time;
            missingId = "time";
            TextView time = rootView.findViewById(id);
            if (time == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            missingId = "tvDelete";
            // The found view is cast to ImageView on assignment. Any other view class under
            // tv_delete throws ClassCastException rather than the missing-view exception.
            ImageView tvDelete = rootView.findViewById(id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.use_type;
            missingId = "useType";
            TextView useType = rootView.findViewById(id);
            if (useType == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed. The layout root must be a
            // SwipeRevealLayout, or this cast throws ClassCastException.
            return new ItemMyCardPkgLayoutBinding((SwipeRevealLayout) rootView, addr, linBg, main,
                    mealType, name, sil, swipe, time, tvDelete, useType);
        }
        // For example, a layout missing R.id.time passes the first seven checks and fails with a
        // message ending in "time".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
