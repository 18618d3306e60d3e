/*
 * Binds the tree inflated from R.layout.activity_scanner, whose root is a RelativeLayout, to seven
 * child views, among them a ScannerView from com.zxing. inflate hands the inflated root to bind,
 * which looks up each view in field order and throws NullPointerException with the field name at
 * the first missing one. A successful bind guarantees all seven fields are non-null, so callers
 * can use them without null checks.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;
import com.zxing.ScannerView;

public final class ActivityScannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFlashLamp;

  @NonNull
  public final LinearLayout llWeakLight;

  @NonNull
  public final ScannerView svScan;

  @NonNull
  public final TextView tvMyQr;

  @NonNull
  public final TextView tvWeakLightTips;

  /**
   * Private; bind is the only caller and passes only views it has already checked for null.
   */
  private ActivityScannerBinding(@NonNull RelativeLayout rootView, @NonNull TextView content,
      @NonNull ImageView ivClose, @NonNull ImageView ivFlashLamp,
      @NonNull LinearLayout llWeakLight, @NonNull ScannerView svScan, @NonNull TextView tvMyQr,
      @NonNull TextView tvWeakLightTips) {
    this.rootView = rootView;
    this.content = content;
    this.ivClose = ivClose;
    this.ivFlashLamp = ivFlashLamp;
    this.llWeakLight = llWeakLight;
    this.svScan = svScan;
    this.tvMyQr = tvMyQr;
    this.tvWeakLightTips = tvWeakLightTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the call returns the inflated root itself. Attaching, when
    // requested, happens on the next lines, so bind never receives the parent.
    View root = inflater.inflate(R.layout.activity_scanner, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScannerBinding bind(@NonNull View rootView) {
    // Each step records the field name so the exception names the first missing view.
    int id;
    String missingId;
    missingId: {
      // This is the module's R.id.content, a distinct id from android.R.id.content, so it matches
      // only a view that declares this module's id.
      id = R.id.content;
      missingId = "content";
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_close;
      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_flash_lamp;
      missingId = "ivFlashLamp";
      ImageView ivFlashLamp = rootView.findViewById(id);
      if (ivFlashLamp == null) {
        break missingId;
      }

      id = R.id.ll_weak_light;
      missingId = "llWeakLight";
      LinearLayout llWeakLight = rootView.findViewById(id);
      if (llWeakLight == null) {
        break missingId;
      }

      id = R.id.sv_scan;
      missingId = "svScan";
      // ScannerView is the com.zxing class imported above; the view with id sv_scan must be that
      // class or a subclass, or this assignment throws ClassCastException.
      ScannerView svScan = rootView.findViewById(id);
      if (svScan == null) {
        break missingId;
      }

      id = R.id.tv_my_qr;
      missingId = "tvMyQr";
      TextView tvMyQr = rootView.findViewById(id);
      if (tvMyQr == null) {
        break missingId;
      }

      id = R.id.tv_weak_light_tips;
      missingId = "tvWeakLightTips";
      TextView tvWeakLightTips = rootView.findViewById(id);
      if (tvWeakLightTips == null) {
        break missingId;
      }

      // All seven views were found at this point; the cast to RelativeLayout throws
      // ClassCastException if the layout's root has another type.
      return new ActivityScannerBinding((RelativeLayout) rootView, content, ivClose, ivFlashLamp,
          llWeakLight, svScan, tvMyQr, tvWeakLightTips);
    }
    // Only a break lands here; for example, with content, iv_close and iv_flash_lamp found but
    // ll_weak_light missing, the message ends in llWeakLight.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
