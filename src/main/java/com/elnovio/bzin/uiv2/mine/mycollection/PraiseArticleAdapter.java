/*
 * Adapts a list of praised articles to a multi-layout list. Each row's layout type is picked from
 * the shape of its logo string. Four item providers share one mutable flag object that carries the
 * list's choose mode, and the host switches it through setChooseModel.
 */
package com.elnovio.bzin.uiv2.mine.mycollection;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.elnovio.bzin.uiv2.article.articlelist.ArticleListAdapter;
import com.elnovio.bzin.uiv2.mine.mycollection.praiseproviders.PraisedBigImgItemProvider;
import com.elnovio.bzin.uiv2.mine.mycollection.praiseproviders.PraisedNormalItemProvider;
import com.elnovio.bzin.uiv2.mine.mycollection.praiseproviders.PraisedThreePicItemProvider;
import com.elnovio.bzin.uiv2.mine.mycollection.praiseproviders.PraisedWordItemProvider;
import com.elnovio.contentsdklib.entity.PraisedArticleBean;

import java.util.List;

public class PraiseArticleAdapter extends BaseProviderMultiAdapter<PraisedArticleBean> implements LoadMoreModule {

    private static final String TAG = ArticleListAdapter.class.getSimpleName();

    /**
     * One instance is handed to every provider in addItemProviders, so setting val here is visible
     * to all of them through the shared reference.
     */
    private BooleanBean bean = new BooleanBean();

    public PraiseArticleAdapter(List<PraisedArticleBean> data) {
        super(data);
        addItemProviders();
    }


    /*
     * 4 文字（无图）
     * 1 单图
     * 2 三图（logo 以逗号分隔）
     */
    @Override
    protected int getItemType(List<? extends PraisedArticleBean> data, int position) {
        // Example: a null or empty logo gives 4, "a.jpg,b.jpg" gives 2 (any comma counts, however
        // many there are), and "a.jpg" gives 1; position must be a valid index into data.
        PraisedArticleBean praisedArticle = data.get(position);
        String logo = praisedArticle.getLogo();
        if (TextUtils.isEmpty(logo)) {
            return 4;
        } else if (logo.contains(",")) {
            return 2;
        } else {
            return 1;
        }
    }

    public boolean getChooseModel(){
        return bean.val;
    }

    public void setChooseModel(boolean val) {
        bean.val = val;
        // Rebinds every row after the flag changes.
        notifyDataSetChanged();
    }

    private void addItemProviders() {
        addItemProvider(new PraisedNormalItemProvider(bean));
        addItemProvider(new PraisedThreePicItemProvider(bean));
        addItemProvider(new PraisedWordItemProvider(bean));
        addItemProvider(new PraisedBigImgItemProvider(bean));
    }
}
