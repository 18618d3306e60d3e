/*
 * Binds a ChatFragment's views from a source view hierarchy. The constructor looks up the group
 * list, root layout, status text and add icon into the fragment's fields. It also attaches
 * debounced click listeners to the add and search icons, which forward to onChatAddClick and
 * onChatSearchClick. The two clicked views are kept so unbind can detach their listeners later.
 */
package com.elnovio.bzin.ui.chatlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class ChatFragment_ViewBinding implements Unbinder {
  private ChatFragment target;

  private View view2131296793;

  private View view2131296794;

  /**
   * Each findRequiredView lookup throws if the id is absent from source; the quoted text names
   * what was being bound, for that error message.
   */
  public ChatFragment_ViewBinding(final ChatFragment target, View source) {
    this.target = target;

    View view;
    target.rvGroupList = Utils.findRequiredViewAsType(source, R.id.rv_group_list, "field 'rvGroupList'", RecyclerView.class);
    target.rootLayout = Utils.findRequiredView(source, R.id.ll_root, "field 'rootLayout'");
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // The add icon is both a field and a click target, so it is fetched once as a plain View, then
    // cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_chat_add, "field 'ivChatAdd' and method 'onChatAddClick'");
    target.ivChatAdd = Utils.castView(view, R.id.iv_chat_add, "field 'ivChatAdd'", ImageView.class);
    view2131296793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChatAddClick();
      }
    });
    // The search icon only gets a click listener; no fragment field holds it.
    view = Utils.findRequiredView(source, R.id.iv_chat_search, "method 'onChatSearchClick'");
    view2131296794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChatSearchClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call fail with the exception above.
    this.target = null;

    target.rvGroupList = null;
    target.rootLayout = null;
    target.tvStatus = null;
    target.ivChatAdd = null;

    // The anonymous listeners capture the fragment, so removing them drops those references from
    // the views.
    view2131296793.setOnClickListener(null);
    view2131296793 = null;
    view2131296794.setOnClickListener(null);
    view2131296794 = null;
  }
}
