/*
 * Collection row with a single article thumbnail. After the shared fields are bound, the entity's
 * logo path is appended to the zoom photo URL prefix and loaded into the news icon view, with a
 * transparent placeholder shown until it arrives.
 */
package com.elnovio.bzin.uiv2.mine.mycollection.collectproviders;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.baselib.utils.OkHttpUtils;
import com.elnovio.businesscirclelib.entities.CollectionEntity;
import com.elnovio.bzin.R;
import com.elnovio.bzin.uiv2.mine.mycollection.BooleanBean;

public class CollectNormalItemProvider extends BaseCollectItemProvider {

    public CollectNormalItemProvider(BooleanBean bean) {
        super(bean);
    }

    @Override
    public void convert(BaseViewHolder helper, CollectionEntity data) {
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
     * View type 1 matches rows of that type to this provider and the normal layout, and it must
     * differ from the 2, 3 and 4 used by the sibling collection providers.
     */
    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_collect_article_normal;
    }
}
