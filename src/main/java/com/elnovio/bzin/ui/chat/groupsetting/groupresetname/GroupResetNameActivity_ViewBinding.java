/*
 * Binds GroupResetNameActivity's name field and clear button with ButterKnife. Debounced taps on
 * the button call onDeleteClick, and unbind nulls both fields and drops the listener, once.
 */
package com.elnovio.bzin.ui.chat.groupsetting.groupresetname;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class GroupResetNameActivity_ViewBinding implements Unbinder {
  private GroupResetNameActivity target;
  /**
   * Kept so unbind can detach the clear button's click listener.
   */
  private View viewIvDelete;

  /**
   * Binds against the window's decor view, so the content view must already be set. Missing views
   * throw instead of returning null.
   */
  public GroupResetNameActivity_ViewBinding(GroupResetNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupResetNameActivity_ViewBinding(final GroupResetNameActivity target, View source) {
    this.target = target;
    // Throws at bind time if et_group_name is missing or is not an EditText.
    target.etGroupName = Utils.findRequiredViewAsType(source, R.id.et_group_name, "field 'etGroupName'", EditText.class);
    // iv_delete is fetched once and serves both as the ivDelete field and as the click source.
    View view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onDeleteClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    this.viewIvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      // Debounced, so a burst of taps calls onDeleteClick once.
      public void doClick(View p0) {
        target.onDeleteClick();
      }
    });
  }

  public void unbind() {
    GroupResetNameActivity target = this.target;
    // A second unbind throws, since the first set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      target.etGroupName = null;
      target.ivDelete = null;
      // Detaching drops the listener's reference to the activity.
      this.viewIvDelete.setOnClickListener(null);
      this.viewIvDelete = null;
    }
  }
}
