/*
 * Looks up the activity's RecyclerView and SwipeRefreshLayout by id and assigns them to its
 * fields, then clears them again in unbind. The one-argument constructor searches the window's
 * decor view, so it needs the content view set first.
 */
package com.elnovio.bzin.ui.home.meetingdata.photolive;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class PhotoLiveActivity_ViewBinding implements Unbinder {
  private PhotoLiveActivity target;

  public PhotoLiveActivity_ViewBinding(PhotoLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhotoLiveActivity_ViewBinding(PhotoLiveActivity target, View source) {
    this.target = target;

    // Both views are required: the lookup fails rather than leaving a field null.
    target.rvPhotoLive = Utils.findRequiredViewAsType(source, R.id.rv_photo_live, "field 'rvPhotoLive'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl_photo_live, "field 'srl'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PhotoLiveActivity target = this.target;
    // unbind works once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPhotoLive = null;
    target.srl = null;
  }
}
