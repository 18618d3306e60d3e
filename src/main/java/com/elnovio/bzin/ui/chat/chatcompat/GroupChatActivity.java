/*
 * Runs the screen for one group chat: the group id from the launching Intent becomes the string
 * chatId, and the presenter is asked for the saved draft, the group info and the newest page of
 * messages. Results and pushes come back through the View callbacks, which filter by chatId and
 * then change mData and the adapter together. The timestamp field tells an initial load (0) apart
 * from an older-page or jump-to-quote load. A long press stores the row index and shows a menu
 * whose listener acts on that index later. The presenter must be set before initData runs, and
 * group exit, disband or kick events that match chatId close the screen.
 */
package com.elnovio.bzin.ui.chat.chatcompat;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.dialog.DialogUtil;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.chat.MorePanel;
import com.elnovio.bzin.ui.chat.chatforward.ForwardChoseActivity;
import com.elnovio.bzin.ui.chat.groupchat.GroupChatContract2;
import com.elnovio.bzin.ui.chat.groupchat.GroupChatPresenter2;
import com.elnovio.bzin.ui.chat.groupsetting.GroupSettingsActivity;
import com.elnovio.bzin.ui.chat.photodisplay.ChatPhotoDisplayActivity;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.imsdklib.entities.interfaces.IChatType;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.imsdklib.entities.interfaces.MessageStatus;
import com.elnovio.imsdklib.entities.interfaces.MessageType;
import com.elnovio.medialib.audio.RecordCallback;
import com.gyf.immersionbar.ImmersionBar;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;
import com.dravivan.sdklib.yueyunsdk.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Only the group-specific parts live here. Sending, menus, paging and group events are wired to
 * the presenter, while the input box, list, adapter, reply panel and refresh layout come from
 * BaseChatActivity.
 */
public class GroupChatActivity extends BaseChatActivity implements RecordCallback, MorePanel.ClickCallback, GroupChatContract2.View {

    public static final String TAG = GroupChatActivity.class.getSimpleName();
    /**
     * Marks the result coming back from the forward-target picker, so onActivityResult can tell it
     * apart from other requests.
     */
    private static final int FORWARD_REQ_CODE = 1023;

    public static final String PARAM_GROUP_ID = "GROUP_ID";

    /**
     * Puts the group id in as an int extra. getIncomingData reads it back with a default of 0, so
     * a launch without it opens chat "0".
     */
    public static void jump(Context context, int groupId) {
        context.startActivity(new Intent(context, GroupChatActivity.class)
                .putExtra(PARAM_GROUP_ID, groupId));
    }

    /**
     * Builds the same Intent as jump but does not start it, leaving the launch to the caller.
     */
    public static Intent createIntent(Context context, int groupId) {
        Intent intent = new Intent(context, GroupChatActivity.class);
        intent.putExtra(PARAM_GROUP_ID, groupId);
        return intent;
    }

    /**
     * This is set only through setPresenter. onDestroy sets it back to null, and the lifecycle and
     * refresh paths check for that.
     */
    private GroupChatContract2.Presenter presenter;

    /**
     * Stays null until handleGroupInfo or a matching notifyGroupUpdate delivers the group. The '@'
     * watcher uses null as a signal to ask for the info again.
     */
    private IGroupEntity groupInfo;

    @BindView(R.id.txt_title)
    TextView tvTitle;

    @BindView(R.id.sendMsgLayout)
    LinearLayout llSendMsg;

    @BindView(R.id.ll_forbidden_talk)
    LinearLayout llForbidden;

    @OnClick(R.id.imgv_back)
    public void onTitleLeftClick(){
        finish();
    }

    @OnClick(R.id.imgv_more)
    public void onTitleRightClick(){
        // chatId is always produced by String.valueOf of an int in getIncomingData, so parsing it
        // back to the group id cannot fail here.
        GroupSettingsActivity.jump(GroupChatActivity.this, Integer.parseInt(chatId));
    }
    private List<String> atUserIds = new ArrayList<>();


    /**
     * Each menu listener below acts on longClickPosition, the row that was long-pressed. Its cases
     * follow the order of the label array shown with it in handleMsgLongClick. Here the only label
     * is delete, so item1 deletes; if you reorder a label array, reorder the matching switch too.
     */
    private View.OnClickListener ownNonTextFailedMenuListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.item1:
                    handleDelMsg(longClickPosition);
                    break;
            }
        }
    };


    /**
     * Matches the labels forward, reply, delete, used for other members' non-text messages.
     */
    private View.OnClickListener otherMenuListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.item1:
                    forwardMsg(longClickPosition);
                    break;
                case R.id.item2:
                    handleReplyMsg(longClickPosition);
                    break;
                case R.id.item3:
                    handleDelMsg(longClickPosition);
                    break;
            }
        }
    };

    /**
     * Matches copy, delete, used for your own text messages that are not in a delivered status.
     */
    private View.OnClickListener ownTextFailedMenuListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.item1:
                    copyMsgText(longClickPosition);
                    break;
                case R.id.item2:
                    handleDelMsg(longClickPosition);
                    break;
            }
        }
    };

    /**
     * Matches copy, forward, reply, delete, used for text from other members.
     */
    private View.OnClickListener textOtherMenuListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.item1:
                    copyMsgText(longClickPosition);
                    break;
                case R.id.item2:
                    forwardMsg(longClickPosition);
                    break;
                case R.id.item3:
                    handleReplyMsg(longClickPosition);
                    break;
                case R.id.item4:
                    handleDelMsg(longClickPosition);
                    break;
            }
        }
    };

    /**
     * Matches copy, forward, reply, revoke, delete. This is the only text menu that can revoke,
     * and it is shown only for your own delivered text under three minutes old.
     */
    private View.OnClickListener ownTextRevokableMenuListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.item1:
                    copyMsgText(longClickPosition);
                    break;
                case R.id.item2:
                    forwardMsg(longClickPosition);
                    break;
                case R.id.item3:
                    handleReplyMsg(longClickPosition);
                    break;
                case R.id.item4:
                    handleRevokeMsg(longClickPosition);
                    break;
                case R.id.item5:
                    handleDelMsg(longClickPosition);
                    break;
            }
        }
    };

    /**
     * The non-text version of the revokable menu: forward, reply, revoke, delete.
     */
    private View.OnClickListener ownNonTextRevokableMenuListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.item1:
                    forwardMsg(longClickPosition);
                    break;
                case R.id.item2:
                    handleReplyMsg(longClickPosition);
                    break;
                case R.id.item3:
                    handleRevokeMsg(longClickPosition);
                    break;
                case R.id.item4:
                    handleDelMsg(longClickPosition);
                    break;
            }
        }
    };

    /**
     * Your own delivered text that is three minutes old or more: same as the revokable menu but
     * without revoke.
     */
    private View.OnClickListener ownTextOldMenuListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.item1:
                    copyMsgText(longClickPosition);
                    break;
                case R.id.item2:
                    forwardMsg(longClickPosition);
                    break;
                case R.id.item3:
                    handleReplyMsg(longClickPosition);
                    break;
                case R.id.item4:
                    handleDelMsg(longClickPosition);
                    break;
            }
        }
    };

    /**
     * Your own delivered non-text message that is three minutes old or more: forward, reply,
     * delete.
     */
    private View.OnClickListener ownNonTextOldMenuListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.item1:
                    forwardMsg(longClickPosition);
                    break;
                case R.id.item2:
                    handleReplyMsg(longClickPosition);
                    break;
                case R.id.item3:
                    handleDelMsg(longClickPosition);
                    break;
            }
        }
    };


    private static final int AT_REQ_CODE = 1024;


    /**
     * A value of 0 means the next message page is the initial load. Otherwise it holds the top
     * message's timestamp, used as the paging anchor. handleMessageList branches on this, so it
     * must be set before each query.
     */
    private long timestamp = 0;

    /**
     * Written by handleMessageList's long-press path and read later when a menu item is tapped.
     * The menu then acts on whatever row sits at this index at that moment.
     */
    private int longClickPosition = -1;

     /**
      * Holds the message picked for forwarding while the picker activity is open. onActivityResult
      * forwards it once the target chat comes back.
      */
     private IImMessage forwardMsg;

     @Override
     protected void initImmersionBar() {
         // Gives the status bar a white background with dark icons, and makes the content fit
         // below the system bars.
         ImmersionBar.with(this)
                 .statusBarColor(com.elnovio.bzin.R.color.white)
                   .fitsSystemWindows(true)
                 .statusBarDarkFont(true, 0.2f)
                 .init();

         Log.d(TAG, "initImmersionBar: ");
     }

     @Override
     protected void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         // The layout must be set before ButterKnife.bind, otherwise the bound views cannot be
         // found. getIncomingData must run before initData because every presenter query uses
         // chatId.
         setContentView(R.layout.activity_chat_compat);
         ButterKnife.bind(this);
         // No field is assigned from this call. The presenter reaches the activity only through
         // setPresenter, and initData below already depends on it.
         new GroupChatPresenter2(this);
         getIncomingData();
         beforeInitView();
         initTitle();
         initView();
         initData();
     }

    protected void initTitle() {
    }


    @Override
    protected void onNewIntent(Intent intent) {
        // Reuses this screen for a new group: the new Intent replaces the old one, so
        // getIncomingData reads the new id, and initData clears the list and reloads.
        super.onNewIntent(intent);
        Log.d(TAG, "onNewIntent: " + intent);
        setIntent(intent);
        getIncomingData();
        initData();
    }

    @Override
    protected void initView() {
        super.initView();
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A change with before 0 and count 1 is a single inserted character. For example,
                // typing "@" after "hi" gives start 2 and s.charAt(2) is '@'. Pasting "@x" gives
                // count 2 and does not match.
                if (before == 0 && count == 1) {
                    if (s.charAt(start) == '@') {
                        // Group info is requested only if it has not arrived yet, so repeated '@'
                        // keystrokes do not send repeated requests once it is loaded.
                        if (groupInfo == null) {
                            presenter.reqGroupInfo(chatId);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FORWARD_REQ_CODE) {
            // A null Intent means no target came back, so nothing is forwarded.
            if (data == null) {
                return;
            }
            String targetChatId = data.getStringExtra("chatId");
            // The picker returns the target as extras "chatId" and "chatType", with -1 standing
            // for a missing type.
            int chatType = data.getIntExtra("chatType", -1);
            presenter.forwardMessage(forwardMsg, targetChatId, chatType);

            // This toast is shown right after the forward request is handed to the presenter,
            // without waiting for a result.
            ToastUtils.showMessage("转发成功");
        }
    }

    @Override
    public int getChatType() {
        return IChatType.TYPE_GROUP_CAHT;
    }

    @Override
    protected void sendVideoMessage(String path, int duration) {
        Log.d(TAG, "sendVideoMessage: " + path + "--" + duration);
        // Every send path passes the current reply target, then clears it and hides the panel, so
        // a quote applies only to the next message sent.
        presenter.sendVideoMessage(path, duration, chatId, getChatType(), beReplyMsg);
        beReplyMsg = null;
        hideReplyMsgPanel();
    }

    @Override
    protected void sendAudioMessage(String path, int duration) {
        Log.d(TAG, "sendAudioMessage: " + path + "--" + duration);
        presenter.sendAudioMessage(path, duration, chatId, getChatType(), beReplyMsg);
        beReplyMsg = null;
        hideReplyMsgPanel();
    }

    private void getIncomingData() {
        int intExtra = getIntent().getIntExtra(PARAM_GROUP_ID, 0);
        // The id arrives as an int but is kept as a string, and every callback compares against
        // that string. A group id of 42 becomes "42".
        chatId = String.valueOf(intExtra);
        Log.d(TAG, "getIncomingData chatId: " + chatId);
    }


    private void initData() {
        // Resetting to 0 before the query makes handleMessageList treat the reply as the initial
        // page. It then appends it and scrolls to the newest message.
        timestamp = 0;
        mData.clear();
        adapter.notifyDataSetChanged();
        // The draft saved in onPause comes back through handleChatBuffer and fills the input box.
        presenter.queryChatBuffer(chatId, getChatType());
        presenter.reqGroupInfo(chatId);
        presenter.queryMessageByChatId(chatId, getChatType(), timestamp);
    }

    @Override
    protected void onResume() {
        super.onResume();

        Log.d(TAG, "onResume: ");

        // The presenter can be null only after onDestroy has run, so this guard just skips the
        // read marking in that case.
        if (presenter != null)
            presenter.setMessageReadByChatId(chatId, getChatType());
    }

    @Override
    public void showError(int code) {
        Log.d(TAG, "showError: " + code);
        showErrorToast(code);
    }

    @Override
    public void completeRefresh() {
        Log.d(TAG, "completeRefresh: ");
    }

    @Override
    public void setPresenter(GroupChatContract2.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "onPause: ");
        if (presenter != null) {
            // The unsent text is saved as this chat's draft each time the screen goes into the
            // background, and the chat is marked read again.
            String content = etContent.getText().toString();
            presenter.saveChatBuffer(chatId, getChatType(), content);
            presenter.setMessageReadByChatId(chatId, getChatType());
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is released before super.onDestroy, and the field is set to null so the
        // null checks in onPause, onResume and onRefreshTriggered skip it afterwards.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }

        super.onDestroy();
    }

    public void setHeadView() {
        // Called both on the first group-info reply and on group updates. Until the info is known,
        // the title keeps whatever the layout set.
        if (groupInfo == null) {
            return;
        }
        tvTitle.setText(groupInfo.getGroupName());
    }

    @Override
    protected void onResendClick(IImMessage msg) {
        Log.d(TAG, "onResendClick: " + msg);
        presenter.reqResendMessage(msg);
    }

    @Override
    protected void onPicMsgClick(IImMessage msg) {
        Log.d(TAG, "onPicMsgClick: " + msg);
        ArrayList<IImMessage> imgMsg = new ArrayList<>();
        // The viewer gets only picture messages, in list order, and the clicked one's index in
        // that filtered list. For example, if mData is [text, picA, text, picB], clicking picB
        // passes [picA, picB] with index 1.
        for (IImMessage m : mData) {
            // type 2: picture message
            if (m.getMsgType() == MessageType.TYPE_PICTURE) {
                imgMsg.add(m);
            }
        }
        int index = imgMsg.indexOf(msg);
        ChatPhotoDisplayActivity.jumpTcp(GroupChatActivity.this, index, imgMsg);
    }

    /**
     * 消息引用点击
     */
    @Override
    protected void onReplyViewClick(IImMessage originMsg) {
        // The quoted message is found by its server-side id through the presenter, not in the
        // loaded rows, so it may be older than anything shown.
        String originRealMsgId = originMsg.getReplyMsg().getMsgId();

        IImMessage imMessage = presenter.queryMessageByRealMsgId(originRealMsgId);
        if (imMessage == null) {
            ToastUtils.showMessage("无法定位到消息.");
            return;
        }

        int location = mData.indexOf(imMessage);

        // If the quoted message is already in mData, the list just scrolls to it.
        if (location != -1) {
            rvChatList.smoothScrollToPosition(location);
        } else {
            // Otherwise the list goes to the top, the refresh animation starts, and every message
            // between the quoted one's time and the current top is requested. handleRegionMsgList
            // prepends them and stops the refresh. timestamp is left non-zero, so the next page
            // load counts as a refresh.
            rvChatList.smoothScrollToPosition(0);
            refreshLayout.autoRefresh(400, 300, 1, true);
            timestamp = getTopTimestamp();
            presenter.queryMessageByTimeRegion(imMessage.getTimestamp(), timestamp, chatId, getChatType());
        }
    }

    @Override
    protected void sendGifMessage(String gifLocalPath) {
        Log.d(TAG, "sendGifMessage: " + gifLocalPath);
        presenter.sendGifMessage(gifLocalPath, chatId, getChatType(), beReplyMsg);
        beReplyMsg = null;
        hideReplyMsgPanel();
    }


    private void copyMsgText(int position) {
        IImMessage imMessage = mData.get(position);
        // Copies the raw message content through the system clipboard, using the plain-text
        // setText call.
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setText(imMessage.getMsgContent());

        ToastUtils.showMessage("已复制到剪贴板.");
    }


    private void handleDelMsg(int position) {
        Log.d(TAG, "handleDelMsg: " + position);
        IImMessage msg = mData.get(position);
        // The stored copy is deleted by its local id, and the row is removed from the adapter at
        // the same position that was read from mData.
        presenter.delMessageByMsgId(chatId, getChatType(), msg.getLocalMsgId());
        adapter.removeAt(position);
    }

    private void handleRevokeMsg(int position) {
        Log.d(TAG, "handleRevokeMsg: " + position);
        IImMessage imMessage = mData.get(position);
        // Revoke goes ahead only for your own messages that have a non-empty full server id. A
        // message without one has no server copy to revoke, so only a log line is written. The
        // revoked result comes back through notifyMsgRevoked.
        if (imMessage.getSenderId() != YueyunClient.getInstance().getSelfId()) {
            Log.d(TAG, "handleMsgLongClick: sender not me");
        } else {
            if (TextUtils.isEmpty(imMessage.getMsgIdFullBytes())) {
                Log.e(TAG, "handleMsgLongClick: no real id");
            } else {
                presenter.reqMsgRevoke(chatId, getChatType(), imMessage.getMsgIdFullBytes());
            }
        }
    }


    @Override
    protected void handleMsgLongClick(int position) {
        // The chosen menu depends on three things: sender, text or not, and status plus age. Other
        // members never get revoke. Your own messages count as delivered only in the four statuses
        // checked below.
        IImMessage imMessage = mData.get(position);
        longClickPosition = position;
        Log.d(TAG, "handleMsgLongClick: " + position + ",msg:" + imMessage);
        if (imMessage.getSenderId() != YueyunClient.getInstance().getSelfId()) {
            if (imMessage.getMsgType() == MessageType.TYPE_WORD) {
                String[] content = new String[]{"复制", "转发", "回复", "删除"};
                DialogUtil.showMenuDialog(this, textOtherMenuListener, true, content);
            } else {
                String[] content = new String[]{"转发", "回复", "删除"};
                DialogUtil.showMenuDialog(this, otherMenuListener, true, content);
            }
        } else {
            if (imMessage.getMsgType() == MessageType.TYPE_WORD) {
                // The status is one of the delivered or file states, so the message exists on the
                // server and can be forwarded, replied to and possibly revoked.
                if (imMessage.getStatus() == MessageStatus.SEND_SUCCESS || imMessage.getStatus() == MessageStatus.FILE_DOWLOADE_SUCCESS || imMessage.getStatus() == MessageStatus.FILE_DOWLOADING || imMessage.getStatus() == MessageStatus.FILE_DOWNLOAD_ERROR) {
                    // revoke is offered only within three minutes of sending
                    if (DateUtil.currentTime() - imMessage.getTimestamp() < 3 * 60 * 1000) {
                        String[] content = new String[]{"复制", "转发", "回复", "撤回", "删除"};
                        DialogUtil.showMenuDialog(this, ownTextRevokableMenuListener, true, content);
                    } else {
                        String[] content = new String[]{"复制", "转发", "回复", "删除"};
                        DialogUtil.showMenuDialog(this, ownTextOldMenuListener, true, content);
                    }
                } else {
                    // A text message in any other status can only be copied or deleted.
                    String[] content = new String[]{"复制", "删除"};
                    DialogUtil.showMenuDialog(this, ownTextFailedMenuListener, true, content);
                }
            } else {
                // This is the same status and three-minute check as above, for pictures, audio,
                // video and GIFs. Without copy, the labels start one place earlier.
                if (imMessage.getStatus() == MessageStatus.SEND_SUCCESS || imMessage.getStatus() == MessageStatus.FILE_DOWLOADE_SUCCESS || imMessage.getStatus() == MessageStatus.FILE_DOWLOADING || imMessage.getStatus() == MessageStatus.FILE_DOWNLOAD_ERROR) {
                    if (DateUtil.currentTime() - imMessage.getTimestamp() < 3 * 60 * 1000) {
                        String[] content = new String[]{"转发", "回复", "撤回", "删除"};
                        DialogUtil.showMenuDialog(this, ownNonTextRevokableMenuListener, true, content);
                    } else {
                        String[] content = new String[]{"转发", "回复", "删除"};
                        DialogUtil.showMenuDialog(this, ownNonTextOldMenuListener, true, content);
                    }
                } else {
                    // A non-text message that was not delivered can only be deleted.
                    String[] content = new String[]{"删除"};
                    DialogUtil.showMenuDialog(this, ownNonTextFailedMenuListener, true, content);
                }
            }
        }
    }

    private void handleReplyMsg(int position) {
        Log.d(TAG, "handleReplyMsg: " + position);
        IImMessage imMessage = mData.get(position);
        // Only shows the reply panel. The chosen message is sent as beReplyMsg with whatever
        // message is sent next.
        showReplyMsgPanel(imMessage);
    }

    /**
     * The message is stored in a field because the target chat arrives later in onActivityResult,
     * not here.
     */
    private void forwardMsg(int position) {
        forwardMsg = mData.get(position);
        Intent intent = new Intent(this, ForwardChoseActivity.class);
        startActivityForResult(intent, FORWARD_REQ_CODE);
    }


    @Override
    protected void onRefreshTriggered() {
        // A pull after onDestroy has released the presenter does nothing.
        if (presenter == null) {
            return;
        }
        // A non-zero anchor makes handleMessageList treat the reply as an older page, prepend it
        // and finish the refresh.
        timestamp = getTopTimestamp();
        presenter.queryMessageByChatId(chatId, getChatType(), timestamp);
    }


    @Override
    protected void sendWordMessage(String msg) {
        // With no @ targets this is a plain text message. Otherwise the @ form is sent and the
        // targets are cleared, so they do not carry over to the next message.
        if (atUserIds.isEmpty()) {
            presenter.sendWordMessage(msg, chatId, getChatType(), beReplyMsg);
        } else {
            presenter.sendWordAtMessage(msg, chatId, getChatType(), atUserIds, beReplyMsg);
            atUserIds.clear();
        }
        beReplyMsg = null;
        hideReplyMsgPanel();
    }

    @Override
    protected void sendPicMessage(String pic, boolean isOriginal) {
        presenter.sendPicMessage(pic, isOriginal, chatId, getChatType(), beReplyMsg);
        beReplyMsg = null;
        hideReplyMsgPanel();
    }

    @Override
    public void handleMessageList(List<IImMessage> messages) {
        Log.d(TAG, "handleMessageList: " + messages);

        // On the initial load (timestamp 0), the page is put at index 0 of the empty list and the
        // view jumps to its last row. For example, 20 messages end up at rows 0–19 and the view
        // shows row 19. An empty first page changes nothing.
        if (timestamp == 0) {
            if (messages == null || messages.isEmpty()) {

            } else {
                adapter.addData(0, messages);
                rvChatList.scrollToPosition(messages.size() - 1);
            }
        } else {
            // A refresh always ends the spinner, even when no older messages came back. Any older
            // messages that did come back go in above the current ones.
            refreshLayout.finishRefresh();
            if (messages != null && !messages.isEmpty()) {
                adapter.addData(0, messages);
            }
        }
    }

    @Override
    public void handleMessageInited(IImMessage imMessage) {
        // Callbacks can carry messages for other chats, so only this chat's messages are added.
        if (!chatId.equals(imMessage.getChatId())) {
            return;
        }

        // A message just created locally is appended at the bottom, and the view scrolls to it.
        adapter.addData(imMessage);
        rvChatList.smoothScrollToPosition(mData.size() - 1);
    }

    private void updateMsg(IImMessage msg) {
        if (msg == null) {
            return;
        }
        // The row is found with indexOf, which relies on IImMessage equality, and is replaced in
        // place. A message that is not in the list is ignored.
        int index = mData.indexOf(msg);
        if (index != -1) {
            adapter.setData(index, msg);
        }
    }

    /**
     * 判断recyclerview是否滑到最后一个item
     */
    public static boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        // The view is at the bottom when the visible height plus the scroll offset reaches the
        // total content height. For example, 800 + 1200 ≥ 2000 is true, while 800 + 1000 is not.
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    @Override
    public void handleNewMsgPush(IImMessage imMessage) {
        Log.d(TAG, "notifyNewMsgPush: " + imMessage);
        if (!chatId.equals(imMessage.getChatId())) {
            return;
        }
        // The bottom check runs before the insert, because the new row makes the content taller
        // and would make the check return false.
        boolean isBottom = isSlideToBottom(rvChatList);

        int start = mData.size();
        mData.add(imMessage);
        adapter.notifyItemInserted(start);

        // The view follows a new message only if the user was already at the bottom. Otherwise it
        // stays where it is and a toast points to the new message below.
        if (isBottom) {
            rvChatList.smoothScrollToPosition(mData.size() - 1);
        } else {
            ToastUtils.showMessage("下方有新消息");
        }
    }

    @Override
    public void handleGroupInfo(IGroupEntity groupEntity) {
        // Keeping the entity also stops the '@' watcher from asking for group info again.
        groupInfo = groupEntity;
        setHeadView();
    }

    @Override
    public void handleChatBuffer(String content) {
        etContent.setText(content);
    }

    @Override
    public void notifyExitGroup(IGroupEntity groupEntity) {
        Log.d(TAG, "notifyExitGroup: " + groupEntity);
        // All four group events compare the event's group id, turned into a string, with chatId,
        // and close the screen only when they match. Only notifyGroupKicked closes without a
        // toast.
        if (!chatId.equals(String.valueOf(groupEntity.getGroupId()))) {
            return;
        }
        ToastUtils.showMessage("退出群组");
        finish();
    }

    @Override
    public void notifyDisbandGroup(IGroupEntity groupEntity) {
        Log.d(TAG, "notifyDisbandGroup: " + groupEntity);
        if (!chatId.equals(String.valueOf(groupEntity.getGroupId()))) {
            return;
        }
        ToastUtils.showMessage("解散群组");
        finish();
    }

    @Override
    public void notifyGroupDisbanded(IGroupEntity groupEntity) {
        Log.d(TAG, "notifyGroupDisbanded: " + groupEntity);
        if (!chatId.equals(String.valueOf(groupEntity.getGroupId()))) {
            return;
        }
        ToastUtils.showMessage("群组被解散");
        finish();
    }

    @Override
    public void notifyGroupKicked(IGroupEntity groupEntity) {
        Log.d(TAG, "notifyGroupKicked: " + groupEntity);
        if (!chatId.equals(String.valueOf(groupEntity.getGroupId()))) {
            return;
        }
        finish();
    }


    @Override
    public void notifyGroupUpdate(IGroupEntity groupEntity) {
        Log.d(TAG, "notifyGroupUpdate: " + groupEntity);
        // Replaces the cached group, so the title follows a group rename.
        if (!String.valueOf(groupEntity.getGroupId()).equals(chatId)) {
            return;
        }
        groupInfo = groupEntity;
        setHeadView();
    }

    private void handleUserChange(IUserBasicBean entity) {
    }

    @Override
    public void handleUserChange(UserChangedBean bean) {
        Log.d(TAG, "handleUserChange: " + bean);
        // Redraws every row without checking which user changed.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void notifyMsgRevoked(IImMessage msg) {
        Log.d(TAG, "notifyMsgRevoked: " + msg);
        // The revoked message replaces its row in place, so the row shows its new state.
        updateMsg(msg);
    }

    @Override
    public void handleNewMsgBatchPush(List<IImMessage> imMessages) {
        Log.d(TAG, "notifyNewMsgBatchPush: " + imMessages);
        // Only messages for this chat are kept from the batch. If none match, the method returns
        // without scrolling or showing a toast.
        List<IImMessage> messages = new ArrayList<>();
        for (IImMessage msg : imMessages) {
            if (msg.getChatId().equals(chatId)) {
                messages.add(msg);
            }
        }
        if (messages.isEmpty()) {
            return;
        }
        // As with a single push, the bottom check runs before the rows are added.
        boolean isBottom = isSlideToBottom(rvChatList);

        adapter.addData(messages);
        if (isBottom) {
            rvChatList.smoothScrollToPosition(mData.size() - 1);
        } else {
            ToastUtils.showMessage("下方有新消息");
        }
    }

    @Override
    public void notifyMessageChanged(IImMessage msg) {
        Log.d(TAG, "notifyMessageChanged: " + msg);
        updateMsg(msg);
    }

    @Override
    public void handleRegionMsgList(List<IImMessage> messageList) {
        Log.d(TAG, "handleRegionMsgList: " + messageList);
        // The region goes in front of mData, but the notified range starts after the header views
        // because adapter positions count headers. For example, with 1 header and 5 messages,
        // positions 1–5 are reported as inserted.
        mData.addAll(0, messageList);
        adapter.notifyItemRangeInserted(adapter.getHeaderLayoutCount(), messageList.size());
        rvChatList.smoothScrollToPosition(0);
        refreshLayout.finishRefresh();
    }

    @Override
    public void notifyChatboxMsgClear(String chatBoxId) {
        Log.d(TAG, "notifyChatboxMsgClear: " + chatBoxId + ",chatId:" + chatId);

        // The list is cleared only when the cleared chat box is this chat.
        if (!chatId.equals(chatBoxId)) {
            return;
        }
        mData.clear();
        adapter.notifyDataSetChanged();
    }

}
