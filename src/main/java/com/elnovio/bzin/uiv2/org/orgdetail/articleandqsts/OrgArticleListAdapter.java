/*
 * Renders article rows through item providers, picking the layout for each row from the item's
 * show type. The five providers are registered in the constructor, and getItemType returns
 * getShowType() unchanged, so rows are matched to providers by that value. Implementing
 * LoadMoreModule supplies the load-more module that OrgArticleFragment uses for paging.
 */
package com.elnovio.bzin.uiv2.org.orgdetail.articleandqsts;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.elnovio.bzin.uiv2.article.articlelist.provider.ArticleBigImgItemProvider;
import com.elnovio.bzin.uiv2.article.articlelist.provider.ArticleFaultItemProvider;
import com.elnovio.bzin.uiv2.article.articlelist.provider.ArticleNormalItemProvider;
import com.elnovio.bzin.uiv2.article.articlelist.provider.ArticleThreePicItemProvider;
import com.elnovio.bzin.uiv2.article.articlelist.provider.ArticleWordItemProvider;
import com.elnovio.contentsdklib.entity.ArticleDetail;

import java.util.List;

public class OrgArticleListAdapter extends BaseProviderMultiAdapter<ArticleDetail> implements LoadMoreModule {
private static final String TAG = OrgArticleListAdapter.class.getSimpleName();
    public OrgArticleListAdapter(List<ArticleDetail> data) {
        super(data);
        addItemProviders();
    }

    @Override
    protected int getItemType(List<? extends ArticleDetail> data, int position) {
        return (data.get(position).getShowType());
    }

    private void addItemProviders() {
        addItemProvider(new ArticleNormalItemProvider());
        addItemProvider(new ArticleThreePicItemProvider());
        addItemProvider(new ArticleBigImgItemProvider());
        addItemProvider(new ArticleWordItemProvider());
        addItemProvider(new ArticleFaultItemProvider());
    }
}
