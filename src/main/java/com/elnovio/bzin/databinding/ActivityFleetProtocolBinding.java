/*
 * Wraps the activity_fleet_protocol layout, whose three looked-up children are a title container,
 * a ProgressBar and a WebView. Inflating through either overload ends in bind, which resolves the
 * IDs in order and throws, naming the first one it cannot find. The binding's root is the layout's
 * LinearLayout, returned by getRoot.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class ActivityFleetProtocolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final ProgressBar webProgress;

  @NonNull
  public final WebView webView;

  private ActivityFleetProtocolBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout titleContainer, @NonNull ProgressBar webProgress,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.titleContainer = titleContainer;
    this.webProgress = webProgress;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFleetProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFleetProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here; the explicit addView below needs it non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_fleet_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFleetProtocolBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is named in the exception.
    String missingId;
    // A null from any lookup jumps past the return to the throw. For example, with title_container
    // and web_progress found but web_view missing, the message ends in webView.
    missingId: {
      missingId = "titleContainer";
      LinearLayout titleContainer = (LinearLayout) rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      missingId = "webProgress";
      ProgressBar webProgress = (ProgressBar) rootView.findViewById(R.id.web_progress);
      if (webProgress == null) {
        break missingId;
      }

      missingId = "webView";
      // A view with ID web_view of any type other than WebView or a subclass fails this cast with
      // ClassCastException before the null check runs.
      WebView webView = (WebView) rootView.findViewById(R.id.web_view);
      if (webView == null) {
        break missingId;
      }

      // Constructed only when all three views exist; the root must also be a LinearLayout or the
      // cast throws.
      return new ActivityFleetProtocolBinding((LinearLayout) rootView, titleContainer, webProgress,
          webView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
