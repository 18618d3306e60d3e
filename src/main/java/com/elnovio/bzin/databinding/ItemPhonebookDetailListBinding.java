/*
 * Binds the item_phonebook_detail_list layout to a LinearLayout root and five named children: one
 * container and four TextViews. The inflate overloads create the tree and defer to bind. bind
 * finds every child by resource ID and throws, naming the first missing field, or else passes all
 * of them to the private constructor. getRoot hands back the root that was bound.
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

public final class ItemPhonebookDetailListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView phonebookListCompany;

  @NonNull
  public final TextView phonebookListName;

  @NonNull
  public final TextView phonebookListPosition;

  @NonNull
  public final TextView tvSendCarte;

  private ItemPhonebookDetailListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull TextView phonebookListCompany,
      @NonNull TextView phonebookListName, @NonNull TextView phonebookListPosition,
      @NonNull TextView tvSendCarte) {
    this.rootView = rootView;
    this.content = content;
    this.phonebookListCompany = phonebookListCompany;
    this.phonebookListName = phonebookListName;
    this.phonebookListPosition = phonebookListPosition;
    this.tvSendCarte = tvSendCarte;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhonebookDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root comes back detached and without
    // layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhonebookDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true, the root is added to parent
    // explicitly, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_phonebook_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhonebookDetailListBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Setting missingId before every findViewById is what lets the throw after the block report
    // which view was absent.
    missingId: {
      id = R.id.content;
      missingId = "content";
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.phonebook_list_company;
      missingId = "phonebookListCompany";
      TextView phonebookListCompany = rootView.findViewById(id);
      if (phonebookListCompany == null) {
        break missingId;
      }

      id = R.id.phonebook_list_name;
      missingId = "phonebookListName";
      TextView phonebookListName = rootView.findViewById(id);
      if (phonebookListName == null) {
        break missingId;
      }

      id = R.id.phonebook_list_position;
      missingId = "phonebookListPosition";
      TextView phonebookListPosition = rootView.findViewById(id);
      if (phonebookListPosition == null) {
        break missingId;
      }

      id = R.id.tv_send_carte;
      missingId = "tvSendCarte";
      TextView tvSendCarte = rootView.findViewById(id);
      if (tvSendCarte == null) {
        break missingId;
      }

      // bind does not check the root's own type beforehand, so a root that is not a LinearLayout
      // fails at this cast.
      return new ItemPhonebookDetailListBinding((LinearLayout) rootView, content,
          phonebookListCompany, phonebookListName, phonebookListPosition, tvSendCarte);
    }
    // Reached only through a break. For example, concat yields "Missing required view with ID:
    // tvSendCarte" when that TextView is absent from the tree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
