/*
 * Connects a PraiseListFragment to its inflated layout. The constructor looks up four views by id,
 * stores them in the fragment's fields and wires the delete and clear-all buttons to their click
 * handlers, and unbind reverses all of it.
 */
package com.elnovio.bzin.uiv2.mine.mycollection;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class PraiseListFragment_ViewBinding implements Unbinder {
  private PraiseListFragment target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View deleteBtnView;
  private View clearAllBtnView;

  public PraiseListFragment_ViewBinding(final PraiseListFragment target, View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the field when its id is absent from the
    // layout.
    target.srlPraiseList = Utils.findRequiredViewAsType(source, R.id.srl_praised_list, "field 'srlPraiseList'", SwipeRefreshLayout.class);
    target.rvpraiseList = Utils.findRequiredViewAsType(source, R.id.rv_praised_list, "field 'rvpraiseList'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.delete_btn, "field 'mDeleteBtn' and method 'onDeleteClick'");
    target.mDeleteBtn = Utils.castView(view, R.id.delete_btn, "field 'mDeleteBtn'", TextView.class);
    deleteBtnView = view;
    // DebouncingOnClickListener drops clicks that come too close after one another, so a quick
    // double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDeleteClick();
      }
    });
    target.llChoseOperate = Utils.findRequiredViewAsType(source, R.id.ll_chose_operate, "field 'llChoseOperate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.clear_all_btn, "method 'onChoseClearClick'");
    clearAllBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onChoseClearClick();
      }
    });
  }

  @Override
  public void unbind() {
    PraiseListFragment target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlPraiseList = null;
    target.rvpraiseList = null;
    target.mDeleteBtn = null;
    target.llChoseOperate = null;

    // Detaching the listeners stops a later click from calling into the released fragment.
    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;
    clearAllBtnView.setOnClickListener(null);
    clearAllBtnView = null;
  }
}
