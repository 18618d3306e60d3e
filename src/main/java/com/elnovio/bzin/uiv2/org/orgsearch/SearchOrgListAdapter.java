/*
 * Binds each found organization to one row of a load-more list, showing its logo thumbnail, its
 * name and, for two organization types, a flag icon chosen by type.
 */
package com.elnovio.bzin.uiv2.org.orgsearch;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.baselib.image.imageloader.YImageLoader;
import com.elnovio.bzin.R;
import com.elnovio.orgsdklib.constant.OrgConstant;
import com.elnovio.orgsdklib.entities.OrgEntity;

import java.util.List;

public class SearchOrgListAdapter extends BaseQuickAdapter<OrgEntity, BaseViewHolder> implements LoadMoreModule {


    /**
     * Rows are built from the given list with the search item layout.
     */
    public SearchOrgListAdapter(List<OrgEntity> data) {
        super(R.layout.search_org_list_item, data);
    }

    /**
     * Runs on every row bind, including reused rows, so each branch below must set the flag's
     * visibility itself; otherwise a row that showed a flag for an earlier item would keep it.
     */
    @Override
    protected void convert(BaseViewHolder helper, OrgEntity item) {
        ImageView imgHead = (ImageView) helper.getView(R.id.img_head);
        ImageView imgFlag = helper.getView(R.id.icon_photo_flag);
        TextView tvNick = (TextView) helper.getView(R.id.tv_nick);

        YImageLoader.getInstance().displayThumbImage(item.getLogoId(), imgHead);
        // The flag is made visible before the type check; types without a flag hide it again below.
        imgFlag.setVisibility(View.VISIBLE);
        tvNick.setText(item.getOrgName());

        // Only types 4 and 5 pick a flag drawable; other types hide the flag view.
        if (item.getType() == OrgConstant.OrgType.TYPE_RAISE) {
            imgFlag.setImageResource(R.drawable.icon_act_flag);
            imgFlag.setVisibility(View.VISIBLE);
        } else if (item.getType() == OrgConstant.OrgType.TYPE_OFFICIAL) {
            imgFlag.setImageResource(R.drawable.icon_offical_flag);
            imgFlag.setVisibility(View.VISIBLE);
        } else {
            imgFlag.setVisibility(View.GONE);
        }
    }

}
