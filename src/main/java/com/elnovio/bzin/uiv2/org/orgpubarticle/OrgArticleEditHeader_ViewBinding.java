/*
 * Wires OrgArticleEditHeader to its layout. It assigns the cover image, cover tip, title row and
 * title text fields, and attaches debounced click listeners that call clickCover and clickTitle.
 * unbind reverses all of this exactly once.
 */
package com.elnovio.bzin.uiv2.org.orgpubarticle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class OrgArticleEditHeader_ViewBinding implements Unbinder {
  private OrgArticleEditHeader target;

  /**
   * Held separately from the target's fields so the listener can still be removed after those
   * fields are nulled.
   */
  private View ivCoverClickView;

  private View titleLayoutClickView;

  public OrgArticleEditHeader_ViewBinding(final OrgArticleEditHeader target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_cover, "field 'ivCover' and method 'clickCover'");
    target.ivCover = Utils.castView(view, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    ivCoverClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCover();
      }
    });
    target.setupCoverTip = Utils.findRequiredViewAsType(source, R.id.setup_cover_tip, "field 'setupCoverTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_layout, "field 'titleLayout' and method 'clickTitle'");
    // Stored as a plain View, so no cast is needed for the title row.
    target.titleLayout = view;
    titleLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTitle();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    OrgArticleEditHeader target = this.target;
    // Guards against a repeated unbind, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.setupCoverTip = null;
    target.titleLayout = null;
    target.tvTitle = null;

    // Detaching both listeners removes the references from these views back to the header.
    ivCoverClickView.setOnClickListener(null);
    ivCoverClickView = null;
    titleLayoutClickView.setOnClickListener(null);
    titleLayoutClickView = null;
  }
}
