/*
 * Finds rv_phonebook in the activity's view tree and stores it in
 * MeetPhonebookActivity.recyclerView; unbind nulls that field and throws if called twice.
 */
package com.elnovio.bzin.ui.summitphonebook;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class MeetPhonebookActivity_ViewBinding implements Unbinder {
  private MeetPhonebookActivity target;

  @UiThread
  public MeetPhonebookActivity_ViewBinding(MeetPhonebookActivity target) {
    // The single-argument form roots the lookup at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetPhonebookActivity_ViewBinding(MeetPhonebookActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_phonebook, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetPhonebookActivity target = this.target;
    // A repeated unbind stops here, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
