/*
 * Binds the dialog_layout_pic view tree to an ImageView imgSample and three TextViews: item1,
 * item2 and itemCancel. inflate builds the tree from its resource and passes it to bind. bind
 * resolves the image first and then the three texts, building the binding only when none is
 * missing. A root that is not a LinearLayout fails at the cast.
 */
package com.elnovio.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.R;

public final class DialogLayoutPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSample;

  @NonNull
  public final TextView item1;

  @NonNull
  public final TextView item2;

  @NonNull
  public final TextView itemCancel;

  private DialogLayoutPicBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSample,
      @NonNull TextView item1, @NonNull TextView item2, @NonNull TextView itemCancel) {
    this.rootView = rootView;
    this.imgSample = imgSample;
    this.item1 = item1;
    this.item2 = item2;
    this.itemCancel = itemCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent shape the root's layout params while deferring the
    // addView decision.
    View root = inflater.inflate(R.layout.dialog_layout_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutPicBinding bind(@NonNull View rootView) {
    // Each lookup records its field name; a missing view breaks out to the error below.
    int id;
    String missingId;
    // imgSample is checked first, so a tree lacking both the image and item2 reports imgSample.
    missingId: {
      id = R.id.img_sample;
      missingId = "imgSample";
      ImageView imgSample = rootView.findViewById(id);
      if (imgSample == null) {
        break missingId;
      }

      id = R.id.item1;
      missingId = "item1";
      TextView item1 = rootView.findViewById(id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      missingId = "item2";
      TextView item2 = rootView.findViewById(id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item_cancel;
      missingId = "itemCancel";
      TextView itemCancel = rootView.findViewById(id);
      if (itemCancel == null) {
        break missingId;
      }

      // Fields are assigned once here and stay fixed for the binding's life.
      return new DialogLayoutPicBinding((LinearLayout) rootView, imgSample, item1, item2,
          itemCancel);
    }
    // The field name recorded just before the failed lookup becomes the message suffix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
