/*
 * Binds meal-voucher entries to swipeable list rows that show name, address, a date and time span,
 * the meal type and a status label. BaseQuickAdapter calls convert each time a row is shown. Each
 * bind restores the row's open or closed state from the entity and installs a listener that writes
 * swipe changes back to it. Whether a row can be dragged depends on its end time compared with the
 * current time, and on the meetMode flag set through setMeetMode.
 */
package com.elnovio.bzin.uiv2.carte.cardpackage.adapter;

import android.graphics.Color;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.bizinv2.entities.MyCardPkgEntity;
import com.elnovio.bzin.R;
import com.elnovio.bzin.widgets.SwipeRevealLayout;
import com.dravivan.sdklib.yueyunsdk.utils.DateUtil;

import java.util.List;

public class MyCardPkgAdapter extends BaseQuickAdapter<MyCardPkgEntity, BaseViewHolder> implements LoadMoreModule {

    public static final String TAG = "MyCardPkgAdapter";

    /**
     * Read only inside convert, so a change through setMeetMode affects rows when they are next
     * bound, not rows already on screen.
     */
    private boolean meetMode = false;

    public MyCardPkgAdapter(List<MyCardPkgEntity> data) {
        super(R.layout.item_my_card_pkg_layout, data);
    }

    public void setMeetMode(boolean meetMode) {
        this.meetMode = meetMode;
    }

    @Override
    protected void convert(BaseViewHolder holder, MyCardPkgEntity bizinMeetEntity) {

        holder.setText(R.id.addr, bizinMeetEntity.getMeetAddr());
        holder.setText(R.id.name, bizinMeetEntity.getMeetName());

        // Row views are reused across entities, so the open or closed state must be reapplied on
        // every bind; passing false snaps the row to that state without animation.
        SwipeRevealLayout view = holder.getView(R.id.sil);

        if (bizinMeetEntity.isExpand()){
            view.open(false);
        } else {
            view.close(false);
        }

        // A new listener replaces the previous one on each bind, so swipe events update the entity
        // now shown in this row rather than one that used the view before.
        view.setSwipeListener(new SwipeRevealLayout.SimpleSwipeListener(){
            @Override
            public void onClosed(SwipeRevealLayout view) {
                bizinMeetEntity.setExpand(false);
            }

            @Override
            public void onOpened(SwipeRevealLayout swipeRevealLayout) {
                bizinMeetEntity.setExpand(true);
            }
        });

        Log.d(TAG, "convert: meetMode" + meetMode);
        // 可滑动的条件：已过期 且 非会议模式
        if (bizinMeetEntity.getEndTime() <= DateUtil.currentTime() && !meetMode){
            Log.d(TAG, "convert setLockDrag: false");
            view.setLockDrag(false);
        } else {
            Log.d(TAG, "convert setLockDrag: true");
            view.setLockDrag(true);
        }

        holder.setText(R.id.time,DateUtil.formatYMD("yyyy年MM月dd日", bizinMeetEntity.getStartTime())+"  "
                +DateUtil.formatYMD("HH:mm", bizinMeetEntity.getStartTime())+"-"+DateUtil.formatYMD("HH:mm", bizinMeetEntity.getEndTime()));
        // mealType 0 is breakfast and 1 is lunch; every other value, including negatives, falls
        // through to dinner.
        if(bizinMeetEntity.getMealType() == 0){
            holder.setText(R.id.mealType, "早餐券");
        }else if(bizinMeetEntity.getMealType() == 1){
            holder.setText(R.id.mealType, "午餐券");
        }else {
            holder.setText(R.id.mealType, "晚餐券");
        }

        //isUsed:1表示已使用  mealType 0:早餐 1:午餐 其它:晚餐
        if (bizinMeetEntity.getEndTime() < DateUtil.currentTime()) {
            holder.setText(R.id.use_type, "已过期");
        }

        // A row looks active only when it is not marked used (isUsed other than 1) and its end
        // time has not passed; every other combination takes the grey branch below. Because rows
        // are reused, both branches set the same text colors and backgrounds.
        if (bizinMeetEntity.getIsUsed() != 1 && bizinMeetEntity.getEndTime() >= DateUtil.currentTime()) {
            holder.setText(R.id.use_type, "去使用");
            holder.setTextColor(R.id.addr, Color.parseColor("#FF111111"));
            holder.setTextColor(R.id.time, Color.parseColor("#FF111111"));
            holder.setTextColor(R.id.name, Color.parseColor("#FF111111"));

            // Breakfast and lunch share one text color and card background; every other meal type
            // gets the second scheme.
            if(bizinMeetEntity.getMealType() == 0 || bizinMeetEntity.getMealType() == 1){
                //蓝色
                holder.setTextColor(R.id.mealType, Color.parseColor("#FF0D3491"));
                holder.setBackgroundResource(R.id.lin_bg,R.drawable.card_bg_after);
                holder.setBackgroundResource(R.id.use_type,R.drawable.a4385ff_round_13);
            }else{
                //橙色
                holder.setTextColor(R.id.mealType, Color.parseColor("#FFFF7D00"));
                holder.setBackgroundResource(R.id.lin_bg,R.drawable.card_bg_night);
                holder.setBackgroundResource(R.id.use_type,R.drawable.ff7d00_round_13);

            }

        } else {
            //已使用或过期
            if (bizinMeetEntity.getEndTime() < DateUtil.currentTime()) {
                holder.setText(R.id.use_type, "已过期");
            } else {
                holder.setText(R.id.use_type, "已使用");
            }

            holder.setTextColor(R.id.addr, Color.parseColor("#FF999999"));
            holder.setTextColor(R.id.time, Color.parseColor("#FF999999"));
            holder.setTextColor(R.id.name, Color.parseColor("#FF999999"));

            holder.setTextColor(R.id.mealType, Color.parseColor("#FF999999"));
            holder.setBackgroundResource(R.id.lin_bg,R.drawable.card_bg_none);
            holder.setBackgroundResource(R.id.use_type,R.drawable.ff9999_round_13);
        }
    }
}
