/*
 * Binds multi-image entries (view type 6). After the base binding, the full attachment list goes
 * to MultiImageViewLayout. Tapping a picture opens the photo display screen at that index with a
 * copy of the list.
 */
package com.elnovio.bzin.ui.busicircle.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.businesscirclelib.entities.interfaces.CircleFile;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.busicircle.BusiCircleContract;
import com.elnovio.bzin.ui.busicircle.circlephotodisplay.CirclePhotoDisplayActivity;
import com.elnovio.bzin.ui.busicircle.proxy.ICircleEntityProxy;
import com.elnovio.bzin.ui.busicircle.widgets.MultiImageViewLayout;

import java.util.ArrayList;
import java.util.List;

public class MultiImgItemProvider extends CircleBaseItemProvider {

    public MultiImgItemProvider(BusiCircleContract.Presenter presenter, boolean showBottom) {
        super(presenter, showBottom);
    }

    public MultiImgItemProvider(BusiCircleContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public int getItemViewType() {
        return 6;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_circle_item_multi_img;
    }

    @Override
    public void convert(BaseViewHolder helper, ICircleEntityProxy item) {
        super.convert(helper, item);
        List<CircleFile> photos = item.getAttaths();
        MultiImageViewLayout miv_multi_pics = helper.getView(R.id.miv_multi_pics);
        // Passes the entry's whole attachment list; how many pictures are shown and how they are
        // laid out is left to MultiImageViewLayout.
        miv_multi_pics.setList(photos);
        miv_multi_pics.setOnItemClickListener(new MultiImageViewLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The copy is made because jumpTcp takes an ArrayList. The listener is replaced on
                // every bind, so a recycled row always opens the photos of its current entry.
                ArrayList<CircleFile> files = new ArrayList(photos);
                CirclePhotoDisplayActivity.jumpTcp(getContext(),position,files);
            }
        });
    }
}
