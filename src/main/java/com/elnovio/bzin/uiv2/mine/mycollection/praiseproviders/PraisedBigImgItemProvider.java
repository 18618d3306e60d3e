/*
 * Praised row with one large article image. After the shared fields are bound, the bean's logo
 * path is appended to the zoom photo URL prefix and loaded into the news icon view, with a
 * transparent placeholder shown until it arrives.
 */
package com.elnovio.bzin.uiv2.mine.mycollection.praiseproviders;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.baselib.utils.OkHttpUtils;
import com.elnovio.bzin.R;
import com.elnovio.bzin.uiv2.mine.mycollection.BooleanBean;
import com.elnovio.contentsdklib.entity.PraisedArticleBean;

public class PraisedBigImgItemProvider extends BasePraisedItemProvider {

    public PraisedBigImgItemProvider(BooleanBean bean) {
        super(bean);
    }

    @Override
    public void convert(BaseViewHolder helper, PraisedArticleBean data) {
        super.convert(helper, data);
        ImageView ivLogo = helper.getView(R.id.iv_news_icon);
        Glide.with(getContext())
                .load(OkHttpUtils.getPhotoUrlZoom + data.getLogo())
                .asBitmap()
                .placeholder(R.drawable.icon_placeholder_transparent)
                .error(R.drawable.icon_live_photo_error)
                .into(ivLogo);
    }

    /**
     * View type 3 matches rows of that type to this provider and the big-image layout, and it must
     * stay distinct from the other praised providers' 1, 2 and 4.
     */
    @Override
    public int getItemViewType() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_collect_article_big;
    }
}
