/*
 * Binds each OrgMemberEntry in the list to one item_org_details_member row, showing a thumbnail
 * head and the user's name.
 */
package com.elnovio.bzin.uiv2.org.orgdetails;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.baselib.widget.HeadView;
import com.elnovio.bzin.R;
import com.elnovio.orgsdklib.entities.OrgMemberEntry;

import java.util.List;

public class OrgDetailsMemberAdapter extends BaseQuickAdapter<OrgMemberEntry, BaseViewHolder> {
    public OrgDetailsMemberAdapter(List<OrgMemberEntry> data) {
        super(R.layout.item_org_details_member, data);
    }

    /**
     * Called once for each bound row; the head image is keyed by getUserId while the label comes
     * from getUserName.
     */
    @Override
    protected void convert(BaseViewHolder helper, OrgMemberEntry item) {
        HeadView headView = (HeadView) helper.getView(R.id.iv_org_mber_head);
        TextView nameText = (TextView) helper.getView(R.id.tv_org_mber_name);
        headView.displayThumbHead(item.getUserId());
        nameText.setText(item.getUserName());
    }
}
