/*
 * Binds an article row with one large picture. The base class fills the shared text fields first.
 * Then the first comma-separated entry of the logo string, prefixed with the photo zoom URL, is
 * loaded into the single image view.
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

public class ArticleBigImgItemProvider extends BaseArticleListItemProvider {

    public ArticleBigImgItemProvider() {
        super();
    }

    public ArticleBigImgItemProvider(SearchData searchData) {
        super(searchData);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_article_list_big;
    }

    @Override
    public int getItemViewType() {
        return 3;
    }

    @Override
    public void convert(BaseViewHolder helper, ArticleDetail item) {
        super.convert(helper, item);
        ImageView imageView = helper.getView(R.id.item_iv);
        String logo = item.getLogo();
        // The -1 limit keeps trailing empty fields, so a comma-only logo such as "," still yields
        // an empty element 0 instead of an empty array. That case and a leading comma such as ",x"
        // both show the error drawable directly.
        if (TextUtils.isEmpty(logo) || TextUtils.isEmpty(logo.split(",", -1)[0])) {
            Glide.with(getContext()).load(R.drawable.icon_live_photo_error).asBitmap().into(imageView);
        } else {
            String[] split = logo.split(",");
            Glide.with(getContext()).load(OkHttpUtils.getPhotoUrlZoom + split[0]).asBitmap()
                    .error(R.drawable.icon_live_photo_error)
                    .placeholder(R.drawable.icon_placeholder_transparent)
                    .into(imageView);
        }
    }
}
