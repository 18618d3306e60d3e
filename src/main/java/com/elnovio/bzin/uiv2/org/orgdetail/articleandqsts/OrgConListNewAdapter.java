/*
 * Recycler adapter that shows organization articles in adapter_article_item rows, with load-more
 * support from BaseQuickAdapter's LoadMoreModule. The list passed in becomes the adapter's data.
 */
package com.elnovio.bzin.uiv2.org.orgdetail.articleandqsts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.bzin.R;
import com.elnovio.orgsdklib.entities.OrgArtical;

import java.util.List;

public class OrgConListNewAdapter extends BaseQuickAdapter<OrgArtical, BaseViewHolder> implements LoadMoreModule {

    private static final String TAG = OrgConListNewAdapter.class.getSimpleName();

    public OrgConListNewAdapter(List<OrgArtical> articles) {
        super(R.layout.adapter_article_item, articles);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrgArtical item) {
        TextView titleTv = helper.getView(R.id.item_title_tv);
        TextView sourceTv = helper.getView(R.id.item_org_name_tv);
        TextView timeTv = helper.getView(R.id.item_read_count_tv);
        View rootView = helper.getView(R.id.root_view);
        ImageView ivHead = helper.getView(R.id.item_iv);
        View view_divider = helper.getView(R.id.v_divider);
    }
}
