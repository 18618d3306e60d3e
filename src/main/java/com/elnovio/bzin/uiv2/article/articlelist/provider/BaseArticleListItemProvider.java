/*
 * Shared binding for article list rows. Each subclass supplies its layout and item type, and calls
 * this convert first to fill title, organisation name and relative time before loading its own
 * images. An optional SearchData makes the title highlight the search key.
 */
package com.elnovio.bzin.uiv2.article.articlelist.provider;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.bzin.R;
import com.elnovio.bzin.uiv2.home.articlesearch.SearchData;
import com.elnovio.bzin.util.DateSUtils;
import com.elnovio.bzin.util.KeyWordUtil;
import com.elnovio.contentsdklib.entity.ArticleBase;
import com.elnovio.contentsdklib.entity.ArticleDetail;
import com.elnovio.orgsdklib.iservice.OrgManager;

public abstract class BaseArticleListItemProvider extends BaseItemProvider<ArticleDetail> {

    /**
     * Null when built with the no-arg constructor; titles are then shown without highlighting.
     */
    public SearchData searchData;

    public BaseArticleListItemProvider() {
        super();
    }

    public BaseArticleListItemProvider(SearchData searchData) {
        super();
        this.searchData = searchData;
    }

    @Override
    public void convert(BaseViewHolder helper, ArticleDetail item) {
        int pos = helper.getLayoutPosition();
        int size = getAdapter().getData().size();
        // Hides the divider on the last row only; in a list of 5 items, position 4 hides it.
        helper.setGone(R.id.v_divider, pos == size - 1);
        String title = item.getTitle();

        if (searchData != null && !TextUtils.isEmpty(searchData.getSearchKey())) {
            helper.setText(R.id.item_title_tv, KeyWordUtil.matcherSearchTitle(Color.parseColor("#0D3491"), title, searchData.getSearchKey()));
        } else
            helper.setText(R.id.item_title_tv, title);
        // 服务端未返回机构名时从本地查询
        String orgName = item.getOrgName();
        if (!TextUtils.isEmpty(orgName)) {
            helper.setText(R.id.item_org_name_tv, orgName);
        } else {
            helper.setText(R.id.item_org_name_tv, OrgManager.getService().queryOrgName(item.getOrgId()));
        }
        helper.setText(R.id.item_org_time_tv, DateSUtils.getTimeRange(item.getTimestamp()));
        // Top-type articles show the top label instead of the time, and every other type shows the
        // time and hides the label, so exactly one of the two is visible.
        helper.setGone(R.id.item_org_time_tv, item.getType() == ArticleBase.ArticleType.TOP);
        helper.setGone(R.id.tv_article_top, item.getType() != ArticleBase.ArticleType.TOP);


    }
}
