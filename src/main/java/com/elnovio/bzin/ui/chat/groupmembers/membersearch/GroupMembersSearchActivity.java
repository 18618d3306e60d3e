/*
 * Lets the user filter one group's members locally by a keyword and act on the matches. onCreate
 * binds the views and creates the presenter, which requests the member list; handleGroupMembers
 * fills groupMembers when it arrives. Each edit of the search field goes through
 * onEditTextChanged, which waits 300 ms through the handler before handleSearchFriends copies
 * matching members into searchMembers. searchMembers is the list the adapter displays, so row
 * clicks index into it. A row click opens the member's home page, and the send-card button opens
 * the card screen for members who are not yet friends.
 */
package com.elnovio.bzin.ui.chat.groupmembers.membersearch;

import android.content.Context;
import android.content.Intent;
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
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.widget.SimpleTextWatcher;
import com.elnovio.bizinv2.entities.GroupUserCarteEntity;
import com.elnovio.bizinv2.entities.Inter.IGroupUserCarteEntity;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.carte.SendCarteActivity;
import com.elnovio.bzin.uiv2.carte.self.SelfHomePageActivity;
import com.elnovio.bzin.util.NoDoubleItemChildClickListener;
import com.elnovio.bzin.util.NoDoubleItemClickListener;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class GroupMembersSearchActivity extends BaseActivity implements GroupMembersSearchContract.View {

    public static final String TAG = "GroupMembersSearchActivity";
    /**
     * Message code for a pending search; the message's obj carries the keyword string.
     */
    public static final int HANDLER_SEARCH_WHAT = 0x0f;

    @BindView(R.id.rv_group_members) RecyclerView recyclerView;
    @BindView(R.id.et_group_user_search) EditText etGroupUserSearch;
    @BindView(R.id.iv_delete) ImageView ivDelete;

    private GroupMembersSearchAdapter adapter;
    private GroupMembersSearchContract.Presenter presenter;

    private int groupId;
    /**
     * Full member list from the presenter; searches read it but never change it.
     */
    private List<IGroupUserCarteEntity> groupMembers = new ArrayList<>();
    /**
     * The same instance is handed to the adapter in initViews, so clearing or filling it changes
     * the rows once the adapter is notified.
     */
    private List<IGroupUserCarteEntity> searchMembers = new ArrayList<>();

    private OnItemChildClickListener itemChildClickListener = new NoDoubleItemChildClickListener() {

        @Override
        public void onNoDoubleItemChildClickListener(BaseQuickAdapter adapter, View view, int position) {
            // Positions match searchMembers because the adapter is backed by that list.
            final IGroupUserCarteEntity groupUserEntity = searchMembers.get(position);
            if (view.getId() == R.id.tv_send_carte) {
                final int userId = groupUserEntity.getUserId();
                // The user's own card is rejected before any friend lookup.
                if (userId == YueyunClient.getInstance().getSelfId()) {
                    showTip("无法给自己发送名片");
                    return;
                }
                // The friend check answers in a callback; only a non-friend leads to the card
                // screen, which gets the user id, name, company and position as extras.
                YueyunClient.getInstance().getFriendService().reqUserIsFriend(userId, new IFriendCallback.BooleanCallback() {
                    @Override
                    public void callback(boolean isFriend) {
                        if (!isFriend) {
                            Intent intent = new Intent(GroupMembersSearchActivity.this, SendCarteActivity.class);
                            intent.putExtra("userId", userId);
                            intent.putExtra("name", groupUserEntity.getUserName());
                            intent.putExtra("comp", groupUserEntity.getCompanyName());
                            intent.putExtra("role", groupUserEntity.getPosition());
                            startActivity(intent);
                        } else {
                            showTip("当前已是好友");
                        }
                    }
                });
            }
        }
    };

    /**
     * Created during field initialisation with no looper given, so it uses the looper of the
     * thread that builds the activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == HANDLER_SEARCH_WHAT) {
                handleSearchFriends((String) msg.obj);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_member_search);
        ButterKnife.bind(this);
        // The presenter field is only assigned in setPresenter, so this constructor must lead to
        // that call before initData uses the presenter.
        new GroupMembersSearchPresenter(this);
        getIncomingData();
        initViews();
        initData();
    }

    private void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GroupMembersSearchAdapter(searchMembers);
        // Child clicks are only reported for the send-card button.
        adapter.addChildClickViewIds(R.id.tv_send_carte);
        adapter.setHasStableIds(true);
        adapter.setOnItemChildClickListener(itemChildClickListener);
        adapter.setOnItemClickListener(new NoDoubleItemClickListener() {
            @Override
            public void onNoDoubleItemClick(BaseQuickAdapter adapter, View view, int position) {
                IGroupUserCarteEntity entity = searchMembers.get(position);
                Intent intent = new Intent(GroupMembersSearchActivity.this, SelfHomePageActivity.class);
                intent.putExtra("user_id", entity.getUserId());
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
        // The empty placeholder stays off until onEditTextChanged sees non-empty text, so no "no
        // results" view shows before a search.
        adapter.setEmptyView(R.layout.phonebook_search_empty);
        adapter.setUseEmpty(false);

        etGroupUserSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(TAG, "onTextChanged: " + s);
                GroupMembersSearchActivity.this.onEditTextChanged(s.toString());
            }
        });

        etGroupUserSearch.setFocusable(true);
        etGroupUserSearch.setFocusableInTouchMode(true);
        etGroupUserSearch.requestFocus();

        // The keyboard request waits 666 ms and runs on the Timer's own thread, not the main
        // thread.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etGroupUserSearch, 0);
            }
        }, 666);
    }

    @OnClick(R.id.tv_cancel_search)
    public void onSearchCancel() {
        this.finish();
    }

    @OnClick(R.id.iv_delete)
    public void onDeleteSearchClick() {
        // setText also fires the text watcher, so the empty branch may run twice; it only clears
        // state, so repeating it does no harm.
        etGroupUserSearch.setText("");
        onEditTextChanged("");
    }

    /**
     * Debounces input: each non-empty edit cancels any queued search and queues a new one 300 ms
     * out. For example, typing "a" and then "ab" within 300 ms searches only "ab". Empty text
     * clears the results at once and drops any queued search.
     */
    private void onEditTextChanged(String text) {
        if (!TextUtils.isEmpty(text)) {
            ivDelete.setVisibility(View.VISIBLE);
            adapter.setUseEmpty(true);
            handler.removeMessages(HANDLER_SEARCH_WHAT);
            Message msg = Message.obtain();
            msg.what = HANDLER_SEARCH_WHAT;
            msg.obj = text;
            handler.sendMessageDelayed(msg, 300);
        } else {
            ivDelete.setVisibility(View.GONE);
            adapter.setUseEmpty(false);
            searchMembers.clear();
            adapter.notifyDataSetChanged();
            handler.removeMessages(HANDLER_SEARCH_WHAT);
        }
    }

    /**
     * A member matches when the keyword is a case-sensitive substring of its company, position or
     * user name. Empty or null fields never match. Matches keep the order of groupMembers.
     */
    private void handleSearchFriends(String keyword) {
        searchMembers.clear();
        for (IGroupUserCarteEntity groupUserEntity : groupMembers) {
            String companyName = groupUserEntity.getCompanyName();
            boolean isMatchComp = !TextUtils.isEmpty(companyName) && companyName.contains(keyword);
            String position = groupUserEntity.getPosition();
            boolean isMatchPosition = !TextUtils.isEmpty(position) && position.contains(keyword);
            String userName = groupUserEntity.getUserName();
            boolean isMatchName = !TextUtils.isEmpty(userName) && userName.contains(keyword);
            if ( isMatchName || isMatchComp || isMatchPosition) {
                searchMembers.add(groupUserEntity);
            }
        }
        // The keyword is stored before the refresh, so rebound rows highlight the current keyword.
        adapter.setKeyword(keyword);
        adapter.notifyDataSetChanged();
    }

    private void initData() {
        presenter.reqGetGroupMembers(groupId);
    }

    private void getIncomingData() {
        Intent intent = getIntent();
        // Without the extra the id is -1, and that value is passed on to the request unchanged.
        groupId = intent.getIntExtra("GROUP_ID", -1);
    }

    @Override
    public void showError(int errorCode) {
        showErrorToast(errorCode);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(GroupMembersSearchContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleGroupMembers(List<IGroupUserEntity> groupUserEntities) {
        groupMembers.clear();
        if (groupUserEntities != null) {
            List<IGroupUserCarteEntity> groupUserCarteEntities = GroupUserCarteEntity.createProxyList(groupUserEntities);
            groupMembers.addAll(groupUserCarteEntities);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        // Removing the queued search keeps it from running after the activity is destroyed.
        if (handler != null) {
            handler.removeMessages(HANDLER_SEARCH_WHAT);
        }
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }
}
