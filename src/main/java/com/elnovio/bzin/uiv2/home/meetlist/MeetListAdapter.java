/*
 * Binds each meet entity to an item_meet_list row in a list that supports load-more. It loads the
 * poster, sets a sign-up label and its color from the end time and sign-up status, and shows the
 * meet name and its date range.
 */
package com.elnovio.bzin.uiv2.home.meetlist;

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

public class MeetListAdapter extends BaseQuickAdapter<IBizinMeetEntity, BaseViewHolder> implements LoadMoreModule {


    public MeetListAdapter(List<IBizinMeetEntity> mData) {
        super(R.layout.item_meet_list, mData);
    }

    @Override
    protected void convert(BaseViewHolder holder, IBizinMeetEntity meetEntity) {
        ImageView ivPoster = holder.getView(R.id.iv_poster);
        // With no poster id the placeholder is loaded directly. Otherwise the URL is the photo
        // base plus the poster id, and the placeholder shows while loading and on error.
        if (TextUtils.isEmpty(meetEntity.getPosterId())) {
            Glide.with(getContext()).load(R.drawable.icon_photo_placeholder).into(ivPoster);
        } else {
            Glide.with(getContext()).load(OkHttpUtils.getPhotoUrls + meetEntity.getPosterId()).asBitmap()
                    .placeholder(R.drawable.icon_photo_placeholder)
                    .error(R.drawable.icon_photo_placeholder)
                    .into(ivPoster);
        }

        // A meet whose end time is already past gets 已结束 in #FFA1A8B8 whatever its sign-up status.
        // Otherwise a status of exactly 1 shows 已报名 and any other value shows 立即报名, both in
        // #FF0D3491.
        if (meetEntity.getEndTime() < DateUtil.currentTime()) {
            holder.setText(R.id.tv_sign_up, "已结束");
            holder.setTextColor(R.id.tv_sign_up, Color.parseColor("#FFA1A8B8"));
        } else {
            holder.setText(R.id.tv_sign_up, meetEntity.getSignupStatus() == 1 ? "已报名" : "立即报名");
            holder.setTextColor(R.id.tv_sign_up, Color.parseColor("#FF0D3491"));
        }

        holder.setText(R.id.tv_meet_name, meetEntity.getMeetName());
        // Start and end times are each formatted as yyyy.MM.dd and joined with a hyphen into one
        // range string.
        holder.setText(R.id.tv_time, DateUtil.formatYMD("yyyy.MM.dd", meetEntity.getStartTime()) + "-" + DateUtil.formatYMD("yyyy.MM.dd", meetEntity.getEndTime()));
    }
}
