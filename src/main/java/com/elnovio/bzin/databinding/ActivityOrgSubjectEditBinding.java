/*
 * Binds the activity_org_subject_edit layout: an EditText, a TextView named fontNum and a
 * titleContainer under a LinearLayout root. The inflate methods inflate the layout and pass it to
 * bind. bind looks the three views up in that order and throws NullPointerException naming the
 * first missing one.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class ActivityOrgSubjectEditBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Looked up by the ID fontNum, which is written in camel case, so here the field name and the
     * ID name are the same.
     */
    public final TextView fontNum;

    /**
     * Must be an EditText in the layout; another view type under info_detail_edit throws
     * ClassCastException in bind.
     */
    public final EditText infoDetailEdit;

    public final LinearLayout titleContainer;

    private ActivityOrgSubjectEditBinding(LinearLayout rootView,
           TextView fontNum,
           EditText infoDetailEdit,
           LinearLayout titleContainer) {
        this.rootView = rootView;
        this.fontNum = fontNum;
        this.infoDetailEdit = infoDetailEdit;
        this.titleContainer = titleContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityOrgSubjectEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true with a null parent throws NullPointerException at addView.
     */
    public static ActivityOrgSubjectEditBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout root itself, which bind needs, while parent still
        // sets its layout params.
        View root = inflater.inflate(R.layout.activity_org_subject_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A null rootView throws NullPointerException at the first findViewById. A non-LinearLayout
     * root throws ClassCastException only after all three views are found.
     */
    public static ActivityOrgSubjectEditBinding bind(View rootView) {
        // Breaks out of the block with the field name of the first missing view.
        String missingId;
        missingId: {
            missingId = "fontNum";
            TextView fontNum = rootView.findViewById(R.id.fontNum);
            if (fontNum == null) {
                break missingId;
            }

            missingId = "infoDetailEdit";
            EditText infoDetailEdit = rootView.findViewById(R.id.info_detail_edit);
            if (infoDetailEdit == null) {
                break missingId;
            }

            missingId = "titleContainer";
            LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
            if (titleContainer == null) {
                break missingId;
            }

            return new ActivityOrgSubjectEditBinding((LinearLayout) rootView, fontNum, infoDetailEdit,
                    titleContainer);
        }
        // For example, a tree lacking info_detail_edit throws "Missing required view with ID:
        // infoDetailEdit".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
