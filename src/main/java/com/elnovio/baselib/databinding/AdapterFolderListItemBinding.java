/*
 * Binds the adapter_folder_list_item layout: a LinearLayout root with two ImageViews and two
 * TextViews. inflate creates the tree and bind resolves the four children in a fixed order,
 * constructing the binding only when all four are present. The first absent view ends the process
 * with an exception that names its field. Instances only hold these final references.
 */
package com.elnovio.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.R;

public final class AdapterFolderListItemBinding implements ViewBinding {
    /**
     * Top view of the item; getRoot returns it typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final ImageView ivFolderCheck;

    @NonNull
    public final TextView tvFolderName;

    @NonNull
    public final TextView tvImageCount;

    /**
     * Private and unchecked, since bind only calls it after every child lookup succeeded.
     */
    private AdapterFolderListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover,
            @NonNull ImageView ivFolderCheck, @NonNull TextView tvFolderName,
            @NonNull TextView tvImageCount) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.ivFolderCheck = ivFolderCheck;
        this.tvFolderName = tvFolderName;
        this.tvImageCount = tvImageCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root does not get layout params from a container; in a list
     * adapter the three-argument overload with the list as parent supplies them.
     */
    @NonNull
    public static AdapterFolderListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterFolderListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is this layout's root; when attachToParent is
        // true, parent must not be null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.adapter_folder_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Casts each found child to its field type and the root to LinearLayout; a type mismatch
     * throws ClassCastException instead of the missing-view exception.
     */
    @NonNull
    public static AdapterFolderListItemBinding bind(@NonNull View rootView) {
        // Name of the first required view that is missing
        String missingId;
        // The order decides the message: if iv_folder_check and tv_image_count are both absent,
        // the checks stop at iv_folder_check and report "ivFolderCheck".
        missingId: {
            missingId = "ivCover";
            ImageView ivCover = (ImageView) rootView.findViewById(R.id.iv_cover);
            if (ivCover == null) {
                break missingId;
            }

            missingId = "ivFolderCheck";
            ImageView ivFolderCheck = (ImageView) rootView.findViewById(R.id.iv_folder_check);
            if (ivFolderCheck == null) {
                break missingId;
            }

            missingId = "tvFolderName";
            TextView tvFolderName = (TextView) rootView.findViewById(R.id.tv_folder_name);
            if (tvFolderName == null) {
                break missingId;
            }

            missingId = "tvImageCount";
            TextView tvImageCount = (TextView) rootView.findViewById(R.id.tv_image_count);
            if (tvImageCount == null) {
                break missingId;
            }

            return new AdapterFolderListItemBinding((LinearLayout) rootView, ivCover, ivFolderCheck,
                    tvFolderName, tvImageCount);
        }
        // Reached only by a break; the message names the field, not the resource.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
