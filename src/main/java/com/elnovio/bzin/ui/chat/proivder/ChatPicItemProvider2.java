/*
 * Binds picture messages for the second chat layout. It follows the first picture provider, but
 * has no upload progress bar and uses a different guard value. convert runs the base binding, then
 * handlePicHolder sizes the image by ratio, loads the thumbnail and sets the long-click callback.
 * showImageThumb either reuses or builds a local thumbnail on a shared background pool and hands
 * it to showLocalThumb, or fetches a zoomed copy with Glide. The tag under R.id.img_picture holds
 * the String last bound: the file id locally, the URL remotely.
 */
package com.elnovio.bzin.ui.chat.proivder;

import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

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

public class ChatPicItemProvider2 extends ChatBaseItemProvider2 {
    public static final String TAG = "ChatPicItemProvider";
    /**
     * This static cached pool is shared by all instances. It creates threads on demand and reuses
     * idle ones, and it names each thread with the task's hash code.
     */
    private static ExecutorService cachedThreadPool = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "ChatPicItemProvider_cachedThreadPool" + r.hashCode());
        }
    });

    public ChatPicItemProvider2(ChatAdapter.OnContentLongClickListener listener) {
        super(listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_item_chat_picture_green2;
    }

    @Override
    public int getItemViewType() {
        // View type under which the adapter dispatches messages to this provider's layout.
        return 102;
    }

    @Override
    public void convert(BaseViewHolder helper, IImMessage data) {
        Log.d(TAG, "convert: start");
        long st = System.currentTimeMillis();
        // The base binding comes first. The logs measure elapsed milliseconds after each stage.
        super.convert(helper, data);
        Log.d(TAG, "convert: end :" + (System.currentTimeMillis() - st));
        handlePicHolder(helper, data);
        Log.d(TAG, "convert: endaaa :" + (System.currentTimeMillis() - st));
    }

    private void handlePicHolder(BaseViewHolder helper, final IImMessage msg) {
        long timeStart = System.currentTimeMillis();
        RatioImageView photoView = (RatioImageView) helper.getView(R.id.img_picture);
        ChatContentLinearLayout chatLayout = (ChatContentLinearLayout) helper.getView(R.id.chat_pop_layout);
        float ratio = msg.getPhotoRadio();
        // The frame is resized only when the ratio changed, which avoids a relayout when a
        // recycled view keeps the same shape.
        if(ratio != photoView.getRatio()) {
            ViewGroup.LayoutParams photoLayout = photoView.getLayoutParams();
            // For example, a ratio of 2.0 gives a 120dp width with the height left to wrap. A
            // ratio of 0.5 gives a 150dp height with the width left to wrap.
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
        // The listener is replaced on each bind and reads the holder's layout position only when
        // the long click happens.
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
        // The URL is the zoom prefix plus the upload id, with placeholder and error drawables.
        String thumbUrl = OkHttpUtils.getPhotoUrlZoom + msg.getRealUploadFileId();
        Log.d(TAG, "showImageThumbWithGlide: " + thumbUrl);
        Glide.with(getContext()).load(thumbUrl).error(R.drawable.icon_live_photo_error)
                .placeholder(R.drawable.icon_photo_placeholder).into(imageView);
    }

    private void showImageThumb(ImageView imageView, final IImMessage msg) {
        // The local branch runs only when a non-empty send path points to a file that exists.
        if (!TextUtils.isEmpty(msg.getSendFilePath())
                && YFileUtils.isFileExist(new File(msg.getSendFilePath()))) {
            final String fileId = msg.getMsgContent();
            // The tag holds this exact String instance. showLocalThumb compares by reference, so
            // any later bind that stores a different String object, even one with equal text,
            // makes the pending display skip.
            imageView.setTag(R.id.img_picture, fileId);
            cachedThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG, "showImageThumb: ");
                    // The thumbnail lookup and generation happen on a pool thread to keep file
                    // work off the UI thread.
                    boolean thumbExist = YFileHelper.isThumbExist(fileId);
                    String thumbPath = YFileHelper.getPathByName(YFileHelper.makeThumbName(fileId));
                    Log.d(TAG, "showImageThumb2: ");
                    if (thumbExist) {
                        showLocalThumb(imageView, fileId);
                    }else{
                        // A missing thumbnail is generated from the original file into the path
                        // named from the file id before it is displayed.
                        ThunbnailUtils.generateThumbByPath(msg.getSendFilePath(), thumbPath);
                        showLocalThumb(imageView, fileId);
                    }
                    Log.d(TAG, "showImageThumb3: ");
                }
            });

        } else {
            // The remote key is the zoom URL prefix plus the uploaded file id. The same String
            // object goes into both tags.
            String fileId = OkHttpUtils.getPhotoUrlZoom + msg.getRealUploadFileId();
            YImageLoader.setTag(imageView,fileId);
            // Replacing the tag here cancels any local thumbnail still pending from an earlier
            // bind of this view.
            imageView.setTag(R.id.img_picture, fileId);
            Log.d(TAG, "showImageThumb4: ");
            // Bitmaps are decoded as RGB_565 at two bytes per pixel. A 30%-size thumbnail shows
            // first, and the fade animation is disabled.
            Glide.with(context).load(fileId).asBitmap().format(DecodeFormat.PREFER_RGB_565)
                    .placeholder(R.drawable.icon_photo_placeholder).error(R.drawable.icon_live_photo_error)
                    .dontAnimate().thumbnail(0.3f).into(imageView);
            Log.d(TAG, "showImageThumb5: ");
        }
    }

    private void showLocalThumb(final ImageView imageView, final String fileId) {
        // post brings the display back onto the UI thread from the pool thread.
        imageView.post(new Runnable() {
            @Override
            public void run() {
                // The display goes ahead only if the view still carries the same file id instance
                // that this task was started with.
                if (imageView.getTag(R.id.img_picture) == fileId) {
                    YImageLoader.getInstance().displayThumbImage(fileId, imageView);
                }
            }
        });
    }

}
