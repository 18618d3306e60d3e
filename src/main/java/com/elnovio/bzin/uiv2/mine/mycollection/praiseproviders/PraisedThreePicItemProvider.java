/*
 * Praised row with up to three images. After the shared fields are bound, a non-empty
 * comma-separated logo string is handed to the collection three-image loader, which fills the
 * three slots of the same three-image layout.
 */
package com.elnovio.bzin.uiv2.mine.mycollection.praiseproviders;

import android.text.TextUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.bzin.R;
import com.elnovio.bzin.uiv2.mine.mycollection.BooleanBean;
import com.elnovio.bzin.uiv2.mine.mycollection.collectproviders.CollectThreePicItemProvider;
import com.elnovio.contentsdklib.entity.PraisedArticleBean;

public class PraisedThreePicItemProvider extends BasePraisedItemProvider {

    public PraisedThreePicItemProvider(BooleanBean bean) {
        super(bean);
    }

    @Override
    public void convert(BaseViewHolder helper, PraisedArticleBean data) {
        super.convert(helper, data);
        String logo = data.getLogo();
        // A null or empty string skips loading, so the slots get no new image.
        if (TextUtils.isEmpty(logo)) {
            return;
        }
        CollectThreePicItemProvider.loadLogos(getContext(), helper, logo);
    }

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_collect_article_three;
    }
}
