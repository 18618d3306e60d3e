/*
 * Binds fragment_praise_list: two TextViews, a LinearLayout, a RecyclerView and a
 * SwipeRefreshLayout under a LinearLayout root. Both inflate overloads end in bind, which resolves
 * the five children in declaration order, clearAllBtn through srlPraisedList. It builds the holder
 * only when every lookup succeeded. A missing child aborts with a NullPointerException that names
 * it, so no partly filled binding is returned.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class FragmentPraiseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clearAllBtn;

  @NonNull
  public final TextView deleteBtn;

  @NonNull
  public final LinearLayout llChoseOperate;

  @NonNull
  public final RecyclerView rvPraisedList;

  @NonNull
  public final SwipeRefreshLayout srlPraisedList;

  /**
   * Private and unchecked; bind has already made sure each argument is non-null before calling it.
   */
  private FragmentPraiseListBinding(@NonNull LinearLayout rootView, @NonNull TextView clearAllBtn,
      @NonNull TextView deleteBtn, @NonNull LinearLayout llChoseOperate,
      @NonNull RecyclerView rvPraisedList, @NonNull SwipeRefreshLayout srlPraisedList) {
    this.rootView = rootView;
    this.clearAllBtn = clearAllBtn;
    this.deleteBtn = deleteBtn;
    this.llChoseOperate = llChoseOperate;
    this.rvPraisedList = rvPraisedList;
    this.srlPraisedList = srlPraisedList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPraiseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, so nothing is attached and no parent
    // layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPraiseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_praise_list, parent, false);
    // parent must be non-null here; the @Nullable annotation holds only when attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPraiseListBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by it.
    int id;
    String missingName;
    // Any break leaves id and missingName describing the lookup that failed; the code after the
    // block runs only on a failure.
    missingId: {
      id = R.id.clear_all_btn;
      missingName = "clearAllBtn";
      TextView clearAllBtn = rootView.findViewById(id);
      if (clearAllBtn == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      missingName = "deleteBtn";
      TextView deleteBtn = rootView.findViewById(id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.ll_chose_operate;
      missingName = "llChoseOperate";
      LinearLayout llChoseOperate = rootView.findViewById(id);
      if (llChoseOperate == null) {
        break missingId;
      }

      id = R.id.rv_praised_list;
      missingName = "rvPraisedList";
      RecyclerView rvPraisedList = rootView.findViewById(id);
      if (rvPraisedList == null) {
        break missingId;
      }

      id = R.id.srl_praised_list;
      missingName = "srlPraisedList";
      SwipeRefreshLayout srlPraisedList = rootView.findViewById(id);
      if (srlPraisedList == null) {
        break missingId;
      }

      return new FragmentPraiseListBinding((LinearLayout) rootView, clearAllBtn, deleteBtn,
          llChoseOperate, rvPraisedList, srlPraisedList);
    }
    // With llChoseOperate and srlPraisedList both missing, the lookups stop at the third step and
    // the message ends with "llChoseOperate".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
