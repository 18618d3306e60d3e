/*
 * Runs a one-to-one chat screen for the user whose int id arrives in the launching intent and is
 * kept as the string chatId. onCreate builds a SingleChatPresenter2 around this view, and the
 * presenter field itself is filled only through setPresenter; initData calls the presenter right
 * after that. User actions such as sending, long-press menus, pull-to-refresh and jumping to a
 * replied message go to the presenter with chatId and the single-chat type. The
 * SingleChatContract2.View callbacks take results and pushes back and change mData through the
 * adapter. State shared between these paths is timestamp (zero means first page),
 * longClickPosition (read by the menu listeners), forwardMsg (held across the forward chooser) and
 * beReplyMsg (cleared after every send).
 */
package com.elnovio.bzin.ui.chat.chatcompat;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.elnovio.bzin.ui.chat.photodisplay.ChatPhotoDisplayActivity;
import com.elnovio.bzin.ui.chat.singlechat.SingleChatContract2;
import com.elnovio.bzin.ui.chat.singlechat.SingleChatPresenter2;
import com.elnovio.bzin.ui.chat.singlesettings.SingleSettingsActivity;
import com.elnovio.imsdklib.entities.interfaces.IChatType;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.imsdklib.entities.interfaces.MessageStatus;
import com.elnovio.imsdklib.entities.interfaces.MessageType;
import com.elnovio.medialib.audio.RecordCallback;
import com.gyf.immersionbar.ImmersionBar;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.FriendChangedBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;
import com.dravivan.sdklib.yueyunsdk.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class SingleChatActivity extends BaseChatActivity implements RecordCallback,
        MorePanel.ClickCallback, SingleChatContract2.View {
    /**
     * Intent extra key holding the partner's user id as an int; getIncomingData turns it into the
     * chatId string.
     */
    public static final String PARAM_USER_ID = "USER_ID";
    /**
     * Shows the partner's name once handleUserInfo has delivered it.
     */
    @BindView(R.id.txt_title)
    TextView tvTitle;
    /**
     * Set by setPresenter and nulled in onDestroy; onResume, onPause, onDestroy and
     * onRefreshTriggered check it for null before use.
     */
    private SingleChatContract2.Presenter presenter;
    /**
     * Null until handleUserInfo runs, so setHeadView does nothing before then.
     */
    private IUserBasicBean userBasicBean;

    /**
     * Each menu listener below matches the item order of one label array in handleMsgLongClick,
     * where item1 is the first label. All of them act on longClickPosition, which is set before
     * the dialog opens. This one serves another user's non-text message.
     */
    private View.OnClickListener menuOtherForwardReplyDel = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.item1:
                    forwardMsg(longClickPosition);
                    break;
                case R.id.item2:
                    handleReplyMsg(longClickPosition);
                    break;
                case R.id.item3:
                    handleDelMsg(longClickPosition);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Serves another user's text message, so copy comes first and the rest shift down by one item
     * id.
     */
    private View.OnClickListener menuOtherCopyForwardReplyDel = new View.OnClickListener() {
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

                default:
                    break;
            }
        }
    };

    /**
     * Serves the user's own non-text message that is in none of the sent or downloaded states, so
     * delete is the only choice.
     */
    private View.OnClickListener menuSelfDelOnly = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.item1:
                    handleDelMsg(longClickPosition);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Serves the user's own sent non-text message once the revoke window has passed.
     */
    private View.OnClickListener menuSelfForwardReplyDel = new View.OnClickListener() {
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
                default:
                    break;
            }
        }
    };

    /**
     * Serves the user's own sent non-text message while it is still inside the revoke window.
     */
    private View.OnClickListener menuSelfForwardReplyRevokeDel = new View.OnClickListener() {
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
                default:
                    break;
            }
        }
    };

    /**
     * Serves the user's own sent text message after the revoke window.
     */
    private View.OnClickListener menuSelfCopyForwardReplyDel = new View.OnClickListener() {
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

                default:
                    break;
            }
        }
    };

    /**
     * Serves the user's own sent text message inside the revoke window, with five items.
     */
    private View.OnClickListener menuSelfCopyForwardReplyRevokeDel = new View.OnClickListener() {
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
                default:
                    break;
            }
        }
    };

    /**
     * Serves the user's own text message that is not in a sent or downloaded state.
     */
    private View.OnClickListener menuCopyDel = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.item1:
                    copyMsgText(longClickPosition);
                    break;
                case R.id.item2:
                    handleDelMsg(longClickPosition);
                    break;
                default:
                    break;
            }
        }
    };



    /**
     * Zero marks a first-page load. Otherwise it holds the top message's timestamp used for the
     * last history request, and handleMessageList uses it to choose between scrolling to the
     * bottom and ending the refresh.
     */
    private long timestamp = 0;
    /**
     * An index into mData taken at long press. It stays -1 until the first long press.
     */
    private int longClickPosition = -1;

    /**
     * Copies the message content as plain text through ClipboardManager.setText, then confirms
     * with a toast.
     */
    private void copyMsgText(int longClickPosition) {
        IImMessage message = mData.get(longClickPosition);
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(message.getMsgContent());
        ToastUtils.showMessage("已复制到剪贴板.");
    }

    /**
     * Holds the message chosen for forwarding while ForwardChoseActivity is open; onActivityResult
     * reads it back.
     */
    private IImMessage forwardMsg;

    private void forwardMsg(int longClickPosition) {
        forwardMsg = mData.get(longClickPosition);
        startActivityForResult(new Intent(this, ForwardChoseActivity.class), FORWARD_REQ_CODE);
    }

    @Override
    public void showError(int errorCode) {
        showErrorToast(errorCode);
    }

    @Override
    public void setPresenter(SingleChatContract2.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Starts the chat directly; createIntent builds the same intent for callers that start it
     * themselves.
     */
    public static void jump(Context context, int userId) {
        context.startActivity(new Intent(context, SingleChatActivity.class)
                .putExtra(PARAM_USER_ID, userId));
    }

    public static Intent createIntent(Context context, int userId) {
        Intent intent = new Intent(context, SingleChatActivity.class);
        intent.putExtra(PARAM_USER_ID, userId);
        return intent;
    }

    @OnClick(R.id.img_left)
    public void onTitleLeftClick() {
        finish();
    }

    @OnClick(R.id.img_right)
    public void onTitleRightClick() {
        // chatId was built from an int, so parsing it back gives the same user id.
        SingleSettingsActivity.jump(this, Integer.parseInt(chatId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_compat);
        ButterKnife.bind(this);
        new SingleChatPresenter2(this);
        getIncomingData();
        beforeInitView();
        initTitle();
        initView();
        initData();
    }

    /**
     * Empty hook; the title text is set later by setHeadView.
     */
    protected void initTitle() {
    }

    /**
     * A reused instance may be opened for another user. setIntent makes getIncomingData read the
     * new extra, and initData then clears the list and reloads for that chatId.
     */
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        getIncomingData();
        initData();
    }

    /**
     * Request code that onActivityResult matches to recognise the forward chooser's result.
     */
    private static final int FORWARD_REQ_CODE = 1023;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case FORWARD_REQ_CODE:
                if (data == null) {
                    return;
                }
                String chatId = data.getStringExtra("chatId");
                int chatType = data.getIntExtra("chatType", -1);
                presenter.forwardMessage(forwardMsg, chatId, chatType);
                ToastUtils.showMessage("转发成功");
                break;
            default:
                break;
        }
    }

    /**
     * Every send method passes the pending reply target to the presenter and then clears it and
     * hides the reply panel, so only one message is sent as a reply.
     */
    @Override
    protected void sendVideoMessage(String filePath, int totalTime) {
        presenter.sendVideoMessage(filePath, totalTime, chatId, getChatType(), beReplyMsg);
        beReplyMsg = null;
        hideReplyMsgPanel();
    }

    @Override
    protected void sendAudioMessage(String filePath, int totalTime) {
        presenter.sendAudioMessage(filePath, totalTime, chatId, getChatType(), beReplyMsg);
        beReplyMsg = null;
        hideReplyMsgPanel();
    }

    @Override
    protected void sendPicMessage(String filePath, boolean isOrigin) {
        presenter.sendPicMessage(filePath, isOrigin, chatId, getChatType(), beReplyMsg);
        beReplyMsg = null;
        hideReplyMsgPanel();
    }

    @Override
    protected void onResume() {
        if (presenter != null) {
            presenter.setMessageReadByChatId(chatId, getChatType());
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (presenter != null) {
            String content = etContent.getText().toString();
            presenter.setMessageReadByChatId(chatId, getChatType());
            presenter.saveChatBuffer(chatId, getChatType(), content);
        }
        super.onPause();
    }

    /**
     * Resets to a first-page load by zeroing timestamp and emptying the list. It then asks for the
     * draft, the partner's basic info and the newest page of messages, matching handleChatBuffer,
     * handleUserInfo and handleMessageList.
     */
    private void initData() {
        timestamp = 0;
        mData.clear();
        adapter.notifyDataSetChanged();
        presenter.queryChatBuffer(chatId, getChatType());
        presenter.reqUserBasic2(Integer.parseInt(chatId));
        presenter.queryMessageByChatId(chatId, getChatType(), timestamp);
    }

    private void getIncomingData() {
        // A missing extra yields the id 0, so chatId becomes "0".
        chatId = String.valueOf(getIntent().getIntExtra(PARAM_USER_ID, 0));
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }

    /**
     * Left empty; refresh ends through handleMessageList and handleRegionMsgList instead.
     */
    @Override
    public void completeRefresh() {

    }

    @Override
    public int getChatType() {
        return IChatType.TYPE_SINGLE_CHAT;
    }


    public void setHeadView() {
        if (null == userBasicBean) {
            return;
        }

        tvTitle.setText(userBasicBean.getUserName());
    }

    @Override
    protected void onResendClick(IImMessage message) {
        presenter.reqResendMessage(message);
    }

    @Override
    protected void onPicMsgClick(IImMessage message) {
        ArrayList<IImMessage> msgList = new ArrayList<>();
        for (IImMessage msg : mData) {
            // 2 为图片消息
            if (msg.getMsgType() == MessageType.TYPE_PICTURE) {
                msgList.add(msg);
            }
        }
        ChatPhotoDisplayActivity.jumpTcp(SingleChatActivity.this, msgList.indexOf(message), msgList);
    }

    /**
     * When the original message is already loaded, scrolls straight to it. Otherwise it scrolls to
     * the top, starts the refresh animation and asks for every message from the original's
     * timestamp up to the current top; handleRegionMsgList prepends these. A null lookup result
     * means the original cannot be found, so only a toast is shown.
     */
    protected void onReplyViewClick(IImMessage imMessage) {
        String msgId = imMessage.getReplyMsg().getMsgId();
        IImMessage realMsg = presenter.queryMessageByRealMsgId(msgId);

        if (null == realMsg){
            ToastUtils.showMessage("无法定位到消息.");
            return;
        }
        int position = mData.indexOf(realMsg);

        if (position != -1) {
            rvChatList.smoothScrollToPosition(position);
        } else {
            rvChatList.smoothScrollToPosition(0);
            refreshLayout.autoRefresh(400, 300, 1, true);
            timestamp = getTopTimestamp();
            presenter.queryMessageByTimeRegion(realMsg.getTimestamp(), timestamp, chatId, getChatType());
        }
    }

    @Override
    protected void sendGifMessage(String path) {
        presenter.sendGifMessage(path, chatId, getChatType(), beReplyMsg);
        beReplyMsg = null;
        hideReplyMsgPanel();
    }

    /**
     * Deletes from storage by the local id and removes the row right away, without waiting for any
     * callback.
     */
    private void handleDelMsg(int position) {
        Log.d(TAG, "handleDelMsg: " + position);
        IImMessage message = mData.get(position);
        presenter.delMessageByMsgId(chatId, getChatType(), message.getLocalMsgId());
        adapter.removeAt(position);
    }

    /**
     * Sends a revoke only for the user's own messages that carry a non-empty server id. Success is
     * reported through handleRevokeMsg() and the changed row through notifyMsgRevoked.
     */
    private void handleRevokeMsg(int position) {
        Log.d(TAG, "handleRevokeMsg: " + position);
        IImMessage message = mData.get(position);
        if (message.getSenderId() != YueyunClient.getInstance().getSelfId()) {
            Log.d(TAG, "handleMsgLongClick: sender not me");
            return;
        }

        if (TextUtils.isEmpty(message.getMsgIdFullBytes())) {
            Log.e(TAG, "handleMsgLongClick: no real id");
            return;
        }

        presenter.reqMsgRevoke(chatId, getChatType(), message.getMsgIdFullBytes());
    }

    /**
     * Only shows the panel; the next send method passes beReplyMsg and then clears it.
     */
    private void handleReplyMsg(int position){
        Log.d(TAG, "handleReplyMsg: " + position);
        showReplyMsgPanel(mData.get(position));
    }


    @Override
    protected void handleMsgLongClick(int position) {
        Log.d(TAG, "handleMsgLongClick: " + position);

        longClickPosition = position;
        IImMessage message = mData.get(position);
        if (message.getSenderId() == YueyunClient.getInstance().getSelfId()) {
            // 自己
            if (message.getMsgType() == MessageType.TYPE_WORD) {
                // Any other status, for example a message not yet sent, gets only copy and delete.
                if (message.getStatus() == MessageStatus.SEND_SUCCESS
                        || message.getStatus() == MessageStatus.FILE_DOWLOADE_SUCCESS
                        || message.getStatus() == MessageStatus.FILE_DOWLOADING
                        || message.getStatus() == MessageStatus.FILE_DOWNLOAD_ERROR) {
                    // The window is 3*60*1000 = 180000 ms. A message sent 100 s ago gives 100000 <
                    // 180000, so revoke is offered; at 200 s it is not.
                    if (DateUtil.currentTime() - message.getTimestamp() < 3 * 60 * 1000) {
                        // 3分钟内支持撤回
                        final String[] items = {"复制", "转发", "回复", "撤回", "删除"};
                        DialogUtil.showMenuDialog(SingleChatActivity.this, menuSelfCopyForwardReplyRevokeDel, true, items);
                    } else {
                        final String[] items = {"复制", "转发", "回复", "删除"};
                        DialogUtil.showMenuDialog(SingleChatActivity.this, menuSelfCopyForwardReplyDel, true, items);
                    }
                } else {
                    final String[] items = {"复制", "删除"};
                    DialogUtil.showMenuDialog(SingleChatActivity.this, menuCopyDel, true, items);
                }
            } else {
                // The same rules as for text, but without the copy entry.
                if (message.getStatus() == MessageStatus.SEND_SUCCESS
                        || message.getStatus() == MessageStatus.FILE_DOWLOADE_SUCCESS
                        || message.getStatus() == MessageStatus.FILE_DOWLOADING
                        || message.getStatus() == MessageStatus.FILE_DOWNLOAD_ERROR) {
                    if (DateUtil.currentTime() - message.getTimestamp() < 3 * 60 * 1000) {
                        // 3分钟内支持撤回
                        final String[] items = {"转发", "回复", "撤回", "删除"};
                        DialogUtil.showMenuDialog(SingleChatActivity.this, menuSelfForwardReplyRevokeDel, true, items);
                    } else {
                        final String[] items = {"转发", "回复", "删除"};
                        DialogUtil.showMenuDialog(SingleChatActivity.this, menuSelfForwardReplyDel, true, items);
                    }
                } else {
                    final String[] items = {"删除"};
                    DialogUtil.showMenuDialog(SingleChatActivity.this, menuSelfDelOnly, true, items);
                }
            }
        } else {
            // 别人
            if (message.getMsgType() == MessageType.TYPE_WORD) {
                final String[] items = {"复制", "转发", "回复", "删除"};
                DialogUtil.showMenuDialog(SingleChatActivity.this, menuOtherCopyForwardReplyDel, true, items);
            } else {
                final String[] items = {"转发", "回复", "删除"};
                DialogUtil.showMenuDialog(SingleChatActivity.this, menuOtherForwardReplyDel, true, items);
            }
        }
    }


    @Override
    protected void onRefreshTriggered() {
        if (null == presenter) {
            return;
        }
        timestamp = getTopTimestamp();
        presenter.queryMessageByChatId(chatId, getChatType(), timestamp);
    }

    @Override
    protected void sendWordMessage(String content) {
        presenter.sendWordMessage(content, chatId, getChatType(), beReplyMsg);
        beReplyMsg = null;
        hideReplyMsgPanel();
    }

    @Override
    public void handleUserInfo(IUserBasicBean userBaseInfoBean) {
        // Stores the partner's info and shows the name in the title.
        this.userBasicBean = userBaseInfoBean;
        setHeadView();
    }

    @Override
    public void handleMessageList(List<IImMessage> messageList) {
        if (timestamp == 0) {
            if (null != messageList && !messageList.isEmpty()) {
                adapter.addData(0, messageList);
                rvChatList.scrollToPosition(messageList.size() - 1);
            }
        } else {
            refreshLayout.finishRefresh();
            if (null != messageList && !messageList.isEmpty()) {
                adapter.addData(0, messageList);
            }
        }
    }

    @Override
    public void handleMessageInited(IImMessage message) {
        if (null == message || !chatId.equals(message.getChatId())) {
            return;
        }

        adapter.addData(message);
        rvChatList.smoothScrollToPosition(mData.size() - 1);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.white).fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f).init();
        Log.d(TAG, "initImmersionBar: ");
    }

    /**
     * Returns true when the visible extent plus the offset reaches the range. For example, range
     * 2000, extent 800 and offset 1200 give 2000 >= 2000, which counts as the bottom. A null view
     * gives false.
     */
    public static boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    @Override
    public void notifyNewMsgPush(IImMessage message) {
        if (!chatId.equals(message.getChatId())) {
            return;
        }
        boolean scrollToBottom = isSlideToBottom(rvChatList);
        adapter.addData(message);
        if (scrollToBottom) {
            rvChatList.smoothScrollToPosition(mData.size() - 1);
        } else {
            ToastUtils.showMessage("下方有新消息");
        }
    }

    @Override
    public void handleChatBuffer(String buffer) {
        etContent.setText(buffer);
    }

    @Override
    public void notifyFriendChange(FriendChangedBean addBean) {
        IUserBasicBean deletedUser = addBean.getDeletedFriend();
        if (null == deletedUser) {
            return;
        }
        if (chatId.equals(String.valueOf(deletedUser.getUserId()))) {
            ToastUtils.showMessage("好友删除!");
            finish();
        }
    }

    @Override
    public void notifyMsgRevoked(IImMessage iImMessage) {
        updateMsg(iImMessage);
    }

    /**
     * Finds the row with indexOf, which depends on IImMessage equality. A match is replaced in
     * place; otherwise the message is appended and scrolled to. Null messages and other chats are
     * skipped.
     */
    private void updateMsg(IImMessage message) {
        if (null == message || !message.getChatId().equals(chatId)) {
            return;
        }

        int index = mData.indexOf(message);
        if (index != -1) {
            adapter.setData(index, message);
        } else {
            adapter.addData(message);
            rvChatList.smoothScrollToPosition(mData.size() - 1);
        }
    }

    @Override
    public void notifyChatboxMsgClear(String idToClear) {
        Log.d(TAG, "notifyChatboxMsgClear: " + idToClear + ",chatId:" + chatId);
        if (!chatId.equals(idToClear)) {
            return;
        }
        mData.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void handleRegionMsgList(List<IImMessage> messageList) {
        mData.addAll(0, messageList);
        adapter.notifyItemRangeInserted(adapter.getHeaderLayoutCount(), messageList.size());
        rvChatList.smoothScrollToPosition(0);
        refreshLayout.finishRefresh();
    }

    @Override
    public void handleRevokeMsg() {
        ToastUtils.showMessage("消息撤回成功.");
    }

    @Override
    public void notifyUserChanged(UserChangedBean userChangedBean) {
        List<IUserBasicBean> userList = userChangedBean.getChangedBeans();
        for (IUserBasicBean userBean : userList) {
            if (String.valueOf(userBean.getUserId()).equals(chatId)) {
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void notifyMessageChanged(IImMessage message) {
        Log.d(TAG, "notifyMessageChanged: " + message);
        updateMsg(message);
    }
}
