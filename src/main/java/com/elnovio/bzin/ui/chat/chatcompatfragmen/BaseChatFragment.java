/*
 * Provides the shared chat screen. It inflates the chat layout, binds its views, and wires the
 * message list, text box, emoji and more panels, voice recorder and keyboard switching, then
 * routes user actions to abstract send and click hooks that subclasses implement. onCreateView
 * fixes the setup order: getChatPresenter, getIncomingData, attaching the audio listener, initView
 * building panels and the adapter over the shared mData list, then initData. Audio playback state
 * is held in audioPlayingMsg, which the click handler sets and the player callbacks read to
 * refresh the matching row. Permission grants, camera results and picker results all end in the
 * sendPic, sendVideo or sendAudio hooks.
 */
package com.elnovio.bzin.ui.chat.chatcompatfragmen;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.elnovio.baselib.image.imagepicker.ImagePicker;
import com.elnovio.baselib.image.imagepicker.bean.ImageItem;
import com.elnovio.baselib.image.imagepicker.ui.ImageGridActivity;
import com.elnovio.baselib.image.photo.PhotoFragment;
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
import com.elnovio.bzin.ui.chat.chatcompat.BaseChatActivity;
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
 * Subclasses supply the messaging back end through the abstract hooks. This class is the
 * RecordCallback for the recorder panel and the ClickCallback for the more panel, so recording
 * end, the audio permission check and picture or camera choices all arrive here.
 */
public abstract class BaseChatFragment extends PhotoFragment implements RecordCallback, MorePanel.ClickCallback {
    /**
     * The tag is built from BaseChatActivity's simple name rather than this class's, so log lines
     * from this fragment and its subclasses appear under that name.
     */
    public static final String TAG = BaseChatActivity.class.getSimpleName();

    /**
     * Passed to the settings dialog shown when a permission is permanently denied;
     * onActivityResult has no branch for this code.
     */
    private static final int REQUEST_CODE_SETTING = 300;
    /**
     * These three request codes come back to permissionListener.onSucceed. Only the camera and
     * sdcard codes have a case there, so an audio grant falls to the default branch and starts
     * nothing by itself.
     */
    private static final int REQ_CODE_PERMISSION_VCAMERA = 1003;
    private static final int REQ_CODE_PERMISSION_AUDIO = 1004;
    private static final int REQ_CODE_PERMISSION_SDCARD = 1005;
    /**
     * Handed to ImagePicker as the selection limit, so one pick sends at most three pictures.
     */
    private static final int MAX_PIC_SEND_COUNT = 3;
    /**
     * Enforced by the LengthFilter set in initView, which truncates typed or pasted text beyond
     * 3000 characters.
     */
    public static final int MAX_WORD_INPUT_LEN = 3000;
    /**
     * Request code used to launch ImageGridActivity and matched again in onActivityResult.
     */
    public static final int IMAGE_PICKER = 12333;
    /**
     * Set by ButterKnife.bind in onCreateView, then unbound and nulled in onDestroyView, so a
     * second destroy call skips the unbind.
     */
    protected Unbinder unbinder;

    /**
     * ButterKnife fills these fields in onCreateView; they are only valid between that bind and
     * the unbind in onDestroyView.
     */
    @BindView(R.id.rv_chat_list)
    public RecyclerView rvChatList;
    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(R.id.btn_more)
    View btnMore;
    @BindView(R.id.btn_send)
    Button btnSend;
    /**
     * Panel container that the KPSwitch utilities toggle against the soft keyboard; the emoji and
     * more panels are attached as its sub panels in initView.
     */
    @BindView(R.id.panel_root)
    KPSwitchFSPanelLinearLayout mPanelRoot;

    @BindView(R.id.btn_expression)
    View btnExpression;
    @BindView(R.id.panel_expression)
    View panelExpression;
    @BindView(R.id.panel_more)
    View panelMore;
    @BindView(R.id.btn_voice)
    View btnVoice;
    /**
     * Shown in place of etContent while isRecord is true, and given to RecorderPanel3 as the view
     * it draws its idle and pressed backgrounds on.
     */
    @BindView(R.id.tv_record_audio)
    TextView tvRecordAudio;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    /**
     * showReplyMsgPanel makes both this view and replyLayout visible, while hideReplyMsgPanel
     * hides only replyLayout.
     */
    @BindView(R.id.reply_word_msg_layout)
    View replyWordMsgLayout;
    @BindView(R.id.tv_reply_word_nick)
    TextView tvReplyWordNick;
    @BindView(R.id.cancel_reply)
    ImageView ivCancelReply;
    @BindView(R.id.reply_layout)
    View replyLayout;

    /**
     * Created in initView. onDestroyView calls recorderPanel.onDestroy without a null check, so it
     * relies on initView having run.
     */
    protected RecorderPanel3 recorderPanel;
    protected MorePanel morePanel;
    protected FacePanel facePanel;

    protected ChatAdapter adapter;
    /**
     * The list ChatAdapter renders. Indexes here are data positions; adapter positions add the
     * header count on top, as updateAudioPlayStatus shows.
     */
    protected List<IImMessage> mData = new ArrayList<>();

    /**
     * A single player per fragment: stopped in onPause and released in onDestroyView.
     */
    protected AudioPlayerWrapper2 playWrapper = new AudioPlayerWrapper2();

    /**
     * The message whose audio was last handed to the player, or null. Only onAudioMsgClick sets
     * it.
     */
    protected IImMessage audioPlayingMsg;
    /**
     * Set by showReplyMsgPanel and cleared by onReplyCancelClick.
     */
    protected IImMessage beReplyMsg;
    protected String chatId;
    /**
     * Each callback first passes the path through checkAudioMsgCorrect. That method returns true
     * when nothing is playing, or when the path matches neither of the current message's two
     * possible files. In that case the event is ignored, so a late callback for an earlier clip
     * cannot change the row of a newer one.
     */
    protected AudioPlayerWrapper2.AudioPlayListener audioPlayListener = new AudioPlayerWrapper2.AudioPlayListener() {
        @Override
        public void onAudioPlayComplete(String path) {
            Log.d(TAG, "onAudioPlayComplete: " + path);
            if (checkAudioMsgCorrect(path)) {
                return;
            }
            // Completion resets the play status to 0 and refreshes that row.
            updateAudioPlayStatus(0);
        }

        @Override
        public void onAudioPlayStart(String path) {
            Log.d(TAG, "onAudioPlayStart: " + path);
            if (checkAudioMsgCorrect(path)) {
                return;
            }
            // On start, the message is marked as read (audio read status 1) both in memory and
            // through ImManager by its local id. Only then is the play status set to 100.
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
    protected AdapterView.OnItemClickListener mGifFaceClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Only clicks from a GifFaceAdapter grid are handled. The item at the clicked position
            // is the code string passed to sendGifMessage; clicks from other adapters are dropped.
            if (parent.getAdapter() instanceof FacePanel.GifFaceAdapter) {
                String gitCode = (String) parent.getAdapter().getItem(position);
                sendGifMessage(gitCode);
            }
        }
    };

    /**
     * Send hooks. Durations reach them in whole seconds: for example, a camera clip of 15800 ms
     * arrives at sendVideoMessage as 15.
     */
    protected abstract void sendAudioMessage(String audioPath, int timeSeconds);

    protected abstract void sendVideoMessage(String videoPath, int timeSeconds);

    protected abstract void sendWordMessage(String content);

    protected abstract void sendGifMessage(String code);

    protected abstract void sendPicMessage(String picPath, boolean original);

    /**
     * Receives the position from ChatAdapter's long-click listener unchanged.
     */
    protected abstract void handleMsgLongClick(int position);

    protected abstract void onReplyViewClick(IImMessage msg);

    /**
     * Called 500 ms after a pull-to-refresh gesture, from the list view's handler.
     */
    protected abstract void onRefreshTriggered();

    /**
     * Requires audioPlayingMsg to be non-null. The only caller reaches it after
     * checkAudioMsgCorrect returned false, which already implies that.
     */
    private void updateAudioPlayed() {
        audioPlayingMsg.setAudioReadStatus(1);
        ImManager.getService().updateAudioPlayStatus(audioPlayingMsg.getLocalMsgId(), 1);
    }

    /**
     * Finds the row with indexOf and adds the header count, because adapter positions include
     * headers. For example, a message at index 4 with one header refreshes adapter position 5. If
     * the message is no longer in mData, its status is still set but no row is refreshed.
     */
    private void updateAudioPlayStatus(int playStatus) {
        Log.d(TAG, "updateAudioPlayStatus: " + playStatus);
        audioPlayingMsg.setAudioPlayStatus(playStatus);
        int index = mData.indexOf(audioPlayingMsg);
        if (index != -1) {
            adapter.notifyItemChanged(index + adapter.getHeaderLayoutCount());
        }
    }

    private ChatAdapter.OnContentLongClickListener onContentLongClickListener = new ChatAdapter.OnContentLongClickListener() {
        @Override
        public void onContentLongClick(int position) {
            handleMsgLongClick(position);
        }
    };

    @Override
    public void onDestroyView() {
        // Releases the player and destroys the recorder before the views are unbound.
        playWrapper.release();
        recorderPanel.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // Stops playback whenever the fragment pauses, so audio does not continue while it is off
        // screen.
        playWrapper.stopPlay();
        super.onPause();
    }

    /**
     * Returns true to mean "ignore this callback". The two accepted paths are the sender's local
     * file and the downloaded mp3 whose name is built from the real upload file id, the same
     * construction onAudioMsgClick uses. Once a message is playing, path must be non-null, or
     * equals throws.
     */
    private boolean checkAudioMsgCorrect(String path) {
        if (audioPlayingMsg == null) {
            return true;
        }

        return !path.equals(audioPlayingMsg.getSendFilePath())
                && !path.equals(YFileHelper.getPathByName(YFileHelper.makeMp3AudioName(audioPlayingMsg.getRealUploadFileId())));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View contentView = inflater.inflate(R.layout.fragment_chat_compat, null);
        unbinder = ButterKnife.bind(this, contentView);

        // Subclass hooks run in this order. initData comes last so the adapter and panels built in
        // initView exist before any data is loaded into them.
        getChatPresenter();
        getIncomingData();
        beforeInitView();
        initView();
        initData();
        return contentView;
    }

    protected abstract void getIncomingData();

    protected abstract void getChatPresenter();

    protected abstract void initData();

    /**
     * The position is used directly as an index into mData, and a null entry is ignored. Dispatch
     * is by the clicked child view's id; only ids registered in initView through
     * addChildClickViewIds reach this listener.
     */
    private OnItemChildClickListener onMsgChildClickListener = new NoDoubleItemChildClickListener() {
        @Override
        public void onNoDoubleItemChildClickListener(BaseQuickAdapter adapter, View view, int position) {
            Log.d(TAG, "onItemChildClick: " + position);
            IImMessage msg = mData.get(position);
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

                case R.id.ll_share_content:
                    onShareMsgClick(msg);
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

                case R.id.ll_file_content:
                    onFileMsgClick(msg);
                    break;

                case R.id.btn_redownload:
                    onRedownloadClick(msg);
                    break;

                case R.id.rl_location_content:
                    onMapClick(msg);
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * The content is JSON whose "e" array holds objects with "k" and "v", flattened into a map
     * where a later duplicate key overwrites an earlier one. For example,
     * {"e":[{"k":"contentId","v":"42"}]} opens the article detail screen with "42". A missing key
     * gives null from the map. Any parse failure is caught and printed, so a malformed share
     * message does nothing.
     */
    private void onShareMsgClick(IImMessage msg) {
        String content = msg.getMsgContent();
        Map<String, String> contentMap = new HashMap<>();
        try {
            JSONObject mainContentJson = new JSONObject(content);
            JSONArray elements = mainContentJson.getJSONArray("e");
            for (int i = 0; i < elements.length(); i++) {
                JSONObject jo = elements.getJSONObject(i);
                contentMap.put(jo.optString("k"), jo.optString("v"));
            }
            String time = contentMap.get("publishTime");
            String authId = contentMap.get("contentId");
            ArticleDetailActivity.launchActivity(getActivity(), authId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected abstract void onResendClick(IImMessage msg);

    protected abstract void onPicMsgClick(IImMessage msg);

    private void onFileMsgClick(IImMessage msg) {
        File file = null;
        // For a message this user sent, the local send path must be non-empty and exist. For a
        // received message, the status must be FILE_DOWLOADE_SUCCESS, and the file is then
        // resolved by its send file name through YFileHelper.
        if (msg.getSenderId() == YueyunClient.getInstance().getSelfId()) {
            String filePath = msg.getSendFilePath();
            if (TextUtils.isEmpty(filePath)) {
                ToastUtils.showMessage("文件不存在!");
                return;
            }
            file = new File(filePath);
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

        FileUtils.openFile(getActivity(), file);
    }

    private void onRedownloadClick(IImMessage msg) {
        Log.d(TAG, "onRedownloadClick: ");
        // Asks ImManager to download the message's attachment again in the background.
        ImManager.getService().asyncDownloadMsgFile(msg);
    }

    /**
     * Splits the content on commas and reads field 1 as the address and field 2 as the longitude.
     * Content such as "a,b,c" gives address "b" and longitude "c"; fewer than three fields throws
     * ArrayIndexOutOfBoundsException.
     */
    protected void onMapClick(IImMessage msg) {
        String content = msg.getMsgContent();
        String[] contents = content.split(",");
        String address = contents[1];
        String longitude = contents[2];
    }


    private void onAudioMsgClick(IImMessage msg) {
        // Resets the previous row to status 0 first, so at most one row shows as playing.
        if (audioPlayingMsg != null) {
            updateAudioPlayStatus(0);
            audioPlayingMsg = null;
        }
        Log.d(TAG, "onAudioMsgClick: " + msg);
        // The sender's own local file is preferred. Otherwise the downloaded mp3 path is tried,
        // and it plays only when the file exists and the stored status is 104 or 1. Status 102
        // shows a toast saying the audio is downloading, and any other status is only logged.
        if (!TextUtils.isEmpty(msg.getSendFilePath()) && YFileUtils.isFileExist(new File(msg.getSendFilePath()))) {
            // Assigned before playAudio so that the start callback's checkAudioMsgCorrect already
            // sees this message and its path matches.
            audioPlayingMsg = msg;
            playWrapper.playAudio(msg.getSendFilePath());
        } else {
            String localPath = YFileHelper.getPathByName(YFileHelper.makeMp3AudioName(msg.getRealUploadFileId()));
            boolean isLocalPathExist = YFileUtils.isFileExist(new File(localPath));
            int statusInDb = msg.getStatus();
            if (isLocalPathExist && (statusInDb == 104
                    || statusInDb == 1)) {
                Log.d(TAG, "onAudioMsgClick: play audio");
                audioPlayingMsg = msg;
                playWrapper.playAudio(localPath);
            } else if (statusInDb == 102) {
                Log.d(TAG, "onAudioMsgClick: downloading");
                ToastUtils.showMessage("音频下载中");
            } else {
                Log.d(TAG, "onAudioMsgClick: else" + statusInDb);
            }
        }
    }

    private void onVideoMsgClick(IImMessage msg) {
        Log.d(TAG, "onVideoMsgClick: " + msg);
        // Follows the same order as audio: the local send file first, then the downloaded copy.
        // The downloaded copy opens only when isVideoExist reports it and the status is 104 or 1.
        // Status 102 shows a downloading toast. The chosen path goes to VideoViewActivity as the
        // "path" extra.
        if (!TextUtils.isEmpty(msg.getSendFilePath()) && YFileUtils.isFileExist(new File(msg.getSendFilePath()))) {
            Log.d(TAG, "onVideoMsgClick: local exist");
            String path = msg.getSendFilePath();
            startActivity(new Intent(getContext(), VideoViewActivity.class).putExtra("path", path));
        } else {
            String fileId = msg.getRealUploadFileId();
            boolean isLocalExist = YFileHelper.isVideoExist(fileId);
            int statusInDb = msg.getStatus();
            if (isLocalExist && (statusInDb == 104
                    || statusInDb == 1)) {
                Log.d(TAG, "onVideoMsgClick: play");
                String localPath = YFileHelper.getPathByName(YFileHelper.makeVideoName(fileId));
                startActivity(new Intent(getContext(), VideoViewActivity.class).putExtra("path", localPath));
            } else if (statusInDb == 102) {
                Log.d(TAG, "onVideoMsgClick: downloading");
                ToastUtils.showMessage("视频下载中");
            } else {
                Log.d(TAG, "onVideoMsgClick: else" + statusInDb);
            }
        }
    }

    /**
     * Opens the profile screen with the message's sender id as the "user_id" extra.
     */
    private void onOtherPeopleHeadClick(IImMessage msg) {
        Intent intent = new Intent(getContext(), SelfHomePageActivity.class);
        intent.putExtra("user_id", msg.getSenderId());
        startActivity(intent);
    }

    /**
     * Swaps the send and more buttons on the trimmed text, so whitespace-only input counts as
     * empty and keeps the more button. After unbind, ButterKnife nulls the bound fields, so a late
     * text change returns early.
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
                String content = s.toString().trim();
                if (btnSend == null) {
                    return;
                }
                if (!TextUtils.isEmpty(content)) {
                    btnSend.setVisibility(View.VISIBLE);
                    btnMore.setVisibility(View.GONE);
                } else {
                    btnSend.setVisibility(View.GONE);
                    btnMore.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Whitespace-only input is ignored, but the untrimmed text is sent, so "  hi " goes out as "
     * hi ". Clearing the box fires the text watcher, which brings back the more button.
     */
    @OnClick(R.id.btn_send)
    public void onSendClick() {
        String content = etContent.getText().toString();
        if (TextUtils.isEmpty(content.trim())) {
            return;
        }
        etContent.setText("");

        sendWordMessage(content);
    }

    @OnClick(R.id.cancel_reply)
    public void onReplyCancelClick() {
        Log.d(TAG, "onReplyCancelClick: ");
        // Clears the reply target as well as hiding the bar.
        beReplyMsg = null;
        hideReplyMsgPanel();
    }

    protected void hideReplyMsgPanel() {
        // Hides only the outer layout; replyWordMsgLayout keeps its visible state.
        replyLayout.setVisibility(View.GONE);
    }

    /**
     * Builds the preview as 「name: plus a bracketed tag for picture, audio, video, expression,
     * file or location messages, or the raw content for any other type, then 」. For example, a
     * picture from a sender shown as "u1" becomes 「u1:[图片]」.
     */
    public void showReplyMsgPanel(IImMessage beReplyMsg) {
        this.beReplyMsg = beReplyMsg;

        replyWordMsgLayout.setVisibility(View.VISIBLE);

        String userName = beReplyMsg.getSender().getShowUserName();
        String content = "「" + userName + ":";
        int msgType = beReplyMsg.getMsgType();
        if (msgType == MessageType.TYPE_PICTURE) {
            content += "[图片]";
        } else if (msgType == MessageType.TYPE_AUDIO) {
            content += "[语音]";
        } else if (msgType == MessageType.TYPE_VIDEO) {
            content += "[视频]";
        } else if (msgType == MessageType.TYPE_EXPRESSION) {
            content += "[动态表情]";
        } else if (msgType == MessageType.TYPE_FILE) {
            content += "[文件]";
        } else if (msgType == MessageType.TYPE_LOCATION) {
            content += "[位置]";
        } else {
            content += beReplyMsg.getMsgContent();
        }

        content += "」";
        tvReplyWordNick.setText(content);
        replyLayout.setVisibility(View.VISIBLE);
        // 100 ms later, on the main handler, mPanelRoot is made visible and the keyboard is opened
        // on etContent.
        HandlerUtil.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "showReplyMsgPanel showKeyboard run: ");
                mPanelRoot.setVisibility(View.VISIBLE);
                KeyboardUtil.showKeyboard(etContent);
            }
        }, 100);
    }

    public void beforeInitView() {
        // Runs before initView so playback reports back through audioPlayListener from the first
        // click on. An override that skips super loses all play-status updates.
        playWrapper.setAudioPlayListener(audioPlayListener);
    }

    public void moveToChatBottom() {
        Log.d(TAG, "moveToChatBottom: ");
        // Returns early on an empty list, since scrollToPosition(-1) would not be a valid target.
        if (mData.isEmpty()) {
            return;
        }

        rvChatList.scrollToPosition(mData.size() - 1);
    }

    /**
     * Returns the timestamp of the first item in mData, or 0 when the list is null or empty.
     */
    protected long getTopTimestamp() {
        if (mData == null || mData.isEmpty()) {
            return 0;
        }
        return mData.get(0).getTimestamp();
    }

    protected void initView() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                Log.d(TAG, "onRefresh: ");
                // Waits 500 ms on the list view's handler before calling the subclass refresh
                // hook.
                rvChatList.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onRefreshTriggered();
                    }
                }, 500);
            }
        });

        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_WORD_INPUT_LEN)});
        addSendEdtTextWatcher();

        // The panels are built here because they need the bound views; each must exist before
        // KPSwitchConflictUtil.attach below refers to its view.
        morePanel = new MorePanel(panelMore, this);

        facePanel = new FacePanel(getActivity(), panelExpression, etContent, UIUtils.getScreenWidth());
        facePanel.setOnItemClickListener(mGifFaceClick);

        // The recorder layout is inflated on its own, without a parent. It is given tvRecordAudio
        // plus one background for the idle state and one for the pressed state.
        View recorderPanelView = View.inflate(getActivity(), R.layout.include_audio_record_panel2, null);
        recorderPanel = new RecorderPanel3(getActivity(), recorderPanelView, tvRecordAudio,
                R.drawable.audio_chat_record_default_bg, R.drawable.audio_chat_record_press_bg);
        recorderPanel.setCallback(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvChatList.setLayoutManager(layoutManager);
        rvChatList.setNestedScrollingEnabled(false);
        ((DefaultItemAnimator) rvChatList.getItemAnimator()).setSupportsChangeAnimations(false);

        adapter = new ChatAdapter(mData, onContentLongClickListener);
        adapter.setHasStableIds(true);
        // These ids must match the cases in onMsgChildClickListener; a child view id not added
        // here never reaches that switch.
        adapter.addChildClickViewIds(R.id.tv_head_other, R.id.reply_msg_short_view, R.id.ll_share_content, R.id.btn_resend,
                R.id.audio_content, R.id.frame_video, R.id.picture_content, R.id.rl_location_content, R.id.btn_redownload,
                R.id.ll_file_content);
        adapter.setOnItemChildClickListener(onMsgChildClickListener);

        rvChatList.setAdapter(adapter);

        // Whenever the keyboard appears, the list jumps to the latest message.
        KeyboardUtil.attach(getActivity(), mPanelRoot, new KeyboardUtil.OnKeyboardShowingListener() {
            @Override
            public void onKeyboardShowing(boolean isShowing) {
                Log.d(TAG, "onKeyboardShowing: " + isShowing);
                if (isShowing) {
                    moveToChatBottom();
                }
            }
        });

        // Toggles voice mode. Entering it hides panels and keyboard and drops focus so the record
        // button replaces the text box; leaving it reopens the keyboard on etContent.
        btnVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isRecord = !isRecord;
                handleRecordView();

                if (isRecord) {
                    KPSwitchConflictUtil.hidePanelAndKeyboard(mPanelRoot);
                    KeyboardUtil.hideKeyboard(etContent);
                    etContent.clearFocus();
                } else {
                    KPSwitchConflictUtil.showKeyboard(mPanelRoot, etContent);
                }
            }
        });

        // Registers the emoji and more panels, each with its trigger button. Switching to a panel
        // scrolls to the bottom, drops focus and leaves voice mode so the text box is visible
        // again; switching back refocuses the text box.
        KPSwitchConflictUtil.attach(mPanelRoot, etContent, new KPSwitchConflictUtil.SwitchClickListener() {
            @Override
            public void onClickSwitch(View v, boolean switchToPanel) {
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
        },
                new KPSwitchConflictUtil.SubPanelAndTrigger(panelExpression, btnExpression),
                new KPSwitchConflictUtil.SubPanelAndTrigger(panelMore, btnMore));

        rvChatList.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // A touch-down on the list collapses any panel and the keyboard. Returning false
                // lets the list still scroll and its items still receive clicks.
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
     * True while voice input replaces the text box. Flipped by btnVoice and forced to false when a
     * panel opens.
     */
    boolean isRecord = false;

    private void handleRecordView() {
        etContent.setVisibility(isRecord ? View.GONE : View.VISIBLE);
        tvRecordAudio.setVisibility(isRecord ? View.VISIBLE : View.GONE);
    }

    /**
     * Requests camera, both storage permissions and microphone together. The rationale dialog
     * appears when the system asks for one, and the outcome arrives through
     * onRequestPermissionsResult.
     */
    public void reqVCameraPermission() {
        AndPermission
                .with(BaseChatFragment.this)
                .requestCode(REQ_CODE_PERMISSION_VCAMERA)
                .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(getContext(), rationale).show();
                    }
                })
                .send();
    }

    /**
     * Requests write storage only; on success permissionListener opens the picker with the
     * three-picture limit.
     */
    public void reqSdCardPermission() {
        AndPermission
                .with(BaseChatFragment.this)
                .requestCode(REQ_CODE_PERMISSION_SDCARD)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(getContext(), rationale).show();
                    }
                })
                .send();
    }

    /**
     * Requests microphone and write storage; a grant reaches no case in permissionListener.
     */
    public void reqAudioPermission() {
        AndPermission
                .with(BaseChatFragment.this)
                .requestCode(REQ_CODE_PERMISSION_AUDIO)
                .permission(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(getContext(), rationale).show();
                    }
                })
                .send();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the result to AndPermission, which calls permissionListener with the same request
        // code.
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, permissionListener);
    }

    /**
     * On success, the action that needed the permission runs again: the camera code opens
     * CameraActivity, and the sdcard code opens the picker.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            switch (requestCode) {
                case REQ_CODE_PERMISSION_VCAMERA:
                    vcameraClick();
                    break;

                case REQ_CODE_PERMISSION_SDCARD:
                    chooseMutilPhoto(MAX_PIC_SEND_COUNT);
                    break;

                default:
                    break;
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
            if (AndPermission.hasAlwaysDeniedPermission(getActivity(), deniedPermissions)) {
                // The settings dialog is shown only for permissions the user denied permanently;
                // an ordinary denial does nothing.
                AndPermission.defaultSettingDialog(getActivity(), REQUEST_CODE_SETTING).show();
            }
        }
    };


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results arrive as an ImageItem list under "extra_result_items" with
        // ImagePicker.RESULT_CODE_ITEMS. Anything else under this request code is only logged.
        if (requestCode == IMAGE_PICKER) {
            if (data != null && resultCode == ImagePicker.RESULT_CODE_ITEMS) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                conformMultiImageChoose(images);
            } else {
                Log.d(TAG, "onActivityResult ImagePicker: 没有数据");
            }
        } else if (requestCode == 12345) {
            if (resultCode == 101) {
                String picPath = data.getStringExtra("picPath");
                Log.d(TAG, "onActivityResult picPath: " + picPath);
                sendPicMessage(picPath, false);
            } else if (resultCode == 102) {
                String videoPath = data.getStringExtra("videoPath");
                long videoTime = data.getLongExtra("videoTime", -1);
                Log.d(TAG, "onActivityResult videoPath: " + videoPath);
                sendVideoMessage(videoPath, (int) (videoTime / 1000));
            }
        }
    }

    public void vcameraClick() {
        // Uses request code 12345, which onActivityResult matches for the camera branch.
        startActivityForResult(new Intent(getContext(), CameraActivity.class), 12345);
    }

    @Override
    protected void chooseMutilPhoto(int maxCount) {
        // Sets the picker's selection limit before launching the grid under IMAGE_PICKER.
        ImagePicker.getInstance().setSelectLimit(maxCount);
        startActivityForResult(new Intent(getContext(), ImageGridActivity.class), IMAGE_PICKER);
    }

    /**
     * Sends each picked image in order as a non-original picture, sleeping 2 ms on the calling
     * thread between sends. Three images mean three sendPicMessage calls. An interrupt is printed
     * and the loop continues.
     */
    protected void conformMultiImageChoose(List<ImageItem> photos) {
        Log.d(TAG, "conformMultiImageChoose: " + photos);
        for (ImageItem item : photos) {
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            sendPicMessage(item.path, false);
        }
    }

    /**
     * Reads a list of path strings under "photos" and passes the original flag through unchanged,
     * with the same 2 ms pause between sends. A null intent returns at once.
     */
    protected void onChooseMutilComplete(Intent data, boolean original) {
        if (data == null) {
            return;
        }
        ArrayList<String> photos = (ArrayList<String>) data.getSerializableExtra("photos");
        for (String photoPath : photos) {
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            sendPicMessage(photoPath, original);
        }
    }


    @Override
    public boolean checkAudioPermission() {
        // Returns true only when both write storage and microphone are granted. Otherwise it
        // starts the audio request and returns false, and that grant starts nothing, so the user
        // must press record again.
        if (AndPermission.hasPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) && AndPermission.hasPermission(getActivity(), Manifest.permission.RECORD_AUDIO)) {
            return true;
        } else {
            reqAudioPermission();
            return false;
        }
    }

    @Override
    public void handleRecordEnd(String path, long duration) {
        // A duration of -1 is dropped silently. 0 shows the too-short toast. 1 or more is sent as
        // timeSeconds, for example 5 gives sendAudioMessage(path, 5). The name from the recorder
        // is resolved to a full path through YFileHelper first.
        if (duration == -1) {
            return;
        }
        if (duration < 1) {
            showAudioTooShort();
        } else {
            sendAudioMessage(YFileHelper.getPathByName(path), (int) duration);
        }
    }

    public void showAudioTooShort() {
        ToastUtils.showMessage(R.string.audio_record_too_short);
    }

    @Override
    public void onPicClick() {
        // Checks read storage here; without it, the write storage request runs, and its success
        // opens the picker with the same limit.
        if (AndPermission.hasPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
            chooseMutilPhoto(MAX_PIC_SEND_COUNT);
        } else {
            reqSdCardPermission();
        }
    }

    @Override
    public void onVCameraClick() {
        // All three permissions must already be held to open the camera at once; otherwise
        // reqVCameraPermission asks for them together with read storage.
        if (AndPermission.hasPermission(getContext(), Manifest.permission.CAMERA) &&
                AndPermission.hasPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                AndPermission.hasPermission(getContext(), Manifest.permission.RECORD_AUDIO)) {
            vcameraClick();
        } else {
            reqVCameraPermission();
        }
    }

    public abstract int getChatType();
}
