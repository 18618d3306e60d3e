/*
 * Attaches CirclePubActivity's view fields and video tile handlers to the inflated layout, and
 * detaches them again on unbind. The constructor looks up each required view by id, casts it to
 * the field's type and assigns it. The video tile also gets a click handler that ignores rapid
 * repeat taps and a long-click handler whose return value decides whether the press is consumed.
 * unbind clears the fields and both listeners and may run only once.
 */
package com.elnovio.bzin.ui.busicircle.circlepub;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class CirclePubActivity_ViewBinding implements Unbinder {
    private CirclePubActivity target;

    private View videoItemView;

    @UiThread
    public CirclePubActivity_ViewBinding(CirclePubActivity target) {
        // With no explicit root, views are searched from the window's decor view, so
        // setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CirclePubActivity_ViewBinding(final CirclePubActivity target, View source) {
        this.target = target;

        target.mContant = Utils.findRequiredViewAsType(source, R.id.pub_content, "field 'mContant'", EditText.class);
        target.mRvImgs = Utils.findRequiredViewAsType(source, R.id.rv_imgs, "field 'mRvImgs'", RecyclerView.class);
        // The video tile is looked up once and kept in videoItemView so unbind can remove both of
        // its listeners.
        View view = Utils.findRequiredView(source, R.id.video_item, "field 'mVideoItem', method 'onVideoPlayClick', and method 'onVideoLongClick'");
        target.mVideoItem = Utils.castView(view, R.id.video_item, "field 'mVideoItem'", LinearLayout.class);
        this.videoItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onVideoPlayClick();
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return target.onVideoLongClick();
            }
        });
        target.videoBg = Utils.findRequiredViewAsType(source, R.id.video_bg, "field 'videoBg'", ImageView.class);
        target.delArea = Utils.findRequiredViewAsType(source, R.id.delete_area, "field 'delArea'", LinearLayout.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    }

    @Override
    public void unbind() {
        CirclePubActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContant = null;
        target.mRvImgs = null;
        target.mVideoItem = null;
        target.videoBg = null;
        target.delArea = null;
        target.tvDelete = null;

        videoItemView.setOnClickListener(null);
        videoItemView.setOnLongClickListener(null);
        videoItemView = null;
    }
}
