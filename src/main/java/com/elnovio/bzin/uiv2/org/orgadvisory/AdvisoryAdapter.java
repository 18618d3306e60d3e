/*
 * Shows each chosen picture path as one grid cell of advisory_picture_item, loading the image into
 * iv_pic. Delete taps on iv_delete are handled by the fragment that owns the list, not by this
 * adapter.
 */
package com.elnovio.bzin.uiv2.org.orgadvisory;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.baselib.image.imageloader.YImageLoader;
import com.elnovio.bzin.R;

import java.util.List;

public class AdvisoryAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public AdvisoryAdapter(List<String> choosedPicsPath) {
        super(R.layout.advisory_picture_item,choosedPicsPath);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivPic = helper.getView(R.id.iv_pic);
        ImageView ivDel = helper.getView(R.id.iv_delete);

        // The path string itself is passed as the image name, so no conversion happens between the
        // list entry and the image loader.
        YImageLoader.getInstance().displayImageByName(item,ivPic);
    }
}
