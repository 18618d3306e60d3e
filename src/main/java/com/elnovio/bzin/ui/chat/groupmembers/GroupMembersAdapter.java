/*
 * Binds each group member row of a RecyclerView. needChosed is fixed per adapter and switches
 * every row between a selection-state icon and a send-card button. Real rows show company,
 * position, display name and a thumbnail head loaded by user id, while rows without a valid user
 * are cleared.
 */
package com.elnovio.bzin.ui.chat.groupmembers;

import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.baselib.widget.HeadView;
import com.elnovio.bizinv2.entities.Inter.IGroupUserCarteEntity;
import com.elnovio.bzin.R;

import java.util.List;

public class GroupMembersAdapter extends BaseQuickAdapter<IGroupUserCarteEntity,BaseViewHolder> {


    public static final String TAG = "GroupMembersAdapter";
    /**
     * With true, rows show iv_select and hide tv_send_carte; with false, the reverse.
     */
    private final boolean needChosed;

    public GroupMembersAdapter(List<IGroupUserCarteEntity> data,boolean needChosed) {
        super(R.layout.item_group_member,data);
        this.needChosed = needChosed;
    }

    @Override
    protected void convert(BaseViewHolder helper, IGroupUserCarteEntity item) {
        // Rows with a non-positive user id are logged and shown blank.
        if(item.getUserId() <= 0){
            Log.d(TAG, "convert: user not exist "+item);
            helper.setText(R.id.tv_group_member_comp,"");
            helper.setText(R.id.tv_group_member_position,"");
            helper.setText(R.id.tv_group_member_name,"");
            // The head is hidden rather than loaded, since there is no positive user id to load it
            // from.
            helper.setVisible(R.id.head_view_group_member,false);
            return;
        }
        helper.setVisible(R.id.head_view_group_member,true);
        // setGone takes the gone flag, hence the negation; when needChosed is false, iv_select is
        // gone and tv_send_carte shows.
        helper.setGone(R.id.iv_select,!needChosed);
        helper.setGone(R.id.tv_send_carte,needChosed);
        // The icon follows the item's own selected flag, so callers change the selection on the
        // entity and then notify the adapter.
        helper.setImageResource(R.id.iv_select,item.isSelected()? R.drawable.icon_creat_group_selected: R.drawable.icon_create_group_unselected);
        helper.setText(R.id.tv_group_member_comp,item.getCompanyName());
        helper.setText(R.id.tv_group_member_position,item.getPosition());
        helper.setText(R.id.tv_group_member_name,item.getShowUserName());
        HeadView headView = helper.getView(R.id.head_view_group_member);
        headView.displayThumbHead(item.getUserId());
    }

}
