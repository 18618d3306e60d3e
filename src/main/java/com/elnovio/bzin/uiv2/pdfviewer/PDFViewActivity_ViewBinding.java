/*
 * Binds the activity's pdfView field to the required view with id pdfView, looked up in the
 * window's decor view by default, and nulls it on unbind. Because unbind also clears target, a
 * second unbind throws IllegalStateException.
 */
package com.elnovio.bzin.uiv2.pdfviewer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;
import com.github.barteksc.pdfviewer.PDFView;

public class PDFViewActivity_ViewBinding implements Unbinder {
  private PDFViewActivity target;

  public PDFViewActivity_ViewBinding(PDFViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PDFViewActivity_ViewBinding(PDFViewActivity target, View source) {
    this.target = target;

    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
  }

  @Override
  public void unbind() {
    PDFViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfView = null;
  }
}
