/*
 * Connects NewFriendsHeader to its inflated layout. It looks up the three views by id, stores them
 * in the header's fields, and wires a debounced click on the "more" view to moreClick. unbind
 * reverses this and may only be called once.
 */
package com.elnovio.bzin.ui.carte;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class NewFriendsHeader_ViewBinding implements Unbinder {
  private NewFriendsHeader target;

  /**
   * Holds the "more" view so unbind can detach its click listener after the header's own field is
   * cleared.
   */
  private View view7f0901a0;

  public NewFriendsHeader_ViewBinding(final NewFriendsHeader target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the layout lacks the id or the view has a different type; the message
    // names the field.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.header_more, "field 'headerMore' and method 'moreClick'");
    target.headerMore = Utils.castView(view, R.id.header_more, "field 'headerMore'", TextView.class);
    view7f0901a0 = view;
    // Debounced, so a second tap arriving close behind the first does not call moreClick again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreClick();
      }
    });
    target.tvReceived = Utils.findRequiredViewAsType(source, R.id.tv_received, "field 'tvReceived'", TextView.class);
  }

  @Override
  public void unbind() {
    NewFriendsHeader target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields is what lets NewFriendsHeader detect, through headerMore being null,
    // that it has been unbound.
    target.rv = null;
    target.headerMore = null;
    target.tvReceived = null;

    view7f0901a0.setOnClickListener(null);
    view7f0901a0 = null;
  }
}
