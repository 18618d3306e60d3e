/*
 * Gives typed access to the pop_chat_add layout: a LinearLayout root with three LinearLayout
 * children. The inflate overloads create the tree and delegate to bind. bind resolves each child
 * by ID once, in a fixed order, and either returns a binding with every field set or throws naming
 * the first field it could not find.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class PopChatAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llChatScan;

  @NonNull
  public final LinearLayout llCreateGroup;

  @NonNull
  public final LinearLayout llMyGroups;

  private PopChatAddBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llChatScan,
      @NonNull LinearLayout llCreateGroup, @NonNull LinearLayout llMyGroups) {
    this.rootView = rootView;
    this.llChatScan = llChatScan;
    this.llCreateGroup = llCreateGroup;
    this.llMyGroups = llMyGroups;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopChatAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopChatAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params from that
    // parent, and addView then attaches it only on request; a null parent with attachToParent true
    // fails in addView.
    View root = inflater.inflate(R.layout.pop_chat_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopChatAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    String missingId;
    // The labeled block lets each failed lookup jump straight to the throw with its field name.
    // For example, if ll_create_group and ll_my_groups are both missing, llChatScan is found, the
    // next lookup breaks, and the message names llCreateGroup only.
    missingId: {
      LinearLayout llChatScan = rootView.findViewById(R.id.ll_chat_scan);
      if (llChatScan == null) {
        missingId = "llChatScan";
        break missingId;
      }
      LinearLayout llCreateGroup = rootView.findViewById(R.id.ll_create_group);
      if (llCreateGroup == null) {
        missingId = "llCreateGroup";
        break missingId;
      }
      LinearLayout llMyGroups = rootView.findViewById(R.id.ll_my_groups);
      if (llMyGroups == null) {
        missingId = "llMyGroups";
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new PopChatAddBinding((LinearLayout) rootView, llChatScan, llCreateGroup, llMyGroups);
    }
    // The message carries the field name rather than the resource name, for example "Missing
    // required view with ID: llMyGroups".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
