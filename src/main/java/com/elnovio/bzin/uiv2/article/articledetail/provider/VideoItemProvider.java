/*
 * Shows a video block of an article detail as a still image. Glide loads the thumbnail into the
 * item's ImageView, using a URL built by appending the thumb id to the zoom photo base URL. No
 * placeholder or error image is set, and the provider is registered under item type 3.
 */
package com.elnovio.bzin.uiv2.article.articledetail.provider;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.baselib.utils.OkHttpUtils;
import com.elnovio.bzin.R;
import com.elnovio.contentsdklib.entity.ArticleFile;

public class VideoItemProvider extends BaseItemProvider<ArticleFile> {

    @Override
    public void convert(BaseViewHolder helper, ArticleFile item) {
        ImageView ivVideoContent = helper.getView(R.id.iv_video_content);
        Glide.with(getContext())
                .load(OkHttpUtils.getPhotoUrlZoom + item.getVideoThumbId())
                .into(ivVideoContent);
    }

    @Override
    public int getItemViewType() {
        // Entries whose item type is 3 are bound here; the value must differ from the other
        // providers' types.
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_article_detail_video;
    }
}
