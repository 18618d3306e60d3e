/*
 * Binds each search result to an item_search_list row, showing the user's thumbnail head, looked
 * up by user id, and the user name.
 */
package com.elnovio.bzin.ui.friendlist.usersearch;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.baselib.widget.HeadView;
import com.elnovio.bzin.R;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

import java.util.List;

public class SearchFriendAdapter extends BaseQuickAdapter<IUserBasicBean, BaseViewHolder> {

    public SearchFriendAdapter(List<IUserBasicBean> data) {
        super(R.layout.item_search_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IUserBasicBean item) {
        HeadView headView = helper.getView(R.id.head_view);
        headView.displayThumbHead(item.getUserId());
        helper.setText(R.id.name, item.getUserName());

    }
}
