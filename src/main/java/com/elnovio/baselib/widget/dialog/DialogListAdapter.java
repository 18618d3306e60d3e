/*
 * Binds each meeting entity to a row built from dialog_item_layout, showing its meet name and
 * marking whether it is selected through an icon's visibility and the title color.
 */
package com.elnovio.baselib.widget.dialog;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.baselib.R;
import com.elnovio.bizinv2.entities.Inter.IBizinMeetEntity;

import java.util.List;

public class DialogListAdapter extends BaseQuickAdapter<IBizinMeetEntity,BaseViewHolder> {

    public DialogListAdapter(List<IBizinMeetEntity> data) {
        super(R.layout.dialog_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IBizinMeetEntity item) {
        helper.setText(R.id.title, item.getMeetName());
        // Both branches set the icon visibility and the title color because list rows are reused;
        // setting them only for selected items would leave a recycled row showing the previous
        // item's icon and color.
        if (item.isSelected()){
            helper.setVisible(R.id.iv,true);
            helper.setTextColor(R.id.title, Color.parseColor("#FF0D3491"));
        }else {
            helper.setVisible(R.id.iv,false);
            helper.setTextColor(R.id.title, Color.parseColor("#FF272727"));
        }
    }
}
