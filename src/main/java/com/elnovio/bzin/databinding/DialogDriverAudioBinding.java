/*
 * Inflates or wraps the dialog_driver_audio layout and keeps its LinearLayout root and eleven
 * child views in final fields. The two inflate overloads differ only in whether a parent is given,
 * and both end in bind. bind finds every child by id and passes them to the private constructor in
 * one call. The object is therefore never half-filled: either all eleven views are non-null, or
 * bind throws and no instance is made.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class DialogDriverAudioBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, only cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout flAudio;

  @NonNull
  public final ImageView imgAudioPlay;

  @NonNull
  public final ImageView imgAudioPlaying;

  @NonNull
  public final ImageView imgAudioStart;

  @NonNull
  public final ImageView imgAudioStop;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvRestart;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTime;

  private DialogDriverAudioBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull FrameLayout flAudio, @NonNull ImageView imgAudioPlay,
      @NonNull ImageView imgAudioPlaying, @NonNull ImageView imgAudioStart,
      @NonNull ImageView imgAudioStop, @NonNull LinearLayout llBottom, @NonNull TextView tvConfirm,
      @NonNull TextView tvRestart, @NonNull TextView tvStart, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.divider = divider;
    this.flAudio = flAudio;
    this.imgAudioPlay = imgAudioPlay;
    this.imgAudioPlaying = imgAudioPlaying;
    this.imgAudioStart = imgAudioStart;
    this.imgAudioStop = imgAudioStop;
    this.llBottom = llBottom;
    this.tvConfirm = tvConfirm;
    this.tvRestart = tvRestart;
    this.tvStart = tvStart;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDriverAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the root is inflated without container layout params and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDriverAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only for layout params, and attaching is left to the addView call
    // below. The inflater is never asked to attach, so the view cannot be added twice.
    View root = inflater.inflate(R.layout.dialog_driver_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDriverAudioBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found
    String missingId;
    // missingId tracks the view being searched for. A break out of this labelled block skips the
    // constructor and reaches the throw with that name; if img_audio_stop is absent, the message
    // ends in imgAudioStop, and the five later views are not looked up.
    missingId: {
      missingId = "divider";
      // Kept as a plain View with no cast, so any view type carrying this id is accepted.
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      missingId = "flAudio";
      FrameLayout flAudio = (FrameLayout) rootView.findViewById(R.id.fl_audio);
      if (flAudio == null) {
        break missingId;
      }

      missingId = "imgAudioPlay";
      ImageView imgAudioPlay = (ImageView) rootView.findViewById(R.id.img_audio_play);
      if (imgAudioPlay == null) {
        break missingId;
      }

      missingId = "imgAudioPlaying";
      ImageView imgAudioPlaying = (ImageView) rootView.findViewById(R.id.img_audio_playing);
      if (imgAudioPlaying == null) {
        break missingId;
      }

      missingId = "imgAudioStart";
      ImageView imgAudioStart = (ImageView) rootView.findViewById(R.id.img_audio_start);
      if (imgAudioStart == null) {
        break missingId;
      }

      missingId = "imgAudioStop";
      ImageView imgAudioStop = (ImageView) rootView.findViewById(R.id.img_audio_stop);
      if (imgAudioStop == null) {
        break missingId;
      }

      missingId = "llBottom";
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(R.id.ll_bottom);
      if (llBottom == null) {
        break missingId;
      }

      missingId = "tvConfirm";
      TextView tvConfirm = (TextView) rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      missingId = "tvRestart";
      TextView tvRestart = (TextView) rootView.findViewById(R.id.tv_restart);
      if (tvRestart == null) {
        break missingId;
      }

      missingId = "tvStart";
      TextView tvStart = (TextView) rootView.findViewById(R.id.tv_start);
      if (tvStart == null) {
        break missingId;
      }

      missingId = "tvTime";
      TextView tvTime = (TextView) rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check; a layout whose top element is another
      // type throws ClassCastException here.
      return new DialogDriverAudioBinding((LinearLayout) rootView, divider, flAudio, imgAudioPlay,
          imgAudioPlaying, imgAudioStart, imgAudioStop, llBottom, tvConfirm, tvRestart, tvStart,
          tvTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
