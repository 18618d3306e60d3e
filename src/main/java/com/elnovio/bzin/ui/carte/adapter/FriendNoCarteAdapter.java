/*
 * Binds friend invitations to a RecyclerView list that uses one row layout. Each row shows the
 * inviter's name and head image, a fixed caption saying they ask to be added as a friend, and an
 * accept button. The button's text, background and text color all switch on whether the invite's
 * agree status equals STATUS_AGREE.
 */
package com.elnovio.bzin.ui.carte.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.baselib.widget.HeadView;
import com.elnovio.bzin.R;
import com.dravivan.sdklib.yueyunsdk.friend.entities.IFriendInvite;
import com.dravivan.sdklib.yueyunsdk.friend.entities.IFriendInviteAgreeStatus;

import java.util.List;

public class FriendNoCarteAdapter extends BaseQuickAdapter<IFriendInvite, BaseViewHolder> implements LoadMoreModule {


    public FriendNoCarteAdapter(List<IFriendInvite> data) {
        super(R.layout.item_no_carte_list_layout, data);
    }

    @Override
    protected int getDefItemViewType(int position) {
        // Delegates unchanged to the base class, so every row uses the single layout passed to the
        // constructor.
        return super.getDefItemViewType(position);
    }

    @Override
    protected void convert(BaseViewHolder holder, IFriendInvite item) {
        holder.setText(R.id.received_carte_list_name, item.getUserName());
        HeadView headView = (HeadView)holder.getView(R.id.received_carte_list_head_view);
        headView.displayHead(item.getUserId());
        // The next three lines repeat the same status test. An agreed invite gets the accepted
        // label on a white background in grey. Any other status gets the accept label on the
        // rounded drawable in blue.
        holder.setText(R.id.accept, item.getAgreeStatus() == IFriendInviteAgreeStatus.STATUS_AGREE ? "已接受" : "接受");
        holder.setBackgroundResource(R.id.accept, item.getAgreeStatus() == IFriendInviteAgreeStatus.STATUS_AGREE ? R.color.white : R.drawable.f4f5f6_round_2);
        holder.setTextColor(R.id.accept, Color.parseColor(item.getAgreeStatus() == IFriendInviteAgreeStatus.STATUS_AGREE ? "#FF999999" : "#FF0D3491"));
        holder.setText(R.id.received_carte_list_position, "请求添加为好友");
    }
}
