/*
 * Renders received cards in a single-layout list grouped by company, highlighting the current
 * search keyword in names and companies. The keyword is read on every bind, so a new value from
 * setKeyword shows only on rows bound afterwards. A row shows its company header only when its
 * company differs from the row above.
 */
package com.elnovio.bzin.ui.carte.adapter;

import android.graphics.Color;
import android.text.SpannableString;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.baselib.widget.HeadView;
import com.elnovio.bzin.R;
import com.elnovio.bzin.uiv2.proxy.BizinUserBasicProxy;
import com.elnovio.bzin.util.KeyWordUtil;

import java.util.List;

public class ReceivedCarteAdapter2 extends BaseQuickAdapter<BizinUserBasicProxy, BaseViewHolder> implements LoadMoreModule {

    public ReceivedCarteAdapter2(List<BizinUserBasicProxy> data) {
        super(R.layout.item_received_carte_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BizinUserBasicProxy item) {
        holder.setText(R.id.received_carte_list_company, item.getCompany());
        HeadView headView = (HeadView)holder.getView(R.id.received_carte_list_head_view);
        headView.displayThumbHead(item.getUserId());
        // Company and name go through KeyWordUtil with the same blue color and keyword. The
        // highlighted company goes into the position field, while the header keeps the plain
        // company text.
        SpannableString ss = KeyWordUtil.matcherSearchTitle(Color.parseColor("#0D3491"), item.getCompany(), keyWord);
        SpannableString nn = KeyWordUtil.matcherSearchTitle(Color.parseColor("#0D3491"), item.getName(), keyWord);
        holder.setText(R.id.received_carte_list_name, nn);
        holder.setText(R.id.received_carte_list_position, ss);
        // setGone with true hides the unread marker once the card is read.
        holder.setGone(R.id.iv_is_readed, item.isReaded());

        // The company header is only shown for the first card of each company
        if (holder.getLayoutPosition() == 0) {
            holder.setGone(R.id.received_carte_list_company, false);
        } else {
            // Equal companies on adjacent rows hide the header, so data ordered by company shows
            // one header per run. For example, companies A, A, B give header, hidden, header.
            BizinUserBasicProxy proxy = getData().get(holder.getLayoutPosition());
            BizinUserBasicProxy proxyUp = getData().get(holder.getLayoutPosition() - 1);
            if (proxy.getCompany().equals(proxyUp.getCompany())) {
                holder.setGone(R.id.received_carte_list_company, true);
            } else {
                holder.setGone(R.id.received_carte_list_company, false);
            }
        }
    }

    /**
     * Search term used by convert for highlighting. It stays null until setKeyword is called.
     */
    private String keyWord;
    public void setKeyword(String key) {
        this.keyWord = key;
    }

}
