/*
 * Renders each business circle row as a Glide-loaded logo plus the circle name, over the same list
 * that the activity mutates. Implementing LoadMoreModule provides the load-more footer that the
 * activity drives through getLoadMoreModule.
 */
package com.elnovio.bzin.ui.friendlist.businesscircle;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.baselib.utils.OkHttpUtils;
import com.elnovio.bizinv2.entities.BusinessCircleBean;
import com.elnovio.bzin.R;

import java.util.List;

public class BusinessCircleListAdapter extends BaseQuickAdapter<BusinessCircleBean, BaseViewHolder> implements LoadMoreModule {
    public BusinessCircleListAdapter(List<BusinessCircleBean> data) {
        super(R.layout.item_business_circle, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessCircleBean item) {
        ImageView ivBusiCircleLogo = (ImageView) helper.getView(R.id.iv_busi_circle_logo);
        // The logo URL is a shared prefix with the circle's logo id appended.
        String photoIdUrl = OkHttpUtils.getPhotoUrlZoom + item.getLogoId();
        // The placeholder shows while loading and the error drawable if the load fails; asBitmap
        // decodes the image as a still bitmap.
        Glide.with(getContext())
                .load(photoIdUrl)
                .asBitmap()
                .error(R.drawable.icon_live_photo_error)
                .placeholder(R.drawable.icon_photo_placeholder)
                .into(ivBusiCircleLogo);
        TextView tvBusiCircleName = (TextView) helper.getView(R.id.tv_busi_circle_name);
        tvBusiCircleName.setText(item.getCircleName());
    }
}
