/*
 * Binds the include_audio_record_panel resource, a LinearLayout tree for a recording panel whose
 * volume level is shown by a recordVolume layout holding four numbered image views. It also binds
 * a delete icon, an indicator layout and a cancel text. The inflate overloads inflate the resource
 * without letting the inflater attach it and hand the tree to bind. bind checks the nine children
 * one by one and builds the binding only when every lookup succeeds. It shares the
 * frame_audio_rec, record_del, record_indicator and txt_cacel IDs with the panel2 binding, but has
 * no time text and no wave view.
 */
package com.elnovio.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.R;

public final class IncludeAudioRecordPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout frameAudioRec;

  @NonNull
  public final ImageView recordDel;

  @NonNull
  public final LinearLayout recordIndicator;

  /**
   * Found by its own ID like the four image views; bind does not check that those views are
   * children of this layout.
   */
  @NonNull
  public final LinearLayout recordVolume;

  /**
   * The four volume fields are separate lookups; nothing here keeps them in a list, so code that
   * steps through the levels must name each field.
   */
  @NonNull
  public final ImageView recordVolume1;

  @NonNull
  public final ImageView recordVolume2;

  @NonNull
  public final ImageView recordVolume3;

  @NonNull
  public final ImageView recordVolume4;

  @NonNull
  public final TextView txtCacel;

  private IncludeAudioRecordPanelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout frameAudioRec, @NonNull ImageView recordDel,
      @NonNull LinearLayout recordIndicator, @NonNull LinearLayout recordVolume,
      @NonNull ImageView recordVolume1, @NonNull ImageView recordVolume2,
      @NonNull ImageView recordVolume3, @NonNull ImageView recordVolume4,
      @NonNull TextView txtCacel) {
    this.rootView = rootView;
    this.frameAudioRec = frameAudioRec;
    this.recordDel = recordDel;
    this.recordIndicator = recordIndicator;
    this.recordVolume = recordVolume;
    this.recordVolume1 = recordVolume1;
    this.recordVolume2 = recordVolume2;
    this.recordVolume3 = recordVolume3;
    this.recordVolume4 = recordVolume4;
    this.txtCacel = txtCacel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAudioRecordPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout parameters are not built from any container, and the new
    // tree is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAudioRecordPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; when attachToParent is true, the addView below
    // attaches the tree. That call throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.include_audio_record_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAudioRecordPanelBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is named in the exception.
    String missingId;
    missingId: {
      missingId = "frameAudioRec";
      LinearLayout frameAudioRec = rootView.findViewById(R.id.frame_audio_rec);
      if (frameAudioRec == null) {
        break missingId;
      }

      missingId = "recordDel";
      ImageView recordDel = rootView.findViewById(R.id.record_del);
      if (recordDel == null) {
        break missingId;
      }

      missingId = "recordIndicator";
      LinearLayout recordIndicator = rootView.findViewById(R.id.record_indicator);
      if (recordIndicator == null) {
        break missingId;
      }

      missingId = "recordVolume";
      LinearLayout recordVolume = rootView.findViewById(R.id.record_volume);
      if (recordVolume == null) {
        break missingId;
      }

      missingId = "recordVolume1";
      // Each of the four volume lookups has its own check, so a layout with only three volume
      // images fails here or later with the name of the first missing one, for example
      // "recordVolume4".
      ImageView recordVolume1 = rootView.findViewById(R.id.record_volume1);
      if (recordVolume1 == null) {
        break missingId;
      }

      missingId = "recordVolume2";
      ImageView recordVolume2 = rootView.findViewById(R.id.record_volume2);
      if (recordVolume2 == null) {
        break missingId;
      }

      missingId = "recordVolume3";
      ImageView recordVolume3 = rootView.findViewById(R.id.record_volume3);
      if (recordVolume3 == null) {
        break missingId;
      }

      missingId = "recordVolume4";
      ImageView recordVolume4 = rootView.findViewById(R.id.record_volume4);
      if (recordVolume4 == null) {
        break missingId;
      }

      missingId = "txtCacel";
      TextView txtCacel = rootView.findViewById(R.id.txt_cacel);
      if (txtCacel == null) {
        break missingId;
      }

      // The constructor takes the nine children in the same order as the fields. The root cast to
      // LinearLayout runs only after all nine children are found.
      return new IncludeAudioRecordPanelBinding((LinearLayout) rootView, frameAudioRec, recordDel,
          recordIndicator, recordVolume, recordVolume1, recordVolume2, recordVolume3, recordVolume4,
          txtCacel);
    }
    // Only the first missing field is reported; other missing views stay unreported until the
    // layout is corrected and bind is run again.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
