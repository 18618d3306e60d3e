/*
 * Binds the activity_my_card_pkg_details_layout layout to typed fields. inflate builds the tree
 * and passes it to bind, which looks up ten children by ID in declaration order. If all are found,
 * bind stores them with the LinearLayout root through the private constructor. If one is missing,
 * bind stops there and throws, so callers never see a binding with null fields. The fields are
 * final and set once.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

import support.background.extension.ExtendTextView;

public final class ActivityMyCardPkgDetailsLayoutBinding implements ViewBinding {
  /**
   * This is the layout root. bind casts it to LinearLayout, so the root element of the layout has
   * to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addr;

  @NonNull
  public final LinearLayout linType;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final TextView qrExplain;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleContainer;

  /**
   * tvSub is typed as support.background.extension.ExtendTextView. The element with ID tv_sub must
   * be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ExtendTextView tvSub;

  @NonNull
  public final TextView tvType;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field is non-null for
   * the binding's whole life.
   */
  private ActivityMyCardPkgDetailsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addr, @NonNull LinearLayout linType, @NonNull TextView name,
      @NonNull ImageView qrCode, @NonNull TextView qrExplain, @NonNull TextView time,
      @NonNull TextView title, @NonNull LinearLayout titleContainer,
      @NonNull ExtendTextView tvSub, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.addr = addr;
    this.linType = linType;
    this.name = name;
    this.qrCode = qrCode;
    this.qrExplain = qrExplain;
    this.time = time;
    this.title = title;
    this.titleContainer = titleContainer;
    this.tvSub = tvSub;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCardPkgDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCardPkgDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the inflated view, while the parent still
    // supplies LayoutParams. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_my_card_pkg_details_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with null this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCardPkgDetailsLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String missingView;
    // A failed lookup jumps past the return straight to the throw. The id local is set at each
    // step but only missingView is used in the message.
    missingId: {
      id = R.id.addr;
      missingView = "addr";
      // Like every lookup below, this one searches rootView and its descendants. The typed
      // assignment throws ClassCastException if the found view is not the declared type.
      TextView addr = rootView.findViewById(id);
      if (addr == null) {
        break missingId;
      }

      id = R.id.lin_type;
      missingView = "linType";
      LinearLayout linType = rootView.findViewById(id);
      if (linType == null) {
        break missingId;
      }

      id = R.id.name;
      missingView = "name";
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.qr_code;
      missingView = "qrCode";
      ImageView qrCode = rootView.findViewById(id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.qr_explain;
      missingView = "qrExplain";
      TextView qrExplain = rootView.findViewById(id);
      if (qrExplain == null) {
        break missingId;
      }

      id = R.id.time;
      missingView = "time";
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      missingView = "title";
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_container;
      missingView = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      missingView = "tvSub";
      ExtendTextView tvSub = rootView.findViewById(id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.tv_type;
      missingView = "tvType";
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The root cast can still throw ClassCastException when the layout's top element is not a
      // LinearLayout.
      return new ActivityMyCardPkgDetailsLayoutBinding((LinearLayout) rootView, addr, linType, name,
          qrCode, qrExplain, time, title, titleContainer, tvSub, tvType);
    }
    // If name is the first missing view, for example, the message ends in "name", and the lookups
    // from qr_code onward are not tried.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
