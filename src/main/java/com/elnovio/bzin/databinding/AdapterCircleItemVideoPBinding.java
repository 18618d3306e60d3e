/*
 * Holds typed references to the nine required children of the adapter_circle_item_video_p layout,
 * whose root is a LinearLayout. It has no circleView, headView, tvName, tvComp or tvCompPosition
 * lookups. Both inflate overloads inflate the layout and then call bind, the only code that
 * constructs an instance. bind checks each child in a fixed order and throws on the first missing
 * one.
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
import com.elnovio.bzin.ui.busicircle.widgets.ExpandTextView;

/**
 * A view binding for {@link LinearLayout} layouts named {@code adapter_circle_item_video_p.xml}.
 */
public final class AdapterCircleItemVideoPBinding implements ViewBinding {
  /**
   * The object given to bind, cast to LinearLayout, and handed back by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPraiseIcon;

  @NonNull
  public final ExpandTextView tvContent;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvPraiseCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final FrameLayout videoBody;

  @NonNull
  public final ImageView videoImg;

  @NonNull
  public final ImageView videoPlay;

  /**
   * Typed as plain View, so a view of any class with the view_header ID satisfies the lookup.
   */
  @NonNull
  public final View viewHeader;

  /**
   * Only bind calls this, and only after all nine lookups are non-null.
   */
  private AdapterCircleItemVideoPBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPraiseIcon, @NonNull ExpandTextView tvContent,
      @NonNull TextView tvDelete, @NonNull TextView tvPraiseCount, @NonNull TextView tvTime,
      @NonNull FrameLayout videoBody, @NonNull ImageView videoImg, @NonNull ImageView videoPlay,
      @NonNull View viewHeader) {
    this.rootView = rootView;
    this.ivPraiseIcon = ivPraiseIcon;
    this.tvContent = tvContent;
    this.tvDelete = tvDelete;
    this.tvPraiseCount = tvPraiseCount;
    this.tvTime = tvTime;
    this.videoBody = videoBody;
    this.videoImg = videoImg;
    this.videoPlay = videoPlay;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCircleItemVideoPBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_* attributes are dropped during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCircleItemVideoPBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the call return the inflated root, which bind needs, while
    // parent still produces its LayoutParams.
    View root = inflater.inflate(R.layout.adapter_circle_item_video_p, parent, false);
    // Attaching here needs a non-null parent, and it happens before bind can throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCircleItemVideoPBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first required view that is missing.
    int id;
    // Tracks the field name of the lookup in progress, so the throw below can name the view that
    // was missing.
    String missingName;
    missingId: {
      id = R.id.iv_praise_icon;
      missingName = "ivPraiseIcon";
      ImageView ivPraiseIcon = rootView.findViewById(id);
      if (ivPraiseIcon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      missingName = "tvContent";
      ExpandTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      missingName = "tvDelete";
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_praise_count;
      missingName = "tvPraiseCount";
      TextView tvPraiseCount = rootView.findViewById(id);
      if (tvPraiseCount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      missingName = "tvTime";
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The resource ID is videoBody, but both missingName and the field use the same camelCase
      // name.
      id = R.id.videoBody;
      missingName = "videoBody";
      FrameLayout videoBody = rootView.findViewById(id);
      if (videoBody == null) {
        break missingId;
      }

      id = R.id.video_img;
      missingName = "videoImg";
      ImageView videoImg = rootView.findViewById(id);
      if (videoImg == null) {
        break missingId;
      }

      id = R.id.video_play;
      missingName = "videoPlay";
      ImageView videoPlay = rootView.findViewById(id);
      if (videoPlay == null) {
        break missingId;
      }

      id = R.id.view_header;
      missingName = "viewHeader";
      View viewHeader = rootView.findViewById(id);
      if (viewHeader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child exists.
      return new AdapterCircleItemVideoPBinding((LinearLayout) rootView, ivPraiseIcon, tvContent,
          tvDelete, tvPraiseCount, tvTime, videoBody, videoImg, videoPlay, viewHeader);
    }
    // Example: if video_img is absent, the checks pass videoBody, stop at the seventh lookup, and
    // report "videoImg".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
