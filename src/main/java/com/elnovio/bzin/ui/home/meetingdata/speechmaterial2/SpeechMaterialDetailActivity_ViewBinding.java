/*
 * Looks up the list view and the swipe-refresh layout by id and assigns them to the activity's
 * rvSpeechMaterial and srl fields. unbind clears both fields and throws if it is called a second
 * time.
 */
package com.elnovio.bzin.ui.home.meetingdata.speechmaterial2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

@SuppressWarnings("all")
public class SpeechMaterialDetailActivity_ViewBinding implements Unbinder {
  private SpeechMaterialDetailActivity target;

  public SpeechMaterialDetailActivity_ViewBinding(SpeechMaterialDetailActivity target) {
    // The window's decor view is the root that both ids are searched under.
    this(target, target.getWindow().getDecorView());
  }

  public SpeechMaterialDetailActivity_ViewBinding(SpeechMaterialDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is of another
    // type, so a layout change shows up at bind time.
    target.rvSpeechMaterial = Utils.findRequiredViewAsType(source, R.id.rv_speech_material_detail, "field 'rvSpeechMaterial'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl_speech_material_detail, "field 'srl'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SpeechMaterialDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSpeechMaterial = null;
    target.srl = null;
  }
}
