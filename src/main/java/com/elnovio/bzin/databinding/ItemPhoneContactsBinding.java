/*
 * Binds the item_phone_contacts layout to typed fields so callers reach its eight child views
 * without repeated lookups. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up each child by resource ID in field order, and either throws on the first absent one or
 * calls the private constructor. Every field is final and set once, so a binding stays tied to the
 * tree it was built from, and getRoot returns that tree's top LinearLayout.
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

import com.elnovio.baselib.widget.HeadView;
import com.elnovio.bzin.R;

public final class ItemPhoneContactsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout llBizinContent;

  @NonNull
  public final TextView phoneContactsBizinName;

  @NonNull
  public final TextView phoneContactsBtn;

  @NonNull
  public final TextView phoneContactsCellphone;

  @NonNull
  public final HeadView phoneContactsHeadView;

  @NonNull
  public final TextView phoneContactsIndex;

  @NonNull
  public final TextView phoneContactsName;

  /**
   * Private, so bind is the only way to get an instance, and it stores views that bind has already
   * found to be non-null.
   */
  private ItemPhoneContactsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull LinearLayout llBizinContent, @NonNull TextView phoneContactsBizinName,
      @NonNull TextView phoneContactsBtn, @NonNull TextView phoneContactsCellphone,
      @NonNull HeadView phoneContactsHeadView, @NonNull TextView phoneContactsIndex,
      @NonNull TextView phoneContactsName) {
    this.rootView = rootView;
    this.content = content;
    this.llBizinContent = llBizinContent;
    this.phoneContactsBizinName = phoneContactsBizinName;
    this.phoneContactsBtn = phoneContactsBtn;
    this.phoneContactsCellphone = phoneContactsCellphone;
    this.phoneContactsHeadView = phoneContactsHeadView;
    this.phoneContactsIndex = phoneContactsIndex;
    this.phoneContactsName = phoneContactsName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the inflater take layout params from parent while
    // still returning the layout's own top view rather than the parent. Attaching is left to the
    // branch below.
    View root = inflater.inflate(R.layout.item_phone_contacts, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneContactsBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each lookup sets id and missingId first, so a break out of this labeled block leaves
    // missingId naming the field whose view was not found.
    missingId: {
      id = R.id.content;
      missingId = "content";
      // Lookups run in field order and stop at the first null, so a layout lacking both content
      // and phoneContactsName reports only content.
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ll_bizin_content;
      missingId = "llBizinContent";
      LinearLayout llBizinContent = rootView.findViewById(id);
      if (llBizinContent == null) {
        break missingId;
      }

      id = R.id.phone_contacts_bizin_name;
      missingId = "phoneContactsBizinName";
      TextView phoneContactsBizinName = rootView.findViewById(id);
      if (phoneContactsBizinName == null) {
        break missingId;
      }

      id = R.id.phone_contacts_btn;
      missingId = "phoneContactsBtn";
      TextView phoneContactsBtn = rootView.findViewById(id);
      if (phoneContactsBtn == null) {
        break missingId;
      }

      id = R.id.phone_contacts_cellphone;
      missingId = "phoneContactsCellphone";
      TextView phoneContactsCellphone = rootView.findViewById(id);
      if (phoneContactsCellphone == null) {
        break missingId;
      }

      id = R.id.phone_contacts_head_view;
      missingId = "phoneContactsHeadView";
      HeadView phoneContactsHeadView = rootView.findViewById(id);
      if (phoneContactsHeadView == null) {
        break missingId;
      }

      id = R.id.phone_contacts_index;
      missingId = "phoneContactsIndex";
      TextView phoneContactsIndex = rootView.findViewById(id);
      if (phoneContactsIndex == null) {
        break missingId;
      }

      id = R.id.phone_contacts_name;
      missingId = "phoneContactsName";
      TextView phoneContactsName = rootView.findViewById(id);
      if (phoneContactsName == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type fails here with a
      // ClassCastException instead of the exception below.
      return new ItemPhoneContactsBinding((LinearLayout) rootView, content, llBizinContent,
          phoneContactsBizinName, phoneContactsBtn, phoneContactsCellphone, phoneContactsHeadView,
          phoneContactsIndex, phoneContactsName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
