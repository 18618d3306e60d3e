/*
 * Builds the article editor's header view from its layout, with a cover image, a cover tip and a
 * title row, and binds its widgets with ButterKnife. Cover and title taps are forwarded to an
 * optional listener. Callers attach the view from getRootView, fill it with showCover and setText,
 * and call onDestroy once when finished.
 */
package com.elnovio.bzin.uiv2.org.orgpubarticle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elnovio.baselib.image.imageloader.YImageLoader;
import com.elnovio.bzin.R;

public class OrgArticleEditHeader {

    private final Unbinder unbinder;
    private final View rootView;

    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.setup_cover_tip)
    TextView setupCoverTip;
    @BindView(R.id.title_layout)
    View titleLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    public View getRootView() {
        return rootView;
    }

    public interface OnArticleEditHeaderClickListener {
        void onCoverClick();
        void onTitleClick(String title);
    }

    /**
     * May stay null, in which case taps on the cover and title are ignored.
     */
    OnArticleEditHeaderClickListener onArticleEditHeaderClickListener;

    public void setOnArticleEditHeaderClickListener(OnArticleEditHeaderClickListener onArticleEditHeaderClickListener) {
        this.onArticleEditHeaderClickListener = onArticleEditHeaderClickListener;
    }

    public void showCover(String coverPath) {
        YImageLoader.getInstance().displayImageByPath(coverPath, ivCover);
        // Reads the drawable immediately after the load call: the tip is set gone when the image
        // view holds no drawable and visible when it holds one.
        setupCoverTip.setVisibility(ivCover.getDrawable() == null ? View.GONE : View.VISIBLE);
    }

    public void setText(String title) {
        tvTitle.setText(title);
    }

    @OnClick(R.id.iv_cover)
    public void clickCover() {
        if (onArticleEditHeaderClickListener != null) {
            onArticleEditHeaderClickListener.onCoverClick();
        }
    }


    @OnClick(R.id.title_layout)
    public void clickTitle() {
        if (onArticleEditHeaderClickListener != null) {
            // Passes the title text currently displayed, which is whatever setText last put into
            // tvTitle.
            onArticleEditHeaderClickListener.onTitleClick(tvTitle.getText().toString());
        }
    }

    public OrgArticleEditHeader(Context context) {
        // Inflated with no parent, so the caller must add the returned root view to a container
        // itself.
        rootView = LayoutInflater.from(context).inflate(R.layout.artical_edit_header_view, null);
        unbinder = ButterKnife.bind(this, rootView);
    }

    public void onDestroy() {
        if (unbinder != null) {
            // Calling this a second time reaches a binding that is already cleared, which throws
            // IllegalStateException.
            unbinder.unbind();
        }
    }


}
