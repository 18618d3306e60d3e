/*
 * Binds multi-image posts (view type 6). The attachment list goes to a MultiImageViewLayout, and
 * tapping a picture opens the photo display screen at that picture's index with all of the post's
 * pictures.
 */
package com.elnovio.bzin.ui.busicircle.circlepersonal.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.businesscirclelib.entities.interfaces.CircleFile;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.busicircle.circlepersonal.ShareListContract;
import com.elnovio.bzin.ui.busicircle.circlephotodisplay.CirclePhotoDisplayActivity;
import com.elnovio.bzin.ui.busicircle.proxy.ICircleEntityProxy;
import com.elnovio.bzin.ui.busicircle.widgets.MultiImageViewLayout;

import java.util.ArrayList;
import java.util.List;

//多图圈子界面的图片类型
public class MultiImgItemPersonalProvider extends CircleBaseItemPersonalProvider {
    public MultiImgItemPersonalProvider(ShareListContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public int getItemViewType() {
        return 6;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_circle_item_multi_img_p;
    }

    @Override
    public void convert(BaseViewHolder helper, final ICircleEntityProxy item) {
        super.convert(helper, item);

        final List<CircleFile> photos = item.getAttaths();

        final MultiImageViewLayout miv = helper.getView(R.id.miv_multi_pics);
        miv.setList(photos);
        // The listener is replaced on every bind, so a recycled layout opens the photos of the
        // post it now shows.
        miv.setOnItemClickListener(new MultiImageViewLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Copies the captured attachment list into an ArrayList for jumpTcp; position is
                // the tapped picture's index within that list.
                ArrayList<CircleFile> displayAttaths = new ArrayList<>(photos);
                CirclePhotoDisplayActivity.jumpTcp(getContext(), position, displayAttaths);
            }
        });
    }
}
