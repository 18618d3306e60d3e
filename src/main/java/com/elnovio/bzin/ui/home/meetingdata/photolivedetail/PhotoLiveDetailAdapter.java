/*
 * Binds each meeting file entity to a grid cell. The cell loads its photo with Glide from a URL
 * made of a fixed prefix plus the entity's file id.
 */
package com.elnovio.bzin.ui.home.meetingdata.photolivedetail;

import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.baselib.utils.OkHttpUtils;
import com.elnovio.bizinv2.entities.Inter.IMeetingFileEntity;
import com.elnovio.bzin.R;

import java.util.List;

/**
 * Implementing LoadMoreModule gives this adapter the load-more module that the activity drives
 * through getLoadMoreModule().
 */
public class PhotoLiveDetailAdapter extends BaseQuickAdapter<IMeetingFileEntity, BaseViewHolder> implements LoadMoreModule {

    public static final String TAG = "PhotoLiveDetailAdapter";

    public PhotoLiveDetailAdapter(List<IMeetingFileEntity> data) {
        super(R.layout.item_speech_material_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, IMeetingFileEntity item) {
        Log.d(TAG, "convert: " + item);
        holder.getLayoutPosition();

        ImageView imageView = holder.getView(R.id.iv_pic);
        // The placeholder shows while the image loads, and the error drawable replaces it if the
        // load fails.
        Glide.with(getContext())
                .load(OkHttpUtils.getPhotoUrlZoom + item.getFileId())
                .placeholder(R.drawable.icon_live_photo_default2)
                .error(R.drawable.icon_live_photo_error)
                .into(imageView);


    }
}
