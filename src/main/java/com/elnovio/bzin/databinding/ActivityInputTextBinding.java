/*
 * Inflates the activity_input_text layout and binds its EditText inputWord and titleContainer to
 * final fields next to the LinearLayout root. inflate hands the tree to bind, which throws on the
 * first id not found, so every returned binding has both fields non-null.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class ActivityInputTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText inputWord;

    @NonNull
    public final LinearLayout titleContainer;

    private ActivityInputTextBinding(@NonNull LinearLayout rootView, @NonNull EditText inputWord,
            @NonNull LinearLayout titleContainer) {
        this.rootView = rootView;
        this.inputWord = inputWord;
        this.titleContainer = titleContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInputTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInputTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; adding to it happens below and only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_input_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInputTextBinding bind(@NonNull View rootView) {
        // Looks up each view in turn; the first missing one is reported by its field name.
        int id;
        String missingId;
        missingId: {
            id = R.id.input_word;
            missingId = "inputWord";
            // An existing view with this id that is not an EditText throws ClassCastException at
            // this assignment.
            EditText inputWord = rootView.findViewById(id);
            if (inputWord == null) {
                break missingId;
            }

            id = R.id.title_container;
            missingId = "titleContainer";
            LinearLayout titleContainer = rootView.findViewById(id);
            if (titleContainer == null) {
                break missingId;
            }

            // Reached only after both lookups succeed; the cast requires rootView to be a
            // LinearLayout.
            return new ActivityInputTextBinding((LinearLayout) rootView, inputWord,
                    titleContainer);
        }
        // Example: a tree with title_container but no input_word gives Missing required view with
        // ID: inputWord.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
