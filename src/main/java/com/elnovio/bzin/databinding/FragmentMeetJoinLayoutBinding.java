/*
 * Maps the fragment_meet_join_layout tree onto typed fields: a root LinearLayout, a
 * RoundedImageView and five TextView fields. inflate creates the tree and passes its root to bind.
 * bind resolves the six children by ID in field order and throws on the first absent one, so
 * callers of either path get a binding with no null views.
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

import com.elnovio.baselib.widget.roundedimageview.RoundedImageView;
import com.elnovio.bzin.R;

public final class FragmentMeetJoinLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final RoundedImageView meetImage;

  @NonNull
  public final TextView meetTitle;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView zhiwei;

  /**
   * Private; bind calls it only after every lookup has returned non-null.
   */
  private FragmentMeetJoinLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView companyName, @NonNull RoundedImageView meetImage,
      @NonNull TextView meetTitle, @NonNull TextView name, @NonNull TextView phone,
      @NonNull TextView zhiwei) {
    this.rootView = rootView;
    this.companyName = companyName;
    this.meetImage = meetImage;
    this.meetTitle = meetTitle;
    this.name = name;
    this.phone = phone;
    this.zhiwei = zhiwei;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeetJoinLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeetJoinLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the inflated root itself, which bind must receive. parent, if
    // given, only supplies layout params until addView attaches the root.
    View root = inflater.inflate(R.layout.fragment_meet_join_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeetJoinLayoutBinding bind(@NonNull View rootView) {
    // missingId holds the field name of the view currently being looked up
    String missingId;
    // missingId changes before each findViewById, so after a break it holds the name of the lookup
    // that failed and no later lookups run.
    missingId: {
      missingId = "companyName";
      TextView companyName = rootView.findViewById(R.id.company_name);
      if (companyName == null) {
        break missingId;
      }

      missingId = "meetImage";
      RoundedImageView meetImage = rootView.findViewById(R.id.meet_image);
      if (meetImage == null) {
        break missingId;
      }

      missingId = "meetTitle";
      TextView meetTitle = rootView.findViewById(R.id.meet_title);
      if (meetTitle == null) {
        break missingId;
      }

      missingId = "name";
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      missingId = "phone";
      TextView phone = rootView.findViewById(R.id.phone);
      if (phone == null) {
        break missingId;
      }

      missingId = "zhiwei";
      TextView zhiwei = rootView.findViewById(R.id.zhiwei);
      if (zhiwei == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new FragmentMeetJoinLayoutBinding((LinearLayout) rootView, companyName, meetImage,
          meetTitle, name, phone, zhiwei);
    }
    // For example, when company_name and meet_image resolve but meet_title does not, the message
    // ends with meetTitle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
