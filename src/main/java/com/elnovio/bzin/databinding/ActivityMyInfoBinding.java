/*
 * Binds the eleven views of the activity_my_info tree: a HeadView, an ImageView, a RelativeLayout,
 * four LinearLayouts including the title container, and four TextViews, under a LinearLayout root.
 * inflate builds the tree and hands its root to bind. bind resolves the views by ID and returns
 * them together, or throws a NullPointerException naming the first one not found. Fields are set
 * once in the private constructor, and getRoot returns the outer LinearLayout.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.HeadView;
import com.elnovio.bzin.R;

public final class ActivityMyInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView imgMyHeadView;

  @NonNull
  public final ImageView mySettingImage1;

  /**
   * The declared type, LinearLayout, must match the element under rl_my_cellphone, or bind throws
   * ClassCastException when assigning it.
   */
  @NonNull
  public final LinearLayout rlMyCellphone;

  @NonNull
  public final RelativeLayout rlMyHead;

  @NonNull
  public final LinearLayout rlMyNickName;

  /**
   * A LinearLayout found by the root_layout ID, kept apart from rootView, which is the view bind
   * received and getRoot returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tvCellphone;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvNickName;

  /**
   * Private, so the only way to get an instance is bind, after all eleven views have been found.
   */
  private ActivityMyInfoBinding(@NonNull LinearLayout rootView, @NonNull HeadView imgMyHeadView,
      @NonNull ImageView mySettingImage1, @NonNull LinearLayout rlMyCellphone,
      @NonNull RelativeLayout rlMyHead, @NonNull LinearLayout rlMyNickName,
      @NonNull LinearLayout rootLayout, @NonNull LinearLayout titleContainer,
      @NonNull TextView tvCellphone, @NonNull TextView tvLogout, @NonNull TextView tvNick,
      @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.imgMyHeadView = imgMyHeadView;
    this.mySettingImage1 = mySettingImage1;
    this.rlMyCellphone = rlMyCellphone;
    this.rlMyHead = rlMyHead;
    this.rlMyNickName = rlMyNickName;
    this.rootLayout = rootLayout;
    this.titleContainer = titleContainer;
    this.tvCellphone = tvCellphone;
    this.tvLogout = tvLogout;
    this.tvNick = tvNick;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters; attaching happens through addView, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    int id;
    String missingId;
    missingId: {
      // If img_my_head_view and my_setting_image1 resolve but rl_my_cellphone does not, the block
      // exits there and the message ends in rlMyCellphone. The other eight views are never
      // searched.
      id = R.id.img_my_head_view;
      missingId = "imgMyHeadView";
      HeadView imgMyHeadView = rootView.findViewById(id);
      if (imgMyHeadView == null) {
        break missingId;
      }

      id = R.id.my_setting_image1;
      missingId = "mySettingImage1";
      ImageView mySettingImage1 = rootView.findViewById(id);
      if (mySettingImage1 == null) {
        break missingId;
      }

      id = R.id.rl_my_cellphone;
      missingId = "rlMyCellphone";
      LinearLayout rlMyCellphone = rootView.findViewById(id);
      if (rlMyCellphone == null) {
        break missingId;
      }

      id = R.id.rl_my_head;
      missingId = "rlMyHead";
      RelativeLayout rlMyHead = rootView.findViewById(id);
      if (rlMyHead == null) {
        break missingId;
      }

      id = R.id.rl_my_nick_name;
      missingId = "rlMyNickName";
      LinearLayout rlMyNickName = rootView.findViewById(id);
      if (rlMyNickName == null) {
        break missingId;
      }

      id = R.id.root_layout;
      missingId = "rootLayout";
      LinearLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.title_container;
      missingId = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.tv_cellphone;
      missingId = "tvCellphone";
      TextView tvCellphone = rootView.findViewById(id);
      if (tvCellphone == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      missingId = "tvLogout";
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      missingId = "tvNick";
      TextView tvNick = rootView.findViewById(id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      missingId = "tvNickName";
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast requires the layout's top element
      // to be a LinearLayout.
      return new ActivityMyInfoBinding((LinearLayout) rootView, imgMyHeadView, mySettingImage1,
          rlMyCellphone, rlMyHead, rlMyNickName, rootLayout, titleContainer, tvCellphone, tvLogout,
          tvNick, tvNickName);
    }
    // The message carries the field name from missingId, not the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
