/*
 * Binds SignInActivity's meeting RecyclerView and wires debouncing clicks on the confirm and close
 * views to onConfirmClick and onCloseClick. unbind detaches both listeners and clears the fields,
 * and it throws if called a second time.
 */
package com.elnovio.bzin.ui.meetsignin;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  private View viewBtnConfirm;

  private View viewIvClose;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    target.rvMeetingList = Utils.findRequiredViewAsType(source, R.id.rv_meeting_list, "field 'rvMeetingList'", RecyclerView.class);
    // The confirm view has a click handler but no field; only the held reference lets unbind
    // detach it.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onConfirmClick'");
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClick'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMeetingList = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
