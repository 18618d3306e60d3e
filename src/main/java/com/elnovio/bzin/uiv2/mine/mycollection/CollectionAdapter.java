/*
 * Multi-type list adapter for collected items. The view type of each row comes from its logo
 * string, and four item providers render the rows. All providers receive the same BooleanBean, so
 * setChooseModel changes the choose mode for every row at once and then rebinds the whole list.
 */
package com.elnovio.bzin.uiv2.mine.mycollection;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.elnovio.businesscirclelib.entities.CollectionEntity;
import com.elnovio.bzin.uiv2.article.articlelist.ArticleListAdapter;
import com.elnovio.bzin.uiv2.mine.mycollection.collectproviders.CollectBigImgItemProvider;
import com.elnovio.bzin.uiv2.mine.mycollection.collectproviders.CollectNormalItemProvider;
import com.elnovio.bzin.uiv2.mine.mycollection.collectproviders.CollectThreePicItemProvider;
import com.elnovio.bzin.uiv2.mine.mycollection.collectproviders.CollectWordItemProvider;

import java.util.List;

public class CollectionAdapter extends BaseProviderMultiAdapter<CollectionEntity> implements LoadMoreModule {
    private static final String TAG = ArticleListAdapter.class.getSimpleName();
    private BooleanBean bean;

    public CollectionAdapter(List<CollectionEntity> data) {
        super(data);
        bean = new BooleanBean();
        addItemProviders();
    }

    @Override
    protected int getItemType(List<? extends CollectionEntity> data, int position) {
        String logo = data.get(position).getLogo();
        if (TextUtils.isEmpty(logo)) {
            return 4;
        }
        return logo.contains(",") ? 2 : 1;
    }

    private void addItemProviders() {
        addItemProvider(new CollectNormalItemProvider(bean));
        addItemProvider(new CollectThreePicItemProvider(bean));
        addItemProvider(new CollectWordItemProvider(bean));
        addItemProvider(new CollectBigImgItemProvider(bean));
    }

    public boolean getChooseModel(){
        return bean.val;
    }
    public void setChooseModel(boolean show){
        bean.val = show;
        // Rebinds every row so that items already on screen are redrawn with the new flag.
        notifyDataSetChanged();
    }

}
