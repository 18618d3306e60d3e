/*
 * Shows a user's avatar in a rounded image view. A display call records the wanted user id and
 * asks the friend service for that user's basic info. The reply is handled on a shared background
 * pool, which then has the image loader draw the head file. A view tag holds a signature of what
 * is shown now, so a repeat request for the same user, change time and size skips reloading. The
 * instance lock and the headUserId check drop replies for a user the view no longer wants.
 */
package com.elnovio.baselib.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.elnovio.baselib.R;
import com.elnovio.baselib.image.imageloader.DisplayImageOptions;
import com.elnovio.baselib.image.imageloader.YImageLoader;
import com.elnovio.baselib.widget.roundedimageview.RoundedImageView;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.utils.HandlerUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class HeadView extends RoundedImageView {

    public static final String TAG = HeadView.class.getSimpleName();

    /**
     * Id of the user the view currently wants; replies for any other id are dropped.
     * displayImageRes sets it to -1, so all pending replies are then dropped.
     */
    private int headUserId;

    private boolean showThumb;

    /**
     * One pool shared by every HeadView. It creates threads on demand and names each one with the
     * runnable's hash code.
     */
    private static ExecutorService cachedThreadPool = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "YImageLoader_cachedThreadPool" + r.hashCode());
        }
    });
    private DisplayImageOptions options;


    public HeadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public HeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HeadView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        options = new DisplayImageOptions();
        options.setPlaceHolderResId(R.drawable.auv_head2);
    }

    private void setHeadTag(StringSignature stringSignature){
        setTag(R.id.tag_glide_head_imageview,stringSignature);
    }

    private StringSignature getHeadTag(){
        return (StringSignature) getTag(R.id.tag_glide_head_imageview);
    }

    public synchronized void displayHead(int headUserId) {
        this.headUserId = headUserId;
        showThumb = false;
        if (headUserId <= 0) {
            displayImageRes(R.drawable.auv_head2);
        } else {
            userBasicCallback2 = createUserBasicCallback(headUserId);
            YueyunClient.getInstance().getFriendService().reqUserBasic2(headUserId, userBasicCallback2);
        }
    }

    /**
     * Builds the signature text. User 42 with change time 1700, shown as a thumbnail, gives
     * "42-1700-thumb". A change time of zero or less drops that part, giving "42" for a full-size
     * head.
     */
    private String createHeadTagStr(int userId,long serverHeadChangeTime,boolean showThumb){
        String semicolon = serverHeadChangeTime>0? "-" + String.valueOf(serverHeadChangeTime) : "";
        return userId + semicolon + (showThumb ? "-thumb" : "");
    }

    /**
     * Starting callback whose error path always shows the placeholder. Each display call replaces
     * it with one made by createUserBasicCallback.
     */
    private IFriendCallback.UserBasicCallback2 userBasicCallback2 = new IFriendCallback.UserBasicCallback2() {
        @Override
        public void callbackSucc(IUserBasicBean userEntity) {
            handleUserBasicInfo(userEntity);
        }

        @Override
        public void callbackErr(int errCode) {
            displayImageRes(R.drawable.auv_head2);
        }
    };

    /**
     * Captures the requested id, so an error reply shows the placeholder only if the view still
     * wants that same user.
     */
    private IFriendCallback.UserBasicCallback2 createUserBasicCallback(final int requestedUserId) {
        return new IFriendCallback.UserBasicCallback2() {
            @Override
            public void callbackSucc(IUserBasicBean userEntity) {
                handleUserBasicInfo(userEntity);
            }

            @Override
            public void callbackErr(int errCode) {
                synchronized (HeadView.this) {
                    if (requestedUserId == headUserId) {
                        displayImageRes(R.drawable.auv_head2);
                    }
                }
            }
        };
    }

    /**
     * Runs on the pool and takes the view lock before reading headUserId and showThumb. It returns
     * early if the reply is for another user or the tag already matches. If headFlag is not 1 it
     * shows the placeholder. Otherwise, when the avatar is flagged for update, it removes the
     * local head file first, then sets the tag and starts the loader.
     */
    private void handleUserBasicInfo(final IUserBasicBean userEntity) {
        cachedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                long timestamp = System.currentTimeMillis();
                synchronized (HeadView.this) {
                    if (userEntity.getUserId() != headUserId) {
                        return;
                    }
                    StringSignature stringSignature = getHeadTag();
                    String headTagStr = createHeadTagStr(userEntity.getUserId(),userEntity.getServerHeadChangeTime(),showThumb);
                    StringSignature newStringSignature = new StringSignature(headTagStr);
                    if (newStringSignature.equals(stringSignature)) {
                        return;
                    }
                    if (userEntity.getHeadFlag() != 1) {
                        displayImageRes(R.drawable.auv_head2);
                        return;
                    } else {
                        if (userEntity.isAvatarNeedUpdate()){
                            YueyunClient.getInstance().getFriendService().removeLocalHeadFile(userEntity.getUserId());
                            YueyunClient.getInstance().getFriendService().setAvatarUpdated(userEntity.getUserId());
                        }
                        setHeadTag(newStringSignature);
                        innerDisplayHead(userEntity.getHeadFileId(), showThumb);
                    }
                }

                // The logged difference is the time from task start through the end of the locked
                // section.
                long curr = System.currentTimeMillis();
                Log.d(TAG, "userBasicCallback2 callbackSucc2 timestamp:" + (curr - timestamp)
                        + "---" + String.valueOf(userEntity));
            }
        });
    }

    public synchronized void displayThumbHead(int headUserId) {
        this.headUserId = headUserId;
        showThumb = true;
        if (headUserId <= 0) {
            displayImageRes(R.drawable.auv_head2);
        } else {
            userBasicCallback2 = createUserBasicCallback(headUserId);
            YueyunClient.getInstance().getFriendService().reqUserBasic2(headUserId, userBasicCallback2);
        }
    }

    /**
     * Picks the thumbnail or full-size loader call according to showThumb. An empty or null head
     * file id loads nothing.
     */
    private void innerDisplayHead(String headFileId, boolean showThumb) {
        if (!TextUtils.isEmpty(headFileId)) {
            if (showThumb) {
                YImageLoader.getInstance().displayThumbImageOption(headFileId, this, options, true);
            } else {
                YImageLoader.getInstance().displayImageOption(headFileId, this, options, true);
            }
        }
    }

    /**
     * Posts to the main thread because callers include pool threads and service callbacks, and
     * setImageResource must run on the UI thread. The tag is the resource id as text, so a second
     * call with the same drawable does nothing.
     */
    public void displayImageRes(final int imgHeadRes) {
        HandlerUtil.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                synchronized (HeadView.this) {
                    headUserId = -1;
                    StringSignature stringSignature = new StringSignature(String.valueOf(imgHeadRes));
                    if (stringSignature.equals(getHeadTag())){
                        return;
                    }
                    setHeadTag(stringSignature);
                    setImageResource(imgHeadRes);
                }
            }
        });
    }

    /**
     * Uses the URL itself as the tag. Glide.with and into are called directly here, so this method
     * must be called on the main thread.
     */
    public synchronized void displayImageUrl(String imgHeadUrl) {
        StringSignature stringSignature = new StringSignature(imgHeadUrl);
        if (stringSignature.equals(getHeadTag())){
            return;
        }
        setHeadTag(stringSignature);
        Glide.with(getContext()).load(imgHeadUrl).into(this);
    }

}
