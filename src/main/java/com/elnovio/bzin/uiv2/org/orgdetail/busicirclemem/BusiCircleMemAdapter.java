/*
 * Lists business-circle members with their name, position, company and company logo. The company
 * block appears only when a member's company differs from the row above, so members that sit next
 * to each other under one company share a single header. The grouping depends on the order of the
 * data list; the adapter does no sorting.
 */
package com.elnovio.bzin.uiv2.org.orgdetail.busicirclemem;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.baselib.utils.OkHttpUtils;
import com.elnovio.baselib.widget.HeadView;
import com.elnovio.bizinv2.entities.BusinessCircleMemBean;
import com.elnovio.bzin.R;

import java.util.List;

public class BusiCircleMemAdapter extends BaseQuickAdapter<BusinessCircleMemBean, BaseViewHolder> implements LoadMoreModule {

    public BusiCircleMemAdapter(List<BusinessCircleMemBean> list) {
        super(R.layout.item_business_circle_member, list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, BusinessCircleMemBean item) {
        holder.setText(R.id.busi_circle_mem_comp, item.getUserComp());
        ImageView busiCircleCompLogo = holder.getView(R.id.busi_circle_mem_comp_logo);
        // The logo URL is the shared photo base prefix followed by the member's logo path. The
        // placeholder shows while the image loads, and the error drawable shows if it fails.
        Glide.with(getContext())
                .load(OkHttpUtils.getPhotoUrls + item.getUserIdentityLogo())
                .asBitmap()
                .error(R.drawable.icon_live_photo_error)
                .placeholder(R.drawable.icon_photo_placeholder)
                .into(busiCircleCompLogo);
        holder.setText(R.id.busi_circle_mem_position, item.getUserPosition());
        holder.setText(R.id.busi_circle_mem_name, item.getUserName());

        HeadView userHeadView = holder.getView(R.id.busi_circle_mem_head_view);
        userHeadView.displayThumbHead(item.getUserId());

        // The first row always shows its company block. Any later row compares its company with
        // the row above. For example, companies A, A, B show the block on rows 0 and 2 and hide it
        // on row 1.
        if (holder.getLayoutPosition()==0){
            holder.setGone(R.id.ll_busi_circle_mem_comp,false);
        }else {
            BusinessCircleMemBean busiMemBean = getData().get(holder.getLayoutPosition());
            BusinessCircleMemBean bean = getData().get(holder.getLayoutPosition() - 1);
            if (busiMemBean.getUserComp().equals(bean.getUserComp())){
                // Passing true to setGone hides the block; false shows it again, which a recycled
                // holder needs.
                holder.setGone(R.id.ll_busi_circle_mem_comp,true);
            }else {
                holder.setGone(R.id.ll_busi_circle_mem_comp,false);
            }

        }
    }
}
