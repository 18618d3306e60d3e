/*
 * Holds typed references to the views of the act_common_webview layout: a LinearLayout root plus
 * three children. inflate builds the view tree and hands it to bind. bind is the only caller of
 * the private constructor; it looks up each child in a fixed order and either returns a complete
 * binding or throws naming the first view it could not find.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.protocol.TBSWebView;

public final class ActCommonWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TBSWebView x5WebView;

  private ActCommonWebviewBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlRoot,
      @NonNull LinearLayout titleContainer, @NonNull TBSWebView x5WebView) {
    this.rootView = rootView;
    this.rlRoot = rlRoot;
    this.titleContainer = titleContainer;
    this.x5WebView = x5WebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCommonWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCommonWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params. Attaching is
    // done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.act_common_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCommonWebviewBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // missingId is set before each lookup, so a break reports the view that failed. If
    // title_container is absent, rlRoot was already found and the message ends in titleContainer.
    missingId: {
      id = R.id.rl_root;
      missingId = "rlRoot";
      RelativeLayout rlRoot = rootView.findViewById(id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.title_container;
      missingId = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.x5WebView;
      missingId = "x5WebView";
      TBSWebView x5WebView = rootView.findViewById(id);
      if (x5WebView == null) {
        break missingId;
      }

      return new ActCommonWebviewBinding((LinearLayout) rootView, rlRoot, titleContainer,
          x5WebView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
