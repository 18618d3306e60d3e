/*
 * Binds each meeting to a row that shows its name and up to three thumbnails, each loaded with
 * Glide from OkHttpUtils.getPhotoUrlZoom joined with the file id. It also implements
 * LoadMoreModule, which gives the activity its getLoadMoreModule paging controls.
 */
package com.elnovio.bzin.ui.home.meetingdata.photolive;

import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.baselib.utils.OkHttpUtils;
import com.elnovio.bizinv2.entities.Inter.IMeetingFileEntity;
import com.elnovio.bizinv2.entities.Inter.ISummitMeetEntity;
import com.elnovio.bzin.R;

import java.util.ArrayList;
import java.util.List;

public class PhotoLiveAdapter extends BaseQuickAdapter<ISummitMeetEntity, BaseViewHolder> implements LoadMoreModule {

    public static final String TAG = "PhotoLiveAdapter";

    public PhotoLiveAdapter(List<ISummitMeetEntity> list) {
        super(R.layout.item_photo_live, list);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, ISummitMeetEntity entity) {
        Log.d(TAG, "convert: " + entity);
        viewHolder.setText(R.id.tv_meet_name, entity.getMeetName());
        List<ImageView> ivPics = new ArrayList<>();
        ivPics.add(viewHolder.getView(R.id.iv_pic1));
        ivPics.add(viewHolder.getView(R.id.iv_pic2));
        ivPics.add(viewHolder.getView(R.id.iv_pic3));
        List<IMeetingFileEntity> meetMaterials = entity.getMeetMaterials();
        // A null material list counts as empty, so all three slots keep the default image.
        int meetFileSize = meetMaterials == null ? 0 : meetMaterials.size();

        // pics
        for (int i = 0; i < 3; i++) {
            // Slot i is filled only when the meeting has more than i materials; with 1 material,
            // the second and third slots keep the default drawable.
            boolean showImageView = meetFileSize > i;
            ImageView imageView = ivPics.get(i);
            // The default is set on every slot first because rows are reused; otherwise a recycled
            // row could keep an earlier meeting's photo in a slot this meeting leaves empty.
            imageView.setImageResource(R.drawable.icon_live_photo_default2);
            if (showImageView) {
                IMeetingFileEntity meetingFileEntity = meetMaterials.get(i);
                Glide.with(getContext())
                        .load(OkHttpUtils.getPhotoUrlZoom + meetingFileEntity.getFileId())
                        .placeholder(R.drawable.icon_live_photo_default2)
                        .error(R.drawable.icon_live_photo_error)
                        .into(imageView);
            }
        }
    }
}
