/*
 * Text-only praised row: it keeps the shared binding unchanged and supplies only view type 4 and
 * the word layout.
 */
package com.elnovio.bzin.uiv2.mine.mycollection.praiseproviders;

import com.elnovio.bzin.R;
import com.elnovio.bzin.uiv2.mine.mycollection.BooleanBean;

public class PraisedWordItemProvider extends BasePraisedItemProvider {

    public PraisedWordItemProvider(BooleanBean bean) {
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
