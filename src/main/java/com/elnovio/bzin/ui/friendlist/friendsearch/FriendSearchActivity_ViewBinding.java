/*
 * Connects the activity's annotated fields and its cancel handler to views in the layout, and
 * disconnects them on unbind. The constructor stores the target, assigns recyclerView and
 * etFriendSearch, and sends cancel-view clicks to onSearchCancel. unbind clears those fields and
 * the listener, and it can succeed only once.
 */
package com.elnovio.bzin.ui.friendlist.friendsearch;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class FriendSearchActivity_ViewBinding implements Unbinder {
  private FriendSearchActivity target;

  private View cancelSearchView;

  @UiThread
  public FriendSearchActivity_ViewBinding(FriendSearchActivity target) {
    // With no source view given, the lookups search the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendSearchActivity_ViewBinding(final FriendSearchActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_friend_search, "field 'recyclerView'", RecyclerView.class);
    target.etFriendSearch = Utils.findRequiredViewAsType(source, R.id.et_friend_search, "field 'etFriendSearch'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel_search, "method 'onSearchCancel'");
    cancelSearchView = view;
    // The debouncing listener drops rapid repeat clicks before it calls onSearchCancel.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendSearchActivity target = this.target;
    // A second unbind throws IllegalStateException because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.etFriendSearch = null;

    cancelSearchView.setOnClickListener(null);
    cancelSearchView = null;
  }
}
