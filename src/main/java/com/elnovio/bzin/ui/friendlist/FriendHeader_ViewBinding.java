/*
 * Connects FriendHeader to its inflated layout: the constructor fills the three view fields and
 * attaches a debouncing click listener to each of the five entries, each calling the matching
 * click method on the header. unbind clears the fields, detaches all five listeners and keeps no
 * reference to the header. It works once per binding; a second call throws.
 */
package com.elnovio.bzin.ui.friendlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class FriendHeader_ViewBinding implements Unbinder {
  private FriendHeader target;

  /**
   * Each of these five fields holds one clicked view, so unbind can remove its listener later.
   */
  private View view7f0901b9;

  private View view7f0901b2;

  private View view7f0901bf;

  private View view7f0901b0;

  private View view7f0901c8;

  @UiThread
  public FriendHeader_ViewBinding(final FriendHeader target, View source) {
    this.target = target;

    View view;
    // Any missing id, or a view of the wrong type, throws here, so the friend_header layout must
    // contain all eight views.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ivNotify = Utils.findRequiredViewAsType(source, R.id.iv_notify, "field 'ivNotify'", ImageView.class);
    target.tv_receive_num = Utils.findRequiredViewAsType(source, R.id.tv_receive_num, "field 'tv_receive_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_carte, "method 'clickMyCarte'");
    view7f0901b9 = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a double tap runs clickMyCarte once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMyCarte();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chemical_industry_association, "method 'clickChemicalIndustryAssociation'");
    view7f0901b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChemicalIndustryAssociation();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_received_carte, "method 'clickReceivedCarte'");
    view7f0901bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickReceivedCarte();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_carte_group, "method 'clickCarteGroup'");
    view7f0901b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCarteGroup();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_top_contracts, "method 'clickTopContracts'");
    view7f0901c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTopContracts();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendHeader target = this.target;
    // target is cleared on the first call, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means later calls on the header that use these views will fail instead
    // of touching detached views.
    target.rv = null;
    target.ivNotify = null;
    target.tv_receive_num = null;

    // Removing the listeners drops the references they hold to the header.
    view7f0901b9.setOnClickListener(null);
    view7f0901b9 = null;
    view7f0901b2.setOnClickListener(null);
    view7f0901b2 = null;
    view7f0901bf.setOnClickListener(null);
    view7f0901bf = null;
    view7f0901b0.setOnClickListener(null);
    view7f0901b0 = null;
    view7f0901c8.setOnClickListener(null);
    view7f0901c8 = null;
  }
}
