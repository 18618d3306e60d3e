/*
 * Binds each contact row with name, avatar and company, and shows a letter label above the first
 * row of each initial-letter group. The label is hidden when the previous data item has the same
 * upper-cased first pinyin letter. The list must therefore already be sorted by pinyin for the
 * groups to stay together.
 */
package com.elnovio.bzin.ui.friendlist.phonebook;

import android.text.TextUtils;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.baselib.widget.HeadView;
import com.elnovio.bizinv2.entities.Inter.IFriendCarteEntity;
import com.elnovio.bzin.R;

import java.util.List;

public class FriendListAdapter extends BaseQuickAdapter<IFriendCarteEntity, BaseViewHolder> {

    public static final String TAG = FriendListAdapter.class.getSimpleName();

    public FriendListAdapter(List<IFriendCarteEntity> data) {
        super(R.layout.item_friend_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IFriendCarteEntity item) {
        helper.setText(R.id.friend_list_name, item.getUserName());
        HeadView headView = helper.getView(R.id.friend_list_head_view);
        headView.displayThumbHead(item.getUserId());

        helper.setText(R.id.friend_list_position, item.getCompanyName());

        // The layout position counts header rows, so subtracting them gives the index in
        // getData(). For example, with one header the third data row has layout position 3 and
        // index 2, and it is compared with index 1.
        int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        Log.d(TAG, "convert position: " + position);
        // The label is made visible before the check because a recycled holder may still have it
        // hidden.
        helper.setGone(R.id.friend_list_txt_lable, false);
        helper.setText(R.id.friend_list_txt_lable, getFirstChar(item));
        if (position > 0) {
            String preIndex = getFirstChar(getData().get(position - 1));
            String index = getFirstChar(item);
            if (index.equals(preIndex)) {
                helper.setGone(R.id.friend_list_txt_lable, true);
            }
        }
    }

    /**
     * Items with no pinyin fall under "#", the same symbol the side bar puts first.
     */
    public String getFirstChar(IFriendCarteEntity item) {
        if (item == null || TextUtils.isEmpty(item.getPinyin())) {
            return "#";
        }
        return item.getPinyin().toUpperCase().substring(0, 1);
    }
}
