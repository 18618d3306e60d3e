/*
 * Binds single-image posts (view type 1). After the shared text and action rows, it shows the
 * first attachment from a local file when one exists on disk. Otherwise it loads the attachment by
 * real file id from the zoomed photo URL with Glide.
 */
package com.elnovio.bzin.ui.busicircle.circlepersonal.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.baselib.image.imageloader.YImageLoader;
import com.elnovio.baselib.utils.OkHttpUtils;
import com.elnovio.businesscirclelib.entities.interfaces.CircleFile;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.busicircle.circlepersonal.ShareListContract;
import com.elnovio.bzin.ui.busicircle.proxy.ICircleEntityProxy;
import com.dravivan.sdklib.yueyunsdk.utils.YFileUtils;

import java.util.List;

//单图圈子界面的图片类型
public class ImgItemPersonalProvider extends CircleBaseItemPersonalProvider {
    public ImgItemPersonalProvider(ShareListContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_circle_item_img_p;
    }

    @Override
    public void convert(BaseViewHolder helper, ICircleEntityProxy item) {
        super.convert(helper, item);

        ImageView imageView = helper.getView(R.id.iv_single_pic);

        List<CircleFile> attaths = item.getAttaths();

        // Only the first attachment is used; the list must hold at least one entry, or get(0)
        // throws.
        CircleFile circleFile = attaths.get(0);
        String localPath = circleFile.getLocalPath();
        // The local copy is used only when its path is set and the file still exists, which skips
        // the network fetch.
        if (!TextUtils.isEmpty(localPath) && YFileUtils.isFileExist(localPath)) {
            YImageLoader.getInstance().displayImageByPath(localPath, imageView);
        } else {
            String imgUrl = OkHttpUtils.getPhotoUrlZoom + circleFile.getRealFileId();
            YImageLoader.setTag(imageView, imgUrl);
            // Glide shows a placeholder while loading and an error drawable if the load fails.
            Glide.with(getContext()).load(imgUrl).asBitmap().error(R.drawable.icon_live_photo_error)
                    .placeholder(R.drawable.icon_photo_placeholder).into(imageView);
        }
    }
}
