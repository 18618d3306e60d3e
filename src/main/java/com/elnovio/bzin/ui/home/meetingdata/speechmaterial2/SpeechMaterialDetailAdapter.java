/*
 * Fills one item_speech_material row for each material entry: a header only on the first row, a
 * 1-based order number ending in "、", the file name and the author. Implementing LoadMoreModule
 * gives the adapter the load-more module that the list screen uses for paging.
 */
package com.elnovio.bzin.ui.home.meetingdata.speechmaterial2;

import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.bizinv2.entities.Inter.IMeetingFileEntity;
import com.elnovio.bzin.R;

import java.util.List;

/**
 * 演讲材料Adapter
 */
public class SpeechMaterialDetailAdapter extends BaseQuickAdapter<IMeetingFileEntity, BaseViewHolder> implements LoadMoreModule {

    public static final String TAG = "SpeechMaterialAdapter";

    public SpeechMaterialDetailAdapter(List<IMeetingFileEntity> data) {
        super(R.layout.item_speech_material, data);
    }



    @Override
    protected void convert(BaseViewHolder holder, IMeetingFileEntity entity) {
        Log.d(TAG, "convert: " + entity);
        // No header views are added, so position 0 is the first entry; the third row, at position
        // 2, shows "3、" with its header hidden.
        int position = holder.getLayoutPosition();
        holder.setGone(R.id.view_header, position != 0);
        holder.setText(R.id.tv_sort, (position + 1) + "、");
        holder.setText(R.id.tv_title, entity.getFileName());
        holder.setText(R.id.tv_author, entity.getAuthorName());
    }
}
