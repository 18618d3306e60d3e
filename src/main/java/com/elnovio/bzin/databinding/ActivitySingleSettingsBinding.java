/*
 * Gives typed access to the views of the activity_single_settings layout, whose root is a
 * LinearLayout. Each inflate overload inflates the layout and hands its root to bind. bind looks
 * up six child views in a fixed order and wraps them in a binding, or throws naming the first one
 * absent. The two toggle fields use the ToggleButton from com.zcw.togglebutton, not the Android
 * widget of that name.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;
import com.zcw.togglebutton.ToggleButton;

/**
 * A view binding for XML-layout {@code activity_single_settings.xml}.
 */
public final class ActivitySingleSettingsBinding implements ViewBinding {
  /**
   * The view handed to bind; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout complaint;

  @NonNull
  public final ToggleButton tbChatTop;

  @NonNull
  public final ToggleButton tbNobother;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tvChatTop;

  @NonNull
  public final TextView tvClearChatMsgs;

  /**
   * Only bind calls this, once every lookup has returned a view.
   */
  private ActivitySingleSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout complaint, @NonNull ToggleButton tbChatTop,
      @NonNull ToggleButton tbNobother, @NonNull LinearLayout titleContainer,
      @NonNull TextView tvChatTop, @NonNull TextView tvClearChatMsgs) {
    this.rootView = rootView;
    this.complaint = complaint;
    this.tbChatTop = tbChatTop;
    this.tbNobother = tbNobother;
    this.titleContainer = titleContainer;
    this.tvChatTop = tvChatTop;
    this.tvClearChatMsgs = tvClearChatMsgs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent set layout params without adding the root.
    // The following addView attaches it on request, and throws NullPointerException if parent is
    // null.
    View root = inflater.inflate(R.layout.activity_single_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleSettingsBinding bind(@NonNull View rootView) {
    // missingId always names the lookup about to run, so a null result breaks out with that name.
    // Example: if tb_nobother is absent, complaint and tbChatTop are found first and the message
    // ends in "tbNobother".
    String missingId;
    missingId: {
      missingId = "complaint";
      LinearLayout complaint = (LinearLayout) rootView.findViewById(R.id.complaint);
      if (complaint == null) {
        break missingId;
      }

      missingId = "tbChatTop";
      // The cast is to the imported com.zcw.togglebutton ToggleButton, so a view of
      // android.widget.ToggleButton with this id would throw ClassCastException.
      ToggleButton tbChatTop = (ToggleButton) rootView.findViewById(R.id.tb_chat_top);
      if (tbChatTop == null) {
        break missingId;
      }

      missingId = "tbNobother";
      ToggleButton tbNobother = (ToggleButton) rootView.findViewById(R.id.tb_nobother);
      if (tbNobother == null) {
        break missingId;
      }

      missingId = "titleContainer";
      LinearLayout titleContainer = (LinearLayout) rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      missingId = "tvChatTop";
      TextView tvChatTop = (TextView) rootView.findViewById(R.id.tv_chat_top);
      if (tvChatTop == null) {
        break missingId;
      }

      missingId = "tvClearChatMsgs";
      TextView tvClearChatMsgs = (TextView) rootView.findViewById(R.id.tv_clear_chat_msgs);
      if (tvClearChatMsgs == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root must be a LinearLayout.
      return new ActivitySingleSettingsBinding((LinearLayout) rootView, complaint, tbChatTop,
          tbNobother, titleContainer, tvChatTop, tvClearChatMsgs);
    }
    // Only breaks reach this line, and only the first missing view is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
