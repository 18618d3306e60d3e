/*
 * Holds the ten views of the include_panel_more layout, mostly LinearLayout button containers plus
 * three images, as public fields. Both inflate overloads end in bind, which searches the root for
 * each id in a set order and throws NullPointerException naming the first view it cannot find.
 * When all ten are present it casts the root to LinearLayout and passes everything to the private
 * constructor, so a returned binding never has a null field.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class IncludePanelMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are final and set once by the constructor; getting references to a different view tree
   * means calling bind again on that tree's root.
   */
  @NonNull
  public final LinearLayout exportChat;

  @NonNull
  public final LinearLayout ibtnCamera;

  @NonNull
  public final LinearLayout ibtnLocation;

  @NonNull
  public final LinearLayout ibtnPicture;

  @NonNull
  public final LinearLayout ibtnVcamera;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout lineMore;

  @NonNull
  public final LinearLayout sendFileLayout;

  /**
   * Private, with arguments in the same order bind passes them; changing the order here requires
   * changing the call in bind.
   */
  private IncludePanelMoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout exportChat, @NonNull LinearLayout ibtnCamera,
      @NonNull LinearLayout ibtnLocation, @NonNull LinearLayout ibtnPicture,
      @NonNull LinearLayout ibtnVcamera, @NonNull ImageView imageView,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull LinearLayout lineMore,
      @NonNull LinearLayout sendFileLayout) {
    this.rootView = rootView;
    this.exportChat = exportChat;
    this.ibtnCamera = ibtnCamera;
    this.ibtnLocation = ibtnLocation;
    this.ibtnPicture = ibtnPicture;
    this.ibtnVcamera = ibtnVcamera;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.lineMore = lineMore;
    this.sendFileLayout = sendFileLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePanelMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePanelMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives this layout's root even when a parent is supplied; the
    // parent only provides layout params.
    View root = inflater.inflate(R.layout.include_panel_more, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePanelMoreBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups run top to bottom, and the first null breaks out with id and missingId still holding
    // that view's values. For example, with the first five containers found and imageView missing,
    // the message is "Missing required view with ID: imageView" and the later four are never
    // searched.
    missingId: {
      id = R.id.export_chat;
      missingId = "exportChat";
      LinearLayout exportChat = rootView.findViewById(id);
      if (exportChat == null) {
        break missingId;
      }

      id = R.id.ibtn_camera;
      missingId = "ibtnCamera";
      LinearLayout ibtnCamera = rootView.findViewById(id);
      if (ibtnCamera == null) {
        break missingId;
      }

      id = R.id.ibtn_location;
      missingId = "ibtnLocation";
      LinearLayout ibtnLocation = rootView.findViewById(id);
      if (ibtnLocation == null) {
        break missingId;
      }

      id = R.id.ibtn_picture;
      missingId = "ibtnPicture";
      LinearLayout ibtnPicture = rootView.findViewById(id);
      if (ibtnPicture == null) {
        break missingId;
      }

      id = R.id.ibtn_vcamera;
      missingId = "ibtnVcamera";
      LinearLayout ibtnVcamera = rootView.findViewById(id);
      if (ibtnVcamera == null) {
        break missingId;
      }

      id = R.id.imageView;
      missingId = "imageView";
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      missingId = "imageView2";
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      missingId = "imageView3";
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.line_more;
      missingId = "lineMore";
      LinearLayout lineMore = rootView.findViewById(id);
      if (lineMore == null) {
        break missingId;
      }

      id = R.id.send_file_layout;
      missingId = "sendFileLayout";
      LinearLayout sendFileLayout = rootView.findViewById(id);
      if (sendFileLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new IncludePanelMoreBinding((LinearLayout) rootView, exportChat, ibtnCamera,
          ibtnLocation, ibtnPicture, ibtnVcamera, imageView, imageView2, imageView3, lineMore,
          sendFileLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
