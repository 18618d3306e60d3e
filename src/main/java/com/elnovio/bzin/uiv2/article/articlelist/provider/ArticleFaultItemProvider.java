/*
 * Supplies the fixed fault layout for item type 0. It binds nothing in convert, and because it
 * does not extend the article base provider, no title, divider or time is set.
 */
package com.elnovio.bzin.uiv2.article.articlelist.provider;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.bzin.R;
import com.elnovio.contentsdklib.entity.ArticleDetail;

/**
 * 故障item
 */
public class ArticleFaultItemProvider extends BaseItemProvider<ArticleDetail> {

    @Override
    public int getLayoutId() {
        return R.layout.item_article_list_fault;
    }

    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public void convert(BaseViewHolder helper, ArticleDetail item) {
    }
}
