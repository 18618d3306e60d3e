/*
 * Multi-type list adapter for the parts of an article. Each ArticleFile picks its row type by its
 * file type, and the word, image and video providers render those types.
 */
package com.elnovio.bzin.uiv2.article.articledetail;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.elnovio.bzin.uiv2.article.articledetail.provider.ImgItemProvider;
import com.elnovio.bzin.uiv2.article.articledetail.provider.VideoItemProvider;
import com.elnovio.bzin.uiv2.article.articledetail.provider.WordItemProvider;
import com.elnovio.contentsdklib.entity.ArticleFile;

import java.util.List;

public class ArticleDetailAdapter extends BaseProviderMultiAdapter<ArticleFile> {
    public ArticleDetailAdapter(List<ArticleFile> list) {
        super(list);
        addItemProviders();
    }

    /**
     * The returned int must equal the item type that one of the registered providers declares, or
     * that row has no matching provider.
     */
    @Override
    protected int getItemType(List<? extends ArticleFile> list, int position) {
        return list.get(position).getFileType();
    }

    /**
     * Called from the constructor, so every provider is registered before the first row is bound.
     */
    private void addItemProviders() {
        this.addItemProvider(new WordItemProvider());
        this.addItemProvider(new ImgItemProvider());
        this.addItemProvider(new VideoItemProvider());
    }
}
