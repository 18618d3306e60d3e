/*
 * Looks up the rvMsgList RecyclerView of the fragment_my_leave_msg_list layout once and keeps it,
 * with the LinearLayout root, in final fields. Both inflate overloads end in bind, which either
 * returns the binding or throws NullPointerException naming rvMsgList when that ID is absent.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class FragmentMyLeaveMsgListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMsgList;

  private FragmentMyLeaveMsgListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMsgList) {
    this.rootView = rootView;
    this.rvMsgList = rvMsgList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyLeaveMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root is neither given parent layout
    // params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyLeaveMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_leave_msg_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyLeaveMsgListBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.rv_msg_list;
      missingId = "rvMsgList";
      RecyclerView rvMsgList = rootView.findViewById(id);
      if (rvMsgList == null) {
        break missingId;
      }

      // Getting here means the list was found. A root that is not a LinearLayout fails this cast
      // with ClassCastException.
      return new FragmentMyLeaveMsgListBinding((LinearLayout) rootView, rvMsgList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
