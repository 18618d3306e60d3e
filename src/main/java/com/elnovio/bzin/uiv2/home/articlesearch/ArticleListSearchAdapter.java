/*
 * Shows article search results in several row layouts, picking each row's layout from the item's
 * show type. The constructor creates one SearchData holder, passes that same instance to four item
 * providers and registers five providers in all. setKeyword later updates the key inside that
 * holder, so every provider given it can read the current search key.
 */
package com.elnovio.bzin.uiv2.home.articlesearch;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.elnovio.bzin.uiv2.article.articlelist.provider.ArticleBigImgItemProvider;
import com.elnovio.bzin.uiv2.article.articlelist.provider.ArticleFaultItemProvider;
import com.elnovio.bzin.uiv2.article.articlelist.provider.ArticleNormalItemProvider;
import com.elnovio.bzin.uiv2.article.articlelist.provider.ArticleThreePicItemProvider;
import com.elnovio.bzin.uiv2.article.articlelist.provider.ArticleWordItemProvider;
import com.elnovio.contentsdklib.entity.ArticleDetail;

import java.util.List;

public class ArticleListSearchAdapter extends BaseProviderMultiAdapter<ArticleDetail> implements LoadMoreModule {
    private static final String TAG = ArticleListSearchAdapter.class.getSimpleName();

    /**
     * Assigned only in the constructor and only mutated afterwards, never replaced, so the
     * providers that received it keep seeing each new key.
     */
    private SearchData searchData;

    public ArticleListSearchAdapter(List<ArticleDetail> list) {
        super(list);
        searchData = new SearchData();
        addItemProviders();
    }

    @Override
    protected int getItemType(List<? extends ArticleDetail> data, int position) {
        // The returned showType is matched against the providers' item types; the presenter in
        // this package sets only 1, 2 or 4.
        return data.get(position).getShowType();
    }

    private void addItemProviders() {
        addItemProvider(new ArticleNormalItemProvider(searchData));// type1

        addItemProvider(new ArticleThreePicItemProvider(searchData));// type 2

        addItemProvider(new ArticleBigImgItemProvider(searchData)); // type3

        addItemProvider(new ArticleWordItemProvider(searchData)); // type 4

        addItemProvider(new ArticleFaultItemProvider());
    }

    public void setKeyword(String key) {
        searchData.setSearchKey(key);
    }
}
