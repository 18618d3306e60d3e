/*
 * Turns the item_friend_list layout into an object with typed fields for its root LinearLayout and
 * six child views. inflate builds the view tree and hands it to bind. bind finds the children by
 * ID in a fixed order and stops at the first one it cannot find. Each field is final and non-null
 * once the constructor runs, so callers can use the views without null checks.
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

import com.elnovio.baselib.widget.HeadView;
import com.elnovio.bzin.R;

public final class ItemFriendListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final TextView friendCellphone;

    @NonNull
    public final HeadView friendListHeadView;

    @NonNull
    public final TextView friendListName;

    @NonNull
    public final TextView friendListPosition;

    @NonNull
    public final TextView friendListTxtLable;

    /**
     * Private, so every instance comes from bind, which has already checked that each argument is
     * present.
     */
    private ItemFriendListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
            @NonNull TextView friendCellphone, @NonNull HeadView friendListHeadView,
            @NonNull TextView friendListName, @NonNull TextView friendListPosition,
            @NonNull TextView friendListTxtLable) {
        this.rootView = rootView;
        this.content = content;
        this.friendCellphone = friendCellphone;
        this.friendListHeadView = friendListHeadView;
        this.friendListName = friendListName;
        this.friendListPosition = friendListPosition;
        this.friendListTxtLable = friendListTxtLable;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFriendListBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attachment; the caller must add getRoot()
        // to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFriendListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build the root's layout params, since attaching is always
        // deferred to the explicit addView below. Passing true for attachToParent with a null
        // parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_friend_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFriendListBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its field name.
        int id;
        // Each step sets this to the name of the field being looked up before the lookup runs. On
        // a break, it therefore names exactly the view that was missing.
        String missingId;
        missingId: {
            // The checks run in field order, so only the first missing view is reported. For
            // example, if both content and friendListName are absent, the message names "content".
            id = R.id.content;
            missingId = "content";
            LinearLayout content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.friend_cellphone;
            missingId = "friendCellphone";
            // findViewById searches rootView itself and its descendants, and the result is cast to
            // the type of the local variable. A view of another class under this ID throws
            // ClassCastException instead of breaking.
            TextView friendCellphone = rootView.findViewById(id);
            if (friendCellphone == null) {
                break missingId;
            }

            id = R.id.friend_list_head_view;
            missingId = "friendListHeadView";
            HeadView friendListHeadView = rootView.findViewById(id);
            if (friendListHeadView == null) {
                break missingId;
            }

            id = R.id.friend_list_name;
            missingId = "friendListName";
            TextView friendListName = rootView.findViewById(id);
            if (friendListName == null) {
                break missingId;
            }

            id = R.id.friend_list_position;
            missingId = "friendListPosition";
            TextView friendListPosition = rootView.findViewById(id);
            if (friendListPosition == null) {
                break missingId;
            }

            id = R.id.friend_list_txt_lable;
            missingId = "friendListTxtLable";
            TextView friendListTxtLable = rootView.findViewById(id);
            if (friendListTxtLable == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed. The root must be a LinearLayout, or the
            // cast throws ClassCastException.
            return new ItemFriendListBinding((LinearLayout) rootView, content, friendCellphone,
                    friendListHeadView, friendListName, friendListPosition, friendListTxtLable);
        }
        // The message carries the field name, such as "friendListTxtLable", and not the resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
