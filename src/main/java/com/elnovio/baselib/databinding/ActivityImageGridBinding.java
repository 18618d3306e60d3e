/*
 * Inflates or binds activity_image_grid and holds typed references to its seven named child views,
 * one of which, the top bar, is kept as an IncludeTopBarBinding instead of a plain view. inflate
 * hands the inflated root to bind, which searches the tree for each ID in a fixed order and builds
 * the holder only when every lookup succeeds; otherwise it throws a NullPointerException naming
 * the first missing field.
 */
package com.elnovio.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.R;

public final class ActivityImageGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnPreview;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RelativeLayout footerBar;

  @NonNull
  public final RelativeLayout llDir;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Holds the nested binding made from the view under top_bar rather than that raw View.
   */
  @NonNull
  public final IncludeTopBarBinding topBar;

  @NonNull
  public final TextView tvDir;

  private ActivityImageGridBinding(@NonNull LinearLayout rootView, @NonNull TextView btnPreview,
      @NonNull LinearLayout content, @NonNull RelativeLayout footerBar,
      @NonNull RelativeLayout llDir, @NonNull RecyclerView recycler,
      @NonNull IncludeTopBarBinding topBar, @NonNull TextView tvDir) {
    this.rootView = rootView;
    this.btnPreview = btnPreview;
    this.content = content;
    this.footerBar = footerBar;
    this.llDir = llDir;
    this.recycler = recycler;
    this.topBar = topBar;
    this.tvDir = tvDir;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; the root is attached afterward, and
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_image_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageGridBinding bind(@NonNull View rootView) {
    String id;
    // IDs are checked in the order btn_preview, content, footer_bar, ll_dir, recycler, top_bar,
    // tv_dir; with recycler and tv_dir both absent, the exception names recycler.
    missingId: {
      TextView btnPreview = rootView.findViewById(R.id.btn_preview);
      if (btnPreview == null) {
        id = "btnPreview";
        break missingId;
      }

      LinearLayout content = rootView.findViewById(R.id.content);
      if (content == null) {
        id = "content";
        break missingId;
      }

      RelativeLayout footerBar = rootView.findViewById(R.id.footer_bar);
      if (footerBar == null) {
        id = "footerBar";
        break missingId;
      }

      RelativeLayout llDir = rootView.findViewById(R.id.ll_dir);
      if (llDir == null) {
        id = "llDir";
        break missingId;
      }

      RecyclerView recycler = rootView.findViewById(R.id.recycler);
      if (recycler == null) {
        id = "recycler";
        break missingId;
      }

      View topBar = rootView.findViewById(R.id.top_bar);
      if (topBar == null) {
        id = "topBar";
        break missingId;
      }
      // The nested binding is made as soon as top_bar is found and before tv_dir is checked, so
      // anything IncludeTopBarBinding.bind throws surfaces ahead of a missing tv_dir report.
      IncludeTopBarBinding binding_topBar = IncludeTopBarBinding.bind(topBar);

      TextView tvDir = rootView.findViewById(R.id.tv_dir);
      if (tvDir == null) {
        id = "tvDir";
        break missingId;
      }

      return new ActivityImageGridBinding((LinearLayout) rootView, btnPreview, content, footerBar,
          llDir, recycler, binding_topBar, tvDir);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
