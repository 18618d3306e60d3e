/*
 * Binds each meet entity to a row showing only its name, with icon and divider hidden;
 * implementing LoadMoreModule is what gives both list screens getLoadMoreModule().
 */
package com.elnovio.bzin.ui.friendlist.meetphonebook;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.bizinv2.entities.Inter.IBizinMeetEntity;
import com.elnovio.bzin.R;

import java.util.List;

public class MeetPhonebookListAdapter extends BaseQuickAdapter<IBizinMeetEntity, BaseViewHolder> implements LoadMoreModule {

    public MeetPhonebookListAdapter(List<IBizinMeetEntity> data) {
        super(R.layout.item_meet_phonebook_list_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, IBizinMeetEntity iBizinMeetEntity) {
        // Hidden on every row, so tv_tab_name carries all of the row's content.
        holder.setGone(R.id.iv_icon, true);
        holder.setGone(R.id.view_divider, true);
        holder.setText(R.id.tv_tab_name, iBizinMeetEntity.getMeetName());
    }
}
