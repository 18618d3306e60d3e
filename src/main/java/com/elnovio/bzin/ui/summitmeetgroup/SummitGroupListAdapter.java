/*
 * Renders each summit group row from item_summit_meeting: it loads the logo with Glide, sets the
 * group name and hides the join button for groups the user already belongs to.
 */
package com.elnovio.bzin.ui.summitmeetgroup;

import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.baselib.utils.OkHttpUtils;
import com.elnovio.bzin.R;
import com.elnovio.bzin.uiv2.proxy.SummitMeetEntityProxy;

import java.util.List;

public class SummitGroupListAdapter extends BaseQuickAdapter<SummitMeetEntityProxy, BaseViewHolder> {
    public static final String TAG = "SummitGroupListAdapter";


    public SummitGroupListAdapter(List<SummitMeetEntityProxy> data) {
        super(R.layout.item_summit_meeting, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SummitMeetEntityProxy item) {
        Log.d(TAG, "convert: "+item);
        ImageView ivLogo = helper.getView(R.id.iv_logo);
        // The logo path is appended unchanged to the getPhotoUrlZoom prefix, so a logo "x.png"
        // loads from that prefix followed by "x.png".
        String url = OkHttpUtils.getPhotoUrlZoom + item.getMeetLogo();
        Glide.with(getContext()).load(url).into(ivLogo);

        helper.setText(R.id.tv_meet_name, item.getMeetName());

        helper.setGone(R.id.apply_join, item.isMyGroup());
    }
}
