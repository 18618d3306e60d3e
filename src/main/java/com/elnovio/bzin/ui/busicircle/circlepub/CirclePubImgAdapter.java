/*
 * Adapter for the publish screen's picture grid, built on BaseQuickAdapter. It shows each chosen
 * picture from its local path and, while fewer than nine are chosen, one extra cell with an add
 * icon. getItemCount makes room for that extra cell, getItem fills it with a placeholder
 * CircleFile, and convert tells the two kinds apart by file type.
 */
package com.elnovio.bzin.ui.busicircle.circlepub;

import android.util.Log;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.baselib.image.imageloader.YImageLoader;
import com.elnovio.businesscirclelib.entities.interfaces.CircleFile;
import com.elnovio.bzin.R;

import java.util.List;

public class CirclePubImgAdapter extends BaseQuickAdapter<CircleFile, BaseViewHolder> {

    public static final String TAG = CirclePubImgAdapter.class.getSimpleName();

    public CirclePubImgAdapter(List<CircleFile> data) {
        super(R.layout.item_circle_pub_img, data);
    }


    @Override
    public CircleFile getItem(int position) {
        Log.d(TAG, "getItem: " + position);

        List<CircleFile> data = getData();
        // Positions inside the list return the real picture; the single position past the end is
        // the add cell that getItemCount reserves.
        if(position < data.size()) {
            return data.get(position);
        } else {
            // trailing "add" placeholder item
            CircleFile addFile = new CircleFile();
            // File type 4 is the marker convert checks, so it draws the add icon instead of
            // loading a path.
            addFile.setFileType(4);
            return addFile;
        }
    }

    @Override
    public int getItemViewType(int position) {
        int i = super.getItemViewType(position);

        Log.d(TAG, "getItemViewType: " + position + "--" + i);

        // Pictures and the add cell share one item layout, so one view type is reported whatever
        // the base class computes.
        return 0;
    }

    @Override
    public int getItemCount() {
        // Example: 3 pictures give 4 cells (3 pictures plus the add cell). With 9 or more pictures
        // the count is 9, so the add cell disappears and nothing past the ninth picture is shown.
        int i = getData().size() < 9 ? getData().size() + 1 : 9;
        Log.d(TAG, "getItemCount: " + i);
        return i;
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleFile item) {
        Log.d(TAG, "convert: " + helper.getLayoutPosition());
        ImageView iv = (ImageView) helper.getView(R.id.iv_pic);
        if(item.getFileType() == 4) {
            iv.setImageResource(R.drawable.icon_circle_add);
        } else {
            YImageLoader.getInstance().displayImageByPath(item.getLocalPath(), iv);
        }
    }
}
