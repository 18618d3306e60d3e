/*
 * Shows one article's detail page, identified by a content id read from the launching intent. It
 * asks the presenter for the article, its praise state and its collection record, and lists the
 * article's attachments in a RecyclerView with a header (org info and subscribe button) and a
 * footer (read count and recommended articles). The presenter answers through the handle*
 * callbacks, which store state in fields such as mEntity, isParised, mCollect, isSubed and
 * isCircleMem; the click handlers later read those fields. Sharing goes to an IM chat through
 * ForwardChoseActivity and onActivityResult, to the business circle through CircleForwardActivity,
 * or to WX. The WX path fetches the URL head first, then loads a thumbnail on a background task,
 * then sends the request.
 */
package com.elnovio.bzin.uiv2.article.articledetail;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.utils.OkHttpUtils;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.baselib.widget.dialog.DialogUtil;
import com.elnovio.businesscirclelib.entities.CollectionEntity;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.busicircle.circleforward.CircleForwardActivity;
import com.elnovio.bzin.ui.chat.chatforward.ForwardChoseActivity;
import com.elnovio.bzin.ui.home.meetingdata.MaterialPhotoDisplayActivity;
import com.elnovio.bzin.ui.login.LoginActivity;
import com.elnovio.bzin.uiv2.article.forwarddialog.ForwardDialogUtils;
import com.elnovio.bzin.uiv2.org.orgdetail.OrgDetailActivity;
import com.elnovio.contentsdklib.entity.ArticleDetail;
import com.elnovio.contentsdklib.entity.ArticleDetailWithAttach;
import com.elnovio.contentsdklib.entity.ArticleFile;
import com.elnovio.imsdklib.constant.IImNotifyCallback;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.imsdklib.entities.interfaces.MessageFactory;
import com.elnovio.imsdklib.iservice.ImManager;
import com.elnovio.medialib.video.VideoPlayActivity;
import com.elnovio.orgsdklib.entities.OrgEntity;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FTransObserver;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FileTransferParam;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YFileUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 文章详情页
 */

public class ArticleDetailActivity extends BaseActivity implements ArticleDetailContract.View {

    public static final String TAG = "ArticleDetailActivity";

    /**
     * These views are bound by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.rv_article_detail)
    RecyclerView rvArticleDetail;
    @BindView(R.id.ll_article_content)
    LinearLayout llArticleContent;
    @BindView(R.id.ll_article_empty)
    LinearLayout llArticleEmpty;
    @BindView(R.id.iv_praise_icon)
    ImageView ivPraiseIcon;
    @BindView(R.id.iv_collect_icon)
    ImageView ivCollectIcon;
    @BindView(R.id.tv_praise_count)
    TextView tvPraiseCount;

    /**
     * Assigned only through setPresenter, and set back to null in onDestroy.
     */
    private ArticleDetailContract.Presenter presenter;
    /**
     * This list is shared with the adapter. handleContentDetail appends attachments to it, and the
     * item click listener indexes into it by position.
     */
    private List<ArticleFile> mData = new ArrayList<ArticleFile>();
    private ArticleDetailAdapter adapter;
    private ArticleDetailHeader articleDetailHeader;
    private ArticleDetailFooter articleDetailFooter;
    /**
     * Null until handleContentDetail runs. It is stored even when it is null or has an empty
     * title. The click handlers dereference it, so they rely on the detail having arrived first.
     */
    private ArticleDetailWithAttach mEntity;
    /**
     * Null until handleOrgDetail runs.
     */
    private OrgEntity mOrgData;
    /**
     * Decides whether a tap on the header's subscribe button subscribes or offers to unsubscribe.
     */
    private boolean isSubed;

    private String contentId;
    /**
     * True once a praise succeeds or the query reports one. While it is true, onPraiseClick sends
     * nothing, so there is no way to remove a praise from this screen.
     */
    private boolean isParised;
    /**
     * A non-null value means the article is collected. Its collectId is what a delete request
     * sends, and handleCollectIcon picks the icon from whether it is null.
     */
    private CollectionEntity mCollect;

    /**
     * The app id passed to WXAPIFactory and registerApp in regToWx, and registered again when the
     * refresh broadcast arrives.
     */
    private static final String APP_ID = "YOUR_WX_APP_ID";
    private IWXAPI api;
    /**
     * onActivityResult matches this code to recognise the result of the chat picker started in
     * clickForwardChat.
     */
    private static final int FORWARD_REQ_CODE = 1058;
    /**
     * Records the WX scene chosen in shareToWx. It is kept in wxType while the URL head request is
     * in flight.
     */
    enum WxType {
        WX_CHAT, WX_CIRCLE
    }
    /**
     * Set by handleArticleUrlHead. A shared link is this head plus "?viewContentId=" plus the
     * content id, so head H and id 42 give H?viewContentId=42.
     */
    private String articleUrlHead;
    private WxType wxType;

    /**
     * The id goes under the "CONTENT_ID" extra, which getIncomingData reads back. The footer also
     * calls this for recommended articles, which stacks a new instance of this screen.
     */
    public static void launchActivity(Activity activity, String articleContentId) {
        Intent intent = new Intent(activity, ArticleDetailActivity.class);
        intent.putExtra("CONTENT_ID", articleContentId);
        activity.startActivity(intent);
    }

    /**
     * The order matters. Views are bound before initViews uses them, contentId is read before
     * initData sends requests with it, and the adapter, header and footer exist before any detail
     * response can reach them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_detail);
        ButterKnife.bind(this);
        new ArticleDetailPresenter(this);
        getIncomingData();
        initTitle();
        initViews();
        initData();
    }

    @OnClick(R.id.iv_praise_icon)
    public void onPraiseClick() {
        // A tourist login is sent to LoginActivity instead of praising. onCollectClick and
        // onForwardClick do the same.
        if (YueyunClient.getInstance().isTouristLogin()) {
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
            return;
        }

        // Only an unpraised article sends a praise request. handleContentPraise then flips the
        // flag and bumps the count.
        if (!isParised) {
            presenter.reqContentPraise(contentId, mEntity.getOrgId(), mEntity.getTitle(), mEntity.getLogo());
        }
    }

    @OnClick(R.id.iv_collect_icon)
    public void onCollectClick() {
        if (YueyunClient.getInstance().isTouristLogin()) {
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
            return;
        }

        // Toggles the collection: with no record it sends a collect request with the article's
        // fields, otherwise it deletes by the stored collectId.
        if (mCollect == null) {
            presenter.reqCollectShare(mEntity.getTitle(), mEntity.getLogo(), mEntity.getUrl(),
                    mEntity.getOrgId(), mEntity.getContentId());
        } else {
            presenter.reqDelCollection(mCollect.getCollectId());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the forward picker's result is handled. A picker closed without a choice returns
        // null data, and nothing is shared.
        if (requestCode == FORWARD_REQ_CODE) {
            if (data == null) {
                return;
            }

            String chatId = data.getStringExtra("chatId");
            // The chat type defaults to -1 when the extra is absent.
            int chatType = data.getIntExtra("chatType", -1);
            handleArticleShare(chatId, chatType);
        }
    }

    /**
     * Builds an article share message for the chosen chat from the article fields and the org
     * data, then asks the IM service to send it.
     */
    private void handleArticleShare(String chatId, int chatType) {
        // The org detail may not have come (yet, or its request failed); the card then goes
        // without the org's name and logo.
        IImMessage imMessage = MessageFactory.createArticleShareMessage(chatId, chatType, contentId,
                mEntity.getOrgId(), mEntity.getTitle(), mEntity.getTimestamp(), mEntity.getLogo(),
                mOrgData == null ? null : mOrgData.getOrgName(), mOrgData == null ? null : mOrgData.getLogoId());
        // The callback does nothing, and the success toast below is shown as soon as the send is
        // requested, without waiting for its outcome.
        ImManager.getService().reqSendMessage(imMessage, new IImNotifyCallback.MessageSendCallback() {
            @Override
            public void msgInited(IImMessage msg) {

            }
        });
        ToastUtils.showMessage("转发成功");
    }

    @OnClick(R.id.iv_article_forward)
    public void onForwardClick() {
        if (YueyunClient.getInstance().isTouristLogin()) {
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
            return;
        }

        // The dialog offers four targets: an IM chat (through a picker result), the business
        // circle, a WX chat and a WX circle.
        ForwardDialogUtils.showForwardDialog(this, new ForwardDialogUtils.DialogClickListener() {
            @Override
            public void clickForwardChat() {
                Intent intent = new Intent(ArticleDetailActivity.this, ForwardChoseActivity.class);
                startActivityForResult(intent, FORWARD_REQ_CODE);
            }

            @Override
            public void clickForwardCircle() {
                CircleForwardActivity.launchActivity(ArticleDetailActivity.this, mEntity.getTitle(), mEntity.getContentId(), mEntity.getTimestamp(), mEntity.getLogo());
            }

            @Override
            public void clickForwardWx() {
                shareToWx(WxType.WX_CHAT);
            }

            @Override
            public void clickForwardWxCircle() {
                shareToWx(WxType.WX_CIRCLE);
            }
        });
    }

    /**
     * The installed check happens before any request. The chosen scene is stored, and then the URL
     * head is requested; handleArticleUrlHead picks up from there. The progress shown here is
     * dismissed on the thumbnail paths further on.
     */
    private void shareToWx(WxType wxType) {
        if (!api.isWXAppInstalled()) {
            ToastUtils.showMessage("您还未安装微信，请安装后再分享。");
            return;
        }
        showProgress("加载中...");
        this.wxType = wxType;
        presenter.reqArticleUrlHead();
    }

    /**
     * With no logo, no download happens and the default thumbnail is used. Otherwise only the
     * first comma-separated logo id is appended to getPhotoUrlZoom: "a,b" yields "a", and because
     * the limit is -1, ",b" yields an empty first id.
     */
    private void shareToWxCircle() {
        String logo = mEntity.getLogo();

        Log.d(TAG, "shareToWxCircle: " + logo);

        if (TextUtils.isEmpty(logo)) {
            dismissProgress();
            shareToWxCircleImpl(null);
        } else {
            String[] split = logo.split(",", -1);
            String s = split[0];
            Log.d(TAG, "shareToWxCircle: " + s);
            // A task of the same kind that is still running is cancelled, so its onPostExecute
            // does not run and a quick second tap sends one share. Chat and circle use separate
            // task fields, so the two kinds never cancel each other.
            if (bitmapAsyncTask2 != null) {
                bitmapAsyncTask2.cancel(true);
            }
            bitmapAsyncTask2 = new BitmapAsyncTask2();
            bitmapAsyncTask2.execute(OkHttpUtils.getPhotoUrlZoom + s);
        }
    }


    /**
     * The same flow as shareToWxCircle, ending in a share to a chat instead of the timeline.
     */
    private void shareToWxChat() {
        String logo = mEntity.getLogo();

        Log.d(TAG, "shareToWxChat: " + logo);

        if (TextUtils.isEmpty(logo)) {
            dismissProgress();
            shareToWxChatImpl(null);
        } else {
            String[] split = logo.split(",", -1);
            String s = split[0];
            Log.d(TAG, "shareToWxChat: " + s);
            if (bitmapAsyncTask != null) {
                bitmapAsyncTask.cancel(true);
            }
            bitmapAsyncTask = new BitmapAsyncTask();
            bitmapAsyncTask.execute(OkHttpUtils.getPhotoUrlZoom + s);
        }
    }

    /**
     * Loads the circle share's thumbnail off the main thread, then on the main thread dismisses
     * the progress and sends the share. A failed load yields null, and the sharing method replaces
     * it with the default logo.
     */
    class BitmapAsyncTask2 extends AsyncTask<String, Void, Bitmap> {

        @Override
        protected Bitmap doInBackground(String... strings) {
            String iconUrl = strings[0];

            return getBitmap(iconUrl);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);

            dismissProgress();
            shareToWxCircleImpl(bitmap);
        }
    }

    /**
     * The chat counterpart of BitmapAsyncTask2. It differs only in calling shareToWxChatImpl.
     */
    class BitmapAsyncTask extends AsyncTask<String, Void, Bitmap> {

        @Override
        protected Bitmap doInBackground(String... strings) {
            String iconUrl = strings[0];

            return getBitmap(iconUrl);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);

            dismissProgress();
            shareToWxChatImpl(bitmap);
        }
    }

    /**
     * Builds a webpage message for the timeline scene. It uses the article link, the title capped
     * at 200 characters, and a description taken from the first attachment of file type 7, capped
     * at 500 characters. The thumbnail is JPEG-encoded and the transaction id is the current time
     * in milliseconds.
     */
    private void shareToWxCircleImpl(Bitmap bitmap) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = articleUrlHead + "?viewContentId=" + mEntity.getContentId(); // 这里应该是分享的内容的URL
        WXMediaMessage msg = new WXMediaMessage(webpage);

        String title = mEntity.getTitle();
        // For example, a 230-character title is cut to its first 200 characters.
        if (title.length() > 200) {
            msg.title = title.substring(0, 200);
        } else {
            msg.title = title;
        }
        msg.description = "";

        // 取第一个文字附件作为描述
        List<ArticleFile> attachedInfos = mEntity.getmAttachs();
        if (attachedInfos != null) {
            for (ArticleFile info : attachedInfos) {
                // Only the first type-7 attachment is used, because the loop breaks there. With no
                // such attachment the description stays empty.
                if (info.getFileType() == 7) {
                    String desc = info.getWordContent();
                    if (desc.length() > 500) {
                        msg.description = desc.substring(0, 500);
                    } else {
                        msg.description = desc;
                    }
                    break;
                }
            }
        }

        if (bitmap == null) {
            // The app's own logo resource stands in when no thumbnail was loaded.
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.s_logo_new);
        }
        msg.thumbData = bmpToByteArray(bitmap, false);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    /**
     * Blocks until Glide delivers a 150x150 center-cropped bitmap, so in this class it is called
     * only from doInBackground. Any failure is caught and logged, and null is returned.
     */
    public Bitmap getBitmap(String url) {
        Log.e("inuni", "URL = " + url);


        Bitmap bitmap = null;
        try {
            bitmap = Glide.with(this)
                    .load(url)
                    .asBitmap()
                    .centerCrop()
                    .into(150, 150)
                    .get();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * Identical to shareToWxCircleImpl except that the scene is a chat session.
     */
    private void shareToWxChatImpl(Bitmap bitmap) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = articleUrlHead + "?viewContentId=" + mEntity.getContentId(); // 这里应该是分享的内容的URL
        WXMediaMessage msg = new WXMediaMessage(webpage);

        String title = mEntity.getTitle();
        if (title.length() > 200) {
            msg.title = title.substring(0, 200);
        } else {
            msg.title = title;
        }
        msg.description = "";

        // 取第一个文字附件作为描述
        List<ArticleFile> attachedInfos = mEntity.getmAttachs();
        if (attachedInfos != null) {
            for (ArticleFile info : attachedInfos) {
                if (info.getFileType() == 7) {
                    String desc = info.getWordContent();
                    if (desc.length() > 500) {
                        msg.description = desc.substring(0, 500);
                    } else {
                        msg.description = desc;
                    }
                    break;
                }
            }
        }


        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.s_logo_new);
        }
        msg.thumbData = bmpToByteArray(bitmap, false);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * Creates the API object that shareToWx later reads, so api stays null until initData has run.
     * The receiver registers the app id again whenever the refresh broadcast arrives.
     */
    private void regToWx() {
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        api.registerApp(APP_ID);
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                api.registerApp(APP_ID);
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    /**
     * These hold the last task started by each share path, so the next share and onDestroy can
     * cancel it.
     */
    BitmapAsyncTask bitmapAsyncTask;
    BitmapAsyncTask2 bitmapAsyncTask2;

    /**
     * Compresses the bitmap to JPEG at quality 100 in memory. Every caller here passes needRecycle
     * as false. With true, the bitmap is recycled right after compressing and must not be used
     * again.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private void getIncomingData() {
        Intent intent = getIntent();
        // If the extra is missing, contentId stays null and is passed to every request as is.
        contentId = intent.getStringExtra("CONTENT_ID");
    }

    private void initTitle() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle("详情");
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setLeftEvent(v -> finish());
    }

    /**
     * The three requests all key on contentId. regToWx comes last, so api is set only after they
     * are sent.
     */
    private void initData() {
        presenter.reqArticleDetail(contentId);
        presenter.reqArticleIsPraised(contentId);
        presenter.reqQueryCollection(contentId);
        regToWx();
    }

    /**
     * The header and the footer are added to the adapter as extra views around the attachment
     * rows, and the adapter is told its item ids are stable.
     */
    private void initViews() {
        rvArticleDetail.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ArticleDetailAdapter(mData);
        adapter.setHasStableIds(true);

        articleDetailHeader = new ArticleDetailHeader(this);
        articleDetailHeader.setOnArticleDetailHeaderClickListener(new ArticleDetailHeader.OnArticleDetailHeaderClickListener() {
            @Override
            public void onOrgDetailClick() {
                OrgDetailActivity.actionLuanch(ArticleDetailActivity.this, mEntity.getOrgId());
            }

            @Override
            public void onOrgSubClick() {
                handleOrgSubClick();
            }
        });
        adapter.addHeaderView(articleDetailHeader.getView());

        articleDetailFooter = new ArticleDetailFooter(this);
        articleDetailFooter.setOnRecommendArticleItemClickListener(new ArticleDetailFooter.OnRecommendArticleItemClickListener() {
            @Override
            public void onRecommendArticleItemClick(ArticleDetail articleDetail) {
                ArticleDetailActivity.launchActivity(ArticleDetailActivity.this, articleDetail.getContentId());
            }
        });
        adapter.addFooterView(articleDetailFooter.getView());

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // The position is used directly as an index into mData.
                ArticleFile articleFile = mData.get(i);
                Log.d(TAG, "onItemClick: " + articleFile);
                handleContentFileClick(articleFile);
            }
        });
        rvArticleDetail.setAdapter(adapter);
    }

    /**
     * Three cases. Subscribed and a circle member: only a toast, no request. Subscribed and not a
     * member: a confirm dialog, then an unsubscribe request. Not subscribed: a subscribe request
     * straight away.
     */
    private void handleOrgSubClick() {
        if (isSubed) {
            if (isCircleMem) {
                ToastUtils.showMessage("商务圈赞不能取消关注");
            } else {
                DialogUtil.showTwoButtonDialog(this, new DialogUtil.DialogParams("提示", "确认取消关注该组织?", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        presenter.reqUnsubOrg(mEntity.getOrgId());
                    }
                }));
            }
        }

        else {
            presenter.reqSubOrg(mEntity.getOrgId());
        }
    }

    /**
     * An image opens the photo viewer with that single file id at index 0. A video plays the local
     * file if one exists, and otherwise is downloaded over TCP first. Other file types do nothing.
     */
    private void handleContentFileClick(ArticleFile articleFile) {
        // 1: 图片, 3: 视频
        if (articleFile.getFileType() == 1) {
            ArrayList<String> list = new ArrayList<>();
            list.add(articleFile.getFileId());
            MaterialPhotoDisplayActivity.jump(ArticleDetailActivity.this, 0, list);
        } else if (articleFile.getFileType() == 3) {
            String videoFilePath = YFileHelper.getVideoPath(articleFile.getFileId());
            if (!YFileUtils.isFileExist(videoFilePath)) {
                presenter.downloadVideoFileTcp(articleFile.getFileId(), downloadObserver);
            } else {
                VideoPlayActivity.actionLuanch(ArticleDetailActivity.this,
                        videoFilePath, true);
            }
        }
    }

    /**
     * On success, the observer rebuilds the local path from the transferred file id and plays it.
     * On failure, it shows a toast asking the user to retry.
     */
    private FTransObserver downloadObserver = new FTransObserver() {
        @Override
        public void onSuccess(FileTransferParam param, int totalLen) {
            super.onSuccess(param, totalLen);
            String filePath = YFileHelper.getVideoPath(param.getFileId());
            VideoPlayActivity.actionLuanch(ArticleDetailActivity.this,
                    filePath, true);
        }

        @Override
        public void onFailure(FileTransferParam param, int errorCode) {
            super.onFailure(param, errorCode);
            ToastUtils.showMessage("文件下载失败,请重试");
        }
    };

    @Override
    public void showError(int errorCode) {
        showErrorToast(errorCode);
    }

    @Override
    public void completeRefresh() {
        // Ends the progress indicator when the presenter reports that a request has finished.
        dismissProgress();
    }

    @Override
    public void setPresenter(ArticleDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Stores the entity even when it is unusable. A null entity or an empty title shows the empty
     * layout and stops there. Otherwise it shows the content, asks for circle membership, fills
     * the header and footer, lists the attachments, and then requests the org detail and the
     * subscription state.
     */
    @Override
    public void handleContentDetail(ArticleDetailWithAttach entity) {
        Log.d(TAG, "handleContentDetail: " + entity);
        mEntity = entity;
        if (entity == null || TextUtils.isEmpty(entity.getTitle())) {
            llArticleEmpty.setVisibility(View.VISIBLE);
            llArticleContent.setVisibility(View.GONE);
            return;
        }

        llArticleContent.setVisibility(View.VISIBLE);
        llArticleEmpty.setVisibility(View.GONE);

        presenter.reqIsCircleMember(mEntity.getOrgId());

        updateTitleAndLogo(entity);
        List<ArticleFile> attachedInfos = entity.getmAttachs();
        // Attachments are appended rather than replacing the list, so a repeated call would list
        // them twice.
        mData.addAll(attachedInfos);
        adapter.notifyDataSetChanged();

        presenter.reqGetOrganizeDetail(entity.getOrgId());
        presenter.reqOrgIsSubed(entity.getOrgId());
    }

    @Override
    public void handleOrgDetail(OrgEntity orgEntity) {
        // Kept so handleArticleShare can add the org's name and logo to a chat share.
        mOrgData = orgEntity;
        articleDetailHeader.updateOrgData(orgEntity);
    }

    @Override
    public void handleOrgIsSubed(boolean isSubed) {
        this.isSubed = isSubed;
        updateOrgSubed();
    }

    @Override
    public void handleSubOrg() {
        ToastUtils.showMessage("关注成功");
    }

    @Override
    public void handleUnsubOrg() {

    }

    @Override
    public void handleMyOrgChanged() {
        // Re-queries the subscription state. The answer arrives in handleOrgIsSubed, which updates
        // the header.
        presenter.reqOrgIsSubed(mEntity.getOrgId());
    }

    /**
     * Marks the article as praised and adds one to the displayed count, read back from the text:
     * "12" becomes "13". If the text is not a number, the count is left as it was.
     */
    @Override
    public void handleContentPraise() {
        ToastUtils.showMessage("点赞成功");
        isParised = true;
        handlePraiseIconAndTxt();
        try {
            Integer count = Integer.parseInt(tvPraiseCount.getText().toString());
            count += 1;
            tvPraiseCount.setText(count + "");
        } catch (Exception e) {
        }
    }

    /**
     * Does the reverse of handleContentPraise: "13" becomes "12", and non-numeric text is left as
     * it is.
     */
    @Override
    public void handleContentCancelPraise() {
        isParised = false;
        handlePraiseIconAndTxt();
        try {
            Integer count = Integer.parseInt(tvPraiseCount.getText().toString());
            count -= 1;
            tvPraiseCount.setText(count + "");
        } catch (Exception e) {
        }
    }

    @Override
    public void handleContentIsPraise(boolean isPraise) {
        isParised = isPraise;
        handlePraiseIconAndTxt();
    }

    private void handlePraiseIconAndTxt() {
        // The icon and the count colour both follow isParised, so every praise callback calls this
        // after changing the flag.
        ivPraiseIcon.setImageResource(isParised ? R.drawable.icon_praise_true : R.drawable.icon_praise);
        tvPraiseCount.setTextColor(Color.parseColor(isParised ? "#FA284A" : "#666666"));
    }

    @Override
    public void handleCollect(CollectionEntity entity) {
        // Called with the result of the initial collection query. A null result leaves the article
        // shown as not collected.
        mCollect = entity;
        handleCollectIcon();
    }

    @Override
    public void handleCollectDel() {
        mCollect = null;
        handleCollectIcon();
    }

    @Override
    public void handleCollectContent(CollectionEntity collectionEntity) {
        ToastUtils.showMessage("收藏成功");
        // The record returned by a successful collect is kept, so a later tap can delete it by its
        // collectId.
        mCollect = collectionEntity;
        handleCollectIcon();
    }

    @Override
    public void handleArticleUrlHead(String urlHead) {
        this.articleUrlHead = urlHead;
        if (wxType == WxType.WX_CHAT) {
            shareToWxChat();
        } else if (wxType == WxType.WX_CIRCLE) {
            shareToWxCircle();
        }
    }

    /**
     * False until handleIsCircleMember reports otherwise. handleOrgSubClick reads it to decide
     * whether unsubscribing is allowed.
     */
    boolean isCircleMem = false;

    @Override
    public void handleIsCircleMember(Boolean isMember) {
        isCircleMem = isMember;
    }

    private void handleCollectIcon() {
        ivCollectIcon.setImageResource(mCollect != null ? R.drawable.icon_collect_true : R.drawable.icon_collect);
    }

    private void updateOrgSubed() {
        articleDetailHeader.updateOrgIsSubed(isSubed);
    }

    private void updateTitleAndLogo(ArticleDetail entity) {
        // The praise count text set here is the one the praise callbacks later parse and adjust.
        tvPraiseCount.setText(entity.getPraisedCount() + "");
        articleDetailHeader.updateContentData(entity.getTitle(), entity.getTimestamp());
        articleDetailFooter.updateContentData(entity.getReadedCount());
    }

    /**
     * The presenter is recycled and dropped, the thumbnail tasks are cancelled so their
     * onPostExecute does not run after the screen is gone, and the header and footer are released
     * before super.onDestroy runs.
     */
    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }

        if (bitmapAsyncTask != null) {
            bitmapAsyncTask.cancel(true);
        }

        if (bitmapAsyncTask2 != null) {
            bitmapAsyncTask2.cancel(true);
        }

        if (articleDetailHeader != null) {
            articleDetailHeader.onDestroy();
        }

        if (articleDetailFooter != null) {
            articleDetailFooter.onDestroy();
        }

        super.onDestroy();
    }
}
