/*
 * Shows a short preview of friends, at most four rows counting headers, each with name, avatar,
 * job position and a company label. Consecutive friends from the same company share one label: a
 * row's label is hidden when the previous friend has the same company name.
 */
package com.elnovio.bzin.ui.friendlist;

import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.baselib.widget.HeadView;
import com.elnovio.bizinv2.entities.Inter.IFriendCarteEntity;
import com.elnovio.bzin.R;

import java.util.List;

public class FriendAdapter extends BaseQuickAdapter<IFriendCarteEntity, BaseViewHolder> {

    public static final String TAG = "FriendAdapter";
    public static final int MAX_SHOW_COUNT = 4;

    public FriendAdapter(List<IFriendCarteEntity> data) {
        super(R.layout.item_friend_list, data);
    }

    @Override
    public int getItemCount() {
        // With 6 friends and no header, min(6, 4) = 4 rows are shown; a header takes one of those
        // four slots.
        return Math.min(getData().size()+getHeaderLayoutCount(),MAX_SHOW_COUNT);
    }

    @Override
    protected void convert(BaseViewHolder helper, IFriendCarteEntity item) {
        Log.d(TAG, "convert: " + item);
        // Rows are reused, so the label is made visible first and hidden again only when needed.
        helper.setGone(R.id.friend_list_txt_lable, false);

        // Layout position minus headers gives the index into getData(); the first friend (index 0)
        // always shows its label.
        int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        String companyName = item.getCompanyName();
        if (position > 0){
            int preIndex = position - 1;
            IFriendCarteEntity preItem = getData().get(preIndex);
            String preCompanyName = preItem.getCompanyName();

            // For data [A at X, B at X, C at Y], A and C show labels and B does not; friends of
            // one company share a label only when they are adjacent.
            if (companyName.equals(preCompanyName)){
                helper.setGone(R.id.friend_list_txt_lable, true);
            }
        }

        int thumbId = item.getUserId();
        helper.setText(R.id.friend_list_name, item.getShowUserName());
        HeadView headView = helper.getView(R.id.friend_list_head_view);
        // The avatar is looked up by the friend's user id.
        headView.displayThumbHead(thumbId);
        helper.setText(R.id.friend_list_txt_lable, companyName);
        helper.setText(R.id.friend_list_position, item.getPosition());
    }
}
