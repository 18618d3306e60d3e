/*
 * Runs the shared behaviour of a chat conversation screen: the message list, the text input, the
 * emoji and more-action panels, voice recording, audio and video playback, and the camera, picker
 * and permission flows. Subclasses do the actual sending, resending, refreshing, long-click and
 * picture handling through the abstract hooks. initView builds the adapter over mData, the panels
 * and the recorder, so it has to run after views are bound. The playback listener is attached only
 * in beforeInitView. Taps on message sub-views go through one listener keyed by view id.
 * audioPlayingMsg is the single piece of playback state that the player callbacks and the row
 * refresh both read.
 */
package com.elnovio.bzin.ui.chat.chatcompat;

import android.Manifest;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.elnovio.baselib.image.imagepicker.ImagePicker;
import com.elnovio.baselib.image.imagepicker.bean.ImageItem;
import com.elnovio.baselib.image.imagepicker.ui.ImageGridActivity;
import com.elnovio.baselib.image.photo.PhotoActivity;
import com.elnovio.baselib.permission.AndPermission;
import com.elnovio.baselib.permission.PermissionListener;
import com.elnovio.baselib.permission.Rationale;
import com.elnovio.baselib.permission.RationaleListener;
import com.elnovio.baselib.utils.FileUtils;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.utils.UIUtils;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.camera.CameraActivity;
import com.elnovio.bzin.ui.chat.ChatAdapter;
import com.elnovio.bzin.ui.chat.FacePanel;
import com.elnovio.bzin.ui.chat.MorePanel;
import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil;
import cn.dreamtobe.kpswitch.util.KeyboardUtil;
import cn.dreamtobe.kpswitch.widget.KPSwitchFSPanelLinearLayout;
import com.elnovio.bzin.uiv2.article.articledetail.ArticleDetailActivity;
import com.elnovio.bzin.uiv2.carte.self.SelfHomePageActivity;
import com.elnovio.bzin.util.NoDoubleItemChildClickListener;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.imsdklib.entities.interfaces.MessageStatus;
import com.elnovio.imsdklib.entities.interfaces.MessageType;
import com.elnovio.imsdklib.iservice.ImManager;
import com.elnovio.medialib.audio.AudioPlayerWrapper2;
import com.elnovio.medialib.audio.RecordCallback;
import com.elnovio.medialib.audio.RecorderPanel3;
import com.elnovio.medialib.video.VideoViewActivity;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.utils.HandlerUtil;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YFileUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Extends PhotoActivity for its photo-choosing hook, and serves as both the recorder's callback
 * and the more-panel's click callback. The RecorderPanel3 and MorePanel built in initView
 * therefore call back into this instance.
 */
public abstract class BaseChatActivity extends PhotoActivity implements RecordCallback, MorePanel.ClickCallback {
    public static final String TAG = BaseChatActivity.class.getSimpleName();
    /**
     * Upper bound on typed characters, enforced by the LengthFilter installed in initView. Input
     * past 3000 characters is cut off while typing, not rejected at send time.
     */
    public static final int MAX_WORD_INPUT_LEN = 3000;
    /**
     * Selection limit given to the image picker, both on a direct tap and after storage permission
     * is granted.
     */
    private static final int MAX_PIC_SEND_COUNT = 3;
    /**
     * The list is handed by reference to ChatAdapter, so changes here are what the adapter shows.
     * getTopTimestamp reads index 0, moveToChatBottom scrolls to the last index, and child-click
     * positions index straight into it.
     */
    protected List<IImMessage> mData = new ArrayList<>();
    /**
     * Set by showReplyMsgPanel and set back to null by onReplyCancelClick.
     */
    protected IImMessage beReplyMsg;
    /**
     * Null when no clip is being handled. In that case checkAudioMsgCorrect makes every player
     * callback return early.
     */
    protected IImMessage audioPlayingMsg;
    protected ChatAdapter adapter;
    @BindView(R.id.rv_chat_list)
    public RecyclerView rvChatList;
    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(R.id.reply_layout)
    View replyLayout;
    @BindView(R.id.reply_word_msg_layout)
    View replyWordMsgLayout;
    @BindView(R.id.tv_reply_word_nick)
    TextView tvReplyWordNick;
    @BindView(R.id.cancel_reply)
    ImageView ivCancelReply;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.btn_expression)
    View btnExpression;
    @BindView(R.id.btn_more)
    View btnMore;
    @BindView(R.id.btn_voice)
    View btnVoice;
    @BindView(R.id.panel_root)
    KPSwitchFSPanelLinearLayout mPanelRoot;
    @BindView(R.id.panel_expression)
    View panelExpression;

    @BindView(R.id.panel_more)
    View panelMore;

    @BindView(R.id.tv_record_audio)
    TextView tvRecordAudio;
    protected RecorderPanel3 recorderPanel;
    protected AudioPlayerWrapper2 playWrapper = new AudioPlayerWrapper2();
    /**
     * Each handler first checks that the reported path belongs to audioPlayingMsg. Events for a
     * clip that has since been replaced are dropped instead of changing the current row.
     */
    protected AudioPlayerWrapper2.AudioPlayListener audioPlayListener = new AudioPlayerWrapper2.AudioPlayListener() {
        @Override
        public void onAudioPlayComplete(String path) {
            Log.d(TAG, "onAudioPlayComplete: " + path);
            // checkAudioMsgCorrect returns true on a mismatch, so true here means the event is
            // ignored.
            if (checkAudioMsgCorrect(path)) {
                return;
            }

            updateAudioPlayStatus(0);
        }

        @Override
        public void onAudioPlayStart(String path) {
            Log.d(TAG, "onAudioPlayStart: " + path);
            if (checkAudioMsgCorrect(path)) {
                return;
            }
            // Marks the message as listened to, in memory and in storage, before the row is
            // redrawn with play status 100. Complete and error both reset the status to 0.
            updateAudioPlayed();
            updateAudioPlayStatus(100);
        }

        @Override
        public void onAudioPlayError(String path) {
            Log.d(TAG, "onAudioPlayError: " + path);
            if (checkAudioMsgCorrect(path)) {
                return;
            }

            updateAudioPlayStatus(0);
        }
    };
    protected FacePanel facePanel;
    /**
     * onActivityResult reads picked items only when this request code arrives together with the
     * picker's result code.
     */
    public static final int IMAGE_PICKER = 12333;
    protected MorePanel morePanel;
    /**
     * The permission listener maps the camera and storage codes back to the action that needed
     * them. A granted audio request has no case in onSucceed, so the user has to start recording
     * again.
     */
    private static final int REQ_CODE_PERMISSION_VCAMERA = 1003;
    private static final int REQ_CODE_PERMISSION_AUDIO = 1004;
    private static final int REQ_CODE_PERMISSION_SDCARD = 1005;

    protected String chatId;

    public abstract int getChatType();

    protected abstract void sendAudioMessage(String aPath, int seconds);

    protected abstract void sendGifMessage(String gifName);

    protected abstract void sendWordMessage(String content);

    protected abstract void sendVideoMessage(String videoPath, int seconds);

    protected abstract void sendPicMessage(String picPath, boolean isOriginal);

    protected abstract void onRefreshTriggered();

    /**
     * Forwards a long press on message content to the subclass, passing the adapter position
     * unchanged.
     */
    private ChatAdapter.OnContentLongClickListener onContentLongClickListener = new ChatAdapter.OnContentLongClickListener() {
        @Override
        public void onContentLongClick(int position) {
            handleMsgLongClick(position);
        }
    };

    /**
     * Dispatches by the id of the tapped sub-view. These ids match the ones registered through
     * addChildClickViewIds in initView, and any other id falls through the switch with no action.
     */
    private OnItemChildClickListener onMsgChildClickListener = new NoDoubleItemChildClickListener() {
        @Override
        public void onNoDoubleItemChildClickListener(BaseQuickAdapter adapter, View view, int position) {
            Log.d(TAG, "onItemChildClick: " + position);
            IImMessage msg = mData.get(position);
            // A null entry ends handling without feedback.
            if (msg == null) {
                return;
            }

            switch (view.getId()) {
                case R.id.tv_head_other:
                    onOtherPeopleHeadClick(msg);
                    break;

                case R.id.reply_msg_short_view:
                    onReplyViewClick(msg);
                    break;

                case R.id.btn_resend:
                    onResendClick(msg);
                    break;

                case R.id.audio_content:
                    onAudioMsgClick(msg);
                    break;

                case R.id.frame_video:
                    onVideoMsgClick(msg);
                    break;

                case R.id.picture_content:
                    onPicMsgClick(msg);
                    break;

                case R.id.ll_share_content:
                    onShareMsgClick(msg);
                    break;

                case R.id.rl_location_content:
                    onMapClick(msg);
                    break;

                case R.id.btn_redownload:
                    onRedownloadClick(msg);
                    break;

                case R.id.ll_file_content:
                    onFileMsgClick(msg);
                    break;
            }
        }
    };

    /**
     * Sends a GIF only when the grid is backed by FacePanel's GIF adapter. Item clicks from a grid
     * with any other adapter do nothing.
     */
    protected AdapterView.OnItemClickListener mGifFaceClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            if (adapterView.getAdapter() instanceof FacePanel.GifFaceAdapter) {
                String faceName = (String) ((FacePanel.GifFaceAdapter) adapterView.getAdapter()).getItem(position);
                sendGifMessage(faceName);
            }
        }
    };

    /**
     * Reads the content as JSON holding an array "e" of {k, v} objects and flattens it into a map;
     * a repeated key keeps the last value. For example {"e":[{"k":"contentId","v":"42"}]} opens
     * the article detail for "42". Any parse failure is printed and the tap has no effect.
     */
    private void onShareMsgClick(IImMessage msg) {
        String msgContent = msg.getMsgContent();
        Map<String, String> map = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(msgContent);
            JSONArray e = jsonObject.getJSONArray("e");
            for (int i = 0; i < e.length(); i++) {
                JSONObject jsonObject1 = e.getJSONObject(i);
                // optString yields an empty string for a missing k or v, so an incomplete pair is
                // stored under or as "".
                map.put(jsonObject1.optString("k"), jsonObject1.optString("v"));
            }

            String time = map.get("publishTime");

            ArticleDetailActivity.launchActivity(this, map.get("contentId"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the timestamp of the first message in mData, or 0 when the list is null or empty.
     */
    protected long getTopTimestamp() {
        if (mData == null || mData.isEmpty()) {
            return 0;
        }

        return mData.get(0).getTimestamp();
    }

    /**
     * Requires a non-null audioPlayingMsg. It is reached only from the start callback after
     * checkAudioMsgCorrect has matched the path.
     */
    private void updateAudioPlayed() {
        //更新当前正播放的消息status
        audioPlayingMsg.setAudioReadStatus(1);
        ImManager.getService().updateAudioPlayStatus(audioPlayingMsg.getLocalMsgId(), 1);
    }

    /**
     * The adapter position is the mData index plus the header count. For example, index 3 with one
     * header refreshes position 4. If the message is no longer in mData, only its field changes
     * and no row is redrawn.
     */
    private void updateAudioPlayStatus(int status) {
        Log.d(TAG, "updateAudioPlayStatus: " + status);
        audioPlayingMsg.setAudioPlayStatus(status);
        int idx = mData.indexOf(audioPlayingMsg);
        if (idx != -1) {
            adapter.notifyItemChanged(idx + adapter.getHeaderLayoutCount());
        }
    }

    @Override
    protected void onDestroy() {
        // recorderPanel is created in initView, which therefore has to have run before this screen
        // is destroyed.
        playWrapper.release();
        recorderPanel.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Stops any playing clip when the screen leaves the foreground.
        playWrapper.stopPlay();
        super.onPause();
    }

    /**
     * Returns false only when the path equals either the message's local send path or the mp3 path
     * built from its uploaded file id. A null audioPlayingMsg or any other path returns true.
     */
    private boolean checkAudioMsgCorrect(String path) {
        if (audioPlayingMsg == null) {
            return true;
        }

        if (!path.equals(audioPlayingMsg.getSendFilePath())
                && !path.equals(YFileHelper.getPathByName(YFileHelper.makeMp3AudioName(audioPlayingMsg.getRealUploadFileId())))) {
            return true;
        }

        return false;
    }

    private void onOtherPeopleHeadClick(IImMessage msg) {
        // The profile screen receives the sender id under the "user_id" extra.
        Intent intent = new Intent(this, SelfHomePageActivity.class);
        intent.putExtra("user_id", msg.getSenderId());
        startActivity(intent);
    }

    /**
     * Outgoing files, where the sender id equals the client's own id, open from the local send
     * path, which has to be non-empty and still exist. Incoming files open by name from the
     * download location, but only once the status is download success. Every other case shows a
     * toast and opens nothing.
     */
    private void onFileMsgClick(IImMessage msg) {
        File file = null;
        if (msg.getSenderId() == YueyunClient.getInstance().getSelfId()) {
            String sendFilePath = msg.getSendFilePath();
            if (TextUtils.isEmpty(sendFilePath)) {
                ToastUtils.showMessage("文件不存在!");
                return;
            }

            file = new File(sendFilePath);
            if (!file.exists()) {
                ToastUtils.showMessage("文件不存在!");
                return;
            }
        } else {
            if (msg.getStatus() != MessageStatus.FILE_DOWLOADE_SUCCESS) {
                ToastUtils.showMessage("文件未下载成功.");
                return;
            }

            file = YFileHelper.getFileByName(msg.getSendFileName());
        }
        FileUtils.openFile(this, file);
    }

    /**
     * Hands the re-download to the IM service asynchronously. This method neither waits nor
     * redraws the row itself.
     */
    private void onRedownloadClick(IImMessage msg) {
        Log.d(TAG, "onRedownloadClick: ");
        ImManager.getService().asyncDownloadMsgFile(msg);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // On the release of Back while the panel area is visible, the panel and keyboard are
        // closed and the event is consumed. That Back press then closes only the panel and does
        // not leave the screen.
        if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_BACK && mPanelRoot.getVisibility() == View.VISIBLE) {
            KPSwitchConflictUtil.hidePanelAndKeyboard(mPanelRoot);
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected boolean needHideKeyboardOnClickOut() {
        return false;
    }

    protected abstract void handleMsgLongClick(int position);

    protected abstract void onResendClick(IImMessage msg);

    protected abstract void onPicMsgClick(IImMessage picMsg);

    /**
     * Expects comma-separated content with at least three fields, and reads fields 1 and 2.
     * Subclasses can override this to act on the tap.
     */
    protected void onMapClick(IImMessage locationMsg) {
        String[] split = locationMsg.getMsgContent().split(",");
        String latDir = split[1];
        String lngDir = split[2];
    }

    @OnClick(R.id.cancel_reply)
    public void onReplyCancelClick() {
        Log.d(TAG, "onReplyCancelClick: ");
        // Clears the reply target and then hides the reply bar.
        beReplyMsg = null;
        hideReplyMsgPanel();
    }

    protected abstract void onReplyViewClick(IImMessage msg);

    protected void hideReplyMsgPanel() {
        replyLayout.setVisibility(View.GONE);
    }

    /**
     * Shows a quote in the form 「name:tag」. Audio, location, picture, video, expression and file
     * messages are replaced by a bracketed type tag, and any other type shows its raw content,
     * e.g. a text reply reads 「name:hello」.
     */
    public void showReplyMsgPanel(IImMessage msg) {
        beReplyMsg = msg;
        replyWordMsgLayout.setVisibility(View.VISIBLE);
        String shortName = msg.getSender().getShowUserName();
        String replyContent = "「" + shortName + ":" + (msg.getMsgType() == MessageType.TYPE_AUDIO ? "[语音]" : msg.getMsgType() == MessageType.TYPE_LOCATION ? "[位置]" : msg.getMsgType() == MessageType.TYPE_PICTURE ? "[图片]" : msg.getMsgType() == MessageType.TYPE_VIDEO ? "[视频]" : msg.getMsgType() == MessageType.TYPE_EXPRESSION ? "[动态表情]" : msg.getMsgType() == MessageType.TYPE_FILE ? "[文件]" : msg.getMsgContent()) + "」";
        tvReplyWordNick.setText(replyContent);
        replyLayout.setVisibility(View.VISIBLE);

        // Showing the panel area and the keyboard is posted 100 ms later on the main handler,
        // after the reply bar has already been made visible.
        HandlerUtil.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "showReplyMsgPanel showKeyboard run: ");
                mPanelRoot.setVisibility(View.VISIBLE);
                KeyboardUtil.showKeyboard(etContent);
            }
        }, 100);
    }

    private void onAudioMsgClick(IImMessage msg) {
        // Resets the previous clip's row to status 0 and clears the target before choosing a new
        // one, so at most one row shows as playing.
        if (audioPlayingMsg != null) {
            updateAudioPlayStatus(0);
            audioPlayingMsg = null;
        }

        Log.d(TAG, "onAudioMsgClick: " + msg);
        // Tries the sender's local file first. Failing that, it falls back to the downloaded mp3
        // named from the uploaded file id.
        if (!TextUtils.isEmpty(msg.getSendFilePath()) && YFileUtils.isFileExist(new File(msg.getSendFilePath()))) {
            //播放本地音频文件
            audioPlayingMsg = msg;
            playWrapper.playAudio(msg.getSendFilePath());
        } else {
            String path = YFileHelper.getPathByName(YFileHelper.makeMp3AudioName(msg.getRealUploadFileId()));
            boolean isPathExist = YFileUtils.isFileExist(new File(path));
            int status = msg.getStatus();
            if (isPathExist && (status == 104 || status == 1)) {//本地存在音频文件,并且处于下载成功或已读状态时,播放本地音频
                Log.d(TAG, "onAudioMsgClick: play audio");
                audioPlayingMsg = msg;
                playWrapper.playAudio(path);
            } else {
                // Status 102 is reported as downloading with a toast. Any other status only logs,
                // and audioPlayingMsg stays null.
                if (status == 102) {
                    Log.d(TAG, "onAudioMsgClick: downloading");
                    ToastUtils.showMessage("音频下载中");
                } else {
                    Log.d(TAG, "onAudioMsgClick: else" + status);
                }
            }
        }
    }

    /**
     * Uses the same lookup order as audio: the local send path first, otherwise the downloaded mp4
     * for the uploaded file id. Either path goes to VideoViewActivity as the "path" extra. No play
     * state is tracked for video.
     */
    private void onVideoMsgClick(IImMessage msg) {
        Log.d(TAG, "onVideoMsgClick: " + msg);
        if (!TextUtils.isEmpty(msg.getSendFilePath()) && YFileUtils.isFileExist(new File(msg.getSendFilePath()))) {
            Log.d(TAG, "onVideoMsgClick: local exist");
            startActivity(new Intent(this, VideoViewActivity.class).putExtra("path", msg.getSendFilePath()));
        } else {
            String realUploadFileId = msg.getRealUploadFileId();
            boolean videoExist = YFileHelper.isVideoExist(realUploadFileId);
            int status = msg.getStatus();
            if (videoExist && (status == 104 || status == 1)) {
                Log.d(TAG, "onVideoMsgClick: play");
                String mp4Path = YFileHelper.getPathByName(YFileHelper.makeVideoName(realUploadFileId));
                startActivity(new Intent(this, VideoViewActivity.class).putExtra("path", mp4Path));
            } else {
                if (status == 102) {
                    Log.d(TAG, "onVideoMsgClick: downloading");
                    ToastUtils.showMessage("视频下载中");
                } else {
                    Log.d(TAG, "onVideoMsgClick: else" + status);
                }
            }
        }
    }

    /**
     * Swaps the send and more buttons according to the trimmed text, so whitespace-only input such
     * as "   " keeps the more button showing. The early return covers the case where btnSend has
     * not been bound.
     */
    protected void addSendEdtTextWatcher() {
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String value = s.toString().trim();
                if (btnSend == null) return;
                if (!TextUtils.isEmpty(value)) {
                    btnSend.setVisibility(View.VISIBLE);
                    btnMore.setVisibility(View.GONE);
                } else {
                    btnSend.setVisibility(View.GONE);
                    btnMore.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick(R.id.btn_send)
    public void onSendClick() {
        // Sends the untrimmed text, so inner and outer spaces are kept; only input that is
        // entirely whitespace is dropped. The field is cleared before the send, which also lets
        // the watcher switch back to the more button.
        String msg = etContent.getText().toString();
        if (TextUtils.isEmpty(msg.trim())) return;
        etContent.setText("");
        sendWordMessage(msg);
    }

    public void beforeInitView() {
        playWrapper.setAudioPlayListener(audioPlayListener);
    }

    /**
     * Jumps to the last mData index without smooth scrolling. Does nothing when the list is empty.
     */
    public void moveToChatBottom() {
        Log.d(TAG, "moveToChatBottom: ");
        if (mData.isEmpty()) return;
        rvChatList.scrollToPosition(mData.size() - 1);
    }

    /**
     * True while the record button replaces the text field. Toggled by the voice button and forced
     * back to false whenever a panel opens.
     */
    boolean isRecord = false;

    protected void initView() {
        // The subclass's loading starts 500 ms after the pull. This method never finishes the
        // refresh indicator, so onRefreshTriggered has to.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                Log.d(TAG, "onRefresh: ");
                rvChatList.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onRefreshTriggered();
                    }
                }, 500);

            }
        });

        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_WORD_INPUT_LEN)});
        // The watcher is added after the length filter, so it only ever sees text that is already
        // capped.
        addSendEdtTextWatcher();

        morePanel = new MorePanel(panelMore, this);
        facePanel = new FacePanel(this, panelExpression, etContent, UIUtils.getScreenWidth());
        facePanel.setOnItemClickListener(mGifFaceClick);
        // The record panel layout is inflated detached and handed to RecorderPanel3 together with
        // the record button and its normal and pressed backgrounds. Because this activity is the
        // callback, results come back through checkAudioPermission and handleRecordEnd.
        View audioPanel = View.inflate(this,  R.layout.include_audio_record_panel2, null);
        recorderPanel = new RecorderPanel3(this, audioPanel, tvRecordAudio, R.drawable.audio_chat_record_default_bg, R.drawable.audio_chat_record_press_bg);
        recorderPanel.setCallback(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvChatList.setLayoutManager(linearLayoutManager);
        rvChatList.setNestedScrollingEnabled(false);
        // Turning off change animations lets notifyItemChanged updates, such as the audio play
        // status, redraw in place. The cast relies on the list still using its default animator.
        DefaultItemAnimator animator = (DefaultItemAnimator) rvChatList.getItemAnimator();
        animator.setSupportsChangeAnimations(false);

        adapter = new ChatAdapter(mData, onContentLongClickListener);
        // Stable ids are enabled, so ChatAdapter's item ids identify rows across updates.
        adapter.setHasStableIds(true);
        adapter.addChildClickViewIds(
                R.id.tv_head_other,
                R.id.reply_msg_short_view,
                R.id.ll_share_content,
                R.id.btn_resend,
                R.id.audio_content,
                R.id.frame_video,
                R.id.picture_content,
                R.id.rl_location_content,
                R.id.btn_redownload,
                R.id.ll_file_content);
        adapter.setOnItemChildClickListener(onMsgChildClickListener);
        rvChatList.setAdapter(adapter);

        // When the keyboard appears, the list scrolls to the newest message.
        KeyboardUtil.attach(this, mPanelRoot, new KeyboardUtil.OnKeyboardShowingListener() {
            @Override
            public void onKeyboardShowing(boolean isShowing) {
                Log.d(TAG, "onKeyboardShowing: " + isShowing);
                if (isShowing) {
                    moveToChatBottom();
                }
            }
        });

        btnVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips between voice and typing mode. Voice mode closes the panel and
                // keyboard and drops focus, while typing mode reopens the keyboard on the field.
                isRecord = !isRecord;
                handleRecordView();
                if (isRecord) {
                    //录音
                    KPSwitchConflictUtil.hidePanelAndKeyboard(mPanelRoot);
                    KeyboardUtil.hideKeyboard(etContent);
                    etContent.clearFocus();
                } else {
                    //打字
                    KPSwitchConflictUtil.showKeyboard(mPanelRoot, etContent);
                }
            }
        });

        // Binds the emoji and more panels to their trigger buttons. Opening a panel scrolls to the
        // bottom, drops input focus and leaves voice mode; switching back to the keyboard
        // refocuses the field.
        KPSwitchConflictUtil.attach(mPanelRoot, etContent,
                new KPSwitchConflictUtil.SwitchClickListener() {
                    @Override
                    public void onClickSwitch(View view, boolean switchToPanel) {
                        Log.d(TAG, "onClickSwitch: " + switchToPanel);
                        if (switchToPanel) {
                            moveToChatBottom();
                            etContent.clearFocus();
                            isRecord = false;
                            handleRecordView();
                        } else {
                            etContent.requestFocus();
                        }
                    }
                }, new KPSwitchConflictUtil.SubPanelAndTrigger(panelExpression, btnExpression),
                new KPSwitchConflictUtil.SubPanelAndTrigger(panelMore, btnMore));


        // Any touch-down on the list hides the panel and keyboard. Returning false lets the same
        // touch still scroll the list and reach child clicks.
        rvChatList.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    KPSwitchConflictUtil.hidePanelAndKeyboard(mPanelRoot);
                }
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
    }

    /**
     * Shows exactly one of the text field and the record button, depending on isRecord.
     */
    private void handleRecordView() {
        etContent.setVisibility(isRecord ? View.GONE : View.VISIBLE);
        tvRecordAudio.setVisibility(isRecord ? View.VISIBLE : View.GONE);
    }

    /**
     * 请求拍摄权限
     */
    public void reqVCameraPermission() {
        // Asks for the camera, both storage permissions and the microphone under one code. If the
        // system asks for a rationale, AndPermission's dialog is shown, and on success the
        // listener opens the camera screen.
        AndPermission.with(this)
                .requestCode(REQ_CODE_PERMISSION_VCAMERA)
                .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                        AndPermission.rationaleDialog(BaseChatActivity.this, rationale).show();
                    }
                })
                .send();
    }

    /**
     * 请求SdCard权限
     */
    public void reqSdCardPermission() {
        // On success the listener opens the picker limited to MAX_PIC_SEND_COUNT.
        AndPermission.with(this)
                .requestCode(REQ_CODE_PERMISSION_SDCARD)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                        AndPermission.rationaleDialog(BaseChatActivity.this, rationale).show();
                    }
                })
                .send();
    }

    /**
     * 请求录音权限
     */
    public void reqAudioPermission() {
        // Asks for microphone and storage write together, matching the pair that
        // checkAudioPermission tests.
        AndPermission.with(this)
                .requestCode(REQ_CODE_PERMISSION_AUDIO)
                .permission(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                        AndPermission.rationaleDialog(BaseChatActivity.this, rationale).show();
                    }
                })
                .send();
    }

    /**
     * Passed to the settings dialog shown after a permanent denial; this class handles no result
     * for it.
     */
    private static final int REQUEST_CODE_SETTING = 300;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // AndPermission reports the outcome back through permissionListener, with the same request
        // code.
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, permissionListener);
    }

    /**
     * 权限请求监听器
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
            // 权限申请成功回调。
            switch (requestCode) {
                // Each granted code re-runs the action that was waiting on it.
                case REQ_CODE_PERMISSION_VCAMERA: {
                    vcameraClick();
                    break;
                }
                case REQ_CODE_PERMISSION_SDCARD: {
                    chooseMutilPhoto(MAX_PIC_SEND_COUNT);
                    break;
                }
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            // Only a permanent denial opens the settings dialog. An ordinary denial does nothing,
            // and the action can be tried again.
            if (AndPermission.hasAlwaysDeniedPermission(BaseChatActivity.this, deniedPermissions)) {
                AndPermission.defaultSettingDialog(BaseChatActivity.this, REQUEST_CODE_SETTING).show();
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are recognised first by the picker's result code, then checked for data
        // and for the IMAGE_PICKER request code.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == IMAGE_PICKER) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                conformMultiImageChoose(images);
            } else {
                Log.d(TAG, "onActivityResult ImagePicker: 没有数据");
            }
        }

        // 12345: 拍摄页请求码; 101: 拍照结果, 102: 录像结果
        if (requestCode == 12345) {
            if (resultCode == 101) {
                String picPath = data.getStringExtra("picPath");
                Log.d(TAG, "onActivityResult picPath: " + picPath);
                sendPicMessage(picPath, false);
            } else if (resultCode == 102) {
                String videoPath = data.getStringExtra("videoPath");
                // The duration defaults to -1 when absent. Integer division then turns 12500 ms
                // into 12 seconds, dropping the remainder, and turns -1 into 0.
                long time = data.getLongExtra("videoTime", -1);
                Log.d(TAG, "onActivityResult videoPath: " + videoPath);
                sendVideoMessage(videoPath, (int) (time / 1000));
            }
        }
    }

    public void vcameraClick() {
        // The result comes back in onActivityResult under request code 12345.
        startActivityForResult(new Intent(this, CameraActivity.class), 12345);
    }

    @Override
    protected void chooseMutilPhoto(int size) {
        // The limit is set on the shared ImagePicker instance before the grid opens, and results
        // return under IMAGE_PICKER.
        ImagePicker.getInstance().setSelectLimit(size);
        startActivityForResult(new Intent(this, ImageGridActivity.class), IMAGE_PICKER);
    }

    /**
     * Sends each picked image in order, never as the original. The 2 ms sleep on the calling
     * thread keeps at least that gap between successive sends.
     */
    protected void conformMultiImageChoose(List<ImageItem> images) {
        Log.d(TAG, "conformMultiImageChoose: " + images);
        for (ImageItem image : images) {
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            sendPicMessage(image.path, false);
        }
    }

    /**
     * Reads the paths from the "photos" extra and sends each one with the caller's original flag,
     * with the same 2 ms gap between sends. A null intent is ignored.
     */
    protected void onChooseMutilComplete(Intent data, boolean originalPic) {
        if (data == null) return;
        ArrayList<String> list = (ArrayList<String>) data.getSerializableExtra("photos");
        for (String path : list) {
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            sendPicMessage(path, originalPic);
        }
    }

    @Override
    public boolean checkAudioPermission() {
        boolean sdCard = AndPermission.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean audio = AndPermission.hasPermission(this, Manifest.permission.RECORD_AUDIO);
        if (sdCard && audio) return true;

        reqAudioPermission();
        return false;
    }

    @Override
    public void handleRecordEnd(String audioName, long recordLen) {
        // A length of -1 ends silently, and 0 shows the too-short toast. Any length of 1 or more
        // sends the file resolved by name, with the long narrowed to int for the seconds argument.
        if (recordLen == -1) {
            return;
        }

        if (recordLen < 1) {
            showAudioTooShort();
            return;
        }
        sendAudioMessage(YFileHelper.getPathByName(audioName), (int) recordLen);
    }

    public void showAudioTooShort() {
        ToastUtils.showMessage(R.string.audio_record_too_short);
    }

    @Override
    public void onPicClick() {
        if (AndPermission.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            chooseMutilPhoto(MAX_PIC_SEND_COUNT);
        } else {
            reqSdCardPermission();
        }
    }

    @Override
    public void onVCameraClick() {
        if (AndPermission.hasPermission(this, Manifest.permission.CAMERA) &&
                AndPermission.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                AndPermission.hasPermission(this, Manifest.permission.RECORD_AUDIO)) {
            vcameraClick();
        } else {
            reqVCameraPermission();
        }
    }
}
