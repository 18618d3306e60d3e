/*
 * Binds the include_audio_record_panel2 resource, a LinearLayout tree for a recording panel with a
 * delete icon, an indicator layout, a time text, a cancel text and a VoiceWaveView. The inflate
 * overloads inflate without letting the inflater attach the tree, attach it only when asked, and
 * hand it to bind. bind finds the six children in a fixed order and throws for the first one that
 * is absent. It builds the binding only when all six are found.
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
import com.elnovio.baselib.widget.VoiceWaveView;

public final class IncludeAudioRecordPanel2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout frameAudioRec;

  @NonNull
  public final ImageView recordDel;

  @NonNull
  public final LinearLayout recordIndicator;

  @NonNull
  public final TextView tvAudioRecordTime;

  @NonNull
  public final TextView txtCacel;

  /**
   * Holds the VoiceWaveView from com.elnovio.baselib.widget that is found under R.id.vwv; the
   * lookup casts to that class, so a different view type at that ID throws a ClassCastException.
   */
  @NonNull
  public final VoiceWaveView vwv;

  private IncludeAudioRecordPanel2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout frameAudioRec, @NonNull ImageView recordDel,
      @NonNull LinearLayout recordIndicator, @NonNull TextView tvAudioRecordTime,
      @NonNull TextView txtCacel, @NonNull VoiceWaveView vwv) {
    this.rootView = rootView;
    this.frameAudioRec = frameAudioRec;
    this.recordDel = recordDel;
    this.recordIndicator = recordIndicator;
    this.tvAudioRecordTime = tvAudioRecordTime;
    this.txtCacel = txtCacel;
    this.vwv = vwv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAudioRecordPanel2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAudioRecordPanel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout parameters,
    // and the tree is attached only below.
    View root = inflater.inflate(R.layout.include_audio_record_panel2, parent, false);
    if (attachToParent) {
      // This line throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAudioRecordPanel2Binding bind(@NonNull View rootView) {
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

      missingId = "tvAudioRecordTime";
      TextView tvAudioRecordTime = rootView.findViewById(R.id.tv_audio_record_time);
      if (tvAudioRecordTime == null) {
        break missingId;
      }

      missingId = "txtCacel";
      // The ID and the field keep the spelling txt_cacel and txtCacel; the layout must use that
      // exact ID, or the lookup returns null and bind throws.
      TextView txtCacel = rootView.findViewById(R.id.txt_cacel);
      if (txtCacel == null) {
        break missingId;
      }

      missingId = "vwv";
      VoiceWaveView vwv = rootView.findViewById(R.id.vwv);
      if (vwv == null) {
        break missingId;
      }

      // Reached only after all six lookups are non-null; the root must be a LinearLayout for the
      // cast to succeed.
      return new IncludeAudioRecordPanel2Binding((LinearLayout) rootView, frameAudioRec, recordDel,
          recordIndicator, tvAudioRecordTime, txtCacel, vwv);
    }
    // The order of the lookups above decides which field is named; with recordDel and vwv both
    // absent, the message names "recordDel".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
