/*
 * Shared row binding for every circle entry type. convert fills the publisher header, the publish
 * time and text body, then the praise state and the delete button. Subclasses supply only a view
 * type and a layout, and they call super.convert before binding their media. Every subclass layout
 * must therefore contain the view ids used here. Plain clicks and child clicks do nothing, while
 * long clicks are consumed.
 */
package com.elnovio.bzin.ui.busicircle.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.baselib.utils.DateViewUtil;
import com.elnovio.baselib.widget.HeadView;
import com.elnovio.bizinv2.entities.FriendCarteEntity;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.busicircle.BusiCircleContract;
import com.elnovio.bzin.ui.busicircle.proxy.ICircleEntityProxy;
import com.elnovio.bzin.ui.busicircle.widgets.ExpandTextView;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

public abstract class CircleBaseItemProvider extends BaseItemProvider<ICircleEntityProxy> {

    public static final String TAG = CircleBaseItemProvider.class.getSimpleName();

    protected boolean showBottom = true;

    protected BusiCircleContract.Presenter presenter;

    public CircleBaseItemProvider(BusiCircleContract.Presenter presenter, boolean showBottom) {
        this.presenter = presenter;
        this.showBottom = showBottom;
    }

    public CircleBaseItemProvider(BusiCircleContract.Presenter presenter) {
        this(presenter, true);
    }

    /**
     * When the publisher profile is missing, the name falls back to the numeric user id and the
     * company line is cleared. Otherwise the card proxy supplies the display name. Company and
     * position are joined with no separator, and only when the company is non-empty: "Co" plus
     * "Lead" shows "CoLead".
     */
    private void handleHead(BaseViewHolder helper, ICircleEntityProxy item) {
        int userId = item.getPubUserId();
        HeadView iv_head = helper.getView(R.id.head_view);
        Log.d(TAG, "handleHead: " + item.getCircleId() + ",headview :" + iv_head);
        // The avatar is requested by user id whether or not a profile is available.
        iv_head.displayThumbHead(userId);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_position = helper.getView(R.id.tv_comp);

        IUserBasicBean user = item.getPubUser();
        if (null == user) {
            tv_name.setText(String.valueOf(item.getPubUserId()));
            tv_position.setText("");
        } else {
            FriendCarteEntity cardProxy = FriendCarteEntity.createProxy(user);
            tv_name.setText(cardProxy.getShowUserName());
            if (!TextUtils.isEmpty(cardProxy.getCompanyName())) {
                tv_position.setText(cardProxy.getCompanyName() + cardProxy.getPosition());
            } else {
                tv_position.setText("");
            }
        }

    }

    private void handleNameTimeTxt(BaseViewHolder helper, ICircleEntityProxy item) {
        ExpandTextView tv_content = helper.getView(R.id.tv_content);
        TextView tv_time = helper.getView(R.id.tv_time);
        //设置时间
        tv_time.setText(DateViewUtil.getCommonTime(item.getPubTime(), getContext().getResources()));

        String contentTitle = item.getCircleTitle();
        String detailContent = item.getDetailContent();
        String attathFileId = item.getFileContentId();

        // Rows are recycled, so the background is cleared first. Without this, a text-only row
        // could keep the grey background from an earlier attachment row.
        tv_content.setBackground(null);

        //存在附件id时加背景色
        if (!TextUtils.isEmpty(attathFileId)) {
            tv_content.setBackgroundColor(Color.parseColor("#f4f5f6"));
        } else {
            //正常文字等内容
            if (!TextUtils.isEmpty(detailContent)) {
                //拼接标题和内容
                contentTitle = contentTitle + detailContent;
            }
        }


        // With an attachment id, only the title is shown, followed by "...": "Hi" becomes "Hi...".
        // Without one, the detail is appended to the title: "Hi" and " all" become "Hi all". An
        // empty result hides the text view.
        if (TextUtils.isEmpty(contentTitle)) {
            tv_content.setVisibility(View.GONE);
        } else {//展示内容
            tv_content.setVisibility(View.VISIBLE);
            //存在附件id时标题后面加省略号
            if (!TextUtils.isEmpty(attathFileId)) {
                String endChar = contentTitle + "...";
                tv_content.setText(endChar);
            } else {
                tv_content.setText(contentTitle);
            }
        }


        //设置状态
        tv_content.setExpand(item.isExpand());
        // Writes each toggle back onto the entry. The next bind then restores the same state
        // through setExpand above, even after the row view is recycled.
        tv_content.setExpandStatusListener(new ExpandTextView.ExpandStatusListener() {
            @Override
            public void statusChange(boolean isExpand) {
                item.setExpand(isExpand);

            }
        });
    }


    /**
     * The praise icon and the count colour both follow isParisedByMe, and the count is shown as
     * plain text. The delete view is visible only when the publisher id equals the SDK's self id.
     */
    private void handleOther(BaseViewHolder viewHolder, ICircleEntityProxy item) {
        ImageView img_praise = viewHolder.getView(R.id.iv_praise_icon);
        TextView tv_praise_count = viewHolder.getView(R.id.tv_praise_count);
        tv_praise_count.setText("" + item.getPariseCount());
        boolean isPariseMine = item.isParisedByMe();
        img_praise.setImageResource(isPariseMine ? R.drawable.icon_praise_true : R.drawable.icon_praised_false);
        tv_praise_count.setTextColor(Color.parseColor(isPariseMine ? "#FA284A" : "#999999"));


        TextView tv_delete = viewHolder.getView(R.id.tv_delete);
        int selfId = YueyunClient.getInstance().getSelfId();

        if (item.getPubUserId() == selfId) {
            tv_delete.setVisibility(View.VISIBLE);
        } else {
            tv_delete.setVisibility(View.GONE);
        }


    }


    @Override
    public boolean onLongClick(BaseViewHolder helper, View view, ICircleEntityProxy data, int position) {

        return true;
    }


    @Override
    public abstract int getItemViewType();

    @Override
    public abstract int getLayoutId();

    @Override
    public void onClick(BaseViewHolder helper, View view, ICircleEntityProxy data, int position) {
    }

    @Override
    public void onChildClick(BaseViewHolder helper, View view, ICircleEntityProxy data, int position) {

    }

    @Override
    public void convert(BaseViewHolder holder, ICircleEntityProxy item) {
        handleHead(holder, item);
        handleNameTimeTxt(holder, item);
        handleOther(holder, item);

    }
}
