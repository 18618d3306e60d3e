/*
 * Binds one chat row for a video message. After the base binding, it finds a thumbnail and shows
 * it, updates the progress bar, and makes a long click on the bubble report the row's position to
 * the adapter listener. The thumbnail is looked for in a fixed order: first the local file at the
 * send path, then a video already stored under the upload file id. When neither exists, it clears
 * the image and asks the IM service to download the file.
 */
package com.elnovio.bzin.ui.chat.proivder;

import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.baselib.image.imageloader.YImageLoader;
import com.elnovio.baselib.utils.VideoUtil;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.chat.ChatAdapter;
import com.elnovio.bzin.ui.chat.customview.ChatContentLinearLayout;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.imsdklib.iservice.ImManager;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YFileUtils;

import java.io.File;

/**
 * Provider for view type 3. It is built with the adapter's long-click listener, which may be null.
 */
public class ChatVideoItemProvider extends ChatBaseItemProvider {


    public ChatVideoItemProvider(ChatAdapter.OnContentLongClickListener onContentLongClickListener) {
        super(onContentLongClickListener);
    }

    @Override
    public void convert(BaseViewHolder helper, IImMessage message) {
        // The base binding runs first, so the video-specific views are set on top of it.
        super.convert(helper, message);
        handleVideoHolder(helper, message);
    }

    /**
     * Sets the thumbnail before the progress bar, then replaces any long-click listener left on
     * the recycled bubble.
     */
    private void handleVideoHolder(BaseViewHolder helper, IImMessage message) {
        final ProgressBar progressBar = helper.getView(R.id.progress_video);
        ImageView imageView = helper.getView(R.id.img_video);
        ChatContentLinearLayout chatLayout = helper.getView(R.id.chat_pop_layout);

        showMessageVideoThumb(message, imageView);
        updateProgress(progressBar, message);

        chatLayout.setLongClickListener(new ChatContentLinearLayout.LongClickListener() {
            @Override
            public void OnLongClick() {
                if (onContentLongClickListener != null) {
                    // The position is read when the click happens, not when the row is bound, so
                    // it stays right after rows shift.
                    onContentLongClickListener.onContentLongClick(helper.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public int getItemViewType() {
        // This value tells this provider's rows apart from the other message types, such as 0 for
        // word rows.
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_item_chat_video_green;
    }

    /**
     * Checks the local send path first; if it is empty or the file is missing, it falls back to
     * the upload file id.
     */
    private void showMessageVideoThumb(IImMessage iMessage, ImageView imgContent) {
        Log.d(TAG, "showMessageVideoThumb start: "+iMessage);
        if (!TextUtils.isEmpty(iMessage.getSendFilePath()) && YFileUtils.isFileExist(new File(iMessage.getSendFilePath()))) {
            // The message content is used as the thumbnail key when the video exists locally.
            String videoThumbName = iMessage.getMsgContent();
            if (YFileHelper.isThumbExist(videoThumbName)) {
                YImageLoader.getInstance().displayThumbImage(videoThumbName, imgContent);
            } else {
                // The thumbnail is made from the local video under the name from makeThumbName,
                // then shown by the same key that isThumbExist checked.
                VideoUtil.createThumbs(iMessage.getSendFilePath(), YFileHelper.makeThumbName(videoThumbName));
                YImageLoader.getInstance().displayThumbImage(videoThumbName, imgContent);
            }
        } else {
            // Without a local file, the thumbnail, the stored video and the download are all keyed
            // by the upload file id.
            String bakFileId = iMessage.getRealUploadFileId();
            boolean isExistVideo = YFileHelper.isVideoExist(bakFileId);
            // An existing thumbnail is checked first, so a video that already has one is not
            // decoded again.
            if (YFileHelper.isThumbExist(bakFileId)) {
                YImageLoader.getInstance().displayThumbImage(bakFileId, imgContent);
            } else if (isExistVideo) {
                //生成缩略图
                VideoUtil.createThumbs(YFileHelper.getVideoPath(bakFileId), YFileHelper.makeThumbName(bakFileId));
                YImageLoader.getInstance().displayThumbImage(bakFileId, imgContent);
            } else {
                //下载操作
                Log.d("feifei", "showMessageVideoThumb: downloadFile :"+iMessage);
                // Nothing is shown on this bind, so the view is cleared of whatever the recycled
                // holder last displayed.
                imgContent.setImageDrawable(null);
                YImageLoader.setTag(imgContent, null);
                // A download is requested each time a bind reaches this branch.
                ImManager.getService().asyncDownloadMsgFile(iMessage);
            }
        }
    }
}
