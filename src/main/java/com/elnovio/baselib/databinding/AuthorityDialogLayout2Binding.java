/*
 * Binds the authority_dialog_layout2 layout, a LinearLayout root holding two Buttons, two
 * EditTexts and a title TextView, into typed final fields. The inflate overloads create the tree
 * and hand it to bind. bind checks the five children in a fixed order and either builds the
 * binding or throws, naming the first missing field. No other state is kept, so each inflate call
 * yields a new binding over a new view tree.
 */
package com.elnovio.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.R;

public final class AuthorityDialogLayout2Binding implements ViewBinding {
    /**
     * Root of the dialog content, returned by getRoot with its LinearLayout type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button dialogCancelBtn;

    @NonNull
    public final Button dialogSureBtn;

    @NonNull
    public final EditText inputPassword;

    @NonNull
    public final EditText inputUsername;

    @NonNull
    public final TextView titleString;

    /**
     * Private, so the only way in is bind, after all five references are known to be non-null.
     */
    private AuthorityDialogLayout2Binding(@NonNull LinearLayout rootView,
            @NonNull Button dialogCancelBtn, @NonNull Button dialogSureBtn,
            @NonNull EditText inputPassword, @NonNull EditText inputUsername,
            @NonNull TextView titleString) {
        this.rootView = rootView;
        this.dialogCancelBtn = dialogCancelBtn;
        this.dialogSureBtn = dialogSureBtn;
        this.inputPassword = inputPassword;
        this.inputUsername = inputUsername;
        this.titleString = titleString;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as passing a null parent and false; the returned root is detached, so the caller
     * attaches it itself, for example as a dialog's content view.
     */
    @NonNull
    public static AuthorityDialogLayout2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AuthorityDialogLayout2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root that bind expects; parent
        // only supplies layout params and must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.authority_dialog_layout2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches rootView and its descendants for each id and casts the result; a view of another
     * class throws ClassCastException, and the root must be a LinearLayout.
     */
    @NonNull
    public static AuthorityDialogLayout2Binding bind(@NonNull View rootView) {
        // Name of the first required view that is missing
        String missingId;
        // Checks run in the order cancel button, confirm button, password, username, title.
        // Example: if input_username and title_string are both absent, the message names
        // "inputUsername".
        missingId: {
            missingId = "dialogCancelBtn";
            Button dialogCancelBtn = (Button) rootView.findViewById(R.id.dialog_cancel_btn);
            if (dialogCancelBtn == null) {
                break missingId;
            }

            missingId = "dialogSureBtn";
            Button dialogSureBtn = (Button) rootView.findViewById(R.id.dialog_sure_btn);
            if (dialogSureBtn == null) {
                break missingId;
            }

            missingId = "inputPassword";
            EditText inputPassword = (EditText) rootView.findViewById(R.id.input_password);
            if (inputPassword == null) {
                break missingId;
            }

            missingId = "inputUsername";
            EditText inputUsername = (EditText) rootView.findViewById(R.id.input_username);
            if (inputUsername == null) {
                break missingId;
            }

            missingId = "titleString";
            TextView titleString = (TextView) rootView.findViewById(R.id.title_string);
            if (titleString == null) {
                break missingId;
            }

            // Reached only once all five lookups returned views; this is the only place an
            // instance is created.
            return new AuthorityDialogLayout2Binding((LinearLayout) rootView, dialogCancelBtn,
                    dialogSureBtn, inputPassword, inputUsername, titleString);
        }
        // Only a break reaches this; the message carries the field name, so a missing
        // dialog_sure_btn is reported as "dialogSureBtn".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
