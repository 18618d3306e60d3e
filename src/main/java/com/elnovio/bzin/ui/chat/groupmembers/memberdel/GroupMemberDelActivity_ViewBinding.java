/*
 * Binds the member-removal screen's views to the activity's fields and routes clicks on the
 * clear-search icon to onDeleteSearchClick; unbind undoes all of it.
 */
package com.elnovio.bzin.ui.chat.groupmembers.memberdel;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class GroupMemberDelActivity_ViewBinding implements Unbinder {
  private GroupMemberDelActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the clear-search icon.
   */
  private View view7f090223;

  public GroupMemberDelActivity_ViewBinding(GroupMemberDelActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GroupMemberDelActivity_ViewBinding(final GroupMemberDelActivity target, View source) {
    this.target = target;

    View view;
    target.etGroupUserSearch = Utils.findRequiredViewAsType(source, R.id.et_group_user_search, "field 'etGroupUserSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onDeleteSearchClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    view7f090223 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before it calls the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteSearchClick();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_group_members, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GroupMemberDelActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etGroupUserSearch = null;
    target.ivDelete = null;
    target.recyclerView = null;

    // The listener is cleared so that the view stops referring to the activity.
    view7f090223.setOnClickListener(null);
    view7f090223 = null;
  }
}
