/*
 * Binds one chat row for a video message in the second layout set. The download status decides the
 * content: a failed download shows the re-download button and an empty image, and any other status
 * looks up a thumbnail. The lookup tries the local send file, then a video stored under the upload
 * file id, and otherwise requests a download. The progress bar and the long-click listener are set
 * on every bind, whichever branch was taken.
 */
package com.elnovio.bzin.ui.chat.proivder;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.baselib.image.imageloader.YImageLoader;
import com.elnovio.baselib.utils.VideoUtil;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.chat.ChatAdapter;
import com.elnovio.bzin.ui.chat.customview.ChatContentLinearLayout;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.imsdklib.entities.interfaces.MessageStatus;
import com.elnovio.imsdklib.iservice.ImManager;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YFileUtils;

import java.io.File;

/**
 * Video provider for view type 103. A failed download shows a re-download button instead of
 * loading a thumbnail.
 */
public class ChatVideoItemProvider2 extends ChatBaseItemProvider2 {


    /**
     * The long-click listener is passed to ChatBaseItemProvider2 and may be null; the click
     * handler checks for that.
     */
    public ChatVideoItemProvider2(ChatAdapter.OnContentLongClickListener onContentLongClickListener) {
        super(onContentLongClickListener);
    }

    @Override
    public void convert(BaseViewHolder helper, IImMessage message) {
        super.convert(helper, message);
        // The base binding runs before the video views are set.
        handleVideoHolder(helper, message);
    }

    /**
     * Every view is set on each bind, because a recycled holder may still show the state of a
     * different message.
     */
    private void handleVideoHolder(BaseViewHolder helper, IImMessage message) {
        final ProgressBar progressBar = helper.getView(R.id.progress_video);
        ImageView imageView = helper.getView(R.id.img_video);
        ImageButton imageButton = helper.getView(R.id.btn_redownload);
        ChatContentLinearLayout chatLayout = helper.getView(R.id.chat_pop_layout);

        // a failed download offers re-download instead of the thumbnail
        if (message.getStatus() == MessageStatus.FILE_DOWNLOAD_ERROR) {
            // The button shows only for FILE_DOWNLOAD_ERROR; every other status hides it in the
            // else branch.
            imageButton.setVisibility(View.VISIBLE);
            // Clears both the drawable and the loader tag, so a thumbnail bound earlier to this
            // view does not stay on an errored row.
            imageView.setImageDrawable(null);
            YImageLoader.setTag(imageView, null);
        } else {
            // Hiding the button is needed because a recycled holder may still show it from an
            // earlier failed-download message.
            imageButton.setVisibility(View.GONE);
            // Thumbnail lookup, and any download it starts, runs only when the download has not failed.
            showMessageVideoThumb(message, imageView);
        }

        // The progress bar is updated in both branches, including after a download error.
        updateProgress(progressBar, message);

        // A new listener replaces the one from the previous bind, so a click reports this holder's
        // current layout position.
        chatLayout.setLongClickListener(new ChatContentLinearLayout.LongClickListener() {
            @Override
            public void OnLongClick() {
                if (onContentLongClickListener != null) {
                    onContentLongClickListener.onContentLongClick(helper.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public int getItemViewType() {
        // 103 keeps these rows apart from the first layout set, which uses 3 for video.
        return 103;
    }

    @Override
    public int getLayoutId() {
        // This layout must contain progress_video, img_video, btn_redownload and chat_pop_layout,
        // because handleVideoHolder looks each of them up.
        return R.layout.adapter_item_chat_video_green2;
    }

    /**
     * This is reached only when the status is not FILE_DOWNLOAD_ERROR, so a failed video is not
     * downloaded again on every bind.
     */
    private void showMessageVideoThumb(IImMessage iMessage, ImageView imgContent) {
        Log.d(TAG, "showMessageVideoThumb start: "+iMessage);
        // An empty send path and a path whose file is missing both go to the upload-file-id
        // branch.
        if (!TextUtils.isEmpty(iMessage.getSendFilePath()) && YFileUtils.isFileExist(new File(iMessage.getSendFilePath()))) {
            String videoThumbName = iMessage.getMsgContent();
            if (YFileHelper.isThumbExist(videoThumbName)) {
                YImageLoader.getInstance().displayThumbImage(videoThumbName, imgContent);
            } else {
                // The thumbnail is generated from the local video, then displayed under the same
                // content key that isThumbExist checked.
                VideoUtil.createThumbs(iMessage.getSendFilePath(), YFileHelper.makeThumbName(videoThumbName));
                YImageLoader.getInstance().displayThumbImage(videoThumbName, imgContent);
            }
        } else {
            String bakFileId = iMessage.getRealUploadFileId();
            boolean isExistVideo = YFileHelper.isVideoExist(bakFileId);
            // A stored thumbnail is preferred, so the video is decoded only when the thumbnail is
            // missing.
            if (YFileHelper.isThumbExist(bakFileId)) {
                YImageLoader.getInstance().displayThumbImage(bakFileId, imgContent);
            } else if (isExistVideo) {
                //生成缩略图
                VideoUtil.createThumbs(YFileHelper.getVideoPath(bakFileId), YFileHelper.makeThumbName(bakFileId));
                YImageLoader.getInstance().displayThumbImage(bakFileId, imgContent);
            } else {
                //下载操作
                Log.d("feifei", "showMessageVideoThumb: downloadFile :"+iMessage);
                // The image is cleared before the download request, so the row shows nothing
                // rather than a stale picture.
                imgContent.setImageDrawable(null);
                YImageLoader.setTag(imgContent, null);
                ImManager.getService().asyncDownloadMsgFile(iMessage);
            }
        }
    }
}
