/*
 * Binds the meet_phonebook_footer layout to three TextView fields, tvCloudMore, tvCloudNumber and
 * tvOnsitMore, under a LinearLayout root. The inflate methods build the view and hand it to bind.
 * bind looks up the three IDs in order and either returns a binding holding all of them or throws,
 * naming the first one not found.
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

public final class MeetPhonebookFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCloudMore;

  @NonNull
  public final TextView tvCloudNumber;

  @NonNull
  public final TextView tvOnsitMore;

  private MeetPhonebookFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCloudMore,
      @NonNull TextView tvCloudNumber, @NonNull TextView tvOnsitMore) {
    this.rootView = rootView;
    this.tvCloudMore = tvCloudMore;
    this.tvCloudNumber = tvCloudNumber;
    this.tvOnsitMore = tvOnsitMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetPhonebookFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetPhonebookFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; when attachToParent is true the view is added
    // with parent.addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.meet_phonebook_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetPhonebookFooterBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    String missingId;
    // Example: if tv_cloud_number is absent, tvCloudMore is found and missingId becomes
    // "tvCloudNumber". tv_onsit_more is never looked up, and the exception names tvCloudNumber.
    missingId: {
      missingId = "tvCloudMore";
      TextView tvCloudMore = rootView.findViewById(R.id.tv_cloud_more);
      if (tvCloudMore == null) {
        break missingId;
      }

      missingId = "tvCloudNumber";
      TextView tvCloudNumber = rootView.findViewById(R.id.tv_cloud_number);
      if (tvCloudNumber == null) {
        break missingId;
      }

      missingId = "tvOnsitMore";
      TextView tvOnsitMore = rootView.findViewById(R.id.tv_onsit_more);
      if (tvOnsitMore == null) {
        break missingId;
      }

      return new MeetPhonebookFooterBinding((LinearLayout) rootView, tvCloudMore, tvCloudNumber,
          tvOnsitMore);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
