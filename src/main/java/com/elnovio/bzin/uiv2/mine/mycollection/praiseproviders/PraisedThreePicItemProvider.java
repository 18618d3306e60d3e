package com.elnovio.bzin.uiv2.mine.mycollection.praiseproviders;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.baselib.utils.OkHttpUtils;
import com.elnovio.bzin.R;
import com.elnovio.bzin.uiv2.mine.mycollection.BooleanBean;
import com.elnovio.contentsdklib.entity.PraisedArticleBean;

/**
 * Three-picture praised row: the article's logo field holds several comma-separated image paths.
 */
public class PraisedThreePicItemProvider extends BasePraisedItemProvider {

    public PraisedThreePicItemProvider(BooleanBean bean) {
        super(bean);
    }

    @Override
    public void convert(BaseViewHolder helper, PraisedArticleBean data) {
        super.convert(helper, data);
        String logo = data.getLogo();
        // A null or empty logo skips every image load. The shared header is already bound by
        // super.
        if (TextUtils.isEmpty(logo)) {
            return;
        }
        // "a,b,c" fills the three slots; a slot with no path gets the transparent placeholder, and
        // any paths after the third are ignored.
        String[] logoPaths = logo.split(",");
        ImageView ivLogo1 = helper.getView(R.id.item_iv1);
        if (logoPaths.length > 0) {
            Glide.with(getContext())
                    .load(OkHttpUtils.getPhotoUrlZoom + logoPaths[0])
                    .asBitmap()
                    .error(R.drawable.icon_live_photo_error)
                    .placeholder(R.drawable.icon_placeholder_transparent)
                    .into(ivLogo1);
        } else {
            Glide.with(getContext()).load(R.drawable.icon_placeholder_transparent).asBitmap().into(ivLogo1);
        }

        ImageView ivLogo2 = helper.getView(R.id.item_iv2);
        if (logoPaths.length > 1) {
            Glide.with(getContext())
                    .load(OkHttpUtils.getPhotoUrlZoom + logoPaths[1])
                    .asBitmap()
                    .error(R.drawable.icon_live_photo_error)
                    .placeholder(R.drawable.icon_placeholder_transparent)
                    .into(ivLogo2);
        } else {
            Glide.with(getContext()).load(R.drawable.icon_placeholder_transparent).asBitmap().into(ivLogo2);
        }

        ImageView ivLogo3 = helper.getView(R.id.item_iv3);
        if (logoPaths.length > 2) {
            Glide.with(getContext())
                    .load(OkHttpUtils.getPhotoUrlZoom + logoPaths[2])
                    .asBitmap()
                    .error(R.drawable.icon_live_photo_error)
                    .placeholder(R.drawable.icon_placeholder_transparent)
                    .into(ivLogo3);
        } else {
            Glide.with(getContext()).load(R.drawable.icon_placeholder_transparent).asBitmap().into(ivLogo3);
        }
    }

    @Override
    public int getItemViewType() {
        // Must match the type the adapter gives three-picture items and must stay unique among the
        // providers.
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_collect_article_three;
    }
}
