/*
 * Binds single-image entries (view type 1). After the shared base binding, it shows the first
 * attachment. A local file is used when its path is set and the file exists. Otherwise the image
 * is loaded through Glide from the zoom photo URL built from the attachment's real file id, with
 * placeholder and error drawables.
 */
package com.elnovio.bzin.ui.busicircle.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.baselib.image.imageloader.YImageLoader;
import com.elnovio.baselib.utils.OkHttpUtils;
import com.elnovio.businesscirclelib.entities.interfaces.CircleFile;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.busicircle.BusiCircleContract;
import com.elnovio.bzin.ui.busicircle.proxy.ICircleEntityProxy;
import com.dravivan.sdklib.yueyunsdk.utils.YFileUtils;

public class ImgItemProvider extends CircleBaseItemProvider {

    public ImgItemProvider(BusiCircleContract.Presenter presenter, boolean showBottom) {
        super(presenter, showBottom);
    }

    public ImgItemProvider(BusiCircleContract.Presenter presenter) {
        super(presenter);
    }


    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_circle_item_img;
    }

    @Override
    public void convert(BaseViewHolder helper, ICircleEntityProxy item) {
        super.convert(helper, item);
        ImageView img_photo = helper.getView(R.id.iv_single_pic);
        // Requires at least one attachment; an empty list throws here.
        CircleFile circleFile = item.getAttaths().get(0);

        String localFile = circleFile.getLocalPath();

        if (!TextUtils.isEmpty(localFile) && YFileUtils.isFileExist(localFile)) {
            YImageLoader.getInstance().displayImageByPath(localFile,img_photo);
        } else {
            String fileId = circleFile.getRealFileId();
            String url = OkHttpUtils.getPhotoUrlZoom + fileId;
            // Records the URL on the view through YImageLoader before Glide starts loading into
            // it.
            YImageLoader.setTag(img_photo,url);
            Glide.with(getContext()).load(url)
                    .asBitmap()
                    .error(R.drawable.icon_live_photo_error)
                    .placeholder(R.drawable.icon_photo_placeholder)
                    .into(img_photo);
        }


        // Registers the image for child clicks, which BaseItemProvider routes to onChildClick. The
        // base class leaves that method empty.
        addChildClickViewIds(R.id.iv_single_pic);
    }
}
