/*
 * Binds three clickable views and the file list into OrgArticalEditFragment, and removes all four
 * bindings on unbind. Each click goes to one fragment method through a DebouncingOnClickListener,
 * so a quick double tap calls the handler only once. A missing view throws, and the message names
 * the field and method involved.
 */
package com.elnovio.bzin.uiv2.org.orgpubarticle;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class OrgArticalEditFragment_ViewBinding implements Unbinder {
  private OrgArticalEditFragment target;

  /**
   * These views are kept so that unbind can remove their click listeners after the fragment's own
   * fields have been set to null.
   */
  private View view7f090516;

  private View view7f090526;

  private View view7f09007f;

  public OrgArticalEditFragment_ViewBinding(final OrgArticalEditFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_preview, "field 'tvPreview' and method 'onPreviewClick'");
    target.tvPreview = view;
    view7f090516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreviewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_draft, "field 'tvSaveDraft' and method 'onSaveDraftClick'");
    target.tvSaveDraft = view;
    view7f090526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveDraftClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onBackClick'");
    target.back = view;
    view7f09007f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.rvArticleFileList = Utils.findRequiredViewAsType(source, R.id.rv_article_file_list, "field 'rvArticleFileList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrgArticalEditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null first, so a second unbind throws "Bindings already cleared." instead
    // of running twice.
    this.target = null;

    target.tvPreview = null;
    target.tvSaveDraft = null;
    target.back = null;
    target.rvArticleFileList = null;

    // Removing the listeners drops their references to the fragment, so the views no longer hold
    // it.
    view7f090516.setOnClickListener(null);
    view7f090516 = null;
    view7f090526.setOnClickListener(null);
    view7f090526 = null;
    view7f09007f.setOnClickListener(null);
    view7f09007f = null;
  }
}
