/*
 * Lists meeting entries by name in a fixed row layout, with each row's icon and divider hidden,
 * and caps how many rows are shown.
 */
package com.elnovio.bzin.ui.friendlist;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.bizinv2.entities.Inter.IBizinMeetEntity;
import com.elnovio.bzin.R;

import java.util.List;

public class MeetPhonebookAdapter extends BaseQuickAdapter<IBizinMeetEntity, BaseViewHolder> {

    public MeetPhonebookAdapter(List<IBizinMeetEntity> data) {
        super(R.layout.item_meet_phonebook_layout, data);
    }

    @Override
    public int getItemCount() {
        // Headers count toward the cap: with 10 entries and one header, min(11, 6) gives 6 rows.
        return Math.min(getData().size() + getHeaderLayoutCount(), MAX_SHOW_COUNT);
    }

    @Override
    protected void convert(BaseViewHolder helper, IBizinMeetEntity entity) {
        helper.setGone(R.id.iv_icon, true);
        helper.setGone(R.id.view_divider, true);
        helper.setText(R.id.tv_tab_name, entity.getMeetName());
    }

    /**
     * Upper bound on the rows getItemCount reports, headers included.
     */
    public static final int MAX_SHOW_COUNT = 6;
}
