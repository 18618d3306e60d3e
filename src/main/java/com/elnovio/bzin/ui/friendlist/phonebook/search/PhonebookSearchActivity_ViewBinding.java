/*
 * Wires PhonebookSearchActivity's annotated fields and click methods to views found by id under a
 * root view, and undoes that in unbind. The search list, search field and delete icon go into the
 * activity's fields. The delete icon and the cancel text get click listeners that call
 * onDeleteSearchClick and onSearchCancel.
 */
package com.elnovio.bzin.ui.friendlist.phonebook.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class PhonebookSearchActivity_ViewBinding implements Unbinder {
  private PhonebookSearchActivity target;

  /**
   * The clicked views are kept so unbind can detach their listeners.
   */
  private View view7f090223;

  private View view7f0904ae;

  public PhonebookSearchActivity_ViewBinding(PhonebookSearchActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public PhonebookSearchActivity_ViewBinding(final PhonebookSearchActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_friend_search, "field 'recyclerView'", RecyclerView.class);
    target.etFriendSearch = Utils.findRequiredViewAsType(source, R.id.et_friend_search, "field 'etFriendSearch'", EditText.class);
    // The delete icon is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onDeleteSearchClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    view7f090223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteSearchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_search, "method 'onSearchCancel'");
    view7f0904ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchCancel();
      }
    });
  }

  @Override
  public void unbind() {
    PhonebookSearchActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.etFriendSearch = null;
    target.ivDelete = null;

    view7f090223.setOnClickListener(null);
    view7f090223 = null;
    view7f0904ae.setOnClickListener(null);
    view7f0904ae = null;
  }
}
