/*
 * Binds each group entity to an item_my_group_list row that shows the group's name next to a group
 * avatar.
 */
package com.elnovio.bzin.ui.chatlist.mygroups;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.baselib.widget.HeadView;
import com.elnovio.bzin.R;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;

import java.util.List;

public class MyGroupsAdapter extends BaseQuickAdapter<IGroupEntity, BaseViewHolder> {

    public MyGroupsAdapter(List<IGroupEntity> data) {
        super(R.layout.item_my_group_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IGroupEntity item) {
        helper.setText(R.id.tv_group_name, item.getGroupName());
        HeadView headView = helper.getView(R.id.head_view);
        // Every row shows the same built-in group icon; no per-group image is loaded.
        headView.displayImageRes(R.drawable.icon_head_group);
    }
}
