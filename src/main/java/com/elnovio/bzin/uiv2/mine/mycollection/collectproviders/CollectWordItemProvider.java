/*
 * Text-only collection row: it adds nothing to the shared binding and supplies only view type 4
 * and the word layout.
 */
package com.elnovio.bzin.uiv2.mine.mycollection.collectproviders;

import com.elnovio.bzin.R;
import com.elnovio.bzin.uiv2.mine.mycollection.BooleanBean;

public class CollectWordItemProvider extends BaseCollectItemProvider {

    public CollectWordItemProvider(BooleanBean bean) {
        super(bean);
    }

    @Override
    public int getItemViewType() {
        return 4;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_collect_article_word;
    }
}
