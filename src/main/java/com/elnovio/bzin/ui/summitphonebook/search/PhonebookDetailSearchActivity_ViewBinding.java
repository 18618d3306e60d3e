/*
 * Connects the search activity to its layout. The constructor looks up the list, the search field
 * and the delete icon by id in the given view tree, fails if any of them is absent, and stores
 * them in the activity's fields. It then attaches debounced click listeners that call
 * onDeleteSearchClick and onSearchCancel. unbind reverses all of this and may run only once.
 */
package com.elnovio.bzin.ui.summitphonebook.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class PhonebookDetailSearchActivity_ViewBinding implements Unbinder {
  private PhonebookDetailSearchActivity target;

  private View ivDeleteClickView;

  private View tvCancelSearchClickView;

  public PhonebookDetailSearchActivity_ViewBinding(PhonebookDetailSearchActivity target) {
    // Uses the window's decor view as the tree to search.
    this(target, target.getWindow().getDecorView());
  }

  public PhonebookDetailSearchActivity_ViewBinding(final PhonebookDetailSearchActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_phonebook_search, "field 'recyclerView'", RecyclerView.class);
    target.etPhonebookSearch = Utils.findRequiredViewAsType(source, R.id.et_phonebook_search, "field 'etPhonebookSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onDeleteSearchClick'");
    // The delete icon serves both as a field and as a click target, so one lookup feeds both.
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteSearchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_search, "method 'onSearchCancel'");
    tvCancelSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchCancel();
      }
    });
  }

  @Override
  public void unbind() {
    PhonebookDetailSearchActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.etPhonebookSearch = null;
    target.ivDelete = null;

    ivDeleteClickView.setOnClickListener(null);
    ivDeleteClickView = null;
    tvCancelSearchClickView.setOnClickListener(null);
    tvCancelSearchClickView = null;
  }
}
