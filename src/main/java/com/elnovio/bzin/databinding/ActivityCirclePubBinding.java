/*
 * Turns the activity_circle_pub layout into typed view references. inflate builds the tree and
 * hands its root to bind, which finds seven plain child views by ID. It also finds the included
 * sub-tree under video_item and wraps that in its own nested binding, so the include's children
 * are reached through the videoItem field rather than through this class. If any lookup misses,
 * bind throws, naming the first missing field, and no binding is built. All references are final
 * and set once in the private constructor.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class ActivityCirclePubBinding implements ViewBinding {
    /**
     * Root of the bound tree. bind casts the view it receives to LinearLayout only after every
     * lookup, including the nested bind, has succeeded.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout deleteArea;

    @NonNull
    public final AppCompatImageView deleteIcon;

    @NonNull
    public final EditText pubContent;

    @NonNull
    public final LinearLayout pubTopPanel;

    @NonNull
    public final RecyclerView rvImgs;

    @NonNull
    public final LinearLayout titleContainer;

    @NonNull
    public final TextView tvDelete;

    /**
     * Holds a binding object instead of a plain View: the view found under R.id.video_item is
     * passed to the nested class's bind, and its result is stored here.
     */
    @NonNull
    public final IncludePubVideoItemLayoutBinding videoItem;

    private ActivityCirclePubBinding(@NonNull LinearLayout rootView,
                                     @NonNull LinearLayout deleteArea, @NonNull AppCompatImageView deleteIcon,
                                     @NonNull EditText pubContent, @NonNull LinearLayout pubTopPanel,
                                     @NonNull RecyclerView rvImgs, @NonNull LinearLayout titleContainer,
                                     @NonNull TextView tvDelete,
                                     @NonNull IncludePubVideoItemLayoutBinding videoItem) {
        this.rootView = rootView;
        this.deleteArea = deleteArea;
        this.deleteIcon = deleteIcon;
        this.pubContent = pubContent;
        this.pubTopPanel = pubTopPanel;
        this.rvImgs = rvImgs;
        this.titleContainer = titleContainer;
        this.tvDelete = tvDelete;
        this.videoItem = videoItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCirclePubBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is neither attached nor given layout params by a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCirclePubBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the layout root itself, which bind requires, while a given
        // parent still supplies layout params. A true attachToParent with a null parent fails when
        // addView is called on it.
        View root = inflater.inflate(R.layout.activity_circle_pub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCirclePubBinding bind(@NonNull View rootView) {
        // Holds the field name of the view being looked up, reported if it is missing.
        String missingId;
        // Lookups run in field order and stop at the first absence, because each one stores its
        // field name in missingId before searching. For example, a layout without pub_content ends
        // at the throw with "Missing required view with ID: pubContent", and pubTopPanel, rvImgs
        // and the later lookups never run.
        missingId: {
            missingId = "deleteArea";
            LinearLayout deleteArea = rootView.findViewById(R.id.delete_area);
            if (deleteArea == null) {
                break missingId;
            }

            missingId = "deleteIcon";
            AppCompatImageView deleteIcon = rootView.findViewById(R.id.delete_icon);
            if (deleteIcon == null) {
                break missingId;
            }

            missingId = "pubContent";
            EditText pubContent = rootView.findViewById(R.id.pub_content);
            if (pubContent == null) {
                break missingId;
            }

            missingId = "pubTopPanel";
            LinearLayout pubTopPanel = rootView.findViewById(R.id.pub_top_panel);
            if (pubTopPanel == null) {
                break missingId;
            }

            missingId = "rvImgs";
            RecyclerView rvImgs = rootView.findViewById(R.id.rv_imgs);
            if (rvImgs == null) {
                break missingId;
            }

            missingId = "titleContainer";
            LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
            if (titleContainer == null) {
                break missingId;
            }

            missingId = "tvDelete";
            TextView tvDelete = rootView.findViewById(R.id.tv_delete);
            if (tvDelete == null) {
                break missingId;
            }

            missingId = "videoItem";
            // The include is first found as a plain View, so its absence is reported as
            // "videoItem" through the same throw. Only after it is found does the nested bind run,
            // and any exception that bind throws propagates out of this method unchanged rather
            // than being renamed here.
            View videoItem = rootView.findViewById(R.id.video_item);
            if (videoItem == null) {
                break missingId;
            }
            IncludePubVideoItemLayoutBinding binding_videoItem = IncludePubVideoItemLayoutBinding.bind(videoItem);

            // The cast to LinearLayout happens last, so a wrong root type surfaces only once every
            // child has been found.
            return new ActivityCirclePubBinding((LinearLayout) rootView, deleteArea, deleteIcon,
                    pubContent, pubTopPanel, rvImgs, titleContainer, tvDelete, binding_videoItem);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
