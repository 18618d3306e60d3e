/*
 * Binds the item_phonebook_list layout: a LinearLayout root holding a content LinearLayout and
 * four TextViews. It looks up the same resource IDs, in the same order, as
 * ItemPhonebookDetailListBinding, but inflates a different layout file. Inflation feeds bind,
 * which either throws for the first ID it cannot resolve or builds the instance through the
 * private constructor.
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

public final class ItemPhonebookListBinding implements ViewBinding {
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

  private ItemPhonebookListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull TextView phonebookListCompany, @NonNull TextView phonebookListName,
      @NonNull TextView phonebookListPosition, @NonNull TextView tvSendCarte) {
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
  public static ItemPhonebookListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhonebookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the layout's top view. The
    // branch below then adds it to parent only when asked.
    View root = inflater.inflate(R.layout.item_phonebook_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhonebookListBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.content;
      missingId = "content";
      // findViewById checks rootView and all its descendants. A null here ends the block with
      // missingId still set to "content".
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

      // Only reached when all five lookups have succeeded, so every field of the new binding is
      // non-null.
      return new ItemPhonebookListBinding((LinearLayout) rootView, content, phonebookListCompany,
          phonebookListName, phonebookListPosition, tvSendCarte);
    }
    // Builds the message from missingId; for example, a layout without the position TextView
    // produces "Missing required view with ID: phonebookListPosition".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
