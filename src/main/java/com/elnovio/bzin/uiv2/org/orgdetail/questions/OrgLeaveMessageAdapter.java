/*
 * Binds each leave message into a list row. The row shows the title, the publisher's nickname
 * looked up through the Yueyun friend service, and the update time formatted to the minute. It
 * implements LoadMoreModule so that the owning fragment can attach a load-more listener through
 * getLoadMoreModule.
 */
package com.elnovio.bzin.uiv2.org.orgdetail.questions;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.bzin.R;
import com.elnovio.orgsdklib.entities.LeaveEntity;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.utils.DateUtil;

import java.util.List;

/**
 * Implementing the LoadMoreModule marker is what gives this adapter a load-more module for the
 * fragment's getLoadMoreModule call.
 */
public class OrgLeaveMessageAdapter extends BaseQuickAdapter<LeaveEntity, BaseViewHolder> implements LoadMoreModule {

    public OrgLeaveMessageAdapter(List<LeaveEntity> data) {
        super(R.layout.item_ques_ans_fragment,data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LeaveEntity leaveEntity) {
        TextView tvTitle = baseViewHolder.getView(R.id.tv_title);
        TextView tvItemPubNick = baseViewHolder.getView(R.id.tv_reply_name);
        TextView tvMsgTime = baseViewHolder.getView(R.id.tv_reply_time);
        String title = leaveEntity.getTitle();
        // A message with a null or empty title shows a fixed label instead, so the title view
        // never appears blank.
        if (TextUtils.isEmpty(title)) {
            title = "图片留言";
            tvTitle.setText(title);
        } else {
            tvTitle.setText(title);
        }
        StringBuilder sb = new StringBuilder();
        // The nickname is looked up by publisher id each time a row is bound, and whatever that
        // lookup returns is placed after the prefix.
        String pubNick = YueyunClient.getInstance().getFriendService().queryUserNick(leaveEntity.getPubId());
        sb.append("发起人:").append(pubNick);
        tvItemPubNick.setText(sb.toString());
        long updateTime = leaveEntity.getUpdateTime();
        // updateTime is passed straight to the formatter, which renders it down to the minute.
        String format = DateUtil.format(updateTime, "yyyy-MM-dd HH:mm");
        tvMsgTime.setText(format);
    }
}
