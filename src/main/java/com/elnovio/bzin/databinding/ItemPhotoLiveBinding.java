/*
 * Binds the item_photo_live layout to final fields: a LinearLayout root with nine MyImageView
 * slots and two TextViews. The inflate overloads produce the tree and pass it to bind, which
 * resolves the eleven children one by one and throws on the first absent ID. Otherwise the private
 * constructor stores them. The fields fix the slot count at nine, so a layout with more or fewer
 * image views cannot be bound without changing this class.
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
import com.elnovio.bzin.widgets.MyImageView;

public final class ItemPhotoLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ivPic1 through ivPic9 are separate fields rather than an array, so this binding offers no
   * index-based access to them.
   */
  @NonNull
  public final MyImageView ivPic1;

  @NonNull
  public final MyImageView ivPic2;

  @NonNull
  public final MyImageView ivPic3;

  @NonNull
  public final MyImageView ivPic4;

  @NonNull
  public final MyImageView ivPic5;

  @NonNull
  public final MyImageView ivPic6;

  @NonNull
  public final MyImageView ivPic7;

  @NonNull
  public final MyImageView ivPic8;

  @NonNull
  public final MyImageView ivPic9;

  @NonNull
  public final TextView tvMeetName;

  @NonNull
  public final TextView tvPicMore;

  private ItemPhotoLiveBinding(@NonNull LinearLayout rootView, @NonNull MyImageView ivPic1,
      @NonNull MyImageView ivPic2, @NonNull MyImageView ivPic3, @NonNull MyImageView ivPic4,
      @NonNull MyImageView ivPic5, @NonNull MyImageView ivPic6, @NonNull MyImageView ivPic7,
      @NonNull MyImageView ivPic8, @NonNull MyImageView ivPic9, @NonNull TextView tvMeetName,
      @NonNull TextView tvPicMore) {
    this.rootView = rootView;
    this.ivPic1 = ivPic1;
    this.ivPic2 = ivPic2;
    this.ivPic3 = ivPic3;
    this.ivPic4 = ivPic4;
    this.ivPic5 = ivPic5;
    this.ivPic6 = ivPic6;
    this.ivPic7 = ivPic7;
    this.ivPic8 = ivPic8;
    this.ivPic9 = ivPic9;
    this.tvMeetName = tvMeetName;
    this.tvPicMore = tvPicMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. The root is added to parent below only when attachToParent is
    // true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.item_photo_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoLiveBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Every step updates id and missingId before calling findViewById, so breaking out of this
    // block always leaves the name of the failing lookup.
    missingId: {
      id = R.id.iv_pic1;
      missingId = "ivPic1";
      // Lookups go from ivPic1 to ivPic9, then tvMeetName and tvPicMore. If ivPic3 and tvPicMore
      // were both absent, only ivPic3 would be reported.
      MyImageView ivPic1 = rootView.findViewById(id);
      if (ivPic1 == null) {
        break missingId;
      }

      id = R.id.iv_pic2;
      missingId = "ivPic2";
      MyImageView ivPic2 = rootView.findViewById(id);
      if (ivPic2 == null) {
        break missingId;
      }

      id = R.id.iv_pic3;
      missingId = "ivPic3";
      MyImageView ivPic3 = rootView.findViewById(id);
      if (ivPic3 == null) {
        break missingId;
      }

      id = R.id.iv_pic4;
      missingId = "ivPic4";
      MyImageView ivPic4 = rootView.findViewById(id);
      if (ivPic4 == null) {
        break missingId;
      }

      id = R.id.iv_pic5;
      missingId = "ivPic5";
      MyImageView ivPic5 = rootView.findViewById(id);
      if (ivPic5 == null) {
        break missingId;
      }

      id = R.id.iv_pic6;
      missingId = "ivPic6";
      MyImageView ivPic6 = rootView.findViewById(id);
      if (ivPic6 == null) {
        break missingId;
      }

      id = R.id.iv_pic7;
      missingId = "ivPic7";
      MyImageView ivPic7 = rootView.findViewById(id);
      if (ivPic7 == null) {
        break missingId;
      }

      id = R.id.iv_pic8;
      missingId = "ivPic8";
      MyImageView ivPic8 = rootView.findViewById(id);
      if (ivPic8 == null) {
        break missingId;
      }

      id = R.id.iv_pic9;
      missingId = "ivPic9";
      MyImageView ivPic9 = rootView.findViewById(id);
      if (ivPic9 == null) {
        break missingId;
      }

      id = R.id.tv_meet_name;
      missingId = "tvMeetName";
      TextView tvMeetName = rootView.findViewById(id);
      if (tvMeetName == null) {
        break missingId;
      }

      id = R.id.tv_pic_more;
      missingId = "tvPicMore";
      TextView tvPicMore = rootView.findViewById(id);
      if (tvPicMore == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a root of another type fails here
      // with a ClassCastException.
      return new ItemPhotoLiveBinding((LinearLayout) rootView, ivPic1, ivPic2, ivPic3, ivPic4,
          ivPic5, ivPic6, ivPic7, ivPic8, ivPic9, tvMeetName, tvPicMore);
    }
    // concat appends the field name to the fixed prefix, giving for example "Missing required view
    // with ID: ivPic3".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
