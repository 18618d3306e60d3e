/*
 * Binds each meeting to a list row: poster image, name, a status label chosen by comparing start
 * and end times with the current time, and a formatted start-end date range.
 */
package com.elnovio.bzin.uiv2.mine.signedupmeetlist.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.baselib.utils.OkHttpUtils;
import com.elnovio.bizinv2.entities.Inter.IBizinMeetEntity;
import com.elnovio.bzin.R;
import com.dravivan.sdklib.yueyunsdk.utils.DateUtil;

import java.util.List;

/**
 * Implementing LoadMoreModule is what lets the activity use getLoadMoreModule for paging.
 */
public class MyMeetListAdapter extends BaseQuickAdapter<IBizinMeetEntity, BaseViewHolder> implements LoadMoreModule {
    public MyMeetListAdapter(List<IBizinMeetEntity> data) {
        super(R.layout.item_meet_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IBizinMeetEntity item) {
        ImageView iv = helper.getView(R.id.iv_poster);
        // A missing logo loads the placeholder directly; otherwise the logo path is appended to
        // the photo URL prefix, and the same placeholder shows while loading and on error.
        if (TextUtils.isEmpty(item.getMeetLogo())) {
            Glide.with(getContext())
                    .load(R.drawable.icon_photo_placeholder)
                    .into(iv);
        } else {
            Glide.with(getContext())
                    .load(OkHttpUtils.getPhotoUrls + item.getMeetLogo())
                    .asBitmap()
                    .placeholder(R.drawable.icon_photo_placeholder)
                    .error(R.drawable.icon_photo_placeholder)
                    .into(iv);

        }
        helper.setText(R.id.tv_meet_name, item.getMeetName());
        // The ended check comes first, then not yet started, which gets the signed-up label, and
        // anything else counts as in progress; with start 100, end 200 and a current time of 150
        // both tests fail, so the row shows in progress.
        if (item.getEndTime() < DateUtil.currentTime()) {
            helper.setText(R.id.tv_sign_up, "已结束");
            helper.setTextColor(R.id.tv_sign_up, Color.parseColor("#FFA1A8B8"));
        } else if (item.getStartTime() > DateUtil.currentTime()){
            helper.setText(R.id.tv_sign_up, "已报名");
            helper.setTextColor(R.id.tv_sign_up, Color.parseColor("#FF0D3491"));
        } else {
            helper.setText(R.id.tv_sign_up, "进行中");
            helper.setTextColor(R.id.tv_sign_up, Color.parseColor("#FF0D3491"));
        }
        helper.setText(R.id.tv_time, DateUtil.formatYMD("yyyy.MM.dd", item.getStartTime()) + "-" + DateUtil.formatYMD("yyyy.MM.dd", item.getEndTime()));
    }
}
