/*
 * Binds each organization member to a row with head picture and name, and shows the advisory label
 * on every row except the signed-in user's own.
 */
package com.elnovio.bzin.uiv2.org.orguserlist;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.baselib.widget.HeadView;
import com.elnovio.bzin.R;
import com.elnovio.orgsdklib.entities.OrgMemberEntry;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;

import java.util.List;

public class OrgMemberListAdapter extends BaseQuickAdapter<OrgMemberEntry, BaseViewHolder> {


    public OrgMemberListAdapter(List<OrgMemberEntry> data) {
        super(R.layout.item_org_member, data);
    }

    /**
     * The self check mirrors the fragment's click handler, which ignores taps on the user's own
     * row, so the hidden label and the tap that does nothing match.
     */
    @Override
    protected void convert(BaseViewHolder helper, OrgMemberEntry item) {
        TextView tvAdvisory = (TextView)helper.getView(R.id.tv_org_member_advisory);
        HeadView headView = (HeadView)helper.getView(R.id.iv_org_mber_head);
        TextView tvName = (TextView)helper.getView(R.id.tv_org_mber_name);

        headView.displayThumbHead(item.getUserId());
        tvName.setText(item.getUserName());
        tvAdvisory.setVisibility(item.getUserId() == YueyunClient.getInstance().getSelfId() ? View.GONE : View.VISIBLE);
    }
}
