/*
 * Binds the activity_pdf_viewer layout, whose root is a RelativeLayout rather than the
 * LinearLayout used elsewhere, and exposes its one PDFView. inflate creates the tree and calls
 * bind, which returns the binding or throws NullPointerException naming pdfView when that view is
 * absent.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;
import com.github.barteksc.pdfviewer.PDFView;

public final class ActivityPdfViewerBinding implements ViewBinding {
    /**
     * Typed RelativeLayout, so getRoot returns that type and bind casts to it.
     */
    private final RelativeLayout rootView;

    public final PDFView pdfView;

    private ActivityPdfViewerBinding(RelativeLayout rootView, PDFView pdfView) {
        this.rootView = rootView;
        this.pdfView = pdfView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityPdfViewerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true and a null parent, addView throws NullPointerException.
     */
    public static ActivityPdfViewerBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_pdf_viewer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A null rootView throws NullPointerException at findViewById. A root that is not a
     * RelativeLayout throws ClassCastException at the cast.
     */
    public static ActivityPdfViewerBinding bind(View rootView) {
        // Breaks out of the block with the field name of the first missing view.
        String missingId;
        missingId: {
            missingId = "pdfView";
            // The resource ID is pdfView in camel case, the same as the field name.
            PDFView pdfView = rootView.findViewById(R.id.pdfView);
            if (pdfView == null) {
                break missingId;
            }

            return new ActivityPdfViewerBinding((RelativeLayout) rootView, pdfView);
        }
        // With one required view, the message is always "Missing required view with ID: pdfView".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
