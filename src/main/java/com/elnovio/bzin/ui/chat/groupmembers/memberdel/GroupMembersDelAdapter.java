/*
 * Draws one row per group member: a selection mark or a send button depending on needChosed, then
 * the company, position and display name built with the current keyword, and the member's avatar.
 */
package com.elnovio.bzin.ui.chat.groupmembers.memberdel;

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

public class GroupMembersDelAdapter extends BaseQuickAdapter<IGroupUserCarteEntity, BaseViewHolder> {

    public final static String TAG = "GroupMembersAdapter";
    private String keyWord;
    /**
     * When true, the selection icon shows and the send button is hidden; when false, the reverse.
     */
    private final boolean needChosed;

    public GroupMembersDelAdapter(List<IGroupUserCarteEntity> data, boolean needChosed) {
        super(R.layout.item_group_member, data);
        this.needChosed = needChosed;
    }

    @Override
    protected void convert(BaseViewHolder helper, IGroupUserCarteEntity item) {
        // Entries with a non-positive user id are logged, and the row's views are cleared.
        if (item.getUserId() <= 0) {
            Log.d(TAG, "convert: user not exist " + item);
            helper.setImageResource(R.id.iv_select, R.drawable.icon_create_group_unselected);
            helper.setText(R.id.tv_group_member_comp, "");
            helper.setText(R.id.tv_group_member_position, "");
            helper.setText(R.id.tv_group_member_name, "");
            helper.setGone(R.id.head_view_group_member, true);
            return;
        }
        // Rows are recycled, so an avatar hidden for an invalid entry has to be shown again here.
        helper.setGone(R.id.head_view_group_member, false);
        helper.setGone(R.id.iv_select, !needChosed);
        helper.setGone(R.id.tv_send_carte, needChosed);

        // Each text is passed with keyWord, which setKeyword updates; a row picks up a new keyword
        // only when it is redrawn.
        SpannableString company = KeyWordUtil.matcherSearchTitle(Color.parseColor("#0D3491"),item.getCompanyName(),keyWord);
        SpannableString showName = KeyWordUtil.matcherSearchTitle(Color.parseColor("#0D3491"),item.getShowUserName(),keyWord);
        SpannableString position = KeyWordUtil.matcherSearchTitle(Color.parseColor("#0D3491"),item.getPosition(),keyWord);

        // Selection is read from the entity, which the activity toggles on click.
        helper.setImageResource(R.id.iv_select,item.isSelected() ? R.drawable.icon_creat_group_selected : R.drawable.icon_create_group_unselected);
        helper.setText(R.id.tv_group_member_comp, company);
        helper.setText(R.id.tv_group_member_position, position);
        helper.setText(R.id.tv_group_member_name, showName);

        HeadView headView = helper.getView(R.id.head_view_group_member);
        // The avatar is looked up by user id, which is positive at this point.
        headView.displayThumbHead(item.getUserId());
    }

    /**
     * Callers must notify the adapter afterwards for the visible rows to change.
     */
    public void setKeyword(String keyword){
        keyWord = keyword;
    }
}
