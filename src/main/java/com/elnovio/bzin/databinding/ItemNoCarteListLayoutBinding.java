/*
 * Binds the item_no_carte_list_layout tree, whose root is a LinearLayout, to nine typed child
 * views. Both inflate overloads produce the root and pass it to bind, and bind can also wrap a
 * tree inflated elsewhere. Lookups run in field order. The first ID that findViewById cannot
 * resolve ends the search with a NullPointerException naming that field.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.HeadView;
import com.elnovio.bzin.R;

public final class ItemNoCarteListLayoutBinding implements ViewBinding {
  /**
   * The view given to bind; getRoot returns this exact object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accept;

  @NonNull
  public final RelativeLayout content;

  /**
   * Found by ID under the root; findViewById also checks the view it is called on, so if the root
   * carried the main ID it would be returned here.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView receivedCarteListCompany;

  @NonNull
  public final HeadView receivedCarteListHeadView;

  @NonNull
  public final TextView receivedCarteListName;

  @NonNull
  public final TextView receivedCarteListPosition;

  /**
   * Typed as FrameLayout, so any FrameLayout subclass under the swipe ID also passes the cast in
   * bind.
   */
  @NonNull
  public final FrameLayout swipe;

  @NonNull
  public final TextView tvDelete;

  private ItemNoCarteListLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView accept,
      @NonNull RelativeLayout content, @NonNull LinearLayout main,
      @NonNull TextView receivedCarteListCompany, @NonNull HeadView receivedCarteListHeadView,
      @NonNull TextView receivedCarteListName, @NonNull TextView receivedCarteListPosition,
      @NonNull FrameLayout swipe, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.accept = accept;
    this.content = content;
    this.main = main;
    this.receivedCarteListCompany = receivedCarteListCompany;
    this.receivedCarteListHeadView = receivedCarteListHeadView;
    this.receivedCarteListName = receivedCarteListName;
    this.receivedCarteListPosition = receivedCarteListPosition;
    this.swipe = swipe;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoCarteListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoCarteListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the new root rather than the parent; a
    // non-null parent only supplies layout params here.
    View root = inflater.inflate(R.layout.item_no_carte_list_layout, parent, false);
    // parent must not be null on this branch, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoCarteListLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup, so at a break it names the view that was not found.
    String missingId;
    missingId: {
      missingId = "accept";
      TextView accept = (TextView) rootView.findViewById(R.id.accept);
      if (accept == null) {
        break missingId;
      }

      missingId = "content";
      RelativeLayout content = (RelativeLayout) rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      missingId = "main";
      LinearLayout main = (LinearLayout) rootView.findViewById(R.id.main);
      if (main == null) {
        break missingId;
      }

      missingId = "receivedCarteListCompany";
      TextView receivedCarteListCompany =
          (TextView) rootView.findViewById(R.id.received_carte_list_company);
      if (receivedCarteListCompany == null) {
        break missingId;
      }

      missingId = "receivedCarteListHeadView";
      HeadView receivedCarteListHeadView =
          (HeadView) rootView.findViewById(R.id.received_carte_list_head_view);
      if (receivedCarteListHeadView == null) {
        break missingId;
      }

      missingId = "receivedCarteListName";
      TextView receivedCarteListName =
          (TextView) rootView.findViewById(R.id.received_carte_list_name);
      if (receivedCarteListName == null) {
        break missingId;
      }

      missingId = "receivedCarteListPosition";
      TextView receivedCarteListPosition =
          (TextView) rootView.findViewById(R.id.received_carte_list_position);
      if (receivedCarteListPosition == null) {
        break missingId;
      }

      missingId = "swipe";
      FrameLayout swipe = (FrameLayout) rootView.findViewById(R.id.swipe);
      if (swipe == null) {
        break missingId;
      }

      missingId = "tvDelete";
      TextView tvDelete = (TextView) rootView.findViewById(R.id.tv_delete);
      if (tvDelete == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemNoCarteListLayoutBinding((LinearLayout) rootView, accept, content, main,
          receivedCarteListCompany, receivedCarteListHeadView, receivedCarteListName,
          receivedCarteListPosition, swipe, tvDelete);
    }
    // If received_carte_list_head_view is absent, the four lookups before it succeed and the
    // message ends with receivedCarteListHeadView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
