/*
 * Renders meet search results in the shared meet row layout, with the icon and divider hidden.
 * Each name is highlighted in a fixed title colour, using the keyword most recently passed to
 * setKeyword.
 */
package com.elnovio.bzin.ui.friendlist.meetphonebook.search;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.bizinv2.entities.Inter.IBizinMeetEntity;
import com.elnovio.bzin.R;
import com.elnovio.bzin.util.KeyWordUtil;

import java.util.List;

public class MeetPhonebookListSearchAdapter extends BaseQuickAdapter<IBizinMeetEntity, BaseViewHolder> {
    /**
     * Null until the first search; each row reads the value current when it is bound.
     */
    private String keyWord;

    public MeetPhonebookListSearchAdapter(List<IBizinMeetEntity> data) {
        super(R.layout.item_meet_phonebook_list_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IBizinMeetEntity item) {
        helper.setGone(R.id.iv_icon,true);
        helper.setGone(R.id.view_divider,true);
        String meetName = item.getMeetName();
        int titleColor = Color.parseColor("#0D3491");
        helper.setText(R.id.tv_tab_name, KeyWordUtil.matcherSearchTitle(titleColor, meetName, keyWord));
    }

    public void setKeyword(String keyWord) {
        this.keyWord = keyWord;
    }
}
