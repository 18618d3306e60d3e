package com.elnovio.bzin.uiv2.org.leavemsg;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.baselib.image.imageloader.YImageLoader;
import com.elnovio.bzin.R;
import com.elnovio.orgsdklib.entities.OrgEntity;
import com.elnovio.orgsdklib.entities.OrgLeaveMsgEntity;
import com.elnovio.orgsdklib.iservice.OrgManager;
import com.dravivan.sdklib.yueyunsdk.utils.DateUtil;

import java.util.List;

/**
 * Binds one leave message per row: unread dot, title, publish date and target organization.
 */
public class OrgLeaveMessageAdapterNew extends BaseQuickAdapter<OrgLeaveMsgEntity, BaseViewHolder> implements LoadMoreModule {
    public OrgLeaveMessageAdapterNew(List<OrgLeaveMsgEntity> lists) {
        super(R.layout.item_org_leave_message_new, lists);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrgLeaveMsgEntity item) {
        TextView timeTv = helper.getView(R.id.tv_content_time);
        TextView titleTv = helper.getView(R.id.tv_leave_question);
        TextView tvMsgTarget = helper.getView(R.id.tv_msg_target);
        TextView tvRedPoint = helper.getView(R.id.tv_red_point);
        ImageView ivOrg = helper.getView(R.id.img_logo);
        RelativeLayout llContent = helper.getView(R.id.ll_content);
        if (item.isReaded()) {
            tvRedPoint.setVisibility(View.GONE);
        } else {
            tvRedPoint.setVisibility(View.VISIBLE);
        }
        // An empty or null title falls back to a fixed label; getSendBean() must be non-null.
        String title = TextUtils.isEmpty(item.getSendBean().getMsgTitle()) ? "图片留言" : item.getSendBean().getMsgTitle();
        titleTv.setText(title);
        // Only the date is shown, for example 2024-03-05, with no time of day.
        timeTv.setText(DateUtil.format(item.getPubTime(), "yyyy-MM-dd"));
        // When this returns null, the organization name and logo views are left as they were.
        OrgEntity orgEntity = OrgManager.getService().getOrgDetailAutoReq(item.getOrgId());
        if (orgEntity != null) {
            tvMsgTarget.setText(orgEntity.getOrgName());
            YImageLoader.getInstance().displayThumbImage(orgEntity.getLogoId(), ivOrg);
        }
    }
}
