/*
 * Shows one group member per row, with the current search keyword highlighted in the company, name
 * and position texts.
 */
package com.elnovio.bzin.ui.chat.groupmembers.membersearch;

import android.graphics.Color;
import android.text.SpannableString;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.baselib.widget.HeadView;
import com.elnovio.bizinv2.entities.Inter.IGroupUserCarteEntity;
import com.elnovio.bzin.R;
import com.elnovio.bzin.util.KeyWordUtil;

import java.util.List;

public class GroupMembersSearchAdapter extends BaseQuickAdapter<IGroupUserCarteEntity, BaseViewHolder> {

    public static final String TAG = "GroupMembersAdapter";

    /**
     * Null until the activity first calls setKeyword, which happens on the first search.
     */
    private String keyWord;

    public GroupMembersSearchAdapter(List<IGroupUserCarteEntity> data) {
        super(R.layout.item_group_member, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IGroupUserCarteEntity item) {
        // Ids of zero or below are shown blank, so a reused row does not keep what it showed before.
        if (item.getUserId() <= 0) {
            Log.d(TAG, "convert: user not exist " + item);
            helper.setText(R.id.tv_group_member_comp, "");
            helper.setText(R.id.tv_group_member_position, "");
            helper.setText(R.id.tv_group_member_name, "");
            helper.setVisible(R.id.head_view_group_member, false);
            return;
        }
        // Restores the head view, which an earlier blank row may have hidden.
        helper.setVisible(R.id.head_view_group_member, true);
        String companyName = item.getCompanyName();

        // All three fields use the same highlight colour; the name shown is getShowUserName, while
        // the activity matches on getUserName.
        SpannableString showTitleCompanyName = KeyWordUtil.matcherSearchTitle(Color.parseColor("#0D3491"), companyName, keyWord);
        SpannableString showTitleName = KeyWordUtil.matcherSearchTitle(Color.parseColor("#0D3491"), item.getShowUserName(), keyWord);
        SpannableString showTitlePosition = KeyWordUtil.matcherSearchTitle(Color.parseColor("#0D3491"), item.getPosition(), keyWord);

        helper.setText(R.id.tv_group_member_comp, showTitleCompanyName);
        helper.setText(R.id.tv_group_member_position, showTitlePosition);
        helper.setText(R.id.tv_group_member_name, showTitleName);
        HeadView headView = helper.getView(R.id.head_view_group_member);
        // The avatar thumbnail is loaded by user id.
        headView.displayThumbHead(item.getUserId());
    }

    /**
     * Only stores the keyword; the caller must notify the adapter to redraw the rows.
     */
    public void setKeyword(String keyword) {
        this.keyWord = keyword;
    }

}
