/*
 * Renders each chat as a row from item_forward_chose, with a head image and a title.
 */
package com.elnovio.bzin.ui.chat.chatforward;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.baselib.widget.HeadView;
import com.elnovio.bzin.R;
import com.elnovio.imsdklib.entities.interfaces.IChatBox;
import com.elnovio.imsdklib.entities.interfaces.IChatType;

import java.util.List;

public class ForwardChoseAdapter extends BaseQuickAdapter<IChatBox, BaseViewHolder> {

    public ForwardChoseAdapter(List<IChatBox> data) {
        super(R.layout.item_forward_chose, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IChatBox item) {
        // Single chats show the other user's thumbnail head by numeric id, and their chat id must
        // be a decimal integer string or parseInt throws NumberFormatException; every other chat
        // type gets one fixed image.
        if (item.getChatType() == IChatType.TYPE_SINGLE_CHAT) {
            //        userchat
            int uid = Integer.parseInt(item.getChatId());
            HeadView headView = helper.getView(R.id.head_view);
            headView.displayThumbHead(uid);

        } else {
//        groupchat
            HeadView headView = helper.getView(R.id.head_view);
            headView.displayImageRes(R.drawable.auv_head2);
        }
        helper.setText(R.id.title, item.getChatTitle());

    }

    @Override
    public long getItemId(int position) {
        // Row ids equal positions, so the first row has id 0 and the third has id 2.
        return position;
    }
}
