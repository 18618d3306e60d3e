/*
 * Renders each subscribed org as a row with the subed_org_list_item layout, showing its logo
 * thumbnail, its name and its subject, from the list passed to the constructor.
 */
package com.elnovio.bzin.uiv2.mine.mysubedorg;

import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.baselib.image.imageloader.YImageLoader;
import com.elnovio.bzin.R;
import com.elnovio.orgsdklib.entities.OrgEntity;

import java.util.List;

public class MySubedOrgListAdapter extends BaseQuickAdapter<OrgEntity, BaseViewHolder> {
    public static final String TAG = "MySubedOrgListAdapter";

    public MySubedOrgListAdapter(List<OrgEntity> data) {
        super(R.layout.subed_org_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrgEntity item) {
        // Every bind writes a debug line, so scrolling and each notifyDataSetChanged log once per
        // row that is bound.
        Log.d(TAG, "convert: "  + item);
        ImageView imgHead = helper.getView(R.id.img_head);
        TextView tvNick = helper.getView(R.id.tv_nick);
        TextView tvDesc = helper.getView(R.id.tv_desc);

        // The logo is loaded by its id through the shared image loader into the row's head image.
        YImageLoader.getInstance().displayThumbImage(item.getLogoId(), imgHead);
        tvNick.setText(item.getOrgName());
        tvDesc.setText(item.getSubject());
    }
}
