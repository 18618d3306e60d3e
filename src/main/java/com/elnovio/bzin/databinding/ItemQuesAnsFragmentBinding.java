/*
 * Binds the item_ques_ans_fragment layout to final fields: a LinearLayout root with three
 * TextViews and a divider view. The inflate overloads build the tree and pass it to bind. bind
 * finds each child by ID and throws, naming the first absent field, before the private constructor
 * can run.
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

public final class ItemQuesAnsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvReplyName;

  @NonNull
  public final TextView tvReplyTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so the lookup succeeds for whatever view class carries the v_divider ID.
   */
  @NonNull
  public final View vDivider;

  private ItemQuesAnsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvReplyName, @NonNull TextView tvReplyTime, @NonNull TextView tvTitle,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.tvReplyName = tvReplyName;
    this.tvReplyTime = tvReplyTime;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuesAnsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuesAnsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the root is inflated unattached and then added explicitly, a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ques_ans_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuesAnsFragmentBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      // Lookups run in the order tvReplyName, tvReplyTime, tvTitle, vDivider. The first null stops
      // the block with missingId holding that name.
      id = R.id.tv_reply_name;
      missingId = "tvReplyName";
      TextView tvReplyName = rootView.findViewById(id);
      if (tvReplyName == null) {
        break missingId;
      }

      id = R.id.tv_reply_time;
      missingId = "tvReplyTime";
      TextView tvReplyTime = rootView.findViewById(id);
      if (tvReplyTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      missingId = "vDivider";
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      return new ItemQuesAnsFragmentBinding((LinearLayout) rootView, tvReplyName, tvReplyTime,
          tvTitle, vDivider);
    }
    // Reached only by a break, so missingId is always set; a missing title gives "Missing required
    // view with ID: tvTitle".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
