/*
 * Searches the user's chat boxes by title on the device. On create it binds views, creates a
 * ChatSearchPresenter and asks it for all chat boxes, which arrive in handleChatboxList. Each
 * keystroke schedules a delayed message; only the last one within 300 ms runs handleSearchChats,
 * which filters into the list the adapter displays. Tapping a result opens a single, group or
 * business-circle chat and closes this screen. The presenter field is filled only through
 * setPresenter, not from the constructor call in onCreate.
 */
package com.elnovio.bzin.ui.chatlist.chatsearch;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.widget.SimpleTextWatcher;
import com.elnovio.bizinv2.constant.IBizinNotifyCallback;
import com.elnovio.bizinv2.entities.BusinessCircleBean;
import com.elnovio.bizinv2.iservice.BizinManager;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.chat.busicirclechat.BusiCircleChatActivity;
import com.elnovio.bzin.ui.chat.chatcompat.GroupChatActivity;
import com.elnovio.bzin.ui.chat.chatcompat.SingleChatActivity;
import com.elnovio.bzin.util.NoDoubleItemClickListener;
import com.elnovio.imsdklib.entities.interfaces.IChatBox;
import com.elnovio.imsdklib.entities.interfaces.IChatType;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ChatSearchActivity extends BaseActivity implements ChatSearchContract.View {
    public static final String TAG = "ChatSearchActivity";
    /**
     * What-code for the delayed search message; used to post the message and to cancel any pending
     * one.
     */
    public static final int HANDLER_SEARCH_WHAT = 0x10;

    private ChatSearchContract.Presenter presenter;

    @BindView(R.id.rv_chat_search)
    RecyclerView recyclerView;
    @BindView(R.id.et_chat_search)
    EditText etChatSearch;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;

    private ChatSearchAdapter adapter;
    /**
     * Full chat box list from the presenter; only the source for filtering, never shown directly.
     */
    private List<IChatBox> chatBoxes = new ArrayList<>();
    /**
     * Backing list handed to the adapter. It is cleared and refilled in place, so the adapter sees
     * changes; reassigning it would detach the adapter.
     */
    private List<IChatBox> searchChatBoxes = new ArrayList<>();
    /**
     * The no-argument Handler uses the Looper of the thread creating the activity, so searches run
     * on that thread.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == HANDLER_SEARCH_WHAT){
                String keyword = (String) msg.obj;
                handleSearchChats(keyword);
            }
        }
    };

    @OnClick(R.id.tv_cancel_search)
    public void onSearchCancel(){
        finish();
    }

    @OnClick(R.id.iv_delete)
    public void onDeleteSearchClick(){
        etChatSearch.setText("");
        onEditTextChanged("");
    }

    /**
     * Example: typing a, ab, abc within 300 ms of each other removes the two earlier messages, so
     * only "abc" is searched. Clearing the field cancels any pending search so it cannot refill
     * the emptied list.
     */
    private void onEditTextChanged(String s) {
        if (!TextUtils.isEmpty(s)) {
            ivDelete.setVisibility(View.VISIBLE);
            // The empty view is enabled only while a keyword exists, so a blank field shows an
            // empty list rather than a no-results layout.
            adapter.setUseEmpty(true);
            // debounce: search only after typing pauses
            handler.removeMessages(HANDLER_SEARCH_WHAT);
            Message message = Message.obtain();
            message.what = HANDLER_SEARCH_WHAT;
            message.obj = s;
            handler.sendMessageDelayed(message, 300L);
        } else {
            ivDelete.setVisibility(View.GONE);
            adapter.setUseEmpty(false);
            searchChatBoxes.clear();
            adapter.notifyDataSetChanged();
            handler.removeMessages(HANDLER_SEARCH_WHAT);
        }
    }

    /**
     * Case-sensitive substring match: "Sales" matches "Team Sales" but not "team sales". Chats
     * with a null or empty title never match. If the list has not arrived yet, the result is
     * empty.
     */
    private void handleSearchChats(String keyWord) {
        searchChatBoxes.clear();
        for(IChatBox chatBox : chatBoxes){
            String title = chatBox.getChatTitle();
            boolean match = !TextUtils.isEmpty(title) && title.contains(keyWord);
            if(match){
                searchChatBoxes.add(chatBox);
            }
        }
        // The keyword is stored before notifying, so rebinding rows uses the new highlight term.
        adapter.setKeyword(keyWord);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_search);
        ButterKnife.bind(this);
        new ChatSearchPresenter(this);
        initViews();
        initData();
    }

    private void initData() {
        presenter.queryChatBoxs();
    }

    private void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChatSearchAdapter(searchChatBoxes);
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.phonebook_search_empty);
        adapter.setUseEmpty(false);
        etChatSearch.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(TAG, "onTextChanged: " + s);
                onEditTextChanged(s.toString());
            }
        });
        adapter.setOnItemClickListener(new NoDoubleItemClickListener() {
            @Override
            public void onNoDoubleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes searchChatBoxes, the same list the adapter shows.
                IChatBox chatBox = searchChatBoxes.get(position);
                if(chatBox.getChatType() == IChatType.TYPE_GROUP_CAHT){
                    handleGroupChatClick(chatBox.getChatId());
                }else{
                    // Non-group chat ids are parsed as integers; a non-numeric id throws
                    // NumberFormatException.
                    SingleChatActivity.jump(ChatSearchActivity.this, Integer.parseInt(chatBox.getChatId()));
                }
                // finish is called right away. For group chats the asynchronous lookup answers
                // later, and its callback performs the jump.
                finish();
            }
        });
        etChatSearch.setFocusable(true);
        etChatSearch.setFocusableInTouchMode(true);
        etChatSearch.requestFocus();
        // show the soft keyboard shortly after the screen opens
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputMgr = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMgr.showSoftInput(etChatSearch, 0);

            }
        }, 666);
    }

    /**
     * Shows progress, then asks for the business circle linked to the group. A circle id above 0
     * opens the circle chat with its org and circle ids. A null bean, an id of 0 or below, or an
     * error all fall back to plain group chat. Progress is dismissed in both callbacks.
     */
    private void handleGroupChatClick(final String chatIdStr) {
        showProgress("");
        final int groupId = Integer.parseInt(chatIdStr);
        BizinManager.getService().reqBusiCircleByGroup(groupId, new IBizinNotifyCallback.BizinBusiCircleCallback() {
            @Override
            public void callbackSucc(BusinessCircleBean circleBean) {
                dismissProgress();
                if(circleBean != null && circleBean.getCircleId() > 0) {
                    BusiCircleChatActivity.jump(getContext(), groupId, circleBean.getOrgId(), circleBean.getCircleId());
                }else{
                    GroupChatActivity.jump(getContext(), groupId);
                }
            }

            @Override
            public void callbackErr(int errCode) {
                dismissProgress();
                GroupChatActivity.jump(getContext(), groupId);
            }
        });


    }


    @Override
    public void onDestroy() {
        // Removing the pending message keeps handleSearchChats from running after the activity is
        // destroyed.
        if(handler != null){
            handler.removeMessages(HANDLER_SEARCH_WHAT);
        }
        if(presenter != null){
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }

    @Override
    public void handleChatboxList(List<IChatBox> result) {
        chatBoxes.clear();
        if(result != null){
            chatBoxes.addAll(result);
        }
    }

    @Override
    public void showError(int code) {
        showErrorToast(code);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(ChatSearchContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
