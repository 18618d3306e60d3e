/*
 * Renders received business cards in a RecyclerView list with two row layouts chosen by view type.
 * Type 1 shows the card's text fields: name, job, phone, email, company, address and leave
 * message. Type 3 shows the uploaded card image, loaded with Glide, plus the leave message. Both
 * types share the same unread marker and the same exchange-button logic, which reads the exchange
 * id. Each item reports its own view type, as BaseMultiItemQuickAdapter requires.
 */
package com.elnovio.bzin.ui.carte.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.baselib.utils.OkHttpUtils;
import com.elnovio.bzin.R;
import com.elnovio.bzin.uiv2.proxy.BizinUserBasicProxy;

import java.util.List;

public class ReceivedCarteAdapter extends BaseMultiItemQuickAdapter<BizinUserBasicProxy, BaseViewHolder> implements LoadMoreModule  {


    public ReceivedCarteAdapter(List<BizinUserBasicProxy> data) {
        super(data);
        // Only types 1 and 3 get a layout here, and convert binds only these two.
        addItemType(1, R.layout.item_received_carte_list2);
        addItemType(3, R.layout.item_received_carte_list4);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return super.getDefItemViewType(position);
    }

    @Override
    protected void convert(BaseViewHolder holder, BizinUserBasicProxy item) {
        // Switches on the holder's view type, which picks the layout registered in the
        // constructor. Each case therefore binds only the ids of its own layout, and any other
        // type binds nothing.
        switch (holder.getItemViewType()) {
            case 1:
                holder.setText(R.id.et_name,  item.getName());
                holder.setText(R.id.et_job, item.getPosition());
                holder.setText(R.id.et_phone, String.valueOf(item.getCellphone()));
                holder.setText(R.id.tv_emails, item.getEmail());
                holder.setText(R.id.et_company, item.getCompany());
                holder.setText(R.id.addr, item.getCompAddr());
                holder.setText(R.id.leave_msg, item.getLeaveMessage());
                // The visibility is set in both branches because row holders are recycled. Without
                // the explicit reset, a read card could keep the previous row's visible marker.
                if (item.isReaded()) {
                    holder.getView(R.id.iv_is_readed).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.iv_is_readed).setVisibility(View.VISIBLE);
                }
                // A nonzero exchange id means the card was already accepted, so the button reads
                // accepted, turns grey and is disabled. Zero gives an enabled blue accept button.
                // All three properties are set in both branches so a recycled row keeps no stale
                // state.
                if(item.getExchenageId()!=0){
                    holder.setText(R.id.exchange_carte,"已接受");
                    holder.setTextColor(R.id.exchange_carte, Color.parseColor("#FF999999"));
                    holder.setEnabled(R.id.exchange_carte,false);
                }else{
                    holder.setText(R.id.exchange_carte,"接受");
                    holder.setTextColor(R.id.exchange_carte,Color.parseColor("#FF0D3491"));
                    holder.setEnabled(R.id.exchange_carte,true);
                }
                break;
            case 3:
                if (item.isReaded()) {
                    holder.getView(R.id.iv_is_readed).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.iv_is_readed).setVisibility(View.VISIBLE);
                }
                ImageView imv = (ImageView)holder.getView(R.id.image);
                // The photo prefix from OkHttpUtils is followed directly by the card's first image
                // value, with no separator added between them.
                String iconUrl = OkHttpUtils.getPhotoUrls+item.getBusiCard1();
                Glide.with(getContext()).load(iconUrl).into(imv);
                holder.setText(R.id.leave_msg,item.getLeaveMessage());
                // Same accepted or accept button rule as type 1, driven by whether the exchange id
                // is nonzero.
                if(item.getExchenageId()!=0){
                    holder.setText(R.id.exchange_carte,"已接受");
                    holder.setTextColor(R.id.exchange_carte, Color.parseColor("#FF999999"));
                    holder.setEnabled(R.id.exchange_carte,false);
                }else{
                    holder.setText(R.id.exchange_carte,"接受");
                    holder.setTextColor(R.id.exchange_carte,Color.parseColor("#FF0D3491"));
                    holder.setEnabled(R.id.exchange_carte,true);
                }
                break;
        }
    }
}
