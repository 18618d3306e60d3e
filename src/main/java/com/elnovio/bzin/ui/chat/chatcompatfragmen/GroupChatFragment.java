/*
 * Shows one group conversation: it takes the group id from the host activity's intent, from
 * newInstance or from onNewIntent, asks a GroupChatContract2 presenter for history, the saved
 * draft and group info, and turns the presenter's callbacks into changes to the inherited mData
 * list and adapter. Each send method passes chatId, the group chat type and any pending reply
 * message to the presenter, then clears the reply state. A long press picks a context menu by
 * sender, message type, send status and age, and stores the pressed index in longClickPosition for
 * the menu listeners to act on. The timestamp field tells a first-page history response (0) apart
 * from an older page loaded at the top. Exit, disband and kick notifications for this group finish
 * the host activity.
 */
package com.elnovio.bzin.ui.chat.chatcompatfragmen;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.dialog.DialogUtil;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.chat.MorePanel;
import com.elnovio.bzin.ui.chat.busicirclechat.BusiCircleChatActivity;
import com.elnovio.bzin.ui.chat.chatforward.ForwardChoseActivity;
import com.elnovio.bzin.ui.chat.groupchat.GroupChatContract2;
import com.elnovio.bzin.ui.chat.groupchat.GroupChatPresenter2;
import com.elnovio.bzin.ui.chat.photodisplay.ChatPhotoDisplayActivity;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.imsdklib.entities.interfaces.IChatType;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.imsdklib.entities.interfaces.MessageStatus;
import com.elnovio.imsdklib.entities.interfaces.MessageType;
import com.elnovio.medialib.audio.RecordCallback;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;
import com.dravivan.sdklib.yueyunsdk.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 群聊界面.
 * <ul>
 *      <li>{@link #createIntent(Context, int)}: 创建跳转Intent</li>
 *      <li>{@link #jump(Context, int)}: 直接跳转</li>
 *      <li>{@link #newInstance(String)} 生成Fragment实例</li>
 * </ul>
 */
public class GroupChatFragment extends BaseChatFragment implements RecordCallback,
        MorePanel.ClickCallback, GroupChatContract2.View {
    /**
     * Log tag for every Log call in this class.
     */
    public static final String  TAG                   = GroupChatFragment.class.getSimpleName();
    /**
     * Intent extra key; jump and createIntent write the group id as an int and getIncomingData
     * reads it back with getIntExtra, so the value must stay an int.
     */
    public static final String  PARAM_GROUP_ID        = "GROUP_ID";
    /**
     * Request code for ForwardChoseActivity; onActivityResult acts only on this code.
     */
    private static final int    FORWARD_REQ_CODE      = 1023;
    private static final int    AT_REQ_CODE           = 1024;

    /**
     * Mentioned user ids for the current draft; when non-empty, sendWordMessage takes the
     * at-message path and then clears the list.
     */
    private List<String>                      atUserIds = new ArrayList<>();
    /**
     * Message chosen for forwarding, kept across the ForwardChoseActivity round trip so
     * onActivityResult can hand it to the presenter.
     */
    private IImMessage forwardMsg;
    /**
     * Set through setPresenter and nulled in onDestroy; onResume, onPause and onRefreshTriggered
     * check for null, the other callers expect it to be set.
     */
    private GroupChatContract2.Presenter presenter;

    @BindView(R.id.sendMsgLayout)               LinearLayout            llSendMsg;
    @BindView(R.id.ll_forbidden_talk)           LinearLayout            llForbidden;

    /**
     * 0 marks the first-page history query; a non-zero value is the oldest loaded timestamp, which
     * makes handleMessageList treat the response as an older page.
     */
    private long        timestamp = 0;
    /**
     * Latest group entity from handleGroupInfo or notifyGroupUpdate; stays null until the first
     * one arrives, and the '@' watcher requests it while it is null.
     */
    private IGroupEntity groupInfo;
    /**
     * Index into mData of the last long-pressed message; it is set before the menu dialog is
     * shown, because every menu listener reads it when an item is clicked.
     */
    private int longClickPosition = -1;


    /**
     * 直接跳转群聊界面
     *
     * @param context   调用栈上下文
     * @param groupId   群组ID
     */
    public static void jump(Context context, int groupId) {
        // Starts BusiCircleChatActivity directly; createIntent builds the same intent for callers
        // that start it themselves.
        Intent intent = new Intent(context, BusiCircleChatActivity.class);
        intent.putExtra(PARAM_GROUP_ID, groupId);
        context.startActivity(intent);
    }


    /**
     * 创建一个跳转群聊界面的Intent
     *
     * @param context   上下文堆栈
     * @param groupId   群聊ID
     * @return 启动群聊界面的Intent
     */
    public static Intent createIntent(Context context, int groupId) {
        Intent intent = new Intent(context, BusiCircleChatActivity.class);
        intent.putExtra(PARAM_GROUP_ID, groupId);
        return intent;
    }

    /**
     * 创建群聊界面Fragment实例,同时设置目标ID
     *
     * @param chatId    目标Id
     * @return 群聊界面Fragment
     */
    public static Fragment newInstance(String chatId) {
        // chatId is set on the instance as a String, while the intent helpers carry the group id
        // as an int.
        GroupChatFragment fragment = new GroupChatFragment();
        fragment.chatId = chatId;
        return fragment;
    }

    @Override
    protected void getChatPresenter() {
        // the presenter registers itself through setPresenter()
        new GroupChatPresenter2(this);
    }

    @Override
    protected void initView() {
        super.initView();

        // Only onTextChanged does work; it reacts to a single inserted character.
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // before == 0 and count == 1 means exactly one character was inserted with nothing
                // replaced, e.g. typing '@' after "hi " gives start 3, before 0, count 1; pasting
                // "@a" gives count 2 and does not trigger. The group info request answers in
                // handleGroupInfo.
                if (before == 0 && count == 1 && s.charAt(start) == '@') {

                    if (groupInfo == null){
                        presenter.reqGroupInfo(chatId);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes are left to the superclass call above.
        if (requestCode == FORWARD_REQ_CODE) {
            // No result data means no target was chosen, so nothing is forwarded.
            if (data == null) {
                return;
            }
            String chatId = data.getStringExtra("chatId");
            // chatType falls back to -1 when the extra is absent and is passed to the presenter as
            // is.
            int chatType = data.getIntExtra("chatType", -1);
            presenter.forwardMessage(forwardMsg, chatId, chatType);
            // The toast is shown right after the hand-off, without waiting for any presenter
            // callback.
            ToastUtils.showMessage("转发成功");
        }
    }

    @Override
    protected void sendVideoMessage(String fileName, int countTime) {
        Log.d(TAG, "sendVideoMessage: " + fileName + "--" + countTime);
        // The pending reply message goes with this send, then it is cleared and the panel hidden
        // so the next message is not sent as a reply too; the other send methods follow the same
        // steps.
        presenter.sendVideoMessage(fileName, countTime, chatId, getChatType(), beReplyMsg);
        beReplyMsg = null;
        hideReplyMsgPanel();
    }

    @Override
    protected void sendGifMessage(String code) {
        presenter.sendGifMessage(code, chatId, getChatType(), beReplyMsg);
        beReplyMsg = null;
        hideReplyMsgPanel();
    }

    @Override
    protected void sendAudioMessage(String uri, int duration) {
        Log.d(TAG, "sendAudioMessage: " + uri + "--" + duration);
        presenter.sendAudioMessage(uri, duration, chatId, getChatType(), beReplyMsg);
        beReplyMsg = null;
        hideReplyMsgPanel();
    }

    @Override
    protected void getIncomingData() {
        // A missing extra yields 0, so chatId becomes "0"; the int is turned into a String because
        // every comparison in this class is against String chat ids.
        chatId = String.valueOf(getActivity().getIntent().getIntExtra(PARAM_GROUP_ID, 0));
        Log.d(TAG, "getIncomingData chatId: " + chatId);
    }

    /**
     * Reuses this fragment for another group: chatId is switched first, then initData clears the
     * list and reloads everything for the new id.
     */
    public void onNewIntent(String chatId){
        this.chatId = chatId;
        initData();
    }

    @Override
    protected void initData() {
        // timestamp is reset before the queries so the history response is handled as a first
        // page, and the list is cleared so results for the new chat do not mix with the old one.
        // The three requests answer in handleChatBuffer, handleGroupInfo and handleMessageList.
        timestamp = 0;
        mData.clear();
        adapter.notifyDataSetChanged();
        presenter.queryChatBuffer(chatId, getChatType());
        presenter.reqGroupInfo(chatId);
        presenter.queryMessageByChatId(chatId, getChatType(), timestamp);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: ");
        if (presenter != null) {
            // Marks the chat read each time it comes to the foreground.
            presenter.setMessageReadByChatId(chatId, getChatType());
        }

    }

    @Override
    public void showError(int errCode) {
        Log.d(TAG, "showError: " + errCode);
        showErrorToast(errCode);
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
    public void onPause() {
        super.onPause();
        Log.d(TAG, "onPause: ");
        if (presenter != null) {
            // Saves the unsent text so handleChatBuffer can restore it on the next initData, then
            // marks messages that arrived while the chat was shown as read.
            String chatBuffer = etContent.getText().toString();
            presenter.saveChatBuffer(chatId, getChatType(), chatBuffer);
            presenter.setMessageReadByChatId(chatId, getChatType());
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is recycled before the reference is dropped; only the methods with a null
        // check are guarded after this.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResendClick(IImMessage msg) {
        Log.d(TAG, "onResendClick: " + msg);
        presenter.reqResendMessage(msg);
    }

    @Override
    protected void onPicMsgClick(IImMessage msg) {
        Log.d(TAG, "onPicMsgClick: " + msg);
        // Builds the gallery from every picture message in list order and opens it at the tapped
        // one's index among them, e.g. mData [text, pic A, text, pic B], tapping B gives
        // picMsgList [A, B] and position 1.
        ArrayList<IImMessage> picMsgList = new ArrayList<>();
        for (IImMessage message : mData){
            // message type 2: image
            if (message.getMsgType() == MessageType.TYPE_PICTURE){
                picMsgList.add(message);
            }
        }
        int position = picMsgList.indexOf(msg);
        ChatPhotoDisplayActivity.jumpTcp(getContext(), position, picMsgList);
    }

    @Override
    protected void onReplyViewClick(IImMessage msg) {
        // A reply carries the quoted message's server id; the local copy found by that id is what
        // gets located in the list.
        String realMsgId = msg.getReplyMsg().getMsgId();
        IImMessage localMsg = presenter.queryMessageByRealMsgId(realMsgId);
        if (localMsg == null) {
            ToastUtils.showMessage("无法定位到消息.");
            return;
        }

        // If the quoted message is already loaded, scroll to it. Otherwise scroll to the top, show
        // the refresh indicator and load every message from the quoted one's timestamp up to the
        // oldest loaded one, so the gap is filled without holes; the result arrives in
        // handleRegionMsgList. timestamp takes the top value so later pages continue from there.
        int position = mData.indexOf(localMsg);
        if (position != -1) {
            rvChatList.smoothScrollToPosition(position);
        } else {
            rvChatList.smoothScrollToPosition(0);
            refreshLayout.autoRefresh(400, 300, 1.0f, true);
            long stimestamp = localMsg.getTimestamp();
            long etimestamp = getTopTimestamp();
            timestamp = etimestamp;
            presenter.queryMessageByTimeRegion(stimestamp, etimestamp, chatId, getChatType());
        }

    }

    /**
     * Menu for other members' non-text messages: forward, reply, delete.
     */
    private View.OnClickListener otherMenuListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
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
     * Menu for other members' text messages: copy, forward, reply, delete.
     */
    private View.OnClickListener textOtherMenuListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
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
     * Menu for own sent text older than the revoke window: copy, forward, reply, delete.
     */
    private View.OnClickListener ownTextOldMenuListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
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
     * Menu for own sent text still inside the revoke window, which adds revoke before delete.
     */
    private View.OnClickListener ownTextRevokableMenuListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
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
     * Menu for own text that was not sent successfully: copy and delete only.
     */
    private View.OnClickListener ownTextFailedMenuListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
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
     * Menu for own non-text messages that were not sent successfully: delete only.
     */
    private View.OnClickListener ownNonTextFailedMenuListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.item1:
                    handleDelMsg(longClickPosition);
                    break;

            }
        }
    };


    /**
     * Menu for own sent non-text messages older than the revoke window: forward, reply, delete.
     */
    private View.OnClickListener ownNonTextOldMenuListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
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
     * Menu for own sent non-text messages inside the revoke window: forward, reply, revoke,
     * delete.
     */
    private View.OnClickListener ownNonTextRevokableMenuListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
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

    private void copyMsgText(int position) {
        IImMessage imMsg = mData.get(position);
        // Places the message content on the system clipboard as plain text.
        ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(imMsg.getMsgContent());
        ToastUtils.showMessage("已复制到剪贴板.");
    }

    private void handleDelMsg(int position) {
        Log.d(TAG, "handleDelMsg: " + position);
        IImMessage imMsg = mData.get(position);
        // Deletes from the store by local id, then removes the adapter row at the same index so
        // mData and the view stay aligned.
        presenter.delMessageByMsgId(chatId, getChatType(), imMsg.getLocalMsgId());
        adapter.removeAt(position);
    }

    private void handleRevokeMsg(int position) {
        Log.d(TAG, "handleRevokeMsg: " + position);
        IImMessage imMsg = mData.get(position);
        // Revoke is allowed only for the user's own messages and only with a full message id; the
        // presenter reports the outcome through notifyMsgRevoked, which refreshes the row via
        // updateMsg.
        if (imMsg.getSenderId() != YueyunClient.getInstance().getSelfId()) {
            Log.d(TAG, "handleMsgLongClick: sender not me");
            return;
        }

        if (TextUtils.isEmpty(imMsg.getMsgIdFullBytes())) {
            Log.e(TAG, "handleMsgLongClick: no real id");
            return;
        }

        presenter.reqMsgRevoke(chatId, getChatType(), imMsg.getMsgIdFullBytes());
    }

    @Override
    protected void handleMsgLongClick(int position) {
        // Menu choice: another sender gives the text or non-text menu; own messages in a success
        // or file-download status give the revokable menu when younger than 3 * 60 * 1000 = 180000
        // ms, otherwise the old menu; any other status gives the failed menu. E.g. an own text
        // sent 120000 ms ago gets revoke, one sent 240000 ms ago does not.
        IImMessage imMsg = mData.get(position);
        this.longClickPosition = position;

        Log.d(TAG, "handleMsgLongClick: " + position + ",msg:" + imMsg);

        // message type 0: text; revoke is offered for sent messages within 3 minutes
        if (imMsg.getSenderId() != YueyunClient.getInstance().getSelfId()) {
            if (imMsg.getMsgType() == MessageType.TYPE_WORD) {
                String[] items = new String[]{"复制", "转发", "回复", "删除"};
                DialogUtil.showMenuDialog(getContext(), textOtherMenuListener, true, items);
            } else {
                String[] items = new String[]{"转发", "回复", "删除"};
                DialogUtil.showMenuDialog(getContext(), otherMenuListener, true, items);
            }
        } else {
            if (imMsg.getMsgType() == MessageType.TYPE_WORD) {
                if (imMsg.getStatus() == MessageStatus.SEND_SUCCESS ||
                        imMsg.getStatus() == MessageStatus.FILE_DOWLOADE_SUCCESS ||
                        imMsg.getStatus() == MessageStatus.FILE_DOWLOADING ||
                        imMsg.getStatus() == MessageStatus.FILE_DOWNLOAD_ERROR) {
                    if (DateUtil.currentTime() - imMsg.getTimestamp() < 3 * 60 * 1000) {
                        String[] items = new String[]{"复制", "转发", "回复", "撤回", "删除"};
                        DialogUtil.showMenuDialog(getContext(), ownTextRevokableMenuListener,
                                true, items);
                    } else {
                        String[] items = new String[]{"复制", "转发", "回复", "删除"};
                        DialogUtil.showMenuDialog(getContext(), ownTextOldMenuListener, true, items);
                    }
                } else {
                    String[] items = new String[]{"复制", "删除"};
                    DialogUtil.showMenuDialog(getContext(), ownTextFailedMenuListener, true, items);
                }
            } else {
                if (imMsg.getStatus() == MessageStatus.SEND_SUCCESS ||
                        imMsg.getStatus() == MessageStatus.FILE_DOWLOADE_SUCCESS ||
                        imMsg.getStatus() == MessageStatus.FILE_DOWLOADING ||
                        imMsg.getStatus() == MessageStatus.FILE_DOWNLOAD_ERROR) {
                    if (DateUtil.currentTime() - imMsg.getTimestamp() < 3 * 60 * 1000) {
                        String[] items = new String[]{"转发", "回复", "撤回", "删除"};
                        DialogUtil.showMenuDialog(getContext(), ownNonTextRevokableMenuListener,
                                true, items);
                    } else {
                        String[] items = new String[]{"转发", "回复", "删除"};
                        DialogUtil.showMenuDialog(getContext(), ownNonTextOldMenuListener, true, items);
                    }
                } else {
                    String[] items = new String[]{"删除"};
                    DialogUtil.showMenuDialog(getContext(), ownNonTextFailedMenuListener, true, items);
                }

            }
        }
    }

    private void handleReplyMsg(int position) {
        Log.d(TAG, "handleReplyMsg: " + position);
        IImMessage imMsg = mData.get(position);
        // Opens the reply panel for this message; the next send passes beReplyMsg and then clears
        // it.
        showReplyMsgPanel(imMsg);
    }

    private void forwardMsg(int position) {
        // The message is stored before the chooser starts, because onActivityResult reads it once
        // a target comes back.
        forwardMsg = mData.get(position);
        Intent intent = new Intent(getContext(), ForwardChoseActivity.class);
        startActivityForResult(intent, FORWARD_REQ_CODE);
    }

    @Override
    protected void onRefreshTriggered() {
        if (presenter == null) {
            return;
        }
        // Loads the page older than the top message; the non-zero timestamp makes
        // handleMessageList prepend the result and finish the refresh indicator.
        timestamp = getTopTimestamp();
        presenter.queryMessageByChatId(chatId, getChatType(), timestamp);
    }

    @Override
    protected void sendWordMessage(String content) {
        // Mentions are cleared only after an at-message is sent, so a plain send never carries
        // them.
        if (atUserIds.isEmpty()) {
            presenter.sendWordMessage(content, chatId, getChatType(), beReplyMsg);
        } else {
            presenter.sendWordAtMessage(content, chatId, getChatType(), atUserIds, beReplyMsg);
            atUserIds.clear();
        }
        beReplyMsg = null;
        hideReplyMsgPanel();
    }

    @Override
    protected void sendPicMessage(String uri, boolean isOriginPic) {
        presenter.sendPicMessage(uri, isOriginPic, chatId, getChatType(), beReplyMsg);
        beReplyMsg = null;
        hideReplyMsgPanel();
    }

    @Override
    public void handleMessageList(List<IImMessage> imMsgList) {
        Log.d(TAG, "handleMessageList: " + imMsgList);
        // A first page is inserted at the top of the list, which initData has just emptied, and
        // jumps without animation to its last item, e.g. 20 messages scroll to index 19. An older
        // page always stops the refresh indicator, even when empty, then prepends its messages
        // above the loaded ones.
        if (timestamp == 0){
            if (imMsgList == null || imMsgList.isEmpty()){
                return;
            }
            adapter.addData(0, imMsgList);
            rvChatList.scrollToPosition(imMsgList.size() - 1);
        } else {
            refreshLayout.finishRefresh();
            if (imMsgList == null || imMsgList.isEmpty()){
                return;
            }
            adapter.addData(0, imMsgList);
        }
    }

    @Override
    public void handleMessageInited(IImMessage imMsg) {
        // Only messages created for this chat are appended; the list then scrolls to the new last
        // item.
        if (!chatId.equals(imMsg.getChatId())){
            return;
        }
        adapter.addData(imMsg);
        rvChatList.smoothScrollToPosition(mData.size() - 1);

    }

    private void updateMsg(IImMessage imMsg) {
        if (imMsg == null) {
            return;
        }

        // Finds the existing row through IImMessage's equals and replaces it in place; an unknown
        // message is ignored.
        int pos = mData.indexOf(imMsg);
        if (pos != -1) {
            adapter.setData(pos, imMsg);
        }
    }

    /**
     * At the bottom when the visible extent plus the offset reaches the range, e.g. range 2000 and
     * extent 800: offset 1200 gives true, offset 1100 gives false.
     */
    public static boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null)
            return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    @Override
    public void handleNewMsgPush(IImMessage imMsg) {
        Log.d(TAG, "notifyNewMsgPush: " + imMsg);
        if (!chatId.equals(imMsg.getChatId())){
            return;
        }

        // The bottom check runs before the insert, because the new row adds to the scroll range; a
        // reader scrolled up keeps their place and gets a toast instead of a jump.
        boolean needScroll = isSlideToBottom(rvChatList);
        int insertPos = mData.size();
        mData.add(imMsg);
        adapter.notifyItemInserted(insertPos);
        if (needScroll) {
            rvChatList.smoothScrollToPosition(mData.size() - 1);
        } else {
            ToastUtils.showMessage("下方有新消息");
        }
    }

    @Override
    public void handleGroupInfo(IGroupEntity groupEntity) {
        // Cached for the '@' watcher, which requests the info again only while this is null.
        this.groupInfo = groupEntity;
    }

    @Override
    public void handleChatBuffer(String chatBuffer) {
        // Restores the draft saved in onPause.
        etContent.setText(chatBuffer);
    }

    @Override
    public void notifyExitGroup(IGroupEntity groupEntity) {
        Log.d(TAG, "notifyExitGroup: " + groupEntity);
        // Group ids are compared as strings against chatId; this and the next three notifications
        // ignore other groups, show a toast and close the host activity.
        if (!chatId.equals(String.valueOf(groupEntity.getGroupId()))) {
            return;
        }
        ToastUtils.showMessage("退出群组");
        getActivity().finish();
    }

    @Override
    public void notifyDisbandGroup(IGroupEntity groupEntity) {
        Log.d(TAG, "notifyDisbandGroup: " + groupEntity);
        if (!chatId.equals(String.valueOf(groupEntity.getGroupId()))) {
            return;
        }
        ToastUtils.showMessage("解散群组");
        getActivity().finish();
    }

    @Override
    public void notifyGroupDisbanded(IGroupEntity groupEntity) {
        Log.d(TAG, "notifyGroupDisbanded: " + groupEntity);
        if (!chatId.equals(String.valueOf(groupEntity.getGroupId()))) {
            return;
        }
        ToastUtils.showMessage("群组被解散");
        getActivity().finish();
    }

    @Override
    public void notifyGroupKicked(IGroupEntity groupEntity) {
        Log.d(TAG, "notifyGroupKicked: " + groupEntity);
        if (!chatId.equals(String.valueOf(groupEntity.getGroupId()))) {
            return;
        }
        ToastUtils.showMessage("被t出群组");
        getActivity().finish();
    }

    @Override
    public void notifyGroupUpdate(IGroupEntity groupEntity) {
        Log.d(TAG, "notifyGroupUpdate: " + groupEntity);
        // Updates the cached group info only for this chat's group.
        if (!String.valueOf(groupEntity.getGroupId()).equals(chatId)) {
            return;
        }

        this.groupInfo = groupEntity;
    }

    private void handleUserChange(IUserBasicBean userBasicBean){

    }

    @Override
    public void handleUserChange(UserChangedBean userChangedBean) {
        Log.d(TAG, "handleUserChange: " + userChangedBean);
        // Rebinds the whole list because any row may show the changed user's details.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void notifyMsgRevoked(IImMessage imMsg) {
        Log.d(TAG, "notifyMsgRevoked: " + imMsg);
        updateMsg(imMsg);
    }

    @Override
    public void handleNewMsgBatchPush(List<IImMessage> imMsgList) {
        Log.d(TAG, "notifyNewMsgBatchPush: " + imMsgList);
        // Keeps only messages for this chat; like a single push, the bottom check is taken before
        // the rows are appended.
        List<IImMessage> validMsgList = new ArrayList<>();
        for (IImMessage imMsg : imMsgList){
            if (imMsg.getChatId().equals(chatId)){
                validMsgList.add(imMsg);
            }
        }
        if (validMsgList.isEmpty()) {
            return;
        }
        boolean needScroll = isSlideToBottom(rvChatList);
        adapter.addData(validMsgList);
        if (needScroll) {
            rvChatList.smoothScrollToPosition(mData.size() - 1);
        } else {
            ToastUtils.showMessage("下方有新消息");
        }
    }

    @Override
    public void notifyMessageChanged(IImMessage imMsg) {
        Log.d(TAG, "notifyMessageChanged: " + imMsg);
        updateMsg(imMsg);
    }

    @Override
    public void handleRegionMsgList(List<IImMessage> msgList) {
        Log.d(TAG, "handleRegionMsgList: " + msgList);
        // Region messages go straight into the front of mData; the range notification starts after
        // the header rows because adapter positions count headers. The scroll to the top and the
        // stop of the refresh indicator finish the jump that onReplyViewClick began.
        mData.addAll(0, msgList);
        adapter.notifyItemRangeInserted(adapter.getHeaderLayoutCount(), msgList.size());
        rvChatList.smoothScrollToPosition(0);
        refreshLayout.finishRefresh();
    }

    @Override
    public void notifyChatboxMsgClear(String chatId) {
        Log.d(TAG, "notifyChatboxMsgClear: " + chatId + ",chatId:" + this.chatId);
        // Empties the list only when the cleared chat is the one shown.
        if (!this.chatId.equals(chatId)){
            return;
        }

        mData.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getChatType() {
        // Every presenter call in this class passes this type along with chatId.
        return IChatType.TYPE_GROUP_CAHT;
    }
}
