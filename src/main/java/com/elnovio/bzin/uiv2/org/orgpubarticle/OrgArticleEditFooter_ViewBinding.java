/*
 * Connects an OrgArticleEditFooter to its inflated layout. The constructor looks up the floating
 * actions menu and five action buttons by id and assigns them into the footer's fields. It also
 * routes each button's clicks to the matching onActionNClick method, keeping its own references to
 * the clicked views so unbind can detach those listeners later. Unbind may run only once per
 * instance.
 */
package com.elnovio.bzin.uiv2.org.orgpubarticle;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;
import com.elnovio.bzin.uiv2.org.orgpubarticle.floatbtn.FloatingActionButton;
import com.elnovio.bzin.uiv2.org.orgpubarticle.floatbtn.FloatingActionsMenu;

public class OrgArticleEditFooter_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private OrgArticleEditFooter target;

  /**
   * Kept apart from target.action1 because unbind nulls the target's fields before it removes the
   * listeners.
   */
  private View action1ClickView;

  private View action2ClickView;

  private View action3ClickView;

  private View action4ClickView;

  private View action5ClickView;

  public OrgArticleEditFooter_ViewBinding(final OrgArticleEditFooter target, View source) {
    this.target = target;

    View view;
    // Required lookup: a layout lacking this id, or holding a view of another type, makes
    // construction throw instead of leaving the field null.
    target.footerFaMenu = Utils.findRequiredViewAsType(source, R.id.multiple_actions, "field 'footerFaMenu'", FloatingActionsMenu.class);
    view = Utils.findRequiredView(source, R.id.action1, "field 'action1' and method 'onAction1Click'");
    target.action1 = Utils.castView(view, R.id.action1, "field 'action1'", FloatingActionButton.class);
    action1ClickView = view;
    // The debouncing listener ignores a further click that arrives before the previous one has
    // been handled, so a quick double tap does not run the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAction1Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.action2, "field 'action2' and method 'onAction2Click'");
    target.action2 = Utils.castView(view, R.id.action2, "field 'action2'", FloatingActionButton.class);
    action2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAction2Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.action3, "field 'action3' and method 'onAction3Click'");
    target.action3 = Utils.castView(view, R.id.action3, "field 'action3'", FloatingActionButton.class);
    action3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAction3Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.action4, "field 'action4' and method 'onAction4Click'");
    target.action4 = Utils.castView(view, R.id.action4, "field 'action4'", FloatingActionButton.class);
    action4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAction4Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.action5, "field 'action5' and method 'onAction5Click'");
    target.action5 = Utils.castView(view, R.id.action5, "field 'action5'", FloatingActionButton.class);
    action5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAction5Click();
      }
    });
  }

  @Override
  public void unbind() {
    OrgArticleEditFooter target = this.target;
    // A repeated call fails here with a clear message instead of reaching the click views, which
    // the first call already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.footerFaMenu = null;
    target.action1 = null;
    target.action2 = null;
    target.action3 = null;
    target.action4 = null;
    target.action5 = null;

    // Removing the listeners drops the anonymous listeners' hold on the footer, so the buttons no
    // longer keep it reachable.
    action1ClickView.setOnClickListener(null);
    action1ClickView = null;
    action2ClickView.setOnClickListener(null);
    action2ClickView = null;
    action3ClickView.setOnClickListener(null);
    action3ClickView = null;
    action4ClickView.setOnClickListener(null);
    action4ClickView = null;
    action5ClickView.setOnClickListener(null);
    action5ClickView = null;
  }
}
