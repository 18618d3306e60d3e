/*
 * Binds the standard article row. After the base class fills the text fields, the first
 * comma-separated logo entry, prefixed with the photo zoom URL, goes into the thumbnail view, with
 * a transparent placeholder while loading and an error drawable on failure.
 */
package com.elnovio.bzin.uiv2.article.articlelist.provider;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.baselib.utils.OkHttpUtils;
import com.elnovio.bzin.R;
import com.elnovio.bzin.uiv2.home.articlesearch.SearchData;
import com.elnovio.contentsdklib.entity.ArticleDetail;

public class ArticleNormalItemProvider extends BaseArticleListItemProvider {

    public ArticleNormalItemProvider() {
        super();
    }

    public ArticleNormalItemProvider(SearchData searchData) {
        super(searchData);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_article_list_normal;
    }

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public void convert(BaseViewHolder helper, ArticleDetail item) {
        super.convert(helper, item);
        ImageView imageView = helper.getView(R.id.item_iv);
        String logo = item.getLogo();
        // The length check covers comma-only logos such as ",,", which split to an empty array
        // because trailing empty fields are dropped. Those, like an empty first entry, show only
        // the transparent placeholder.
        if (TextUtils.isEmpty(logo) || logo.split(",").length == 0 || TextUtils.isEmpty(logo.split(",")[0])) {
            Glide.with(getContext()).load(R.drawable.icon_placeholder_transparent).asBitmap().into(imageView);
        } else {
            String[] split = logo.split(",");
            Glide.with(getContext()).load(OkHttpUtils.getPhotoUrlZoom + split[0]).asBitmap()
                    .placeholder(R.drawable.icon_placeholder_transparent)
                    .error(R.drawable.icon_live_photo_error).into(imageView);
        }
    }
}
