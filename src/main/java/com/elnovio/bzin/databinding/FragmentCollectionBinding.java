/*
 * Keeps typed references to the views of the fragment_collection layout. Both inflate overloads
 * build the view tree and pass its root to bind, which can also be called on a tree inflated
 * elsewhere. bind looks up five required views by ID in a fixed order and throws on the first one
 * absent, so every field of a returned object is non-null and fixed for its life.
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

public final class FragmentCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clearAllBtn;

  @NonNull
  public final TextView deleteBtn;

  @NonNull
  public final LinearLayout llChoseOperate;

  @NonNull
  public final RecyclerView rvCollectionList;

  @NonNull
  public final SwipeRefreshLayout srlCollectionList;

  private FragmentCollectionBinding(@NonNull LinearLayout rootView, @NonNull TextView clearAllBtn,
      @NonNull TextView deleteBtn, @NonNull LinearLayout llChoseOperate,
      @NonNull RecyclerView rvCollectionList, @NonNull SwipeRefreshLayout srlCollectionList) {
    this.rootView = rootView;
    this.clearAllBtn = clearAllBtn;
    this.deleteBtn = deleteBtn;
    this.llChoseOperate = llChoseOperate;
    this.rvCollectionList = rvCollectionList;
    this.srlCollectionList = srlCollectionList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false even when attaching makes inflate return the layout's own root, not
    // parent, which bind needs. parent still supplies the root's layout params, and it must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionBinding bind(@NonNull View rootView) {
    // missingId holds the field name of the view currently being looked up
    String missingId;
    // Each failed lookup breaks out of this labeled block to the throw below with missingId still
    // naming that view, so only the first missing view is reported.
    missingId: {
      missingId = "clearAllBtn";
      TextView clearAllBtn = rootView.findViewById(R.id.clear_all_btn);
      if (clearAllBtn == null) {
        break missingId;
      }

      missingId = "deleteBtn";
      TextView deleteBtn = rootView.findViewById(R.id.delete_btn);
      if (deleteBtn == null) {
        break missingId;
      }

      missingId = "llChoseOperate";
      LinearLayout llChoseOperate = rootView.findViewById(R.id.ll_chose_operate);
      if (llChoseOperate == null) {
        break missingId;
      }

      missingId = "rvCollectionList";
      RecyclerView rvCollectionList = rootView.findViewById(R.id.rv_collection_list);
      if (rvCollectionList == null) {
        break missingId;
      }

      missingId = "srlCollectionList";
      SwipeRefreshLayout srlCollectionList = rootView.findViewById(R.id.srl_collection_list);
      if (srlCollectionList == null) {
        break missingId;
      }

      return new FragmentCollectionBinding((LinearLayout) rootView, clearAllBtn, deleteBtn,
          llChoseOperate, rvCollectionList, srlCollectionList);
    }
    // Example: if clear_all_btn is found but delete_btn is not, the message ends with the field
    // name deleteBtn.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
