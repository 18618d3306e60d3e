/*
 * Binds each friend to a row showing avatar, company, position and name, plus either a selection
 * icon or a send-card button, depending on the mode chosen at construction.
 */
package com.elnovio.bzin.ui.chat.groupmembers.memberadd;

import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.baselib.widget.HeadView;
import com.elnovio.bizinv2.entities.Inter.IFriendCarteEntity;
import com.elnovio.bzin.R;

import java.util.List;

public class GroupMemberAddAdapter extends BaseQuickAdapter<IFriendCarteEntity, BaseViewHolder> {
    public static final String TAG = "GroupMembersAdapter";
    /**
     * When true, rows show the selection icon and hide the send-card button; when false, the
     * reverse. The activity here passes true.
     */
    private final boolean needChosed;

    public GroupMemberAddAdapter(List<IFriendCarteEntity> data, boolean select) {
        super(R.layout.item_group_member, data);
        needChosed = select;
    }

    @Override
    protected void convert(BaseViewHolder helper, IFriendCarteEntity item) {
        // Rows with a non-positive user id are cleared, so a recycled view does not keep whatever
        // the previous item showed.
        if (item.getUserId() <= 0) {
            Log.d(TAG, "convert: user not exist " + item);
            helper.setText(R.id.tv_group_member_comp, "");
            helper.setText(R.id.tv_group_member_position, "");
            helper.setText(R.id.tv_group_member_name, "");
            helper.setGone(R.id.iv_select, true);
            helper.setGone(R.id.head_view_group_member, true);
            return;
        }
        // The avatar is made visible again because a recycled row may come from one that was
        // cleared above.
        helper.setGone(R.id.head_view_group_member, false);
        helper.setGone(R.id.iv_select, !needChosed);
        helper.setGone(R.id.tv_send_carte, needChosed);

        // A friend who cannot be selected always shows the unselectable icon, whatever its
        // selected flag says; otherwise the icon follows isSelected.
        if (!item.isSelectable()) {
            helper.setImageResource(R.id.iv_select, R.drawable.icon_group_unselectable);
        } else {
            helper.setImageResource(R.id.iv_select, item.isSelected() ? R.drawable.icon_creat_group_selected : R.drawable.icon_create_group_unselected);
        }

        helper.setText(R.id.tv_group_member_comp, item.getCompanyName());
        helper.setText(R.id.tv_group_member_position, item.getPosition());

        // The name is set, then the avatar is loaded as a thumbnail by user id.
        helper.setText(R.id.tv_group_member_name, item.getShowUserName());
        ((HeadView) helper.getView(R.id.head_view_group_member)).displayThumbHead(item.getUserId());
    }
}
