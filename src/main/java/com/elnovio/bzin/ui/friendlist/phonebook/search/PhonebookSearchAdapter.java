/*
 * Binds each matched friend to an item_friend_list row. It hides the label view, loads the head
 * thumbnail by user id, and shows the shown user name and the company name, each passed to
 * KeyWordUtil.matcherSearchTitle with the color #0D3491 and the current keyword.
 */
package com.elnovio.bzin.ui.friendlist.phonebook.search;

import android.graphics.Color;
import android.text.SpannableString;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.baselib.widget.HeadView;
import com.elnovio.bizinv2.entities.Inter.IFriendCarteEntity;
import com.elnovio.bzin.R;
import com.elnovio.bzin.util.KeyWordUtil;

import java.util.List;

public class PhonebookSearchAdapter extends BaseQuickAdapter<IFriendCarteEntity, BaseViewHolder> {

    public static final String TAG = "FriendAdapter";
    /**
     * Holds the last search term set by the activity; it is null until the first non-empty search.
     */
    private String keyWord;

    public PhonebookSearchAdapter( List<IFriendCarteEntity> data) {
        super(R.layout.item_friend_list, data);
    }

    public void setKeyword(String keyword) {
        this.keyWord = keyword;
    }

    @Override
    protected void convert(BaseViewHolder helper, IFriendCarteEntity item) {
        Log.d(TAG, "convert: " + item);
        helper.setGone(R.id.friend_list_txt_lable, true);
        int id = item.getUserId();
        HeadView headView = helper.getView(R.id.friend_list_head_view);
        headView.displayThumbHead(id);
        String title = item.getCompanyName();
        SpannableString titleSearch = KeyWordUtil.matcherSearchTitle(Color.parseColor("#0D3491"), title, keyWord);
        helper.setText(R.id.friend_list_name, KeyWordUtil.matcherSearchTitle(Color.parseColor("#0D3491"), item.getShowUserName(), keyWord));
        // The view with the position id receives the highlighted company name.
        helper.setText(R.id.friend_list_position, titleSearch);
    }
}
