/*
 * Binds meeting file entities to numbered text rows that show a sequence number, the file name and
 * the author name.
 */
package com.elnovio.bzin.ui.home.meetingdata.speechmaterial;

import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.bizinv2.entities.Inter.IMeetingFileEntity;
import com.elnovio.bzin.R;

import java.util.List;

/**
 * Implementing LoadMoreModule gives this adapter a load-more module that its owner can drive.
 */
public class SpeechMaterialAdapter extends BaseQuickAdapter<IMeetingFileEntity, BaseViewHolder> implements LoadMoreModule {

    public static final String TAG = "SpeechMaterialAdapter";

    public SpeechMaterialAdapter(List<IMeetingFileEntity> data) {
        super(R.layout.item_speech_material, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, IMeetingFileEntity item) {
        Log.d(TAG, "convert: " + item);
        int position = holder.getLayoutPosition();

        // Rows are numbered from the layout position, so position 0 shows "1、" and position 4
        // shows "5、".
        holder.setText(R.id.tv_sort, (position + 1) + "、");

        holder.setText(R.id.tv_title, item.getFileName());

        holder.setText(R.id.tv_author, item.getAuthorName());

    }
}
