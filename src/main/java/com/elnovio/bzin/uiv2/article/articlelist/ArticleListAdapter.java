/*
 * Article list adapter that picks a row provider for each entry. getItemType returns the
 * ArticleDetail's show type, and the library matches it to the registered provider reporting the
 * same item view type. The constructor registers five providers: normal, three-picture, big image,
 * word and fault. LoadMoreModule adds load-more support.
 */
package com.elnovio.bzin.uiv2.article.articlelist;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.elnovio.bzin.uiv2.article.articlelist.provider.ArticleBigImgItemProvider;
import com.elnovio.bzin.uiv2.article.articlelist.provider.ArticleFaultItemProvider;
import com.elnovio.bzin.uiv2.article.articlelist.provider.ArticleNormalItemProvider;
import com.elnovio.bzin.uiv2.article.articlelist.provider.ArticleThreePicItemProvider;
import com.elnovio.bzin.uiv2.article.articlelist.provider.ArticleWordItemProvider;
import com.elnovio.contentsdklib.entity.ArticleDetail;

import java.util.List;

public class ArticleListAdapter extends BaseProviderMultiAdapter<ArticleDetail> implements LoadMoreModule {

    private static final String TAG = ArticleListAdapter.class.getSimpleName();

    public ArticleListAdapter(List<ArticleDetail> data) {
        super(data);
        // Providers are registered right after the data is set, so they exist before the
        // RecyclerView asks for the first view type.
        addItemProviders();
    }

    @Override
    protected int getItemType(List<? extends ArticleDetail> list, int i) {
        return list.get(i).getShowType();
    }

    private void addItemProviders() {
        addItemProvider(new ArticleNormalItemProvider());
        addItemProvider(new ArticleThreePicItemProvider());
        addItemProvider(new ArticleBigImgItemProvider());
        addItemProvider(new ArticleWordItemProvider());
        addItemProvider(new ArticleFaultItemProvider());
    }
}
