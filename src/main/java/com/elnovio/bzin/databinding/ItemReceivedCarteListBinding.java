/*
 * Gives typed access to the ten child views of the item_received_carte_list layout, whose root is
 * a LinearLayout; one child is a HeadView from the base library widget package. The inflate
 * overloads inflate that layout and pass the root to bind. bind finds the children one by one in
 * declaration order and builds the binding only if all are present. Callers then read the public
 * final fields and getRoot instead of searching the tree themselves.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.HeadView;
import com.elnovio.bzin.R;

public final class ItemReceivedCarteListBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot returns it without a cast at the call site; the field main is
   * also a LinearLayout, but it is looked up by id rather than taken from the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final TextView exchange;

  @NonNull
  public final ImageView ivIsReaded;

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

  @NonNull
  public final FrameLayout swipe;

  /**
   * Here tvDelete is a TextView, so bind throws ClassCastException if the view found under
   * tv_delete is of an unrelated class.
   */
  @NonNull
  public final TextView tvDelete;

  private ItemReceivedCarteListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout content, @NonNull TextView exchange, @NonNull ImageView ivIsReaded,
      @NonNull LinearLayout main, @NonNull TextView receivedCarteListCompany,
      @NonNull HeadView receivedCarteListHeadView, @NonNull TextView receivedCarteListName,
      @NonNull TextView receivedCarteListPosition, @NonNull FrameLayout swipe,
      @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.content = content;
    this.exchange = exchange;
    this.ivIsReaded = ivIsReaded;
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
  public static ItemReceivedCarteListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout attributes are not turned into layout params
    // until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceivedCarteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed to false so the inflater returns the layout's own root rather than the
    // parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_received_carte_list, parent, false);
    // A true flag needs a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceivedCarteListBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is not found.
    int id;
    String missingId;
    missingId: {
      id = R.id.content;
      missingId = "content";
      RelativeLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.exchange;
      missingId = "exchange";
      TextView exchange = rootView.findViewById(id);
      if (exchange == null) {
        break missingId;
      }

      id = R.id.iv_is_readed;
      missingId = "ivIsReaded";
      ImageView ivIsReaded = rootView.findViewById(id);
      if (ivIsReaded == null) {
        break missingId;
      }

      id = R.id.main;
      missingId = "main";
      LinearLayout main = rootView.findViewById(id);
      if (main == null) {
        break missingId;
      }

      id = R.id.received_carte_list_company;
      missingId = "receivedCarteListCompany";
      TextView receivedCarteListCompany = rootView.findViewById(id);
      if (receivedCarteListCompany == null) {
        break missingId;
      }

      id = R.id.received_carte_list_head_view;
      missingId = "receivedCarteListHeadView";
      // The HeadView lookup works like the others: a view of another class under this id throws
      // ClassCastException on assignment.
      HeadView receivedCarteListHeadView = rootView.findViewById(id);
      if (receivedCarteListHeadView == null) {
        break missingId;
      }

      id = R.id.received_carte_list_name;
      missingId = "receivedCarteListName";
      TextView receivedCarteListName = rootView.findViewById(id);
      if (receivedCarteListName == null) {
        break missingId;
      }

      id = R.id.received_carte_list_position;
      missingId = "receivedCarteListPosition";
      TextView receivedCarteListPosition = rootView.findViewById(id);
      if (receivedCarteListPosition == null) {
        break missingId;
      }

      id = R.id.swipe;
      missingId = "swipe";
      FrameLayout swipe = rootView.findViewById(id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      missingId = "tvDelete";
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      // The root cast comes last, so a missing child is reported before a wrong root type; a root
      // that is not a LinearLayout throws ClassCastException here.
      return new ItemReceivedCarteListBinding((LinearLayout) rootView, content, exchange,
          ivIsReaded, main, receivedCarteListCompany, receivedCarteListHeadView,
          receivedCarteListName, receivedCarteListPosition, swipe, tvDelete);
    }
    // Names the first absent view by its field name. For example, if every view through
    // received_carte_list_head_view is found but received_carte_list_name is not, the message is
    // "Missing required view with ID: receivedCarteListName".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
