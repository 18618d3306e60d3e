/*
 * Binds video entries (view type 3) by showing a thumbnail of the first attachment. Cases are
 * tried in order. First, an existing local video uses its local-id thumbnail, created from the
 * video if missing. Next comes a cached thumbnail for the real file id. Next, a downloaded video
 * by that id has its thumbnail generated. Failing all of these, the image is cleared and the
 * presenter is asked to download the video.
 */
package com.elnovio.bzin.ui.busicircle.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.baselib.image.imageloader.YImageLoader;
import com.elnovio.baselib.utils.VideoUtil;
import com.elnovio.businesscirclelib.entities.interfaces.CircleFile;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.busicircle.BusiCircleContract;
import com.elnovio.bzin.ui.busicircle.proxy.ICircleEntityProxy;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YFileUtils;

import java.util.List;

public class VideoItemProvider extends CircleBaseItemProvider {
    public VideoItemProvider(BusiCircleContract.Presenter presenter, boolean showBottom) {
        super(presenter, showBottom);
    }

    public VideoItemProvider(BusiCircleContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public int getItemViewType() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_circle_item_video;
    }


    @Override
    public void convert(BaseViewHolder helper, ICircleEntityProxy item) {
        super.convert(helper, item);

        ImageView img_video_thumb = helper.getView(R.id.video_img);

        List<CircleFile> fileList = item.getAttaths();
        // Requires at least one attachment; an empty list throws here.
        CircleFile file = fileList.get(0);
        showVideoThumb(img_video_thumb, file);

    }


    private void showVideoThumb(ImageView imageView, CircleFile file) {
        String localFile = file.getLocalPath();
        //本地文件存在，也展示
        if (!TextUtils.isEmpty(localFile) && YFileUtils.isFileExist(localFile)) {
            String localFileId = file.getLocalFileId();
            if (YFileHelper.isThumbExist(localFileId)) {
                YImageLoader.getInstance().displayThumbImage(localFileId, imageView);
            } else {
                // The thumbnail is created from the local video before display, on the thread that
                // is binding the row.
                VideoUtil.createThumbs(localFile, YFileHelper.makeThumbName(localFileId));
                YImageLoader.getInstance().displayThumbImage(localFileId, imageView);
            }
        } else {
            //本地文件不存在，从tcpId去寻找
            String fileId = file.getRealFileId();
            // This is computed up front but only read when no thumbnail exists for the file id.
            boolean hasVideoDownload = YFileHelper.isVideoExist(fileId);

            //存在缩略图，直接显示
            if (YFileHelper.isThumbExist(fileId)) {
                YImageLoader.getInstance().displayThumbImage(fileId, imageView);
            } else if (hasVideoDownload) {
                //缩略图不存在，视频文件存在，创建缩略图,显示缩略图片
                VideoUtil.createThumbs(YFileHelper.getPathByName(YFileHelper.makeVideoName(fileId)), YFileHelper.makeThumbName(fileId));
                YImageLoader.getInstance().displayThumbImage(fileId, imageView);
            } else {
                //视频不存在，下载视频，不显示缩略图
                imageView.setImageDrawable(null);
                // Clears both the image and its loader tag. A recycled row then shows nothing,
                // rather than the previous entry's thumbnail, until the video is downloaded and
                // the row is bound again.
                YImageLoader.setTag(imageView, null);
                presenter.downloadVideoFileTcp(fileId);
            }
        }
    }
}
