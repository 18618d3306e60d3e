/*
 * Inflates the activity_friend_settings layout and binds two of its views, titleContainer and
 * tvDelFriend, to final fields beside the LinearLayout root. The inflate overloads delegate to
 * bind, which looks views up by id and builds the instance only when both are present.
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

import com.elnovio.bzin.R;

public final class ActivityFriendSettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout titleContainer;

    @NonNull
    public final TextView tvDelFriend;

    private ActivityFriendSettingsBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout titleContainer, @NonNull TextView tvDelFriend) {
        this.rootView = rootView;
        this.titleContainer = titleContainer;
        this.tvDelFriend = tvDelFriend;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFriendSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is inflated detached and without layout params from a container;
        // the caller attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFriendSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_friend_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFriendSettingsBinding bind(@NonNull View rootView) {
        // Looks up each view in turn; the first missing one is reported by its field name.
        int id;
        String missingId;
        missingId: {
            id = R.id.title_container;
            missingId = "titleContainer";
            // findViewById returns its generic type, so a view with this id that is not a
            // LinearLayout makes this assignment throw ClassCastException instead of reaching the
            // missing-view path.
            LinearLayout titleContainer = rootView.findViewById(id);
            if (titleContainer == null) {
                break missingId;
            }

            id = R.id.tv_del_friend;
            missingId = "tvDelFriend";
            TextView tvDelFriend = rootView.findViewById(id);
            if (tvDelFriend == null) {
                break missingId;
            }

            // Reached only when neither lookup broke out of the block above.
            return new ActivityFriendSettingsBinding((LinearLayout) rootView, titleContainer,
                    tvDelFriend);
        }
        // Example: when title_container is missing, the first check breaks with missingId equal to
        // titleContainer, and tv_del_friend is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
