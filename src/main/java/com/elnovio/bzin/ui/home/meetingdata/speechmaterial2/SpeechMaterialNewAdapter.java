/*
 * Fills each grid cell from the item layout, setting only its title text to the meeting's name.
 * Each bound entity is also written to the debug log.
 */
package com.elnovio.bzin.ui.home.meetingdata.speechmaterial2;

import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.bizinv2.entities.Inter.ISummitMeetEntity;
import com.elnovio.bzin.R;

import java.util.List;

public class SpeechMaterialNewAdapter extends BaseQuickAdapter<ISummitMeetEntity, BaseViewHolder>
{
    public static final String TAG = "SpeechMaterialNewAdapter";

    public SpeechMaterialNewAdapter(List<ISummitMeetEntity> data)
    {
        super(R.layout.item_speech_material_new, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ISummitMeetEntity item)
    {
        Log.d(TAG, "convert: " + item);
        helper.setText(R.id.tv_title, item.getMeetName());
    }
}
