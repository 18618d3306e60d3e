/*
 * Looks up the recycler view and the swipe-refresh layout by id in the source view and stores them
 * in the activity's fields; unbind clears both again.
 */
package com.elnovio.bzin.ui.home.meetingdata.photolivedetail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class PhotoLiveDetailActivity_ViewBinding implements Unbinder {
  private PhotoLiveDetailActivity target;

  public PhotoLiveDetailActivity_ViewBinding(PhotoLiveDetailActivity target) {
    // With no explicit source, the views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PhotoLiveDetailActivity_ViewBinding(PhotoLiveDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_photo_live_detail, "field 'recyclerView'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl_photo_live_detail, "field 'srl'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PhotoLiveDetailActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.srl = null;
  }
}
