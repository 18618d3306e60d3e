/*
 * Connects FriendFragment to its inflated layout: the constructor looks up the list, the root and
 * the two toolbar buttons, and sends taps to onScanClick and onFriendSearchClick through
 * debouncing listeners. unbind clears those fields and detaches the listeners, and it may run only
 * once.
 */
package com.elnovio.bzin.ui.friendlist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class FriendFragment_ViewBinding implements Unbinder {
  private FriendFragment target;

  /**
   * Holds the scan button so unbind can detach its listener.
   */
  private View view7f09017a;

  private View view7f09017b;

  @UiThread
  public FriendFragment_ViewBinding(final FriendFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or of the wrong type, so the layout must
    // contain these views.
    target.rvFriendList = Utils.findRequiredViewAsType(source, R.id.rv_friend_list, "field 'rvFriendList'", RecyclerView.class);
    target.rootLayout = Utils.findRequiredView(source, R.id.ll_root, "field 'rootLayout'");
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onScanClick'");
    view7f09017a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onFriendSearchClick'");
    view7f09017b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFriendSearchClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendFragment target = this.target;
    // A second unbind throws, because target was cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields means they cannot be used between onDestroyView and the next
    // onCreateView.
    target.rvFriendList = null;
    target.rootLayout = null;

    view7f09017a.setOnClickListener(null);
    view7f09017a = null;
    view7f09017b.setOnClickListener(null);
    view7f09017b = null;
  }
}
