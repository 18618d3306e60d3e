/*
 * Inflates include_audio_touch_layout_green and binds its ImageButton and a TextView under a
 * LinearLayout root. inflate delegates to bind, which looks up ibtn_audio_record and then tv_time.
 * bind builds the holder only if both exist; otherwise it throws with the first missing field's
 * name.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class IncludeAudioTouchLayoutGreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibtnAudioRecord;

  @NonNull
  public final TextView tvTime;

  private IncludeAudioTouchLayoutGreenBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibtnAudioRecord, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ibtnAudioRecord = ibtnAudioRecord;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAudioTouchLayoutGreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAudioTouchLayoutGreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root for bind while still using parent
    // to build layout params. The addView below is where attachment happens and where a non-null
    // parent is required.
    View root = inflater.inflate(R.layout.include_audio_touch_layout_green, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAudioTouchLayoutGreenBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by name.
    int id;
    String missingId;
    missingId: {
      id = R.id.ibtn_audio_record;
      missingId = "ibtnAudioRecord";
      // findViewById takes ImageButton as its type from the assignment, so a view with this ID of
      // another class throws ClassCastException here rather than taking the missing-view path.
      ImageButton ibtnAudioRecord = rootView.findViewById(id);
      if (ibtnAudioRecord == null) {
        break missingId;
      }

      id = R.id.tv_time;
      missingId = "tvTime";
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new IncludeAudioTouchLayoutGreenBinding((LinearLayout) rootView, ibtnAudioRecord,
          tvTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
