/*
 * Binds video posts (view type 3) by showing a thumbnail for the first attachment. A local video
 * file, when present, supplies the thumbnail under its local id. Otherwise the cached thumbnail or
 * an already downloaded video is used. Only when neither exists does the presenter request a
 * download.
 */
package com.elnovio.bzin.ui.busicircle.circlepersonal.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.baselib.image.imageloader.YImageLoader;
import com.elnovio.baselib.utils.VideoUtil;
import com.elnovio.businesscirclelib.entities.interfaces.CircleFile;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.busicircle.circlepersonal.ShareListContract;
import com.elnovio.bzin.ui.busicircle.proxy.ICircleEntityProxy;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YFileUtils;

import java.util.List;

//视频圈子界面的图片类型
public class VideoItemPersonalProvider extends CircleBaseItemPersonalProvider {


    public VideoItemPersonalProvider(ShareListContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public int getItemViewType() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_circle_item_video_p;
    }

    @Override
    public void convert(BaseViewHolder helper, ICircleEntityProxy item) {
        super.convert(helper, item);
        ImageView ivVideo = helper.getView(R.id.video_img);

        List<CircleFile> attaths = item.getAttaths();
        // As with single images, the attachment list must be non-empty, or get(0) throws.
        showVideoThumb(ivVideo, attaths.get(0));
    }

    /**
     * The local-file branch keys thumbnails by local file id, and the remote branch by real file
     * id.
     */
    private void showVideoThumb(ImageView ivVideo, CircleFile circleFile) {
        String localPath = circleFile.getLocalPath();
        if (TextUtils.isEmpty(localPath) || !YFileUtils.isFileExist(localPath)) {
            String realFileId = circleFile.getRealFileId();
            //加载原本显示的图
            boolean isVideoExist = YFileHelper.isVideoExist(realFileId);
            // Remote order: use a cached thumbnail first, then build one from a downloaded video,
            // and otherwise ask for the download.
            if (YFileHelper.isThumbExist(realFileId)) {
                YImageLoader.getInstance().displayThumbImage(realFileId, ivVideo);
            } else if (isVideoExist) {
                // Creates a thumbnail from the downloaded video file, then displays it by the same
                // real file id.
                VideoUtil.createThumbs(YFileHelper.getPathByName(YFileHelper.makeVideoName(realFileId)), YFileHelper.makeThumbName(realFileId));
                YImageLoader.getInstance().displayThumbImage(realFileId, ivVideo);
            } else {
                // Drawable and tag are cleared so a recycled view does not keep another post's
                // thumbnail. Nothing here refreshes the row when the download ends; a thumbnail
                // appears only when a later bind finds the file.
                ivVideo.setImageDrawable(null);
                YImageLoader.setTag(ivVideo, null);
                presenter.downloadVideoFileTcp(realFileId);
            }
        } else {
            String localFileId = circleFile.getLocalFileId();
            //加载原本显示的图
            if (YFileHelper.isThumbExist(localFileId)) {
                YImageLoader.getInstance().displayThumbImage(localFileId, ivVideo);
            } else {
                // With no thumbnail yet for the local video, one is created from the local file
                // under the local id's thumbnail name before it is displayed.
                VideoUtil.createThumbs(localPath, YFileHelper.makeThumbName(localFileId));
                YImageLoader.getInstance().displayThumbImage(localFileId, ivVideo);
            }
        }
    }
}
