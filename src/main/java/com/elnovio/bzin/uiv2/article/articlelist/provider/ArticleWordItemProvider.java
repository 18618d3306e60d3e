/*
 * Text-only article row for item type 4. It supplies just a layout and relies entirely on the base
 * convert for title, organisation, time and divider, loading no image.
 */
package com.elnovio.bzin.uiv2.article.articlelist.provider;

import com.elnovio.bzin.R;
import com.elnovio.bzin.uiv2.home.articlesearch.SearchData;

public class ArticleWordItemProvider extends BaseArticleListItemProvider {

    public ArticleWordItemProvider() {
        super();
    }

    public ArticleWordItemProvider(SearchData searchData) {
        super(searchData);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_article_list_word;
    }

    @Override
    public int getItemViewType() {
        return 4;
    }
}
