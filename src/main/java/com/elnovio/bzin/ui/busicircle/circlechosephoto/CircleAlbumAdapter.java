/*
 * Shows each Album as a row with its name, its picture count and a cover loaded by Glide from the
 * cover file path. The list passed in is the one the activity's handler keeps appending to.
 */
package com.elnovio.bzin.ui.busicircle.circlechosephoto;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.baselib.image.photochooser.Album;
import com.elnovio.bzin.R;

import java.io.File;
import java.util.List;

public class CircleAlbumAdapter extends BaseQuickAdapter<Album, BaseViewHolder> {

    public CircleAlbumAdapter(List<Album> data) {
        super(R.layout.item_circle_album_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Album item) {
        helper.setText(R.id.name_txt, item.getName());
        // The count is turned into a string because an int given to setText would be read as a
        // string resource id.
        helper.setText(R.id.name_txt_count, String.valueOf(item.getPicCount()));
        ImageView imageView = helper.getView(R.id.cover_img);
        Glide.with(getContext()).load(new File(item.getCoverPath())).into(imageView);
    }
}
