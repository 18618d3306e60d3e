/*
 * Finds CollectionFragment's four view fields in the inflated root and wires the delete and
 * clear-all buttons to their handlers. unbind then clears the fields and listeners.
 */
package com.elnovio.bzin.uiv2.mine.mycollection;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class CollectionFragment_ViewBinding implements Unbinder {
  private CollectionFragment target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View view7f0900fc;

  private View view7f0900cf;

  @UiThread
  public CollectionFragment_ViewBinding(final CollectionFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type.
    target.srlCollection = Utils.findRequiredViewAsType(source, R.id.srl_collection_list, "field 'srlCollection'", SwipeRefreshLayout.class);
    target.rvCollection = Utils.findRequiredViewAsType(source, R.id.rv_collection_list, "field 'rvCollection'", RecyclerView.class);
    // One lookup serves both the mDeleteBtn field and the onDeleteClick listener.
    view = Utils.findRequiredView(source, R.id.delete_btn, "field 'mDeleteBtn' and method 'onDeleteClick'");
    target.mDeleteBtn = Utils.castView(view, R.id.delete_btn, "field 'mDeleteBtn'", TextView.class);
    view7f0900fc = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap sends one round of delete
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick();
      }
    });
    target.llChoseOperate = Utils.findRequiredViewAsType(source, R.id.ll_chose_operate, "field 'llChoseOperate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.clear_all_btn, "method 'onChoseClearClick'");
    view7f0900cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChoseClearClick();
      }
    });
  }

  @Override
  public void unbind() {
    CollectionFragment target = this.target;
    // A second unbind throws. After the first, the target's fields are null and further fragment
    // access to them fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlCollection = null;
    target.rvCollection = null;
    target.mDeleteBtn = null;
    target.llChoseOperate = null;

    view7f0900fc.setOnClickListener(null);
    view7f0900fc = null;
    view7f0900cf.setOnClickListener(null);
    view7f0900cf = null;
  }
}
