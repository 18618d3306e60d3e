/*
 * Binds the org_list_item layout, rooted in a LinearLayout, to eight typed child references,
 * including a plain View divider and a RoundedImageView from the shared base library. The inflate
 * overloads produce the tree and delegate to bind, which finds each child by ID in a fixed order.
 * It returns a binding only when all eight are present, and otherwise throws a
 * NullPointerException naming the first missing field.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.roundedimageview.RoundedImageView;
import com.elnovio.bzin.R;

public final class OrgListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class placed under the divider ID passes bind; only its
   * presence is checked.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iconPhotoFlag;

  @NonNull
  public final FrameLayout iconPhotoLayout;

  /**
   * Requires the view under img_head to be a RoundedImageView or subclass, otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView imgHead;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final ImageView msgTip;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView txtLable;

  private OrgListItemBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView iconPhotoFlag, @NonNull FrameLayout iconPhotoLayout,
      @NonNull RoundedImageView imgHead, @NonNull LinearLayout llItem, @NonNull ImageView msgTip,
      @NonNull TextView tvNick, @NonNull TextView txtLable) {
    this.rootView = rootView;
    this.divider = divider;
    this.iconPhotoFlag = iconPhotoFlag;
    this.iconPhotoLayout = iconPhotoLayout;
    this.imgHead = imgHead;
    this.llItem = llItem;
    this.msgTip = msgTip;
    this.tvNick = tvNick;
    this.txtLable = txtLable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrgListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout params from the XML are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrgListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params for that parent without
    // adding the view yet.
    View root = inflater.inflate(R.layout.org_list_item, parent, false);
    // attachToParent true with a null parent fails at addView; callers that attach must pass a
    // real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrgListItemBinding bind(@NonNull View rootView) {
    int id;
    String missingField;
    // A break from any failed lookup jumps past the return to the throw; the checks run in
    // declaration order, so with both msgTip and tvNick absent, the message names msgTip.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        missingField = "divider";
        break missingId;
      }

      id = R.id.icon_photo_flag;
      ImageView iconPhotoFlag = rootView.findViewById(id);
      if (iconPhotoFlag == null) {
        missingField = "iconPhotoFlag";
        break missingId;
      }

      id = R.id.icon_photo_layout;
      FrameLayout iconPhotoLayout = rootView.findViewById(id);
      if (iconPhotoLayout == null) {
        missingField = "iconPhotoLayout";
        break missingId;
      }

      id = R.id.img_head;
      RoundedImageView imgHead = rootView.findViewById(id);
      if (imgHead == null) {
        missingField = "imgHead";
        break missingId;
      }

      id = R.id.ll_item;
      // findViewById also checks the view it is called on, so llItem would be the root itself if
      // the root carried ll_item; otherwise it is a descendant.
      LinearLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        missingField = "llItem";
        break missingId;
      }

      id = R.id.msg_tip;
      ImageView msgTip = rootView.findViewById(id);
      if (msgTip == null) {
        missingField = "msgTip";
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = rootView.findViewById(id);
      if (tvNick == null) {
        missingField = "tvNick";
        break missingId;
      }

      id = R.id.txt_lable;
      TextView txtLable = rootView.findViewById(id);
      if (txtLable == null) {
        missingField = "txtLable";
        break missingId;
      }

      // Runs only after all eight lookups succeed; the root must be a LinearLayout for this cast
      // to pass.
      return new OrgListItemBinding((LinearLayout) rootView, divider, iconPhotoFlag, iconPhotoLayout,
          imgHead, llItem, msgTip, tvNick, txtLable);
    }
    // missingField is set on every path that reaches this line, so the message always ends with a
    // field name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingField));
  }
}
