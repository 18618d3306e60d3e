/*
 * Binds picture chat messages into a recycled list row. convert runs the base binding, then
 * handlePicHolder sizes the image frame from the message's ratio, starts the thumbnail load and
 * wires the long-click callback. showImageThumb picks one of two sources. If the sent file is
 * still on disk, a shared background pool finds or builds a local thumbnail and
 * displayThumbIfBound shows it on the UI thread. Otherwise Glide fetches a zoomed copy by URL. The
 * view tag under R.id.img_picture holds the message last bound, so a late background result for an
 * earlier message is dropped.
 */
package com.elnovio.bzin.ui.chat.proivder;

import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.baselib.image.imageloader.YImageLoader;
import com.elnovio.baselib.utils.OkHttpUtils;
import com.elnovio.baselib.utils.UIUtils;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.chat.ChatAdapter;
import com.elnovio.bzin.ui.chat.customview.ChatContentLinearLayout;
import com.elnovio.bzin.ui.chat.customview.RatioImageView;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.imsdklib.util.ThunbnailUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YFileUtils;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class ChatPicItemProvider extends ChatBaseItemProvider {
    public static final String TAG = "ChatPicItemProvider";
    /**
     * One pool is shared by every instance of this provider. A cached pool starts a new thread
     * whenever no idle one is free, so many thumbnail jobs can run at once during a fast scroll.
     * Thread names carry the task's hash code.
     */
    private static ExecutorService cachedThreadPool = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "ChatPicItemProvider_cachedThreadPool" + r.hashCode());
        }
    });

    public ChatPicItemProvider(ChatAdapter.OnContentLongClickListener listener) {
        super(listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_item_chat_picture_green;
    }

    @Override
    public int getItemViewType() {
        // The multi-provider adapter uses this view type to route messages to this provider and
        // its layout.
        return 2;
    }

    @Override
    public void convert(BaseViewHolder helper, IImMessage data) {
        Log.d(TAG, "convert: start");
        long st = System.currentTimeMillis();
        // The base binding runs first. The timing logs around it and around handlePicHolder record
        // each stage's cost in milliseconds.
        super.convert(helper, data);
        Log.d(TAG, "convert: end :" + (System.currentTimeMillis() - st));
        handlePicHolder(helper, data);
        Log.d(TAG, "convert: endaaa :" + (System.currentTimeMillis() - st));

    }

    private void handlePicHolder(BaseViewHolder helper, final IImMessage msg) {
        long timeStart = System.currentTimeMillis();
        RatioImageView photoView = (RatioImageView) helper.getView(R.id.img_picture);
        ProgressBar progressBar = (ProgressBar) helper.getView(R.id.upload_progress);
        ChatContentLinearLayout chatLayout = (ChatContentLinearLayout) helper.getView(R.id.chat_pop_layout);
        updateProgress(progressBar, msg);
        float ratio = msg.getPhotoRadio();
        // Layout params are rewritten only when the recycled view's ratio differs, so rebinding a
        // row to a picture of the same ratio skips a new layout request.
        if(ratio != photoView.getRatio()) {
            ViewGroup.LayoutParams photoLayout = photoView.getLayoutParams();
            // A ratio of 1.5 takes the first branch: fixed 120dp width with wrap_content height. A
            // ratio of 0.75 takes the second: fixed 150dp height with wrap_content width.
            if(ratio >= 1.0f) {
                photoLayout.width = UIUtils.dp2px(120);
                photoLayout.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                photoLayout.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                photoLayout.height = UIUtils.dp2px(150);
            }
            photoView.setLayoutParams(photoLayout);
            photoView.setRatio(ratio);
        }

        Log.d(TAG, "handlePicHolder: ");
        showImageThumb(photoView,msg);
        Log.d(TAG, "handlePicHolder2: ");
        // A fresh listener is set on every bind. The position is read from the holder at click
        // time, so a row that moved after binding still reports where it is now.
        chatLayout.setLongClickListener(new ChatContentLinearLayout.LongClickListener() {
            @Override
            public void OnLongClick() {
                if(onContentLongClickListener!=null){
                    onContentLongClickListener.onContentLongClick(helper.getLayoutPosition());
                }
            }
        });
        long go = System.currentTimeMillis();
    }

    private void showImageThumbWithGlide(ImageView imageView, IImMessage msg) {
        // The URL is the zoom prefix plus the message's upload id. Glide shows the placeholder
        // while loading and the error drawable on failure.
        String thumbUrl = OkHttpUtils.getPhotoUrlZoom + msg.getRealUploadFileId();
        Log.d(TAG, "showImageThumbWithGlide: " + thumbUrl);
        Glide.with(getContext()).load(thumbUrl).error(R.drawable.icon_live_photo_error)
                .placeholder(R.drawable.icon_photo_placeholder).into(imageView);
    }

    private void showImageThumb(ImageView imageView, final IImMessage msg) {
        // The tag stores the message now being bound. displayThumbIfBound compares against it by
        // reference.
        imageView.setTag(R.id.img_picture, msg);
        // The local path is taken only when the sender's file path is non-empty and that file
        // still exists; otherwise the picture comes from the server.
        if (!TextUtils.isEmpty(msg.getSendFilePath())
                && YFileUtils.isFileExist(new File(msg.getSendFilePath()))) {
            // The file checks and thumbnail generation run off the UI thread, and both branches
            // end by handing the result back through displayThumbIfBound.
            cachedThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    String fileId = msg.getMsgContent();
                    Log.d(TAG, "showImageThumb: ");
                    boolean thumbExist = YFileHelper.isThumbExist(fileId);
                    String thumbPath = YFileHelper.getPathByName(YFileHelper.makeThumbName(fileId));
                    Log.d(TAG, "showImageThumb2: ");
                    if (thumbExist) {
                        displayThumbIfBound(imageView, msg, fileId);
                    }else{
                        // If no thumbnail exists yet, one is built from the original file at the
                        // path derived from the message content, and then it is shown.
                        ThunbnailUtils.generateThumbByPath(msg.getSendFilePath(), thumbPath);
                        displayThumbIfBound(imageView, msg, fileId);
                    }
                    Log.d(TAG, "showImageThumb3: ");
                }
            });

        } else {
            // In the remote branch the load key is the zoom URL prefix plus the uploaded file id.
            String fileId = OkHttpUtils.getPhotoUrlZoom + msg.getRealUploadFileId();
            YImageLoader.setTag(imageView,fileId);
            Log.d(TAG, "showImageThumb4: ");
            // RGB_565 decoding uses two bytes per pixel instead of four. thumbnail(0.3f) first
            // shows a pass at 30% size. dontAnimate skips Glide's fade-in.
            Glide.with(context).load(fileId).asBitmap().format(DecodeFormat.PREFER_RGB_565)
                    .placeholder(R.drawable.icon_photo_placeholder).error(R.drawable.icon_live_photo_error)
                    .dontAnimate().thumbnail(0.3f).into(imageView);
            Log.d(TAG, "showImageThumb5: ");
        }
    }

    private void displayThumbIfBound(final ImageView imageView, final IImMessage msg, final String fileId) {
        // This is called from a pool thread, so post moves the display onto the UI thread.
        imageView.post(new Runnable() {
            @Override
            public void run() {
                // If the row was rebound to another message while the thumbnail was prepared, the
                // tag no longer matches and the result is discarded.
                if (imageView.getTag(R.id.img_picture) == msg) {
                    YImageLoader.getInstance().displayThumbImage(fileId, imageView);
                }
            }
        });
    }

}
