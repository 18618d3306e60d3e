/*
 * Binds a text block of an article detail by putting the file's word content into the item's
 * TextView, under item view type 7 with the word layout.
 */
package com.elnovio.bzin.uiv2.article.articledetail.provider;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.bzin.R;
import com.elnovio.contentsdklib.entity.ArticleFile;

public class WordItemProvider extends BaseItemProvider<ArticleFile> {

    @Override
    public void convert(BaseViewHolder helper, ArticleFile item) {
        helper.setText(R.id.tv_word_content, item.getWordContent());
    }

    @Override
    public int getItemViewType() {
        return 7;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_article_detail_word;
    }
}
