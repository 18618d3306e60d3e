/*
 * Binds each friend entity to an item_friend_list row with name, avatar, job position and company
 * label. The company label is shown only on the first row of each run of equal company names,
 * which depends on the activity keeping the data sorted.
 */
package com.elnovio.bzin.ui.friendlist.cartelist;

import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.baselib.widget.HeadView;
import com.elnovio.bizinv2.entities.Inter.IFriendCarteEntity;
import com.elnovio.bzin.R;

import java.util.List;

public class CarteListAdapter extends BaseQuickAdapter<IFriendCarteEntity, BaseViewHolder> {
    public static final String TAG = CarteListAdapter.class.getSimpleName();


    public CarteListAdapter(List<IFriendCarteEntity> data) {
        super(R.layout.item_friend_list, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, IFriendCarteEntity bean) {
        Log.d(TAG, "convert: "+bean);

        // Rows are recycled, so the label is made visible again before deciding whether to hide
        // it.
        baseViewHolder.setGone(R.id.friend_list_txt_lable, false);

        // Converts the row's layout position to a data index. At layout position 3 with one
        // header, the index is 2.
        int position = baseViewHolder.getLayoutPosition() - getHeaderLayoutCount();
        String companyName = bean.getCompanyName();
        // Hides the label when the previous data entry has the same company name. The company name
        // is non-empty here because the activity filters out empty ones.
        if(position > 0 && companyName.equals(getData().get(position - 1).getCompanyName())){
            baseViewHolder.setGone(R.id.friend_list_txt_lable, true);
        }

        int userId = bean.getUserId();
        baseViewHolder.setText(R.id.friend_list_name, bean.getShowUserName());
        HeadView imageView = baseViewHolder.getView(R.id.friend_list_head_view);
        imageView.displayThumbHead(userId);
        baseViewHolder.setText(R.id.friend_list_txt_lable, companyName);
        baseViewHolder.setText(R.id.friend_list_position, bean.getPosition());
    }
}
