/*
 * Shows a short preview of business circles. Each row has the circle's name and its logo loaded by
 * Glide, and the row count is capped at three.
 */
package com.elnovio.bzin.ui.friendlist;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.baselib.utils.OkHttpUtils;
import com.elnovio.bizinv2.entities.BusinessCircleBean;
import com.elnovio.bzin.R;

import java.util.List;

public class BusinessCircleAdapter extends BaseQuickAdapter<BusinessCircleBean, BaseViewHolder> {

    public static final int MAX_SHOW_COUNT = 3;

    public BusinessCircleAdapter(List<BusinessCircleBean> data) {
        super(R.layout.item_business_circle_layout, data);
    }

    @Override
    public int getItemCount() {
        // Headers count toward the cap: with 5 circles and one header, min(6, 3) = 3 gives the
        // header plus the first 2 circles.
        return Math.min(getData().size()+getHeaderLayoutCount(), MAX_SHOW_COUNT);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessCircleBean item) {
        helper.setText(R.id.tv_tab_name, item.getCircleName());
        ImageView imageView = helper.getView(R.id.iv_icon);
        // The logo URL is the shared zoomed-photo prefix followed by the circle's logo id; the
        // placeholder shows while loading and the error image if the load fails.
        String urlStr = OkHttpUtils.getPhotoUrlZoom + item.getLogoId();
        Glide
                .with(getContext())
                .load(urlStr)
                .asBitmap()
                .error(R.drawable.icon_live_photo_error)
                .placeholder(R.drawable.icon_photo_placeholder)
                .into(imageView);
    }

}
