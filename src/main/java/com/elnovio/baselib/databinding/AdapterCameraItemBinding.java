/*
 * Binds the adapter_camera_item layout, whose RelativeLayout root must contain a RelativeLayout
 * with id camera. inflate hands the new tree to bind, which either builds the binding or throws
 * naming "camera".
 */
package com.elnovio.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.R;

public final class AdapterCameraItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * findViewById also matches the view it is called on, so if the root itself carries the camera
     * id, this field and rootView refer to the same object.
     */
    @NonNull
    public final RelativeLayout camera;

    private AdapterCameraItemBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout camera) {
        this.rootView = rootView;
        this.camera = camera;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterCameraItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent; the root gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterCameraItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Kept with attachToRoot false so bind receives the layout root, not parent; parent must
        // be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.adapter_camera_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterCameraItemBinding bind(@NonNull View rootView) {
        // With a single required view there is no labeled block; a null result throws right away.
        RelativeLayout camera = (RelativeLayout) rootView.findViewById(R.id.camera);
        if (camera == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("camera"));
        }

        return new AdapterCameraItemBinding((RelativeLayout) rootView, camera);
    }
}
