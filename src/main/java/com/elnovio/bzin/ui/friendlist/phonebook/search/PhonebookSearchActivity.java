/*
 * Shows a search screen over the user's friend list. The full list is fetched once through the
 * presenter into friends. Each edit of the search field goes through onEditTextChanged, which
 * posts a delayed message; the handler then runs handleSearchFriends, which filters friends into
 * searchFriends, the list backing the adapter, and refreshes it. The presenter field is filled
 * only through setPresenter. Tapping a row opens SelfHomePageActivity for that friend's user id.
 */
package com.elnovio.bzin.ui.friendlist.phonebook.search;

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
import com.elnovio.bizinv2.entities.Inter.IFriendCarteEntity;
import com.elnovio.bzin.R;
import com.elnovio.bzin.uiv2.carte.self.SelfHomePageActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PhonebookSearchActivity extends BaseActivity implements PhonebookSearchContract.View {

    public static final String TAG = "PhonebookSearchActivity";
    /**
     * Message code for queued searches; removeMessages uses it to drop a search still waiting when
     * a newer keyword arrives or the screen closes.
     */
    private static final int HANDLER_SEARCH_WHAT = 20;

    @BindView(R.id.rv_friend_search)
    RecyclerView recyclerView;

    @BindView(R.id.et_friend_search)
    EditText etFriendSearch;

    @BindView(R.id.iv_delete)
    ImageView ivDelete;

    private PhonebookSearchContract.Presenter presenter;

    private PhonebookSearchAdapter adapter;

    /**
     * Full friend list from the last successful load; it is empty until handleFriendList runs, so
     * searches typed earlier match nothing.
     */
    private List<IFriendCarteEntity> friends = new ArrayList<>();
    /**
     * Holds the matches shown by the adapter. It is handed to the adapter in initViews and
     * afterwards only cleared and refilled in place, never reassigned, and row positions index
     * into it.
     */
    private List<IFriendCarteEntity> searchFriends = new ArrayList<>();

    @OnClick(R.id.tv_cancel_search)
    public void onSearchCancel() {
        finish();
    }

    @OnClick(R.id.iv_delete)
    public void onDeleteSearchClick() {
        etFriendSearch.setText("");
        onEditTextChanged("");
    }

    /**
     * An empty keyword resets the screen at once: no delete icon, no empty view, no results, no
     * pending search. A non-empty one shows the delete icon, enables the no-results view and
     * schedules the search. For example, typing "ab" quickly posts "a", then removes it and posts
     * "ab", so only "ab" is filtered.
     */
    private void onEditTextChanged(String keyword) {
        if (!TextUtils.isEmpty(keyword)) {
            ivDelete.setVisibility(View.VISIBLE);
            adapter.setUseEmpty(true);
            // debounce: only the last keyword typed within 300 ms is searched
            handler.removeMessages(HANDLER_SEARCH_WHAT);
            Message msg = Message.obtain();
            msg.what = HANDLER_SEARCH_WHAT;
            msg.obj = keyword;
            handler.sendMessageDelayed(msg, 300);
        } else {
            ivDelete.setVisibility(View.GONE);
            adapter.setUseEmpty(false);
            searchFriends.clear();
            adapter.notifyDataSetChanged();
            handler.removeMessages(HANDLER_SEARCH_WHAT);
        }
    }

    /**
     * The no-argument Handler binds to the thread creating the activity, the main thread, so
     * filtering and the adapter refresh run on the UI thread; msg.obj always carries the keyword
     * string from onEditTextChanged.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String keyword = (String) msg.obj;
            handleSearchFriends(keyword);
        }
    };

    /**
     * Keeps a friend when the keyword is a case-sensitive substring of any non-empty field among
     * company name, position and shown user name. With keyword "Tech", a friend whose company is
     * "Tech Ltd" and whose position is empty is kept. An empty keyword leaves the list cleared and
     * returns without updating the adapter's keyword or refreshing it.
     */
    private void handleSearchFriends(String keyword) {
        searchFriends.clear();
        if (TextUtils.isEmpty(keyword)) {
            return;
        }

        for (IFriendCarteEntity friend :
                friends) {
            boolean isMatch = false;
            String company = friend.getCompanyName();
            String position = friend.getPosition();
            String nickName = friend.getShowUserName();
            boolean isMatchCompany = !TextUtils.isEmpty(company) && company.contains(keyword);
            boolean isMatchPosition = !TextUtils.isEmpty(position) && position.contains(keyword);
            boolean isMatchName = !TextUtils.isEmpty(nickName) && nickName.contains(keyword);
            if (isMatchCompany || isMatchPosition || isMatchName) {
                isMatch = true;
            }

            if (isMatch) {
                searchFriends.add(friend);
            }
        }
        adapter.setKeyword(keyword);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_search);
        ButterKnife.bind(this);
        // The instance is not kept here; setPresenter must have been called by the time initData
        // dereferences the presenter field.
        new PhonebookSearchPresenter(this);
        initViews();
        initData();
    }

    private void initData() {
        presenter.reqFriendList();
    }

    private void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PhonebookSearchAdapter(searchFriends);
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.phonebook_search_empty);
        adapter.setUseEmpty(false);

        etFriendSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(TAG, "onTextChanged: " + s);
                onEditTextChanged(s.toString());
            }
        });

        adapter.addChildClickViewIds(R.id.content);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter ada, View view, int position) {
                if (view.getId() == R.id.content) {
                    int targetId = searchFriends.get(position).getUserId();
                    Intent intent  = new Intent(PhonebookSearchActivity.this, SelfHomePageActivity.class);
                    intent.putExtra("user_id", targetId);
                    startActivity(intent);
                }
            }
        });
        etFriendSearch.setFocusable(true);
        etFriendSearch.setFocusableInTouchMode(true);
        etFriendSearch.requestFocus();

        // One-shot timer: its task runs on the timer's own thread after 300 ms and cancels the
        // timer so that thread ends. It then asks the input method to show the keyboard for the
        // focused search field.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(etFriendSearch, 0);
            }
        }, 300);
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
    public void setPresenter(PhonebookSearchContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Replaces friends with the loaded list and treats null as empty; it does not rerun a search
     * already typed.
     */
    @Override
    public void handleFriendList(List<IFriendCarteEntity> list) {
        friends.clear();
        if (list != null) {
            friends.addAll(list);
        }
    }

    /**
     * Drops any queued search so handleSearchFriends cannot run after destroy, then releases the
     * presenter before the base teardown.
     */
    @Override
    public void onDestroy() {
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
