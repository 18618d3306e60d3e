/*
 * Binds each summit to a friend_item row: it shows the name, loads the logo from its URL into the
 * image view, and shows the unread tip based on a red-point query made to BzinMeetManager's
 * service each time a row is bound.
 */
package com.elnovio.bzin.ui.friendlist;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.bzin.R;
import com.elnovio.bzin.util.ImageConvertUtil;
import com.elnovio.bzinmeetlib.entities.interfaces.ISummitEntity;
import com.elnovio.bzinmeetlib.iservice.BzinMeetManager;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.List;

public class SummitAdapter extends BaseQuickAdapter<ISummitEntity, BaseViewHolder> {

    public static final String TAG = "SummitAdapter";

    private Context context;

    public SummitAdapter(@Nullable List<ISummitEntity> data, Context context) {
        // Every row uses the friend_item layout; the given list is the one FriendHeader changes in
        // place.
        super(R.layout.friend_item, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, ISummitEntity item) {
        YLog.d(TAG, "convert: " + item);
        helper.setText(R.id.title, item.getSummitName());
        ImageView iv = helper.getView(R.id.iv);
        // setGone hides the tip when the service reports no red point; the query takes no item, so
        // every row shows the same state.
        helper.setGone(R.id.tv_unread_tip, !BzinMeetManager.getService().reqSummitMeetListRedPoint());
        ImageConvertUtil.setPicWithUrl(context, item.getSummitLogo(), iv);
    }
}
