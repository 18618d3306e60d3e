/*
 * Runs an incremental search over one summit's phonebook: each edit of the search field posts a
 * delayed message to the handler, which asks the presenter for page one of matches, and scrolling
 * to the list end posts another message that asks for the next page under the same condition. The
 * presenter answers through handleMeetingPhonebook or showError. The activity shares the members
 * list with the adapter, so results reach the screen by clearing or appending to that list and
 * calling notifyDataSetChanged. Tapping a row opens a profile page, while its send-card button
 * first checks friendship through the YueyunClient friend service. The summit id, type and number
 * come from the launching intent and are written back out on save.
 */
package com.elnovio.bzin.ui.summitphonebook.search;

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
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.baselib.widget.SimpleTextWatcher;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;
import com.elnovio.bizinv2.entities.MeetingPhonebookSearchResult;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.carte.SendCarteActivity;
import com.elnovio.bzin.ui.summitphonebook.detail.PhonebookDetailAdapter;
import com.elnovio.bzin.uiv2.carte.self.SelfHomePageActivity;
import com.elnovio.bzin.util.NoDoubleItemChildClickListener;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PhonebookDetailSearchActivity extends BaseActivity implements PhonebookDetailSearchContract.View {
    public static final String TAG = "PbDetailSearchA";
    /**
     * Message codes for the handler: a new first-page search, and a next-page request under the
     * current condition.
     */
    public static final int HANDLER_SEARCH_WHAT = 14;
    public static final int HANDLER_SEARCH_MORE_WHAT = 15;

    private String summitId;
    private int number;
    private int summitType;
    /**
     * Condition of the latest first-page search; nextPageData reuses it, handleMeetingPhonebook
     * drops any result whose condition differs from it, and it is set to empty when the field is
     * cleared.
     */
    private String searchCondition;

    /**
     * Last page requested; each new search resets it to 1, each load-more raises it and showError
     * lowers it again.
     */
    private int page = 1;

    @BindView(R.id.rv_phonebook_search)
    RecyclerView recyclerView;

    @BindView(R.id.et_phonebook_search)
    EditText etPhonebookSearch;

    @BindView(R.id.iv_delete)
    ImageView ivDelete;

    private PhonebookDetailAdapter adapter;

    /**
     * Backing list handed to the adapter when the adapter is built; the activity mutates it
     * directly, and the click handler indexes it by adapter position.
     */
    private List<IBizinUserBasic> members = new ArrayList<IBizinUserBasic>();

    private PhonebookDetailSearchContract.Presenter presenter;

    @OnClick(R.id.tv_cancel_search)
    public void onSearchCancel() {
        finish();
    }

    @OnClick(R.id.iv_delete)
    public void onDeleteSearchClick() {
        // Clearing the text and running onEditTextChanged with empty input cancels pending
        // searches, hides the delete icon and empties the list.
        etPhonebookSearch.setText("");
        onEditTextChanged("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meet_phonebook_detail_search);
        ButterKnife.bind(this);
        // The constructor result is not kept here; the presenter field is filled only through
        // setPresenter, so requests depend on that call having happened.
        new PhonebookDetailSearchPresenter(this);
        if (savedInstanceState != null) {
            summitId = getIntent().getStringExtra("SUMMIT_ID");
            number = getIntent().getIntExtra("NUMBER", 0);
            summitType = getIntent().getIntExtra("SUMMIT_TYPE", 0);
        } else {
            getIncomingData();
        }
        initViews();
    }


    private void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PhonebookDetailAdapter(members);
        recyclerView.setAdapter(adapter);

        // The empty layout is registered but kept off until text is entered, so an idle screen
        // shows a blank list rather than a no-results view.
        adapter.setEmptyView(R.layout.phonebook_search_empty);
        adapter.setUseEmpty(false);
        // Reaching the list end does not load at once; it posts a next-page message 300 ms later,
        // which onEditTextChanged can still cancel.
        OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                Log.d(TAG, "onLoadMore: ");
                Message msg = Message.obtain();
                msg.what = HANDLER_SEARCH_MORE_WHAT;
                handler.sendMessageDelayed(msg, 300);

            }
        };

        adapter.getLoadMoreModule().setOnLoadMoreListener(loadMoreListener);

        etPhonebookSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(TAG, "onTextChanged: " + s);
                onEditTextChanged(s.toString());
            }
        });

        // Only these two child ids trigger the listener below: the row content opens a profile,
        // and the send button starts a card send.
        adapter.addChildClickViewIds(R.id.tv_send_carte, R.id.content);

        adapter.setOnItemChildClickListener(new NoDoubleItemChildClickListener() {
            @Override
            public void onNoDoubleItemChildClickListener(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes members directly because the adapter was built on this same
                // list.
                IBizinUserBasic user = members.get(position);
                if (user == null) {
                    return;
                }
                if (view.getId() == R.id.tv_send_carte) {
                    int userId = user.getUserId();
                    // Sending a card to oneself is refused with a tip before any friendship check.
                    if (userId == YueyunClient.getInstance().getSelfId()) {
                        showTip("无法给自己发送名片");
                        return;
                    }
                    // Asynchronous friendship check: only a false answer opens SendCarteActivity
                    // with the user's id, name, company and position, while an existing friend
                    // gets a tip instead.
                    YueyunClient.getInstance().getFriendService().reqUserIsFriend(userId, new IFriendCallback.BooleanCallback() {
                        @Override
                        public void callback(boolean res) {
                            if (!res) {
                                Intent intent = new Intent(PhonebookDetailSearchActivity.this, SendCarteActivity.class);
                                intent.putExtra("userId", userId);
                                intent.putExtra("name", user.getName());
                                intent.putExtra("comp", user.getCompany());
                                intent.putExtra("role", user.getPosition());
                                startActivity(intent);
                            } else {
                                showTip("当前已是好友");
                            }
                        }
                    });

                } else if (view.getId() == R.id.content) {
                    Intent intent = new Intent(PhonebookDetailSearchActivity.this, SelfHomePageActivity.class);
                    intent.putExtra("user_id", user.getUserId());
                    startActivity(intent);
                }
            }
        });

        etPhonebookSearch.setFocusable(true);
        etPhonebookSearch.setFocusableInTouchMode(true);
        etPhonebookSearch.requestFocus();

        // One-shot timer that requests the soft keyboard 666 ms after setup.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Cancelling inside the task makes the timer stop after this single run.
                timer.cancel();
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(etPhonebookSearch, 0);
            }
        }, 666);
    }

    /**
     * Debounces typing: pending search and load-more messages are dropped first, so with edits "a"
     * then "ab" 200 ms apart, only "ab" is searched, 300 ms after the last edit.
     */
    private void onEditTextChanged(String s) {
        handler.removeMessages(HANDLER_SEARCH_WHAT);
        handler.removeMessages(HANDLER_SEARCH_MORE_WHAT);
        dismissProgress();
        if (!TextUtils.isEmpty(s)) {
            ivDelete.setVisibility(View.VISIBLE);

            adapter.setUseEmpty(true);

            Message msg = Message.obtain();
            msg.what = HANDLER_SEARCH_WHAT;
            msg.obj = s;
            handler.sendMessageDelayed(msg, 300);

        } else {
            // An empty condition makes handleMeetingPhonebook ignore any response still in flight
            // for the old text.
            searchCondition = "";
            ivDelete.setVisibility(View.GONE);

            adapter.setUseEmpty(false);

            members.clear();
            adapter.setKeyword(searchCondition);
            adapter.notifyDataSetChanged();
        }
    }

    private void getIncomingData() {
        summitId = getIntent().getStringExtra("SUMMIT_ID");
        summitType = getIntent().getIntExtra("SUMMIT_TYPE", 0);
        number = getIntent().getIntExtra("NUMBER", 0);
    }

    @Override
    public void showError(int err) {
        // A failed load-more gives its page number back: if page 3 fails, page falls to 2 and the
        // next load-more asks for 3 again. Page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        showErrorToast(err);
    }

    /**
     * Bound to the looper of the thread that constructs the activity; these delayed messages are
     * the ones onEditTextChanged and onDestroy remove.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == HANDLER_SEARCH_WHAT) {
                String keyword = (String) msg.obj;
                reqNewData(keyword);

            } else if (msg.what == HANDLER_SEARCH_MORE_WHAT){
                nextPageData();
            }
        }
    };
    /**
     * Load-more keeps the condition of the last first-page search, not the field's current text.
     */
    private void nextPageData() {
        page++;
        presenter.reqMeetingPhonebook(summitId, page, summitType, searchCondition);
    }

    private void reqNewData(String s) {
        // A new condition always restarts paging at 1, which makes handleMeetingPhonebook replace
        // the rows rather than append to them.
        page = 1;
        searchCondition = s;
        presenter.reqMeetingPhonebook(summitId, 1, summitType, s);
    }


    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(PhonebookDetailSearchContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleMeetingPhonebook(MeetingPhonebookSearchResult userSearchResult) {
        Log.d(TAG, "handleMeetingPhonebook: " + userSearchResult);
        // Responses for an older or cleared condition are discarded, so a slow reply for "a"
        // cannot overwrite the results for "ab".
        if (TextUtils.isEmpty(searchCondition) || !searchCondition.equals(userSearchResult.getSearchCondition())) {
            Log.d(TAG, "handleMeetingPhonebook: searchCondition different");
            return;
        }
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        List<IBizinUserBasic> searchUsers = userSearchResult.getUserBasics();
        // Page 1 replaces the list and later pages append to it; a null user list leaves the rows
        // as they are.
        if (page == 1) {
            members.clear();
        }
        if (searchUsers != null) {
            members.addAll(searchUsers);
        }
        adapter.notifyDataSetChanged();
        // A non-empty page lets loading continue, while an empty or null page marks the list as
        // fully loaded.
        if (!ArrayUtils.isEmpty(searchUsers)) {
            adapter.getLoadMoreModule().loadMoreComplete();
        } else {
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void showLoadMoreErr() {
        // Re-enables loading and shows the adapter's load-more failure state.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().loadMoreFail();
    }


    @Override
    public void onDestroy() {
        // Pending delayed searches are removed before the presenter is recycled and nulled, since
        // a later message would call into the nulled presenter.
        if (handler != null) {
            handler.removeMessages(HANDLER_SEARCH_WHAT);
            handler.removeMessages(HANDLER_SEARCH_MORE_WHAT);
        }
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saved under the same keys that the launching intent uses.
        outState.putString("SUMMIT_ID", summitId);
        outState.putInt("NUMBER", number);
        outState.putInt("SUMMIT_TYPE", summitType);
        super.onSaveInstanceState(outState);
    }
}
