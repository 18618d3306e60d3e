/*
 * Binds ChatSearchActivity's recycler, search field and delete icon. It wires debounced clicks
 * from the delete icon to onDeleteSearchClick and from the cancel text to onSearchCancel. Both
 * clicked views are kept so unbind can remove their listeners.
 */
package com.elnovio.bzin.ui.chatlist.chatsearch;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class ChatSearchActivity_ViewBinding implements Unbinder {
  private ChatSearchActivity target;

  private View view2131296803;

  private View view2131297454;

  /**
   * Uses the window's decor view as the lookup root, so ids anywhere in the activity layout are
   * found.
   */
  public ChatSearchActivity_ViewBinding(ChatSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing from source.
   */
  public ChatSearchActivity_ViewBinding(final ChatSearchActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_chat_search, "field 'recyclerView'", RecyclerView.class);
    target.etChatSearch = Utils.findRequiredViewAsType(source, R.id.et_chat_search, "field 'etChatSearch'", EditText.class);
    // The delete icon is fetched once, cast for the field, and reused for the click listener.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onDeleteSearchClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    view2131296803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteSearchClick();
      }
    });
    // The cancel text has no field; it is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel_search, "method 'onSearchCancel'");
    view2131297454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchCancel();
      }
    });
  }

  @Override
  public void unbind() {
    ChatSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.recyclerView = null;
    target.etChatSearch = null;
    target.ivDelete = null;

    // The listeners capture the activity; removing them releases that reference from the views.
    view2131296803.setOnClickListener(null);
    view2131296803 = null;
    view2131297454.setOnClickListener(null);
    view2131297454 = null;
  }
}
