/*
 * Connects the search activity's view fields and click methods to views in its layout, and
 * disconnects them in unbind.
 */
package com.elnovio.bzin.ui.chat.groupmembers.membersearch;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class GroupMembersSearchActivity_ViewBinding implements Unbinder {
  private GroupMembersSearchActivity target;

  /**
   * Kept so unbind can remove the click listeners it set.
   */
  private View view7f090223;

  private View view7f0904ae;

  public GroupMembersSearchActivity_ViewBinding(GroupMembersSearchActivity target) {
    // Uses the window's decor view as the root to search for the views.
    this(target, target.getWindow().getDecorView());
  }

  public GroupMembersSearchActivity_ViewBinding(final GroupMembersSearchActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_group_members, "field 'recyclerView'", RecyclerView.class);
    target.etGroupUserSearch = Utils.findRequiredViewAsType(source, R.id.et_group_user_search, "field 'etGroupUserSearch'", EditText.class);
    // One lookup serves both the delete icon field and its click handler.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onDeleteSearchClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    view7f090223 = view;
    // Each click is passed through ButterKnife's debouncing listener before reaching the activity
    // method.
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
    GroupMembersSearchActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.etGroupUserSearch = null;
    target.ivDelete = null;

    view7f090223.setOnClickListener(null);
    view7f090223 = null;
    view7f0904ae.setOnClickListener(null);
    view7f0904ae = null;
  }
}
