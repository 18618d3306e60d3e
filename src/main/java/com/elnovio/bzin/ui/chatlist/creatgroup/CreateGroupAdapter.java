/*
 * Draws one row per friend in a group-creation list: a selection icon, head image, name, position
 * and a company label. The label is shown only on the first of a run of consecutive rows with the
 * same company, so it works as a section header when friends of one company sit next to each
 * other.
 */
package com.elnovio.bzin.ui.chatlist.creatgroup;

import android.text.TextUtils;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.baselib.widget.HeadView;
import com.elnovio.bizinv2.entities.Inter.IFriendCarteEntity;
import com.elnovio.bzin.R;

import java.util.List;

public class CreateGroupAdapter extends BaseQuickAdapter<IFriendCarteEntity, BaseViewHolder> {
    public static final String TAG = "CreateGroupAdapter";

    public CreateGroupAdapter(List<IFriendCarteEntity> dataList) {
        super(R.layout.item_create_group, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, IFriendCarteEntity item) {
        Log.d(TAG, "convert: " + item);

        // 作用描述: 布局部分内容重用，显示公司标题
        helper.setGone(R.id.friend_list_txt_lable, false);
        // Removing the header count turns the adapter position into an index into getData; for
        // companies A, A, B the labels appear at positions 0 and 2 only.
        int itemPosition = helper.getLayoutPosition() - getHeaderLayoutCount();

        String companyName = item.getCompanyName();

        if (itemPosition > 0) {
            final String lastCompanyName = getData().get(itemPosition - 1).getCompanyName();
            // 当前公司 与上一个公司不同 则显示标题
            if (TextUtils.equals(companyName, lastCompanyName)) {
                helper.setGone(R.id.friend_list_txt_lable, true);
            }
        }

        int userId = item.getUserId();

        helper.setImageResource(R.id.iv_select,
                item.isSelected() ? R.drawable.icon_creat_group_selected : R.drawable.icon_create_group_unselected);
        helper.setText(R.id.friend_list_name, item.getShowUserName());
        HeadView headView = helper.getView(R.id.friend_list_head_view);
        headView.displayThumbHead(userId);
        helper.setText(R.id.friend_list_txt_lable, companyName);
        helper.setText(R.id.friend_list_position, item.getPosition());
    }
}
