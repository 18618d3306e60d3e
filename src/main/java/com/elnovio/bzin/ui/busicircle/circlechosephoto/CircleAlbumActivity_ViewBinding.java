/*
 * Binds the RecyclerView with id rv_album into CircleAlbumActivity.recyclerView and clears it
 * again on unbind.
 */
package com.elnovio.bzin.ui.busicircle.circlechosephoto;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class CircleAlbumActivity_ViewBinding implements Unbinder {
  private CircleAlbumActivity target;

  public CircleAlbumActivity_ViewBinding(CircleAlbumActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CircleAlbumActivity_ViewBinding(CircleAlbumActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_album, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CircleAlbumActivity target = this.target;
    // A second unbind throws, since the target reference is dropped on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
