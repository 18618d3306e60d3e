/*
 * Binds an article row with three thumbnail slots. After the base class sets title, organisation
 * and time, the logo string is split on commas. Up to its first three entries, each prefixed with
 * the photo zoom URL, are loaded in order into the three image views. Slots without an entry get
 * the transparent placeholder. Every slot is set on each bind, so a reused row does not keep
 * pictures from the article it showed before.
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

public class ArticleThreePicItemProvider extends BaseArticleListItemProvider {

    /**
     * Simple class name, for use as a log tag.
     */
    public static final String TAG = ArticleThreePicItemProvider.class.getSimpleName();

    public ArticleThreePicItemProvider() {
        super();
    }

    public ArticleThreePicItemProvider(SearchData searchData) {
        super(searchData);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_article_list_three;
    }

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public void convert(BaseViewHolder helper, ArticleDetail item) {
        super.convert(helper, item);
        ImageView imageView1 = helper.getView(R.id.item_iv1);
        ImageView imageView2 = helper.getView(R.id.item_iv2);
        ImageView imageView3 = helper.getView(R.id.item_iv3);
        String logo = item.getLogo();
        // split drops trailing empty fields, so a comma-only logo yields length 0 and lands here
        // just like an empty string; all three slots then show the placeholder.
        if (TextUtils.isEmpty(logo) || logo.split(",").length == 0) {
            Glide.with(getContext()).load(R.drawable.icon_placeholder_transparent).asBitmap().into(imageView1);
            Glide.with(getContext()).load(R.drawable.icon_placeholder_transparent).asBitmap().into(imageView2);
            Glide.with(getContext()).load(R.drawable.icon_placeholder_transparent).asBitmap().into(imageView3);
        } else {
            String[] split = logo.split(",");
            if (split.length == 1) {
                // A single entry fills only the first slot, and the other two are reset to the
                // placeholder.
                Glide.with(getContext()).load(OkHttpUtils.getPhotoUrlZoom + split[0]).asBitmap()
                        .error(R.drawable.icon_live_photo_error)
                        .placeholder(R.drawable.icon_placeholder_transparent)
                        .into(imageView1);
                Glide.with(getContext()).load(R.drawable.icon_placeholder_transparent).asBitmap().into(imageView2);
                Glide.with(getContext()).load(R.drawable.icon_placeholder_transparent).asBitmap().into(imageView3);
            } else if (split.length == 2) {
                Glide.with(getContext()).load(OkHttpUtils.getPhotoUrlZoom + split[0]).asBitmap()
                        .error(R.drawable.icon_live_photo_error)
                        .placeholder(R.drawable.icon_placeholder_transparent)
                        .into(imageView1);
                Glide.with(getContext()).load(OkHttpUtils.getPhotoUrlZoom + split[1]).asBitmap()
                        .error(R.drawable.icon_live_photo_error)
                        .placeholder(R.drawable.icon_placeholder_transparent)
                        .into(imageView2);
                Glide.with(getContext()).load(R.drawable.icon_placeholder_transparent).asBitmap().into(imageView3);
            } else if (split.length >= 3) {
                Glide.with(getContext()).load(OkHttpUtils.getPhotoUrlZoom + split[0]).asBitmap()
                        .error(R.drawable.icon_live_photo_error)
                        .placeholder(R.drawable.icon_placeholder_transparent)
                        .into(imageView1);
                Glide.with(getContext()).load(OkHttpUtils.getPhotoUrlZoom + split[1]).asBitmap()
                        .error(R.drawable.icon_live_photo_error)
                        .placeholder(R.drawable.icon_placeholder_transparent)
                        .into(imageView2);
                Glide.with(getContext()).load(OkHttpUtils.getPhotoUrlZoom + split[2]).asBitmap()
                        .error(R.drawable.icon_live_photo_error)
                        .placeholder(R.drawable.icon_placeholder_transparent)
                        .into(imageView3);
            }
        }
    }
}
